/*
 * Shows a modal tip whose text explains growth percentiles (the 3rd, 25th, 50th, 75th and 97th)
 * and the five grades built on them, with the percentile numbers and grade names marked for
 * highlighting; a confirm button closes it. The base dialog takes its layout, animation style and
 * width from the overridden getters and hands the inflated view to bindView. In bindView, field
 * binding must run before the text is set.
 */
package com.telnonia.yywlib.lib.widget.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telnonia.R;
import com.telnonia.baselib.utils.SpanUtil;
import com.telnonia.baselib.utils.ScreenUtils;
import com.telnonia.baselib.widget.dialog.BaseDialog;

public class YywGrowingLineTipDialog extends BaseDialog {
    @BindView(R.id.tv_content)
    TextView mTvContent;

    public YywGrowingLineTipDialog(Context context) {
        super(context);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.yyw_layout_growing_line_tip_dialog;
    }

    @Override
    public int getWindowAnimations() {
        return R.style.AlertDialog_AnimationStyle;
    }

    @Override
    public int getWidth() {
        // Width is three quarters of the screen width, truncated: a 1080-pixel screen gives 810.
        // mContext must be an Activity here, or the cast throws ClassCastException.
        return (int) (ScreenUtils.getScreenWidth((Activity) mContext) * 0.75d);
    }

    @Override
    public void bindView(View v) {
        // Binding fills mTvContent from v; setting the text before this line would dereference a
        // null field.
        ButterKnife.bind(this, v);
        // Every highlighted piece (the percentile list, each range and each grade name) is
        // followed by a setForegroundColor call using one color resource. create() then yields the
        // CharSequence handed to the TextView.
        mTvContent.setText(new SpanUtil()
                .append("采用每月龄间隔，用百分位数表达方式。常分为第")
                .append("3、25、50、75、97").setForegroundColor(ContextCompat.getColor(mContext, R.color.base_color_FF659A)).append("百分位数。\n")
                .append("医学上根据百分位法把人体生长发育分为5个等级：\n排在")
                .append("第97位").setForegroundColor(ContextCompat.getColor(mContext, R.color.base_color_FF659A)).append("以上者为").append("上等")
                .setForegroundColor(ContextCompat.getColor(mContext, R.color.base_color_FF659A)).append("，").append("第75～97位")
                .setForegroundColor(ContextCompat.getColor(mContext, R.color.base_color_FF659A)).append("的为")
                .append("中上等").setForegroundColor(ContextCompat.getColor(mContext, R.color.base_color_FF659A))
                .append("，排在").append("第25～75位")
                .setForegroundColor(ContextCompat.getColor(mContext, R.color.base_color_FF659A)).append("之间的属于")
                .append("中等").setForegroundColor(ContextCompat.getColor(mContext, R.color.base_color_FF659A)).append("， ")
                .append("第3～25之间").setForegroundColor(ContextCompat.getColor(mContext, R.color.base_color_FF659A))
                .append("为").append("中下等").setForegroundColor(ContextCompat.getColor(mContext, R.color.base_color_FF659A))
                .append("，").append("第3位以下")
                .setForegroundColor(ContextCompat.getColor(mContext, R.color.base_color_FF659A)).append("的为").append("下等")
                .setForegroundColor(ContextCompat.getColor(mContext, R.color.base_color_FF659A))
                .append("，属于身材矮小。").create());

        // The confirm button is looked up directly instead of through a bound field, and tapping
        // it dismisses the dialog.
        findViewById(R.id.tv_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }
}
