/*
 * Binds home_article_page, whose root view is a RecyclerView, to the field articleRecycler. The
 * root and articleRecycler are the same object, so getRoot and the field can be used
 * interchangeably. Both inflate overloads route through bind, which does no child lookup and only
 * checks for null and casts.
 */
package com.velbelix.gjyunyingw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.velbelix.gjyunyingw.R;

import java.util.Objects;

public final class HomeArticlePageBinding implements ViewBinding {
    @NonNull
    private final RecyclerView rootView;

    /**
     * Alias of rootView, set from the same cast in bind.
     */
    @NonNull
    public final RecyclerView articleRecycler;

    private HomeArticlePageBinding(@NonNull RecyclerView rootView, @NonNull RecyclerView articleRecycler) {
        this.rootView = rootView;
        this.articleRecycler = articleRecycler;
    }

    @Override
    @NonNull
    public RecyclerView getRoot() {
        return rootView;
    }

    @NonNull
    public static HomeArticlePageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HomeArticlePageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                 boolean attachToParent) {
        // Inflated detached so the parent only supplies layout parameters; passing attachToParent
        // true with a null parent fails at addView.
        View root = inflater.inflate(R.layout.home_article_page, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HomeArticlePageBinding bind(@NonNull View rootView) {
        // Null input throws NullPointerException naming rootView. A root that is not a
        // RecyclerView throws ClassCastException at the cast below.
        Objects.requireNonNull(rootView, "rootView");
        RecyclerView articleRecycler = (RecyclerView) rootView;
        return new HomeArticlePageBinding((RecyclerView) rootView, articleRecycler);
    }
}
