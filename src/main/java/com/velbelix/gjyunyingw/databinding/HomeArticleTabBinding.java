/*
 * Binds home_article_tab, a LinearLayout holding three FrameLayouts with the ids tab1, tab2 and
 * tab3, to typed final fields. Inflation routes through bind, which resolves the three views in
 * order. It constructs the binding only when all three exist; otherwise it throws with the name of
 * the first absent id.
 */
package com.velbelix.gjyunyingw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbelix.gjyunyingw.R;

public final class HomeArticleTabBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Found by id anywhere below the root, so each tab field is whichever FrameLayout carries that
     * id, not necessarily a direct child.
     */
    @NonNull
    public final FrameLayout tab1;

    @NonNull
    public final FrameLayout tab2;

    @NonNull
    public final FrameLayout tab3;

    private HomeArticleTabBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout tab1,
                                  @NonNull FrameLayout tab2, @NonNull FrameLayout tab3) {
        this.rootView = rootView;
        this.tab1 = tab1;
        this.tab2 = tab2;
        this.tab3 = tab3;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HomeArticleTabBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HomeArticleTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                boolean attachToParent) {
        // The parent, when given, only supplies layout parameters. attachToParent true then
        // requires it to be non-null for addView.
        View root = inflater.inflate(R.layout.home_article_tab, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HomeArticleTabBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // For example, if tab2 and tab3 are both absent, tab1 resolves, the tab2 lookup fails
            // and the exception names tab2, while tab3 is never searched.
            id = R.id.tab1;
            FrameLayout tab1 = ViewBindings.findChildViewById(rootView, id);
            if (tab1 == null) {
                break missingId;
            }

            id = R.id.tab2;
            FrameLayout tab2 = ViewBindings.findChildViewById(rootView, id);
            if (tab2 == null) {
                break missingId;
            }

            id = R.id.tab3;
            FrameLayout tab3 = ViewBindings.findChildViewById(rootView, id);
            if (tab3 == null) {
                break missingId;
            }

            // The root cast is last, so a wrong root type is only detected after all three lookups
            // succeed.
            return new HomeArticleTabBinding((LinearLayout) rootView, tab1, tab2, tab3);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
