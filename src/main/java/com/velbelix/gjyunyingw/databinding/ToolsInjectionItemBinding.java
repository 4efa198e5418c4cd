/*
 * Holds the five text views of the tools_injection_item layout under a LinearLayout root. Both
 * inflate overloads inflate the layout detached and delegate to bind. bind checks the children in
 * a fixed order and either returns a complete binding or throws, naming the first ID it could not
 * find. The field textView takes its name directly from the ID R.id.textView.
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

import com.velbelix.gjyunyingw.R;

public final class ToolsInjectionItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView toolsInjectionMatter;

  @NonNull
  public final TextView toolsInjectionNotice;

  @NonNull
  public final TextView toolsInjectionPrevent;

  @NonNull
  public final TextView toolsInjectionTitle;

  private ToolsInjectionItemBinding(@NonNull LinearLayout rootView, @NonNull TextView textView,
      @NonNull TextView toolsInjectionMatter, @NonNull TextView toolsInjectionNotice,
      @NonNull TextView toolsInjectionPrevent, @NonNull TextView toolsInjectionTitle) {
    this.rootView = rootView;
    this.textView = textView;
    this.toolsInjectionMatter = toolsInjectionMatter;
    this.toolsInjectionNotice = toolsInjectionNotice;
    this.toolsInjectionPrevent = toolsInjectionPrevent;
    this.toolsInjectionTitle = toolsInjectionTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolsInjectionItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no parent layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolsInjectionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so root is the layout's own root; addView below attaches only
    // on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.tools_injection_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolsInjectionItemBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path with id set to that
    // lookup's ID. The return inside the block runs only when all five views are found.
    missingId: {
      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.tools_injection_matter;
      TextView toolsInjectionMatter = ViewBindings.findChildViewById(rootView, id);
      if (toolsInjectionMatter == null) {
        break missingId;
      }

      id = R.id.tools_injection_notice;
      TextView toolsInjectionNotice = ViewBindings.findChildViewById(rootView, id);
      if (toolsInjectionNotice == null) {
        break missingId;
      }

      id = R.id.tools_injection_prevent;
      TextView toolsInjectionPrevent = ViewBindings.findChildViewById(rootView, id);
      if (toolsInjectionPrevent == null) {
        break missingId;
      }

      id = R.id.tools_injection_title;
      TextView toolsInjectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolsInjectionTitle == null) {
        break missingId;
      }

      // Every argument was checked for null above, which keeps the @NonNull fields accurate; the
      // root cast throws ClassCastException if the view is not a LinearLayout.
      return new ToolsInjectionItemBinding((LinearLayout) rootView, textView,
          toolsInjectionMatter, toolsInjectionNotice, toolsInjectionPrevent, toolsInjectionTitle);
    }
    // Builds the message from the resource name of the ID that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
