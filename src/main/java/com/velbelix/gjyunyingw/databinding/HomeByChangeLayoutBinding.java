/*
 * Binds home_by_change_layout, a LinearLayout holding an AutoSplitTextView, an ImageView and a
 * TextView, to typed final fields. Both inflate overloads delegate to bind, which resolves the
 * three views by id in a fixed order. It builds the binding only when all three are present. It
 * uses the same ids home_change_txt, home_title_image and home_title_text as
 * HomeChangeLayoutBinding, but each class resolves them only within its own root.
 */
package com.velbelix.gjyunyingw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbelix.gjyunyingw.R;
import com.velbelix.gjyunyingw.widgets.AutoSplitTextView;

public final class HomeByChangeLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Typed as the app's AutoSplitTextView, so a view with this id of another type fails the
     * generic cast in bind with ClassCastException.
     */
    @NonNull
    public final AutoSplitTextView homeChangeTxt;

    @NonNull
    public final ImageView homeTitleImage;

    @NonNull
    public final TextView homeTitleText;

    private HomeByChangeLayoutBinding(@NonNull LinearLayout rootView,
                                      @NonNull AutoSplitTextView homeChangeTxt,
                                      @NonNull ImageView homeTitleImage,
                                      @NonNull TextView homeTitleText) {
        this.rootView = rootView;
        this.homeChangeTxt = homeChangeTxt;
        this.homeTitleImage = homeTitleImage;
        this.homeTitleText = homeTitleText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HomeByChangeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HomeByChangeLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                    boolean attachToParent) {
        // The parent only supplies layout parameters during inflation. With attachToParent true it
        // must not be null, since addView is called on it.
        View root = inflater.inflate(R.layout.home_by_change_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HomeByChangeLayoutBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // The order is home_change_txt, home_title_image, home_title_text. For example, with
            // the image and the text both missing, the message names home_title_image and
            // home_title_text is never searched.
            id = R.id.home_change_txt;
            AutoSplitTextView homeChangeTxt = ViewBindings.findChildViewById(rootView, id);
            if (homeChangeTxt == null) {
                break missingId;
            }

            id = R.id.home_title_image;
            ImageView homeTitleImage = ViewBindings.findChildViewById(rootView, id);
            if (homeTitleImage == null) {
                break missingId;
            }

            id = R.id.home_title_text;
            TextView homeTitleText = ViewBindings.findChildViewById(rootView, id);
            if (homeTitleText == null) {
                break missingId;
            }

            // The root cast follows the lookups, so a wrong root type only shows once all three
            // views are found.
            return new HomeByChangeLayoutBinding((LinearLayout) rootView, homeChangeTxt, homeTitleImage,
                    homeTitleText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
