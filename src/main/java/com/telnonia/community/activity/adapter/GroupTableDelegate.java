/*
 * Fills a single group statistics card. It shows member counts and percentages by gender and age,
 * the family count, two rings for the HasSlowDisease and CompleteAssess percentages, and seven
 * percent rings for the Yest and Lastweek grades. Every bind restarts the progress-bar animations
 * from zero and asks each ring to animate over 1000 ms. With a null bean, the leader block is
 * hidden, the bars go back to zero, and the texts and rings keep whatever they showed before. Taps
 * on the two failed rings open the superviseAndUrge route with the group id, and the weekly ring
 * also passes type 1.
 */
package com.telnonia.community.activity.adapter;

import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.telnonia.R;
import com.telnonia.baselib.utils.AppUtils;
import com.telnonia.baselib.widget.CircleBarPercentTxtView;
import com.telnonia.baselib.widget.CircleBarPercentView;
import com.telnonia.baselib.widget.vlayout.LayoutAdapter;
import com.telnonia.baselib.widget.vlayout.LayoutHelper;
import com.telnonia.baselib.widget.vlayout.LayoutViewHolder;
import com.telnonia.community.entity.CcGroupTableEntity;
import com.telnonia.router.RouteNavigator;

public class GroupTableDelegate extends LayoutAdapter<CcGroupTableEntity.DataBean> {
    public GroupTableDelegate(Context context, LayoutHelper layoutHelper) {
        super(context, layoutHelper, R.layout.item_member_disr, 1, 1);
    }

    @Override
    public void bindItem(LayoutViewHolder holder, CcGroupTableEntity.DataBean bean) {
        super.bindItem(holder, bean);

        //人员分布
        LinearLayout  ll_leader = holder.getView(R.id.ll_leader);
        ProgressBar  pb_male = holder.getView(R.id.pb_male);
        ProgressBar  pb_female = holder.getView(R.id.pb_female);
        TextView  tv_maleNum = holder.getView(R.id.tv_maleNum);
        TextView  tv_malePercent = holder.getView(R.id.tv_malePercent);
        TextView  tv_femaleNum = holder.getView(R.id.tv_femaleNum);
        TextView  tv_femalePercent = holder.getView(R.id.tv_femalePercent);
        TextView  tv_familyNum = holder.getView(R.id.tv_familyNum);
        TextView  tv_familyTotle = holder.getView(R.id.tv_familyTotle);
        ProgressBar  pb_baby = holder.getView(R.id.pb_baby);
        ProgressBar  pb_child = holder.getView(R.id.pb_child);
        ProgressBar  pb_youth = holder.getView(R.id.pb_youth);
        ProgressBar  pb_middle = holder.getView(R.id.pb_middle);
        ProgressBar  pb_old = holder.getView(R.id.pb_old);
        TextView  tv_value = holder.getView(R.id.tv_value);
        TextView  tv_PGvalue = holder.getView(R.id.tv_PGvalue);
        CircleBarPercentView   cv_subHealth = holder.getView(R.id.cv_subHealth);
        CircleBarPercentView   cv_subHealthPG = holder.getView(R.id.cv_subHealthPG);
        CircleBarPercentTxtView   cv_failed = holder.getView(R.id.cv_failed);
        CircleBarPercentTxtView   cv_ok = holder.getView(R.id.cv_ok);
        CircleBarPercentTxtView   cv_good = holder.getView(R.id.cv_good);
        CircleBarPercentTxtView   cv_veryGood = holder.getView(R.id.cv_veryGood);
        CircleBarPercentTxtView   cv_weekFailed = holder.getView(R.id.cv_weekFailed);
        CircleBarPercentTxtView   cv_weekOk = holder.getView(R.id.cv_weekOk);
        CircleBarPercentTxtView   cv_weekGood = holder.getView(R.id.cv_weekGood);
        // The leader block is shown only when there is data.
        ll_leader.setVisibility(bean != null ?   View.VISIBLE:  View.GONE);
        // Percentages default to 0 so that, with a null bean, the bars animate back to empty
        // instead of keeping old values.
        int malePrecent = 0;
        int  femalePrecent = 0;
        int  babyPrecent = 0;
        int    childrenPrecent = 0;
        int    youthPrecent = 0;
        int    middleAgePrecent = 0;
        int    oldAgePrecent= 0;
        if (bean != null) {
            malePrecent= bean.getMalePrecent();
                //人员分布
            femalePrecent = bean.getFemalePrecent();
            babyPrecent = bean.getBabyPrecent();
            childrenPrecent = bean.getChildrenPrecent();
            youthPrecent = bean.getYouthPrecent();
            middleAgePrecent = bean.getMiddleAgePrecent();
            oldAgePrecent = bean.getOldAgePrecent();
            tv_maleNum.setText(""+bean.getMaleRadio());
            // For example, getMalePrecent 40 shows "男性(40%)" under the count from getMaleRadio.
            tv_malePercent.setText("男性("+bean.getMalePrecent()+"%)");
            tv_femaleNum.setText(""+bean.getFemaleRadio());
            tv_femalePercent.setText("女性("+bean.getFemalePrecent()+"%)");
            tv_familyNum.setText(""+bean.getFamily());
            // The total label takes getFamilyPrecent: a value of 12 shows "(共12人)".
            tv_familyTotle.setText("(共"+bean.getFamilyPrecent()+"人)");

            tv_value.setText(""+bean.getHasSlowDisease());
            tv_PGvalue.setText(""+bean.getCompleteAssess());
            // Each ring is given its percent together with a 1000 ms duration, the same length as
            // the bar animations below.
            cv_subHealth.animateToValue(bean.getHasSlowDiseasePrecent(), 1000);
            cv_subHealthPG.animateToValue(bean.getCompleteAssessPrecent(), 1000);

            cv_failed.animateToValue(bean.getYestFailedPrecent(), 1000);
            cv_ok.animateToValue(bean.getYestOkPrecent(), 1000);
            cv_good.animateToValue(bean.getYestGoodPrecent(), 1000);
            cv_veryGood.animateToValue(bean.getYestVeryGoodPrecent(), 1000);
            cv_weekFailed.animateToValue(bean.getLastweekFailedPrecent(), 1000);
            cv_weekOk.animateToValue(bean.getLastweekOkPrecent(), 1000);
            cv_weekGood.animateToValue(bean.getLastweekGoodPrecent(), 1000);
        }
        //人员分布
        animateProgress(pb_male,   malePrecent);
        animateProgress(pb_female,  femalePrecent);

        animateProgress(pb_baby,  babyPrecent);
        animateProgress(pb_youth,  youthPrecent);
        animateProgress(pb_middle,  middleAgePrecent);
        animateProgress(pb_old,oldAgePrecent);
        animateProgress(pb_child,  childrenPrecent);

        cv_failed. setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null bean or a too-fast repeat click both drop the tap; the bean used is the
                // one captured in this bind.
                if (bean == null || AppUtils.isFastClick()) {
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("param_groupId",bean.getGroupId());
                RouteNavigator.openPathWithBundle(context,"/community/superviseAndUrge", bundle);
            }
        });
        cv_weekFailed. setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bean == null || AppUtils.isFastClick()) {
                    return;
                }
                Bundle bundle = new Bundle();
                // The weekly ring adds type 1 to the same route, while the daily ring sends no
                // type.
                bundle.putInt("type",1);
                bundle.putString("param_groupId",bean.getGroupId());
                RouteNavigator.openPathWithBundle(context,"/community/superviseAndUrge", bundle);
            }
        });
    }
    /**
     * Clears both secondary and primary progress, then for a positive value animates primary
     * progress from 0 up to it over 1000 ms; 30, for example, steps the bar through 0..30. Zero or
     * a negative value leaves the bar at 0 and starts no animator.
     */
    private void animateProgress(ProgressBar   pb_baby,int procent) {
        pb_baby.setSecondaryProgress(0);
        pb_baby.setProgress(0);
        if (procent>0) {
            ValueAnimator  animator   = ValueAnimator.ofInt(0, procent).setDuration(1000);
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    // ofInt yields Integer values, hence the cast to int.
                    int currentValue = (int) animation.getAnimatedValue();
                    pb_baby.setProgress(currentValue);
                }
            });
            animator.start();
        }

    }
}
