/*
 * Binds frg_expert_main, with a LinearLayout root, to two TextViews and an EpoxyRecyclerView. bind
 * looks up chenglipiwen, expertRecycler and shenqingjiaru in that order and stops at the first
 * absent one, throwing with its resource name. Only when all three exist does the private
 * constructor receive them together with the cast root.
 */
package com.velbelix.gjyunyingw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.velbelix.gjyunyingw.R;

public final class FrgExpertMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView chenglipiwen;

  @NonNull
  public final EpoxyRecyclerView expertRecycler;

  @NonNull
  public final TextView shenqingjiaru;

  private FrgExpertMainBinding(@NonNull LinearLayout rootView, @NonNull TextView chenglipiwen,
      @NonNull EpoxyRecyclerView expertRecycler, @NonNull TextView shenqingjiaru) {
    this.rootView = rootView;
    this.chenglipiwen = chenglipiwen;
    this.expertRecycler = expertRecycler;
    this.shenqingjiaru = shenqingjiaru;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root is left detached and gets no container layout params.
   */
  @NonNull
  public static FrgExpertMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrgExpertMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the inflater returns the layout root; addView below attaches it, and
    // needs a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.frg_expert_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrgExpertMainBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // Example: if only shenqingjiaru is missing, the first two lookups pass, id ends as
      // R.id.shenqingjiaru, and the exception names that entry.
      id = R.id.chenglipiwen;
      TextView chenglipiwen = ViewBindings.findChildViewById(rootView, id);
      if (chenglipiwen == null) {
        break missingId;
      }

      id = R.id.expertRecycler;
      EpoxyRecyclerView expertRecycler = ViewBindings.findChildViewById(rootView, id);
      if (expertRecycler == null) {
        break missingId;
      }

      id = R.id.shenqingjiaru;
      TextView shenqingjiaru = ViewBindings.findChildViewById(rootView, id);
      if (shenqingjiaru == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after all three lookups succeed; a root of another type
      // throws ClassCastException here.
      return new FrgExpertMainBinding((LinearLayout) rootView, chenglipiwen, expertRecycler,
          shenqingjiaru);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
