/*
 * A single-item home section with eight tappable entries that share this adapter as their click
 * listener. Its data is a list of WyhBean. bindData attaches the listener to each entry, and
 * onClick dispatches on the view id. It opens an asset PDF, a shop page in the in-app web view, or
 * WyhActivity with the bean whose id matches that entry. The context is cast to Activity, so the
 * adapter must be built with an Activity.
 */
package com.mellaza.gjyyw.home;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.velbelix.gjyunyingw.R;
import com.velbelix.gjyunyingw.base.BaseViewHolder;
import com.mellaza.gjyyw.greenpath.PdfViewerActivity;
import com.mellaza.gjyyw.wyh.WyhActivity;
import com.mellaza.gjyyw.wyh.WyhBean;

import java.util.List;

public class GreenPathAdapter extends BaseSingleDataAdapter<List<WyhBean>> implements View.OnClickListener {
    public GreenPathAdapter(Context context) {
        // SingleLayoutHelper lays the section out as one block holding this single item.
        super(context, R.layout.home_nav_green_path, new SingleLayoutHelper());
    }

    @Override
    protected void bindData(BaseViewHolder viewHolder, List<WyhBean> data, int position) {
        // Listeners are attached only when bindData runs, which is once per setData with non-null
        // data.
        viewHolder.getView(R.id.food_safe_1000day).setOnClickListener(this);
        viewHolder.getView(R.id.shop).setOnClickListener(this);
        viewHolder.getView(R.id.wyh1).setOnClickListener(this);
        viewHolder.getView(R.id.wyh2).setOnClickListener(this);
        viewHolder.getView(R.id.wyh3).setOnClickListener(this);
        viewHolder.getView(R.id.wyh4).setOnClickListener(this);
        viewHolder.getView(R.id.wyh5).setOnClickListener(this);
        viewHolder.getView(R.id.wyh6).setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.food_safe_1000day:

                // The cast throws ClassCastException if the adapter was constructed with a
                // non-Activity context.
                PdfViewerActivity.start((Activity)getContext(), "国家孕婴网孕婴食品安全1000天办公室简介", "doc/1000day.pdf");

                break;
            case R.id.shop:
                // Opens a fixed shop page in the in-app web view, titled 商城.
                WebviewActivity.start((Activity)getContext(), "商城",  "https://shop.example/wscshop/showcase/homepage?kdt_id=YOUR_KDT_ID");
                break;
            case R.id.wyh1:
                // View order does not follow bean ids: wyh1 maps to 1, wyh2 to 6, wyh3 to 3, wyh4
                // to 5, wyh5 to 2 and wyh6 to 4.
                WyhActivity.start((Activity)getContext(), findBean(1));
                break;

            case R.id.wyh2:
                WyhActivity.start((Activity)getContext(), findBean(6));
                break;

            case R.id.wyh3:
                WyhActivity.start((Activity)getContext(), findBean(3));
                break;

            case R.id.wyh4:
                WyhActivity.start((Activity)getContext(), findBean(5));
                break;

            case R.id.wyh5:
                WyhActivity.start((Activity)getContext(), findBean(2));
                break;
            case R.id.wyh6:
                WyhActivity.start((Activity)getContext(), findBean(4));
                break;
        }
    }

    /**
     * Searches the list in order and returns the first bean with that id. It returns null when
     * data is null or no bean matches, and that null goes straight to WyhActivity.start.
     */
    private WyhBean findBean(int id) {
        if(data != null) {
            for(WyhBean b:data) {
                if(b.id == id) {
                    return b;
                }
            }
        }
        return null;
    }
}
