/*
 * Gives typed access to the act_greenpath_rule layout: inflate builds the tree and passes it to
 * bind. bind resolves four LinearLayout children (jiagonglei, shuichanlei, yangzhilei,
 * zhongzhilei) in that order and stores them with the LinearLayout root. All four are required, so
 * a missing one makes bind throw rather than return.
 */
package com.velbelix.gjyunyingw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbelix.gjyunyingw.R;

public final class ActGreenpathRuleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout jiagonglei;

  @NonNull
  public final LinearLayout shuichanlei;

  @NonNull
  public final LinearLayout yangzhilei;

  @NonNull
  public final LinearLayout zhongzhilei;

  private ActGreenpathRuleBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout jiagonglei, @NonNull LinearLayout shuichanlei,
      @NonNull LinearLayout yangzhilei, @NonNull LinearLayout zhongzhilei) {
    this.rootView = rootView;
    this.jiagonglei = jiagonglei;
    this.shuichanlei = shuichanlei;
    this.yangzhilei = yangzhilei;
    this.zhongzhilei = zhongzhilei;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActGreenpathRuleBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActGreenpathRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; attachment follows separately if requested.
    View root = inflater.inflate(R.layout.act_greenpath_rule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActGreenpathRuleBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view ID so a missing view can be reported by name.
    int id;
    // Lookups run in field order and stop at the first null. With shuichanlei and zhongzhilei both
    // absent, id is R.id.shuichanlei when the break fires, so that is the name reported.
    missingId: {
      id = R.id.jiagonglei;
      LinearLayout jiagonglei = ViewBindings.findChildViewById(rootView, id);
      if (jiagonglei == null) {
        break missingId;
      }

      id = R.id.shuichanlei;
      LinearLayout shuichanlei = ViewBindings.findChildViewById(rootView, id);
      if (shuichanlei == null) {
        break missingId;
      }

      id = R.id.yangzhilei;
      LinearLayout yangzhilei = ViewBindings.findChildViewById(rootView, id);
      if (yangzhilei == null) {
        break missingId;
      }

      id = R.id.zhongzhilei;
      LinearLayout zhongzhilei = ViewBindings.findChildViewById(rootView, id);
      if (zhongzhilei == null) {
        break missingId;
      }

      // All four lookups succeeded here; the root cast throws ClassCastException for a root that
      // is not a LinearLayout.
      return new ActGreenpathRuleBinding((LinearLayout) rootView, jiagonglei, shuichanlei,
          yangzhilei, zhongzhilei);
    }
    // Only reachable by break, so id always holds a looked-up ID that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
