/*
 * Binds one home-page card for a chosen day. It shows the baby's development text and focus text
 * from the change list, height and weight from a size table read from a local file at
 * construction, and icons and colors that follow the app-wide gender state. The days field picks
 * the same 1-based entry in both lists, and setDays moves to another day and rebinds. Tapping
 * either text opens the baby change screen with the whole list, the present day, the shown day and
 * a source code.
 */
package com.velbelix.gjyunyingw.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.alibaba.android.vlayout.LayoutHelper;
import com.velbelix.gjyunyingw.R;
import com.velbelix.gjyunyingw.base.BaseApp;
import com.velbelix.gjyunyingw.base.BaseNestingAdapter;
import com.velbelix.gjyunyingw.base.BaseViewHolder;
import com.velbelix.gjyunyingw.model.BabySizeBean;
import com.velbelix.gjyunyingw.model.ChangeBean;
import com.velbelix.gjyunyingw.module.other.BabyChangeActivity;
import com.velbelix.gjyunyingw.utils.NativeFileUtils;
import com.velbelix.gjyunyingw.widgets.NoDoubleClickListener;

import java.util.List;

public class HomeChangeAdapter extends BaseNestingAdapter<ChangeBean> implements View.OnClickListener {
    /**
     * Day shown, 1-based. It is read as index days - 1 in both dataList and sizeBeanList, so it
     * must lie between 1 and the size of the shorter list.
     */
    private int days;
    /**
     * Not used for display here; it is only passed on to BabyChangeActivity.
     */
    private int presentDays;

    private List<BabySizeBean> sizeBeanList;

    public HomeChangeAdapter(Context context, List<ChangeBean> dataList, int layoutId, LayoutHelper helper, int days, int presentDays) {
        super(context, dataList, layoutId, helper);
        this.days = days;
        this.presentDays = presentDays;
        // Loaded once, and reused by every later bind and setDays call.
        sizeBeanList = NativeFileUtils.getBabySize(context);
    }

    @Override
    protected void bindData(BaseViewHolder holder, final List<ChangeBean> dataList, int position) {
        TextView change = holder.getView(R.id.home_change_txt);
        TextView attention = holder.getView(R.id.home_attention_txt);
        // Example: days 10 reads entry 9 for the description, the focus text and the size. The
        // position argument is not used.
        String title = dataList.get(days - 1).getBaby().getBb_desc();
        String attentionTxt = dataList.get(days - 1).getFocus().getContent();
        change.setText(title);
        attention.setText(attentionTxt);
        //对应的身高和体重
        TextView stature = holder.getView(R.id.home_stature_text);
        TextView weight = holder.getView(R.id.home_weight_text);
        BabySizeBean babySizeBean = sizeBeanList.get(days - 1);
        // Values are shown as they come from BabySizeBean, with " mm" appended to height and " g"
        // to weight.
        stature.setText(babySizeBean.getHeight() + " mm");
        weight.setText(babySizeBean.getWeight() + " g");
        //改变图片和颜色
        ImageView titleImage = holder.getView(R.id.home_title_image);
        ImageView attentionImage = holder.getView(R.id.home_attention_image);
        ImageView statureImage = holder.getView(R.id.home_stature);
        ImageView weightImage = holder.getView(R.id.home_weight);
        // Both branches set all four icons and both text colors, so each bind fully replaces
        // whatever theme the card showed before.
        if (BaseApp.stateBean.isWomen()) {
            titleImage.setImageResource(R.mipmap.home_pro_label_science);
            attentionImage.setImageResource(R.mipmap.home_attention);
            stature.setTextColor(ContextCompat.getColor(context, R.color.public_women_color));
            weight.setTextColor(ContextCompat.getColor(context, R.color.public_women_color));
            statureImage.setImageResource(R.mipmap.home_stature);
            weightImage.setImageResource(R.mipmap.home_weight);
        } else {
            titleImage.setImageResource(R.mipmap.home_pro_label_science_blue);
            attentionImage.setImageResource(R.mipmap.home_attention_blue);
            stature.setTextColor(ContextCompat.getColor(context, R.color.public_men_color));
            weight.setTextColor(ContextCompat.getColor(context, R.color.public_men_color));
            statureImage.setImageResource(R.mipmap.home_stature_blue);
            weightImage.setImageResource(R.mipmap.home_weight_blue);
        }
        //点击事件
        holder.getView(R.id.home_change_txt).setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // days is read from the field when the tap happens, so after setDays a tap passes
                // the new day. The last argument is 1 for the development text and 2 for the focus
                // text.
                BabyChangeActivity.actionStart(context, dataList, presentDays, days, 1);
            }
        });
        //点击事件
        holder.getView(R.id.home_attention_txt).setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                BabyChangeActivity.actionStart(context, dataList, presentDays, days, 2);
            }
        });
    }

    public void setDays(int days) {
        this.days = days;
        // Rebinding is needed to show the new day; without it the card would keep the old texts
        // until the next refresh.
        notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {

    }
}
