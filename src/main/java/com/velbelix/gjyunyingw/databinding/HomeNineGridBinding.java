/*
 * Binds the home_nine_grid layout, a LinearLayout root with nine TextView children. inflate
 * creates the tree and optionally attaches it, then bind looks up the nine ids in alphabetical
 * field order. bind builds the instance only when all nine are found. Every child is a final
 * public field, so callers read it directly, and the set of bound views cannot change after
 * binding.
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

@SuppressWarnings("ALL")
public final class HomeNineGridBinding implements ViewBinding {
  /**
   * Kept private. getRoot exposes it with the LinearLayout type, so callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView baoxiankefu;

  @NonNull
  public final TextView fengxianpinggu;

  @NonNull
  public final TextView jiazhengfuwu;

  @NonNull
  public final TextView kepuzhishi;

  @NonNull
  public final TextView lvsetongdao;

  @NonNull
  public final TextView tuoyuzhongxin;

  @NonNull
  public final TextView zhengshuchaxun;

  @NonNull
  public final TextView zhuanjiajiangtang;

  @NonNull
  public final TextView zhuanjiazixun;

  /**
   * All nine parameters share one type, so swapping two arguments would compile and bind the wrong
   * views. bind passes them in declaration order.
   */
  private HomeNineGridBinding(@NonNull LinearLayout rootView, @NonNull TextView baoxiankefu,
      @NonNull TextView fengxianpinggu, @NonNull TextView jiazhengfuwu, @NonNull TextView kepuzhishi,
      @NonNull TextView lvsetongdao, @NonNull TextView tuoyuzhongxin,
      @NonNull TextView zhengshuchaxun, @NonNull TextView zhuanjiajiangtang,
      @NonNull TextView zhuanjiazixun) {
    this.rootView = rootView;
    this.baoxiankefu = baoxiankefu;
    this.fengxianpinggu = fengxianpinggu;
    this.jiazhengfuwu = jiazhengfuwu;
    this.kepuzhishi = kepuzhishi;
    this.lvsetongdao = lvsetongdao;
    this.tuoyuzhongxin = tuoyuzhongxin;
    this.zhengshuchaxun = zhengshuchaxun;
    this.zhuanjiajiangtang = zhuanjiajiangtang;
    this.zhuanjiazixun = zhuanjiazixun;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeNineGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeNineGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching through addView rather than through the inflater keeps root equal to the layout's
    // own top view, so bind receives the LinearLayout it casts. attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.home_nine_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeNineGridBinding bind(@NonNull View rootView) {
    int id;
    // Each id is assigned before its lookup, so the shared id variable always names the latest
    // attempt. If the first eight resolve and zhuanjiazixun does not, the exception names
    // zhuanjiazixun.
    missingId: {
      id = R.id.baoxiankefu;
      TextView baoxiankefu = ViewBindings.findChildViewById(rootView, id);
      if (baoxiankefu == null) {
        break missingId;
      }

      id = R.id.fengxianpinggu;
      TextView fengxianpinggu = ViewBindings.findChildViewById(rootView, id);
      if (fengxianpinggu == null) {
        break missingId;
      }

      id = R.id.jiazhengfuwu;
      TextView jiazhengfuwu = ViewBindings.findChildViewById(rootView, id);
      if (jiazhengfuwu == null) {
        break missingId;
      }

      id = R.id.kepuzhishi;
      TextView kepuzhishi = ViewBindings.findChildViewById(rootView, id);
      if (kepuzhishi == null) {
        break missingId;
      }

      id = R.id.lvsetongdao;
      TextView lvsetongdao = ViewBindings.findChildViewById(rootView, id);
      if (lvsetongdao == null) {
        break missingId;
      }

      id = R.id.tuoyuzhongxin;
      TextView tuoyuzhongxin = ViewBindings.findChildViewById(rootView, id);
      if (tuoyuzhongxin == null) {
        break missingId;
      }

      id = R.id.zhengshuchaxun;
      TextView zhengshuchaxun = ViewBindings.findChildViewById(rootView, id);
      if (zhengshuchaxun == null) {
        break missingId;
      }

      id = R.id.zhuanjiajiangtang;
      TextView zhuanjiajiangtang = ViewBindings.findChildViewById(rootView, id);
      if (zhuanjiajiangtang == null) {
        break missingId;
      }

      id = R.id.zhuanjiazixun;
      TextView zhuanjiazixun = ViewBindings.findChildViewById(rootView, id);
      if (zhuanjiazixun == null) {
        break missingId;
      }

      // Reached only after all nine lookups returned views. The cast throws ClassCastException if
      // bind is given a root that is not a LinearLayout.
      return new HomeNineGridBinding((LinearLayout) rootView, baoxiankefu, fengxianpinggu,
          jiazhengfuwu, kepuzhishi, lvsetongdao, tuoyuzhongxin, zhengshuchaxun, zhuanjiajiangtang,
          zhuanjiazixun);
    }
    // getResourceName yields a package:type/entry string, so the error points at the exact layout
    // id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
