/*
 * Fills YEBabyChangeActivity's four view fields from a view tree through ButterKnife lookups and
 * nulls them in unbind, which may run once per binding.
 */
package com.velbelix.gjyunyingw.module.other;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velbelix.gjyunyingw.R;
import com.google.android.material.appbar.AppBarLayout;

// YEBabyChangeActivity_ViewBinding 类，用于处理与 YEBabyChangeActivity 相关的视图绑定
public class YEBabyChangeActivity_ViewBinding implements Unbinder {

    private YEBabyChangeActivity target;

    // 使用默认的装饰视图构造函数
    public YEBabyChangeActivity_ViewBinding(YEBabyChangeActivity target) {
        // Uses the window's decor view as the root, so the ids must be in the activity's content
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    // 主构造函数，处理视图绑定
    public YEBabyChangeActivity_ViewBinding(YEBabyChangeActivity target, View source) {
        // Each lookup requires its id; a missing view or a wrong type throws, naming the field in
        // the message.
        this.target = target;

        // 绑定婴儿变化信息的 RecyclerView
        target.mChangeRlv = Utils.findRequiredViewAsType(source, R.id.baby_change_rlv, "field 'mChangeRlv'", RecyclerView.class);
        // 绑定标题栏文本
        target.mBarText = Utils.findRequiredViewAsType(source, R.id.title_bar_text, "field 'mBarText'", TextView.class);
        // 绑定标题栏返回按钮
        target.mBarBack = Utils.findRequiredView(source, R.id.title_bar_back, "field 'mBarBack'");
        // 绑定标题栏布局
        target.mBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'mBarLayout'", AppBarLayout.class);
    }

    // 取消视图绑定
    @Override
    public void unbind() {
        YEBabyChangeActivity target = this.target;
        if (target == null) {
            // A repeated unbind throws because the first call already cleared target.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null; // 释放目标引用

        // 清除绑定
        target.mChangeRlv = null;
        target.mBarText = null;
        target.mBarBack = null;
        target.mBarLayout = null;
    }
}
