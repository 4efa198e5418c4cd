/*
 * Shows a scrollable list of strings passed in by the caller, hands the adapter a present-day row
 * index and opens scrolled to another row. actionStart packs the list and two day numbers into the
 * Intent; initEventAndData reads them back before building the list, so the RecyclerView and
 * adapter are set up only after the extras are known.
 */
package com.velbelix.gjyunyingw.module.other;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.velbelix.gjyunyingw.R;
import com.velbelix.gjyunyingw.adapter.YEBabyChangeRVAdapter;
import com.velbelix.gjyunyingw.base.BaseActivity;
import com.velbelix.gjyunyingw.base.BaseApp;
import com.velbelix.gjyunyingw.utils.StatusBarUtil;
import com.google.android.material.appbar.AppBarLayout;

import java.io.Serializable;
import java.util.List;

public class YEBabyChangeActivity extends BaseActivity {

    /**
     * Extra keys shared by actionStart and initEventAndData; both sides must use these same
     * constants.
     */
    public static final String YE_CHANGE_LIST = "ye_change_list";
    public static final String YE_PRESENT_DAYS = "ye_present_days";
    public static final String YE_PRESENT_PRESENT_DAYS = "ye_present_present_days";

    private int days;
    private int presentDays;
    private List<String> strings;

    @BindView(R.id.baby_change_rlv)
    RecyclerView mChangeRlv;

    @BindView(R.id.title_bar_text)
    TextView mBarText;
    @BindView(R.id.title_bar_back)
    View mBarBack;

    @BindView(R.id.app_bar_layout)
    AppBarLayout mBarLayout;

    @Override
    protected int getLayout() {
        return R.layout.activity_baby_change;
    }

    /**
     * Creates no presenter; the screen makes no requests.
     */
    @Override
    protected void createPresenter() {

    }

    @Override
    public void showError(String msg) {

    }

    @Override
    protected TransitionMode getOverridePendingTransitionMode() {
        // Opening and closing use the scale transition, which the true returned below enables.
        return TransitionMode.SCALE;
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return true;
    }

    @Override
    protected void initEventAndData() {
        // Both day numbers are 1-based and default to 1 when the extra is absent, which maps to
        // row 0 below.
        days = getIntent().getIntExtra(YE_PRESENT_DAYS, 1);
        // Unchecked cast: the extra must be the List passed by actionStart; a missing extra yields
        // null.
        strings = (List<String>) getIntent().getSerializableExtra(YE_CHANGE_LIST);
        presentDays = getIntent().getIntExtra(YE_PRESENT_PRESENT_DAYS, 1);

        if (BaseApp.stateBean.isWomen()) {
            mBarLayout.setBackground(ContextCompat.getDrawable(mContext, R.drawable.jb_shape));
        } else {
            mBarLayout.setBackground(ContextCompat.getDrawable(mContext, R.drawable.jb_shape_bule));
        }
        initRecyclerView();
        initEvent();
        initBar();
    }

    private void initBar() {
        mBarText.setText(R.string.baby_change_title);
    }

    private void initEvent() {
        // 点击返回键，销毁当前 Activity
        mBarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    protected void initRecyclerView() {
        mChangeRlv.setLayoutManager(new LinearLayoutManager(YEBabyChangeActivity.this, LinearLayoutManager.VERTICAL, false));
        YEBabyChangeRVAdapter babyChangeRVAdapter = new YEBabyChangeRVAdapter(YEBabyChangeActivity.this,
                strings, R.layout.baby_chang_item, ((presentDays - 1)));
        mChangeRlv.setAdapter(babyChangeRVAdapter);
        // Scrolls so row days - 1 is shown; days 1 keeps the list at the top, days 10 brings row 9
        // into view.
        mChangeRlv.scrollToPosition(days - 1);
    }

    public static void actionStart(Context context, List<String> strings, int days, int presentDays) {
        Intent intent = new Intent(context, YEBabyChangeActivity.class);
        // The cast needs a List that implements Serializable, such as ArrayList; any other List
        // throws ClassCastException here.
        intent.putExtra(YE_CHANGE_LIST, (Serializable) strings);
        intent.putExtra(YE_PRESENT_DAYS, days);
        intent.putExtra(YE_PRESENT_PRESENT_DAYS, presentDays);
        context.startActivity(intent);
    }

    @Override
    protected void setStatusBar() {
        // 状态栏透明和间距处理
        StatusBarUtil.setTranslucentForImageViewInFragment(this, 0, null);
    }
}
