/*
 * Binds home_baby_item, a LinearLayout row with two TextViews and a CheckBox, to the fields
 * babyAge, babyCheck and babyName. bind resolves the three views by id in a fixed order and
 * returns the binding only if every one is found, throwing otherwise. Both inflate overloads end
 * in bind, so an instance always holds all three views.
 */
package com.velbelix.gjyunyingw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbelix.gjyunyingw.R;

public final class HomeBabyItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView babyAge;

    @NonNull
    public final CheckBox babyCheck;

    @NonNull
    public final TextView babyName;

    private HomeBabyItemBinding(@NonNull LinearLayout rootView, @NonNull TextView babyAge,
                                @NonNull CheckBox babyCheck, @NonNull TextView babyName) {
        this.rootView = rootView;
        this.babyAge = babyAge;
        this.babyCheck = babyCheck;
        this.babyName = babyName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HomeBabyItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HomeBabyItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                              boolean attachToParent) {
        // Inflated detached so the parent only supplies layout parameters. A null parent combined
        // with attachToParent true throws at addView.
        View root = inflater.inflate(R.layout.home_baby_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HomeBabyItemBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // The ids use snake case (baby_age, baby_check, baby_name) while the fields use camel
            // case, and failure messages name the resource id, not the field.
            id = R.id.baby_age;
            TextView babyAge = ViewBindings.findChildViewById(rootView, id);
            if (babyAge == null) {
                break missingId;
            }

            id = R.id.baby_check;
            // findChildViewById is generic, so the declared type decides the cast. A view with
            // this id that is not a CheckBox fails with ClassCastException instead of the
            // missing-view error.
            CheckBox babyCheck = ViewBindings.findChildViewById(rootView, id);
            if (babyCheck == null) {
                break missingId;
            }

            id = R.id.baby_name;
            TextView babyName = ViewBindings.findChildViewById(rootView, id);
            if (babyName == null) {
                break missingId;
            }

            // The root cast happens after the lookups, so a root that is not a LinearLayout is
            // only caught once all three views are found.
            return new HomeBabyItemBinding((LinearLayout) rootView, babyAge, babyCheck, babyName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
