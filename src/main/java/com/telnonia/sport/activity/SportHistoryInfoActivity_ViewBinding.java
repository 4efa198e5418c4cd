/*
 * Binds the views of SportHistoryInfoActivity. The constructor resolves each view by resource id
 * into the activity's fields and casts it to the declared type. It also attaches debounced click
 * listeners to nine views, and all of them forward to the activity's single onClick, which must
 * tell them apart by the view it receives. Six clicked views also become activity fields, while
 * share, power and how only get listeners. unbind nulls every field and detaches every listener,
 * and it may run only once.
 */
package com.telnonia.sport.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnonia.R;
import com.telnonia.baselib.widget.tablayout.CommonTabLayout;
import com.telnonia.sport.view.MyScrollView;
import com.telnonia.sport.view.MyTextView;
import com.telnonia.sport.view.SportBarChart;
import com.telnonia.sport.view.SportLineChart;
import com.telnonia.sport.view.SportTargetView;

public class SportHistoryInfoActivity_ViewBinding implements Unbinder {
    /**
     * Reference to the bound activity; null after unbind, which is how repeat calls are detected.
     */
    private SportHistoryInfoActivity target;

    /**
     * These nine fields keep each clicked view so unbind can remove its listener after the
     * activity's own fields are cleared.
     */
    private View titleView;
    private View answerQuestionsView;
    private View backTextView;
    private View noPayView;
    private View lineChartTabView;
    private View barChartTabView;
    private View shareView;
    private View powerView;
    private View howView;

    public SportHistoryInfoActivity_ViewBinding(SportHistoryInfoActivity target, View source) {
        this.target = target;

        target.gainLinear = Utils.findRequiredViewAsType(source, R.id.gainlinear, "field 'gainLinear'", LinearLayout.class);
        // A single lookup serves both the field and the click listener, and the description names
        // both so an error for a missing id mentions each use.
        View titleLinearView = Utils.findRequiredView(source, R.id.titlelinear, "field 'mTitleLinear' and method 'onClick'");
        // Fails with an error naming the field if the view with this id is not a LinearLayout.
        target.mTitleLinear = Utils.castView(titleLinearView, R.id.titlelinear, "field 'mTitleLinear'", LinearLayout.class);
        titleView = titleLinearView;
        // ButterKnife's debouncing listeners share one enabled flag, so after any of these nine
        // views is clicked, further clicks on all of them are ignored until the main thread
        // re-enables it.
        titleLinearView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every listener calls the same method, so onClick must branch on the view, for
                // example by its id.
                target.onClick(p0);
            }
        });
        // Required lookups throw at bind time if the layout lacks the id, instead of leaving a
        // null field.
        target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.emptyview, "field 'mEmptyView'", LinearLayout.class);
        target.llProgress = Utils.findRequiredViewAsType(source, R.id.llProgress, "field 'llProgress'", LinearLayout.class);
        target.llTarget = Utils.findRequiredViewAsType(source, R.id.llTarget, "field 'llTarget'", LinearLayout.class);
        // The field name differs from the id: mTitleRela comes from R.id.title, just as l1 below
        // comes from R.id.contentLayout.
        target.mTitleRela = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitleRela'", RelativeLayout.class);
        View answerQuestionsButton = Utils.findRequiredView(source, R.id.answerquestions, "field 'mAnswerQuestions' and method 'onClick'");
        target.mAnswerQuestions = Utils.castView(answerQuestionsButton, R.id.answerquestions, "field 'mAnswerQuestions'", RelativeLayout.class);
        answerQuestionsView = answerQuestionsButton;
        answerQuestionsButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        View backTextButton = Utils.findRequiredView(source, R.id.backText, "field 'mBackText' and method 'onClick'");
        target.mBackText = Utils.castView(backTextButton, R.id.backText, "field 'mBackText'", RelativeLayout.class);
        backTextView = backTextButton;
        backTextButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.l1 = Utils.findRequiredViewAsType(source, R.id.contentLayout, "field 'l1'", RelativeLayout.class);
        target.ll_bar = Utils.findRequiredViewAsType(source, R.id.ll_bar, "field 'll_bar'", LinearLayout.class);
        // The step, energy and time values are shown in MyTextView instances, so the cast requires
        // those exact view types in the layout.
        target.mTotalSteps = Utils.findRequiredViewAsType(source, R.id.text_steps, "field 'mTotalSteps'", MyTextView.class);
        target.mEffectSteps = Utils.findRequiredViewAsType(source, R.id.effect_steps, "field 'mEffectSteps'", MyTextView.class);
        target.mEffectEnergys = Utils.findRequiredViewAsType(source, R.id.effectEnergy, "field 'mEffectEnergys'", MyTextView.class);
        target.mEffectTimes = Utils.findRequiredViewAsType(source, R.id.effectTime, "field 'mEffectTimes'", MyTextView.class);
        target.tv_todayZy = Utils.findRequiredViewAsType(source, R.id.tv_todayZy, "field 'tv_todayZy'", MyTextView.class);
        target.daygainvalue = Utils.findRequiredViewAsType(source, R.id.daygainvalue, "field 'daygainvalue'", MyTextView.class);
        target.mSportTitle = Utils.findRequiredViewAsType(source, R.id.sportTitle, "field 'mSportTitle'", TextView.class);
        target.tv_target = Utils.findRequiredViewAsType(source, R.id.tv_target, "field 'tv_target'", TextView.class);

        View noPayButton = Utils.findRequiredView(source, R.id.tv_noPay, "field 'tv_noPay' and method 'onClick'");
        target.tv_noPay = Utils.castView(noPayButton, R.id.tv_noPay, "field 'tv_noPay'", TextView.class);
        noPayView = noPayButton;
        noPayButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The line-chart and bar-chart tabs share onClick, so switching chart type is decided by
        // which of these two views is passed in.
        View lineChartTabButton = Utils.findRequiredView(source, R.id.tv_line_chart, "field 'tv_line_chart' and method 'onClick'");
        target.tv_line_chart = Utils.castView(lineChartTabButton, R.id.tv_line_chart, "field 'tv_line_chart'", TextView.class);
        lineChartTabView = lineChartTabButton;
        lineChartTabButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        View barChartTabButton = Utils.findRequiredView(source, R.id.tv_bar_chart, "field 'tv_bar_chart' and method 'onClick'");
        target.tv_bar_chart = Utils.castView(barChartTabButton, R.id.tv_bar_chart, "field 'tv_bar_chart'", TextView.class);
        barChartTabView = barChartTabButton;
        barChartTabButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        // iv_back is only a field with no listener; the back click comes from backText above.
        target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
        target.iv_qz1 = Utils.findRequiredViewAsType(source, R.id.iv_qz1, "field 'iv_qz1'", ImageView.class);
        target.iv_qz2 = Utils.findRequiredViewAsType(source, R.id.iv_qz2, "field 'iv_qz2'", ImageView.class);
        target.iv_qz3 = Utils.findRequiredViewAsType(source, R.id.iv_qz3, "field 'iv_qz3'", ImageView.class);
        target.iv_qz4 = Utils.findRequiredViewAsType(source, R.id.iv_qz4, "field 'iv_qz4'", ImageView.class);
        target.myScrollView = Utils.findRequiredViewAsType(source, R.id.myScrollView, "field 'myScrollView'", MyScrollView.class);
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'mTabLayout'", CommonTabLayout.class);
        target.mListView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'mListView'", RecyclerView.class);

        target.iv_top_bg_right = Utils.findRequiredViewAsType(source, R.id.iv_top_bg_right, "field 'iv_top_bg_right'", ImageView.class);
        target.iv_top_bg_left = Utils.findRequiredViewAsType(source, R.id.iv_top_bg_left, "field 'iv_top_bg_left'", ImageView.class);
        target.iv_dabai = Utils.findRequiredViewAsType(source, R.id.iv_dabai, "field 'iv_dabai'", ImageView.class);
        target.iv_top_lihua = Utils.findRequiredViewAsType(source, R.id.iv_top_lihua, "field 'iv_top_lihua'", ImageView.class);
        target.lineChart = Utils.findRequiredViewAsType(source, R.id.lineChart, "field 'lineChart'", SportLineChart.class);

        // Bound as a plain View with no cast, so any view type at bgview fits.
        target.mBgView = Utils.findRequiredView(source, R.id.bgview, "field 'mBgView'");
        target.search01 = Utils.findRequiredViewAsType(source, R.id.search01, "field 'search01'", LinearLayout.class);
        target.search02 = Utils.findRequiredViewAsType(source, R.id.search02, "field 'search02'", LinearLayout.class);
        // The field pr is taken from R.id.progress and must be a ProgressBar.
        target.pr = Utils.findRequiredViewAsType(source, R.id.progress, "field 'pr'", ProgressBar.class);
        target.mSportBarChart = Utils.findRequiredViewAsType(source, R.id.barChart, "field 'mSportBarChart'", SportBarChart.class);
        target.tv_history = Utils.findRequiredViewAsType(source, R.id.tv_history, "field 'tv_history'", TextView.class);
        target.sportTarget = Utils.findRequiredViewAsType(source, R.id.sportTarget, "field 'sportTarget'", SportTargetView.class);

        // Share, power and how are not activity fields; only the listener is attached, and the
        // view is kept here for unbind.
        shareView = Utils.findRequiredView(source, R.id.tv_share, "method 'onClick'");
        shareView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        powerView = Utils.findRequiredView(source, R.id.tv_power, "method 'onClick'");
        powerView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        howView = Utils.findRequiredView(source, R.id.tv_how, "method 'onClick'");
        howView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Clears the activity's fields first, then detaches each listener, because the anonymous
     * listeners hold the activity through the captured target.
     */
    @Override
    public void unbind() {
        SportHistoryInfoActivity target = this.target;
        // A second call throws, since target was already cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before anything else, so a later unbind fails fast even if clearing the rest is
        // cut short.
        this.target = null;

        target.gainLinear = null;
        target.mTitleLinear = null;
        target.mEmptyView = null;
        target.llProgress = null;
        target.llTarget = null;
        target.mTitleRela = null;
        target.mAnswerQuestions = null;
        target.mBackText = null;
        target.l1 = null;
        target.ll_bar = null;
        target.mTotalSteps = null;
        target.mEffectSteps = null;
        target.mEffectEnergys = null;
        target.mEffectTimes = null;
        target.tv_todayZy = null;
        target.daygainvalue = null;

        target.mSportTitle = null;
        target.tv_target = null;

        target.tv_noPay = null;
        target.tv_line_chart = null;
        target.tv_bar_chart = null;
        target.iv_back = null;
        target.iv_qz1 = null;
        target.iv_qz2 = null;
        target.iv_qz3 = null;
        target.iv_qz4 = null;
        target.myScrollView = null;
        target.mTabLayout = null;
        target.mListView = null;
        target.iv_top_bg_right = null;
        target.iv_top_bg_left = null;
        target.iv_dabai = null;
        target.iv_top_lihua = null;
        target.lineChart = null;

        target.mBgView = null;
        target.search01 = null;
        target.search02 = null;
        target.pr = null;
        target.mSportBarChart = null;
        target.tv_history = null;

        target.sportTarget = null;

        // Setting the listener to null drops the view's link to the activity; nulling the field
        // then releases the view itself.
        titleView.setOnClickListener(null);
        titleView = null;
        answerQuestionsView.setOnClickListener(null);
        answerQuestionsView = null;
        backTextView.setOnClickListener(null);
        backTextView = null;
        noPayView.setOnClickListener(null);
        noPayView = null;
        lineChartTabView.setOnClickListener(null);
        lineChartTabView = null;
        barChartTabView.setOnClickListener(null);
        barChartTabView = null;
        shareView.setOnClickListener(null);
        shareView = null;
        powerView.setOnClickListener(null);
        powerView = null;
        howView.setOnClickListener(null);
        howView = null;
    }
}
