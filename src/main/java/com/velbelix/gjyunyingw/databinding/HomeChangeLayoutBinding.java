/*
 * Binds home_change_layout, a LinearLayout holding ten views, to typed final fields. The views are
 * four ImageView and TextView pairs named for attention, stature, title and weight, plus two
 * AutoSplitTextViews. Inflation always ends in bind, which checks all ten ids in a fixed order and
 * constructs the binding only when every one resolves. The first absent id stops the remaining
 * lookups and is named in the thrown exception. Its change and title ids are also used by
 * HomeByChangeLayoutBinding, but these lookups stay within this root.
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

public final class HomeChangeLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView homeAttentionImage;

    /**
     * homeAttentionText is a plain TextView at home_attention_text, while homeAttentionTxt is an
     * AutoSplitTextView at home_attention_txt. The two ids differ only in their suffix, so mixing
     * them up changes both the view and its type.
     */
    @NonNull
    public final TextView homeAttentionText;

    @NonNull
    public final AutoSplitTextView homeAttentionTxt;

    @NonNull
    public final AutoSplitTextView homeChangeTxt;

    /**
     * Although the name has no Image suffix, homeStature is an ImageView, and so is homeWeight.
     */
    @NonNull
    public final ImageView homeStature;

    @NonNull
    public final TextView homeStatureText;

    @NonNull
    public final ImageView homeTitleImage;

    @NonNull
    public final TextView homeTitleText;

    @NonNull
    public final ImageView homeWeight;

    @NonNull
    public final TextView homeWeightText;

    /**
     * The parameter order matches the field order and the lookup order in bind. The call at the
     * end of bind passes arguments by position, so reordering one without the others would swap
     * same-typed views with no compile error.
     */
    private HomeChangeLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView homeAttentionImage,
                                    @NonNull TextView homeAttentionText,
                                    @NonNull AutoSplitTextView homeAttentionTxt,
                                    @NonNull AutoSplitTextView homeChangeTxt, @NonNull ImageView homeStature,
                                    @NonNull TextView homeStatureText, @NonNull ImageView homeTitleImage,
                                    @NonNull TextView homeTitleText, @NonNull ImageView homeWeight,
                                    @NonNull TextView homeWeightText) {
        this.rootView = rootView;
        this.homeAttentionImage = homeAttentionImage;
        this.homeAttentionText = homeAttentionText;
        this.homeAttentionTxt = homeAttentionTxt;
        this.homeChangeTxt = homeChangeTxt;
        this.homeStature = homeStature;
        this.homeStatureText = homeStatureText;
        this.homeTitleImage = homeTitleImage;
        this.homeTitleText = homeTitleText;
        this.homeWeight = homeWeight;
        this.homeWeightText = homeWeightText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HomeChangeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HomeChangeLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                  boolean attachToParent) {
        // Inflated detached so the parent only supplies layout parameters. attachToParent true
        // requires a non-null parent for addView.
        View root = inflater.inflate(R.layout.home_change_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HomeChangeLayoutBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // The ten lookups run in alphabetical id order. For example, if home_stature and
            // home_weight are both absent, the first four succeed, home_stature fails and the
            // message names it, while home_weight is never checked.
            id = R.id.home_attention_image;
            ImageView homeAttentionImage = ViewBindings.findChildViewById(rootView, id);
            if (homeAttentionImage == null) {
                break missingId;
            }

            id = R.id.home_attention_text;
            TextView homeAttentionText = ViewBindings.findChildViewById(rootView, id);
            if (homeAttentionText == null) {
                break missingId;
            }

            // Declared as AutoSplitTextView, so a plain TextView carrying this id fails with
            // ClassCastException rather than the missing-view error.
            id = R.id.home_attention_txt;
            AutoSplitTextView homeAttentionTxt = ViewBindings.findChildViewById(rootView, id);
            if (homeAttentionTxt == null) {
                break missingId;
            }

            id = R.id.home_change_txt;
            AutoSplitTextView homeChangeTxt = ViewBindings.findChildViewById(rootView, id);
            if (homeChangeTxt == null) {
                break missingId;
            }

            id = R.id.home_stature;
            ImageView homeStature = ViewBindings.findChildViewById(rootView, id);
            if (homeStature == null) {
                break missingId;
            }

            id = R.id.home_stature_text;
            TextView homeStatureText = ViewBindings.findChildViewById(rootView, id);
            if (homeStatureText == null) {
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

            id = R.id.home_weight;
            ImageView homeWeight = ViewBindings.findChildViewById(rootView, id);
            if (homeWeight == null) {
                break missingId;
            }

            id = R.id.home_weight_text;
            TextView homeWeightText = ViewBindings.findChildViewById(rootView, id);
            if (homeWeightText == null) {
                break missingId;
            }

            // The root is cast only here, after all ten views resolve, so a root of the wrong type
            // surfaces last.
            return new HomeChangeLayoutBinding((LinearLayout) rootView, homeAttentionImage, homeAttentionText,
                    homeAttentionTxt, homeChangeTxt, homeStature, homeStatureText, homeTitleImage,
                    homeTitleText, homeWeight, homeWeightText);
        }
        // id holds whichever value was assigned just before the break, so the name always matches
        // the lookup that returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
