/*
 * Binds the fragment_join_groups layout to typed view references. The inflate overloads build the
 * view tree from that layout and pass its root to bind. bind looks up eight required child views
 * by id and stores them, with the root, in final fields. The root must itself be a
 * SmartRefreshLayout, and it is exposed twice: through getRoot and as refreshLayout. If any
 * required child is absent, bind throws instead of returning a partly filled holder, so every
 * public field is non-null once an instance exists.
 */
package com.velbelix.gjyunyingw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.velbelix.gjyunyingw.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class FragmentJoinGroupsBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final TextView groupsGoLogin;

  @NonNull
  public final MagicIndicator groupsIndicator;

  @NonNull
  public final RelativeLayout groupsJoinedLayout;

  @NonNull
  public final TextView groupsNotJoin;

  @NonNull
  public final LinearLayout groupsNotLayout;

  @NonNull
  public final LinearLayout groupsNotLogin;

  @NonNull
  public final RecyclerView groupsRlv;

  @NonNull
  public final ViewPager groupsViewPager;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Parameters are assigned by position, and several share a type, such as the two TextViews and
   * the two LinearLayouts. Swapping arguments in bind would compile yet bind the wrong views.
   */
  private FragmentJoinGroupsBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull TextView groupsGoLogin, @NonNull MagicIndicator groupsIndicator,
      @NonNull RelativeLayout groupsJoinedLayout, @NonNull TextView groupsNotJoin,
      @NonNull LinearLayout groupsNotLayout, @NonNull LinearLayout groupsNotLogin,
      @NonNull RecyclerView groupsRlv, @NonNull ViewPager groupsViewPager,
      @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.groupsGoLogin = groupsGoLogin;
    this.groupsIndicator = groupsIndicator;
    this.groupsJoinedLayout = groupsJoinedLayout;
    this.groupsNotJoin = groupsNotJoin;
    this.groupsNotLayout = groupsNotLayout;
    this.groupsNotLogin = groupsNotLogin;
    this.groupsRlv = groupsRlv;
    this.groupsViewPager = groupsViewPager;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentJoinGroupsBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached tree. The caller must attach getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentJoinGroupsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent here only supplies layout params for the root, because attachToRoot is false, so
    // inflate returns the layout's own root. If attachToParent is true while parent is null, the
    // addView call below throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_join_groups, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentJoinGroupsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookups run in field order, each searching rootView's descendants. For example, if
    // groups_go_login is found but groups_indicator is not, the block exits with id =
    // R.id.groups_indicator and the remaining six lookups never run.
    missingId: {
      id = R.id.groups_go_login;
      TextView groupsGoLogin = ViewBindings.findChildViewById(rootView, id);
      if (groupsGoLogin == null) {
        break missingId;
      }

      id = R.id.groups_indicator;
      MagicIndicator groupsIndicator = ViewBindings.findChildViewById(rootView, id);
      if (groupsIndicator == null) {
        break missingId;
      }

      id = R.id.groups_joined_layout;
      RelativeLayout groupsJoinedLayout = ViewBindings.findChildViewById(rootView, id);
      if (groupsJoinedLayout == null) {
        break missingId;
      }

      id = R.id.groups_not_join;
      TextView groupsNotJoin = ViewBindings.findChildViewById(rootView, id);
      if (groupsNotJoin == null) {
        break missingId;
      }

      id = R.id.groups_not_layout;
      LinearLayout groupsNotLayout = ViewBindings.findChildViewById(rootView, id);
      if (groupsNotLayout == null) {
        break missingId;
      }

      id = R.id.groups_not_login;
      LinearLayout groupsNotLogin = ViewBindings.findChildViewById(rootView, id);
      if (groupsNotLogin == null) {
        break missingId;
      }

      id = R.id.groups_rlv;
      RecyclerView groupsRlv = ViewBindings.findChildViewById(rootView, id);
      if (groupsRlv == null) {
        break missingId;
      }

      id = R.id.groups_view_pager;
      ViewPager groupsViewPager = ViewBindings.findChildViewById(rootView, id);
      if (groupsViewPager == null) {
        break missingId;
      }

      // Throws ClassCastException if the view passed to bind is not a SmartRefreshLayout.
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

      return new FragmentJoinGroupsBinding((SmartRefreshLayout) rootView, groupsGoLogin,
          groupsIndicator, groupsJoinedLayout, groupsNotJoin, groupsNotLayout, groupsNotLogin,
          groupsRlv, groupsViewPager, refreshLayout);
    }
    // Reached only through a break. It turns the numeric id into its "package:type/entry" resource
    // name so the exception message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
