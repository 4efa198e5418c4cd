/*
 * Wires TodaySportActivity's layout to its fields and click handling. The constructor looks up
 * each required view under the given root, checks its class and stores it on the activity. Ten of
 * the views also get a debouncing click listener that forwards to the activity's single
 * onClick(View) handler, and those ten are kept on this object as well. unbind may run only once,
 * after the constructor; it clears every activity field set here and detaches those listeners, so
 * neither the activity nor this object keeps holding the view tree.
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

/**
 * Implements Butter Knife's Unbinder so that whoever creates the binding can later release it
 * through the unbind call.
 */
public class TodaySportActivity_ViewBinding implements Unbinder {
    /**
     * Activity that receives the bound views; set in the constructor and nulled by unbind, which
     * treats a null value as proof that unbinding already happened.
     */
    private TodaySportActivity target;

    /**
     * Views that carry a click listener, kept only so unbind can call setOnClickListener(null) on
     * them; the last four have no matching field on the activity.
     */
    private View viewTitleLinear;
    private View viewAnswerQuestions;
    private View viewBackText;
    private View viewNoPay;
    private View viewLineChart;
    private View viewBarChart;
    private View viewPower;
    private View viewShare;
    private View viewHistory;
    private View viewHow;

    /**
     * Every id is searched under source and every lookup is required. If an id is missing from the
     * inflated layout, or a view has a different class than its field expects, Butter Knife throws
     * IllegalStateException, and fields assigned before that point stay set.
     */
    public TodaySportActivity_ViewBinding(TodaySportActivity target, View source) {
        this.target = target;

        // Reused holder for views that need a listener; each such view is saved into its own view
        // field before the next lookup overwrites this variable.
        View view;
        // The quoted text only names the field in the error message thrown when the id is absent.
        target.gainLinear = Utils.findRequiredViewAsType(source, R.id.gainlinear, "field 'gainLinear'", LinearLayout.class);
        // Looked up untyped first because the same instance is needed both for the typed field and
        // for the listener below.
        view = Utils.findRequiredView(source, R.id.titlelinear, "field 'mTitleLinear' and method 'onClick'");
        // castView checks that the found view really is a LinearLayout and throws
        // IllegalStateException naming the field if it is not.
        target.mTitleLinear = Utils.castView(view, R.id.titlelinear, "field 'mTitleLinear'", LinearLayout.class);
        // Saved so unbind can later remove this listener.
        viewTitleLinear = view;
        // The debouncing listener ignores further clicks, on any debounced view, until the main
        // thread has run the re-enable step it posts after the first click, so a quick double tap
        // reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every bound click goes to this one handler, which receives the clicked view so
                // it can tell the buttons apart.
                target.onClick(v);
            }
        });
        target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.emptyview, "field 'mEmptyView'", LinearLayout.class);
        target.llProgress = Utils.findRequiredViewAsType(source, R.id.llProgress, "field 'llProgress'", LinearLayout.class);
        target.llTarget = Utils.findRequiredViewAsType(source, R.id.llTarget, "field 'llTarget'", LinearLayout.class);
        target.mTitleRela = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitleRela'", RelativeLayout.class);
        // Same three steps as the title row: untyped lookup, typed field, and a listener whose
        // view is saved for unbind.
        view = Utils.findRequiredView(source, R.id.answerquestions, "field 'mAnswerQuestions' and method 'onClick'");
        target.mAnswerQuestions = Utils.castView(view, R.id.answerquestions, "field 'mAnswerQuestions'", RelativeLayout.class);
        viewAnswerQuestions = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Same pattern again, with the view cast to RelativeLayout.
        view = Utils.findRequiredView(source, R.id.backText, "field 'mBackText' and method 'onClick'");
        target.mBackText = Utils.castView(view, R.id.backText, "field 'mBackText'", RelativeLayout.class);
        viewBackText = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.contentLayout = Utils.findRequiredViewAsType(source, R.id.contentLayout, "field 'contentLayout'", RelativeLayout.class);
        target.ll_bar = Utils.findRequiredViewAsType(source, R.id.ll_bar, "field 'll_bar'", LinearLayout.class);
        // Views that need no listener use findRequiredViewAsType, which does the lookup and the
        // class check in one call.
        target.mTotalSteps = Utils.findRequiredViewAsType(source, R.id.text_steps, "field 'mTotalSteps'", MyTextView.class);
        target.mEffectSteps = Utils.findRequiredViewAsType(source, R.id.effect_steps, "field 'mEffectSteps'", MyTextView.class);
        target.mEffectEnergys = Utils.findRequiredViewAsType(source, R.id.effectEnergy, "field 'mEffectEnergys'", MyTextView.class);
        target.mEffectTimes = Utils.findRequiredViewAsType(source, R.id.effectTime, "field 'mEffectTimes'", MyTextView.class);
        target.tv_todayZy = Utils.findRequiredViewAsType(source, R.id.tv_todayZy, "field 'tv_todayZy'", MyTextView.class);
        target.daygainvalue = Utils.findRequiredViewAsType(source, R.id.daygainvalue, "field 'daygainvalue'", MyTextView.class);
        target.mSportTitle = Utils.findRequiredViewAsType(source, R.id.sportTitle, "field 'mSportTitle'", TextView.class);
        target.tv_target = Utils.findRequiredViewAsType(source, R.id.tv_target, "field 'tv_target'", TextView.class);
        // This TextView both fills a field and forwards clicks, so it follows the untyped lookup
        // and cast pattern.
        view = Utils.findRequiredView(source, R.id.tv_noPay, "field 'tv_noPay' and method 'onClick'");
        target.tv_noPay = Utils.castView(view, R.id.tv_noPay, "field 'tv_noPay'", TextView.class);
        viewNoPay = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The line-chart and bar-chart labels both route to onClick as separate view instances.
        view = Utils.findRequiredView(source, R.id.tv_line_chart, "field 'tv_line_chart' and method 'onClick'");
        target.tv_line_chart = Utils.castView(view, R.id.tv_line_chart, "field 'tv_line_chart'", TextView.class);
        viewLineChart = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_bar_chart, "field 'tv_bar_chart' and method 'onClick'");
        target.tv_bar_chart = Utils.castView(view, R.id.tv_bar_chart, "field 'tv_bar_chart'", TextView.class);
        viewBarChart = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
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
        // Bound as a plain View, so no cast is made and any view class with this id is accepted.
        target.mBgView = Utils.findRequiredView(source, R.id.bgview, "field 'mBgView'");
        target.search01 = Utils.findRequiredViewAsType(source, R.id.search01, "field 'search01'", LinearLayout.class);
        target.search02 = Utils.findRequiredViewAsType(source, R.id.search02, "field 'search02'", LinearLayout.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progressBar'", ProgressBar.class);
        target.mSportBarChart = Utils.findRequiredViewAsType(source, R.id.barChart, "field 'mSportBarChart'", SportBarChart.class);
        target.sportTarget = Utils.findRequiredViewAsType(source, R.id.sportTarget, "field 'sportTarget'", SportTargetView.class);
        // Bound for its click only: the description names just the method, no activity field
        // receives it, and viewPower is the only reference kept.
        view = Utils.findRequiredView(source, R.id.tv_power, "method 'onClick'");
        viewPower = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The share, history and how views below are bound the same way, click only, and each
        // still has to exist in the layout.
        view = Utils.findRequiredView(source, R.id.tv_share, "method 'onClick'");
        viewShare = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_history, "method 'onClick'");
        viewHistory = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_how, "method 'onClick'");
        viewHow = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    /**
     * Releases the bindings and may be called only once per instance.
     */
    @Override
    public void unbind() {
        TodaySportActivity target = this.target;
        // A null target means unbind already ran, so a second call fails at once instead of
        // touching cleared state.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so the instance reads as unbound; the remaining steps only use
        // the local copy.
        this.target = null;

        // Nulls each field the constructor set, so the activity holds no view references after
        // unbinding.
        target.gainLinear = null;
        target.mTitleLinear = null;
        target.mEmptyView = null;
        target.llProgress = null;
        target.llTarget = null;
        target.mTitleRela = null;
        target.mAnswerQuestions = null;
        target.mBackText = null;
        target.contentLayout = null;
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
        target.progressBar = null;
        target.mSportBarChart = null;
        target.sportTarget = null;

        // Removing each listener detaches the anonymous listener, which holds both the activity
        // and this binding, from its view; the saved view reference is then cleared.
        viewTitleLinear.setOnClickListener(null);
        viewTitleLinear = null;
        viewAnswerQuestions.setOnClickListener(null);
        viewAnswerQuestions = null;
        viewBackText.setOnClickListener(null);
        viewBackText = null;
        viewNoPay.setOnClickListener(null);
        viewNoPay = null;
        viewLineChart.setOnClickListener(null);
        viewLineChart = null;
        viewBarChart.setOnClickListener(null);
        viewBarChart = null;
        viewPower.setOnClickListener(null);
        viewPower = null;
        viewShare.setOnClickListener(null);
        viewShare = null;
        viewHistory.setOnClickListener(null);
        viewHistory = null;
        viewHow.setOnClickListener(null);
        viewHow = null;
    }
}
