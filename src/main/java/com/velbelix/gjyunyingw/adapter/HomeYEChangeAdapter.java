/*
 * Shows one age-based tip for a baby and opens a related screen when it is tapped. The number of
 * days picks both the tip shown from dataList and the screen a tap opens, using the same three
 * bands. A day count under 366 selects a per-day entry and opens the day-by-day change screen; the
 * two later bands use fixed entries and open one of the first two supplied articles. setDays
 * replaces the count and rebinds.
 */
package com.velbelix.gjyunyingw.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.velbelix.gjyunyingw.R;
import com.velbelix.gjyunyingw.base.BaseApp;
import com.velbelix.gjyunyingw.base.BaseNestingAdapter;
import com.velbelix.gjyunyingw.base.BaseViewHolder;
import com.velbelix.gjyunyingw.model.ArticlesBean;
import com.velbelix.gjyunyingw.module.other.ArticlesDetailsActivity;
import com.velbelix.gjyunyingw.module.other.YEBabyChangeActivity;
import com.velbelix.gjyunyingw.utils.StringUtils;
import com.velbelix.gjyunyingw.widgets.NoDoubleClickListener;

import java.util.List;

public class HomeYEChangeAdapter extends BaseNestingAdapter<String> implements View.OnClickListener {
    /**
     * Only the first two entries are read, for the two later day bands.
     */
    private List<ArticlesBean.ArticleListBean> articleListBeenList; //文章列表
    private int days;
    private int presentDays;

    public HomeYEChangeAdapter(Context context, List<String> dataList, int layoutId, LayoutHelper helper, int days, int presentDays, List<ArticlesBean.ArticleListBean> articleListBeenList) {
        super(context, dataList, layoutId, helper);
        this.days = days;
        this.presentDays = presentDays;
        this.articleListBeenList = articleListBeenList;
    }

    @Override
    protected void bindData(BaseViewHolder holder, final List<String> dataList, int position) {
        TextView textView = (TextView) holder.getView(R.id.home_change_txt);
        String changText;
        // Day 1 reads index 0 and day 365 reads index 364. A days value of 0 or less would give a
        // negative index.
        if (days < 366) {
            changText = dataList.get(days - 1);
        } else if (days < 1096) {
            changText = dataList.get(365);
        } else {
            changText = dataList.get(366);
        }
        textView.setText(StringUtils.clearString(changText));
        ImageView titleImage = (ImageView) holder.getView(R.id.home_title_image);
        if (BaseApp.stateBean.isWomen()) {
            titleImage.setImageResource(R.mipmap.home_pro_label_science);
        } else {
            titleImage.setImageResource(R.mipmap.home_pro_label_science_blue);
        }

        // NoDoubleClickListener takes the place of a plain listener, and the day bands match those
        // used for the text above.
        holder.getRootView().setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                // The change screen gets the whole list plus both day counts, not just the one
                // entry shown.
                if (days < 366) {
                    YEBabyChangeActivity.actionStart(context, dataList, days, presentDays);
                } else if (days < 1096) {
                    // The second band opens article 0 and the third opens article 1, so the list
                    // needs at least two articles.
                    ArticlesDetailsActivity.actionStart(context, articleListBeenList.get(0), context.getResources().getString(R.string.home_articles_title));
                } else {
                    ArticlesDetailsActivity.actionStart(context, articleListBeenList.get(1), context.getResources().getString(R.string.home_articles_title));
                }
            }
        });
    }

    /**
     * notifyDataSetChanged makes bindData run again, so the shown text and the tap target follow
     * the new count.
     */
    public void setDays(int days) {
        this.days = days;
        notifyDataSetChanged();
    }

    @Override
    public void onClick(View view) {

    }
}
