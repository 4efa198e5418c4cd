/*
 * Binds home_expert, whose root view is a RecyclerView exposed both as the root and as
 * expertRecycler. bind does no child lookup: it rejects null and casts. Both inflate overloads end
 * there, so the two references are always the same object.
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

public final class HomeExpertBinding implements ViewBinding {
    @NonNull
    private final RecyclerView rootView;

    @NonNull
    public final RecyclerView expertRecycler;

    private HomeExpertBinding(@NonNull RecyclerView rootView, @NonNull RecyclerView expertRecycler) {
        this.rootView = rootView;
        this.expertRecycler = expertRecycler;
    }

    @Override
    @NonNull
    public RecyclerView getRoot() {
        return rootView;
    }

    @NonNull
    public static HomeExpertBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HomeExpertBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                            boolean attachToParent) {
        // The parent, if any, only shapes layout parameters. A true attachToParent with a null
        // parent throws at addView.
        View root = inflater.inflate(R.layout.home_expert, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HomeExpertBinding bind(@NonNull View rootView) {
        // Null input throws NullPointerException with the message rootView. A root of another type
        // throws ClassCastException on the cast.
        Objects.requireNonNull(rootView, "rootView");
        RecyclerView expertRecycler = (RecyclerView) rootView;
        return new HomeExpertBinding((RecyclerView) rootView, expertRecycler);
    }
}
