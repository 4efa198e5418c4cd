/*
 * Holds references to the views of the activity_search layout: a RecyclerView, a
 * SmartRefreshLayout, an EditText and several image, text and layout views. inflate builds the
 * tree from the layout resource and hands its root to bind, and bind can also be called on a tree
 * that already exists. bind resolves nine required children one after another and returns a
 * binding only if all of them are found; otherwise it throws with the resource name of the first
 * missing id.
 */
package com.velbelix.gjyunyingw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbelix.gjyunyingw.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivitySearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView articlesRlv;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView searchBt;

  @NonNull
  public final EditText searchInput;

  @NonNull
  public final ImageView searchNothingImage;

  @NonNull
  public final LinearLayout searchNothingLayout;

  @NonNull
  public final TextView searchNothingText;

  @NonNull
  public final LinearLayout titleBar;

  @NonNull
  public final ImageView titleBarBack;

  private ActivitySearchBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView articlesRlv,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull TextView searchBt,
      @NonNull EditText searchInput, @NonNull ImageView searchNothingImage,
      @NonNull LinearLayout searchNothingLayout, @NonNull TextView searchNothingText,
      @NonNull LinearLayout titleBar, @NonNull ImageView titleBarBack) {
    this.rootView = rootView;
    this.articlesRlv = articlesRlv;
    this.refreshLayout = refreshLayout;
    this.searchBt = searchBt;
    this.searchInput = searchInput;
    this.searchNothingImage = searchNothingImage;
    this.searchNothingLayout = searchNothingLayout;
    this.searchNothingText = searchNothingText;
    this.titleBar = titleBar;
    this.titleBarBack = titleBarBack;
  }

  /**
   * Returns the LinearLayout that bind received, which is the layout's outermost view and not one
   * of the nine children looked up by id.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the call returns the layout's root instead of the parent,
    // because bind must start from that root.
    View root = inflater.inflate(R.layout.activity_search, parent, false);
    // A null parent is allowed only when attachToParent is false; with true, addView on null
    // throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labeled block, which skips the return and leads to the
    // exception below; id keeps the value it had when the lookup failed.
    missingId: {
      // Lookups run in the order the fields are declared, so if several views are missing only the
      // first one in this order is reported.
      id = R.id.articles_rlv;
      RecyclerView articlesRlv = ViewBindings.findChildViewById(rootView, id);
      if (articlesRlv == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      // findChildViewById is generic, so the result is assigned without an explicit cast; a view
      // with this id but of another type fails with ClassCastException at this assignment.
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.search_bt;
      TextView searchBt = ViewBindings.findChildViewById(rootView, id);
      if (searchBt == null) {
        break missingId;
      }

      id = R.id.search_input;
      EditText searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      id = R.id.search_nothing_image;
      ImageView searchNothingImage = ViewBindings.findChildViewById(rootView, id);
      if (searchNothingImage == null) {
        break missingId;
      }

      id = R.id.search_nothing_layout;
      LinearLayout searchNothingLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchNothingLayout == null) {
        break missingId;
      }

      id = R.id.search_nothing_text;
      TextView searchNothingText = ViewBindings.findChildViewById(rootView, id);
      if (searchNothingText == null) {
        break missingId;
      }

      id = R.id.title_bar;
      LinearLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.title_bar_back;
      ImageView titleBarBack = ViewBindings.findChildViewById(rootView, id);
      if (titleBarBack == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, so a root of the wrong type is detected after
      // every child lookup has succeeded.
      return new ActivitySearchBinding((LinearLayout) rootView, articlesRlv, refreshLayout, searchBt,
          searchInput, searchNothingImage, searchNothingLayout, searchNothingText, titleBar,
          titleBarBack);
    }
    // getResourceName maps the id that failed to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
