/*
 * Fills LetterActivity's five view fields from a view tree through ButterKnife lookups and clears
 * them again in unbind, which can run only once per binding.
 */
package com.velbelix.gjyunyingw.module.other;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velbelix.gjyunyingw.R;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

// LetterActivity_ViewBinding 类，用于处理与 LetterActivity 相关的视图绑定
public class LetterActivity_ViewBinding implements Unbinder {

    private LetterActivity target;

    // 使用默认的装饰视图构造函数
    public LetterActivity_ViewBinding(LetterActivity target) {
        // Without an explicit root, the lookups search the activity window's decor view, which
        // holds the whole content layout.
        this(target, target.getWindow().getDecorView());
    }

    // 主构造函数，处理视图绑定
    public LetterActivity_ViewBinding(LetterActivity target, View source) {
        // Each lookup below requires its id in the source tree; a missing view or a wrong type
        // makes ButterKnife throw with the quoted field name in the message.
        this.target = target;

        // 绑定信件列表的 RecyclerView
        target.mLetterRlv = Utils.findRequiredViewAsType(source, R.id.letter_rlv, "field 'mLetterRlv'", RecyclerView.class);
        // 绑定标题栏文本
        target.mBarText = Utils.findRequiredViewAsType(source, R.id.title_bar_text, "field 'mBarText'", TextView.class);
        // 绑定标题栏返回按钮
        target.mBarBack = Utils.findRequiredView(source, R.id.title_bar_back, "field 'mBarBack'");
        // 绑定标题栏布局
        target.mBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'mBarLayout'", AppBarLayout.class);
        // 绑定刷新布局
        target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefresh'", SmartRefreshLayout.class);
    }

    // 取消视图绑定
    @Override
    public void unbind() {
        LetterActivity target = this.target;
        if (target == null) {
            // A second unbind on the same binding throws, since the first one nulled target.
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Dropping target before clearing the fields is what lets the null check above catch
        // repeated calls.
        this.target = null; // 释放目标引用

        // 清除绑定
        target.mLetterRlv = null;
        target.mBarText = null;
        target.mBarBack = null;
        target.mBarLayout = null;
        target.mRefresh = null;
    }
}
