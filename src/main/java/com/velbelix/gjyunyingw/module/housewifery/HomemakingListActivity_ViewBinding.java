/*
 * Connects HomemakingListActivity's @BindView fields to views in its layout and clears them again.
 * One constructor looks the views up under the window's decor view, and the other looks them up
 * under a given root. Each field is filled by its id, and unbind nulls all of them in one pass.
 */
package com.velbelix.gjyunyingw.module.housewifery;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velbelix.gjyunyingw.R;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HomemakingListActivity_ViewBinding implements Unbinder {
    private HomemakingListActivity target;

    /**
     * Uses the whole window as the search root, so the activity's content view must already be set
     * when this runs.
     */
    public HomemakingListActivity_ViewBinding(HomemakingListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup throws if the id is missing under source or the view is not of the field's type;
     * the quoted field name goes into that error message.
     */
    public HomemakingListActivity_ViewBinding(HomemakingListActivity target, View source) {
        this.target = target;

        target.mHomemakingRlv = Utils.findRequiredViewAsType(source, R.id.homemaking_rlv, "field 'mHomemakingRlv'", RecyclerView.class);
        target.mFilterRlv = Utils.findRequiredViewAsType(source, R.id.filter_recycler, "field 'mFilterRlv'", RecyclerView.class);
        target.mBarText = Utils.findRequiredViewAsType(source, R.id.title_bar_text, "field 'mBarText'", TextView.class);
        target.mBarBack = Utils.findRequiredView(source, R.id.title_bar_back, "field 'mBarBack'");
        target.mBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'mBarLayout'", AppBarLayout.class);
        target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefresh'", SmartRefreshLayout.class);
        target.mFilterLayout = Utils.findRequiredView(source, R.id.filter_layout, "field 'mFilterLayout'");
        target.mDrawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'mDrawerLayout'", DrawerLayout.class);
        target.mConfirmFilter = Utils.findRequiredView(source, R.id.confirm_filter, "field 'mConfirmFilter'");
        target.mFilterTitle = Utils.findRequiredView(source, R.id.filter_title, "field 'mFilterTitle'");
        target.mOrderZH = Utils.findRequiredViewAsType(source, R.id.order_zh, "field 'mOrderZH'", TextView.class);
        target.mOrderMYD = Utils.findRequiredViewAsType(source, R.id.order_myd, "field 'mOrderMYD'", TextView.class);
        target.mOrderPrice = Utils.findRequiredViewAsType(source, R.id.order_price, "field 'mOrderPrice'", TextView.class);
        target.mOrderPriceImage = Utils.findRequiredViewAsType(source, R.id.order_price_image, "field 'mOrderPriceImage'", ImageView.class);
        target.mFilterReset = Utils.findRequiredView(source, R.id.filter_reset, "field 'mFilterReset'");
    }

    @Override
    public void unbind() {
        HomemakingListActivity target = this.target;
        // A second unbind throws instead of doing nothing, because the first one nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every field drops the activity's references to its views.
        target.mHomemakingRlv = null;
        target.mFilterRlv = null;
        target.mBarText = null;
        target.mBarBack = null;
        target.mBarLayout = null;
        target.mRefresh = null;
        target.mFilterLayout = null;
        target.mDrawerLayout = null;
        target.mConfirmFilter = null;
        target.mFilterTitle = null;
        target.mOrderZH = null;
        target.mOrderMYD = null;
        target.mOrderPrice = null;
        target.mOrderPriceImage = null;
        target.mFilterReset = null;
    }
}
