/*
 * Shows the discover tab, a grid of entries that each open a tool or Q&A screen.
 * `initViewsAndEvents` runs once the annotated fields are bound: it sets the title, hides the back
 * button, colors the app bar to match `BaseApp.stateBean`, and makes this fragment the click
 * listener for all seven entries. `onClick` then sends each tap to the matching screen.
 */
package com.velbelix.gjyunyingw.module.discover;

import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.velbelix.gjyunyingw.R;
import com.velbelix.gjyunyingw.base.BaseApp;
import com.velbelix.gjyunyingw.base.BaseFragment;
import com.velbelix.gjyunyingw.module.tools.EDDActivity;
import com.velbelix.gjyunyingw.module.tools.ExameInjectionActivity;
import com.velbelix.gjyunyingw.module.tools.HeightWeightActivity;
import com.velbelix.gjyunyingw.module.tools.ToolsH5Activity;
import com.google.android.material.appbar.AppBarLayout;

/**
 * <p>
 * 发现主页
 */

public class DiscoverFragment extends BaseFragment implements View.OnClickListener {
    @BindView(R.id.title_bar_back)
    View mBarBack;
    @BindView(R.id.title_bar_text)
    TextView mBarText;
    @BindView(R.id.app_bar_layout)
    AppBarLayout mBarLayout;
    @BindView(R.id.discover_qa)
    View mQA;
    @BindView(R.id.tools_height_weight)
    View mHeightWeight;
    @BindView(R.id.tools_table)
    View mTable;
    @BindView(R.id.tools_edd)
    View mEdd;
    @BindView(R.id.tools_vaccination)
    View mVaccination;
    @BindView(R.id.tools_ovulation)
    View mOvulation;
    @BindView(R.id.tools_period)
    View mPeriod;

    @Override
    protected void createPresenter() {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_discover;
    }

    @Override
    protected void onFirstUserVisible() {
    }

    @Override
    protected void onUserVisible() {

    }

    /**
     * This needs the bound views and a non-null `BaseApp.stateBean`, because `updateTheme` reads
     * it.
     */
    @Override
    protected void initViewsAndEvents(View view) {
        mBarText.setText(R.string.discover_title);
        mBarBack.setVisibility(View.GONE);
        updateTheme();
        initEvents();
    }

    @Override
    public void showError(String msg) {

    }

    /**
     * Every view registered here needs a matching case in `onClick`; otherwise the `default`
     * branch quietly ignores the tap.
     */
    private void initEvents() {
        mQA.setOnClickListener(this);
        mHeightWeight.setOnClickListener(this);
        mTable.setOnClickListener(this);
        mVaccination.setOnClickListener(this);
        mEdd.setOnClickListener(this);
        mOvulation.setOnClickListener(this);
        mPeriod.setOnClickListener(this);
    }

    /**
     * Public, so it can be called again after the user's mode changes to recolor the bar. Women
     * mode gets `jb_shape`, and any other mode gets `jb_shape_bule`.
     */
    public void updateTheme() {
        if (BaseApp.stateBean.isWomen()) {
            mBarLayout.setBackground(ContextCompat.getDrawable(mContext, R.drawable.jb_shape));
        } else {
            mBarLayout.setBackground(ContextCompat.getDrawable(mContext, R.drawable.jb_shape_bule));
        }
    }

    /**
     * The table and vaccination entries open the same screen, with mode 0 and mode 1. The
     * ovulation and period entries both open `ToolsH5Activity` with no argument.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.discover_qa:
                QAActivity.actionStart(mContext);
                break;
            case R.id.tools_height_weight:
                HeightWeightActivity.actionStart(mContext);
                break;
            case R.id.tools_table:
                ExameInjectionActivity.actionStart(mContext, 0);
                break;
            case R.id.tools_vaccination:
                ExameInjectionActivity.actionStart(mContext, 1);
                break;
            case R.id.tools_edd:
                EDDActivity.actionStart(mContext);
                break;
            case R.id.tools_ovulation:
                ToolsH5Activity.actionStart(mContext);
                break;
            case R.id.tools_period:
                ToolsH5Activity.actionStart(mContext);
                break;
            default:
                break;
        }
    }
}
