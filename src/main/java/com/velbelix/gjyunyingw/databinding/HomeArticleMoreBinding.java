/*
 * Binds home_article_more, a layout whose root is itself the TextView, and exposes that one view
 * both as the root and as btnMore. There are no child lookups, so bind only null-checks and casts.
 * Every instance therefore holds two references to the same view.
 */
package com.velbelix.gjyunyingw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velbelix.gjyunyingw.R;

import java.util.Objects;

public final class HomeArticleMoreBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    @NonNull
    public final TextView btnMore;

    private HomeArticleMoreBinding(@NonNull TextView rootView, @NonNull TextView btnMore) {
        this.rootView = rootView;
        this.btnMore = btnMore;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static HomeArticleMoreBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HomeArticleMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                 boolean attachToParent) {
        // Inflated detached, with the parent used only for layout parameters. A true
        // attachToParent needs a non-null parent for the addView below.
        View root = inflater.inflate(R.layout.home_article_more, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HomeArticleMoreBinding bind(@NonNull View rootView) {
        // A null rootView throws NullPointerException with the message rootView. A view that is
        // not a TextView throws ClassCastException on the next line.
        Objects.requireNonNull(rootView, "rootView");
        TextView btnMore = (TextView) rootView;
        return new HomeArticleMoreBinding((TextView) rootView, btnMore);
    }
}
