/*
 * Lists ratings for one keeper, filtered by rating level, with pull-down refresh and pull-up
 * paging. The keeper id comes from the starting intent and the level from the radio group. The
 * page counter is shared by the listeners and by the callbacks from EvaluationPresenter. Opening
 * the screen or changing the filter calls getNetData, which shows the loading dialog and asks for
 * page 1. Refresh results go to setEvaluationData, which replaces the list, and load-more results
 * go to addEvaluationData, which appends. The title bar background depends on a flag in BaseApp's
 * shared state.
 */
package com.velbelix.gjyunyingw.module.housewifery;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.velbelix.gjyunyingw.R;
import com.velbelix.gjyunyingw.adapter.EvaluationRVAdapter;
import com.velbelix.gjyunyingw.base.BaseActivity;
import com.velbelix.gjyunyingw.base.BaseApp;
import com.velbelix.gjyunyingw.model.EvaluateBean;
import com.velbelix.gjyunyingw.model.EvaluateListBean;
import com.velbelix.gjyunyingw.utils.StatusBarUtil;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.List;

public class EvaluationActivity extends BaseActivity<EvaluationPresenter> implements EvaluationContract.IEvaluationView {
    @BindView(R.id.title_bar_text)
    TextView mBarText;
    @BindView(R.id.title_bar_back)
    View mBarBack;
    @BindView(R.id.app_bar_layout)
    AppBarLayout mBarLayout;
    @BindView(R.id.evaluation_rlv)
    RecyclerView mEvaluationRlv;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefresh;
    @BindView(R.id.evaluation_radio_group)
    RadioGroup mRadioGroup;
    @BindView(R.id.evaluation_radio1)
    RadioButton mRadio1;
    @BindView(R.id.evaluation_radio2)
    RadioButton mRadio2;
    @BindView(R.id.evaluation_radio3)
    RadioButton mRadio3;
    @BindView(R.id.evaluation_radio4)
    RadioButton mRadio4;
    @BindView(R.id.no_comments)
    View mNoComments;

    /**
     * Read from the intent extra. It is 0 when the extra is absent, and that value is still sent
     * with each request.
     */
    private long keeperId;
    private EvaluationRVAdapter evaluationRVAdapter;
    /**
     * Passed to the adapter and changed in place, with each change followed by
     * notifyDataSetChanged.
     */
    private List<EvaluateBean> beanList;
    /**
     * Sent as a string: radio buttons 1 to 4 set "0" to "3".
     */
    private String pariseLevel = "0";// 评价等级默认全部
    /**
     * Page that the next load more will request.
     */
    private int page = 1;

    public static void actionStart(Context mContext, long keeperId) {
        Intent intent = new Intent(mContext, EvaluationActivity.class);
        // The key must match the one read back in initData.
        intent.putExtra("id_label", keeperId);
        mContext.startActivity(intent);
    }

    @Override
    protected TransitionMode getOverridePendingTransitionMode() {
        return TransitionMode.FADE;
    }

    @Override
    protected void initEventAndData() {
        // initData must precede initRecyclerView because the adapter receives beanList. getNetData
        // runs last, once the views and listeners are ready.
        initTheme();
        initData();
        initRecyclerView();
        initEvent();
        getNetData();
    }

    private void initEvent() {
        // 返回键
        mBarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mRefresh.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // Sends the current page. For example, a refresh that returns any list sets page
                // to 2, a load more with items then makes it 3, and an empty one leaves it at 3.
                mPresenter.getEvaluationData(false, keeperId, pariseLevel, String.valueOf(page));
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Asks for page 1 directly, without the loading dialog. setEvaluationData then
                // resets and raises page.
                mPresenter.getEvaluationData(true, keeperId, pariseLevel, "1");
            }
        });

        // 全部，好评,中评，差评监听
        mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // All four buttons are reset to the default color before the checked one turns
                // white, so only one button is white at a time.
                int defaultColor = ContextCompat.getColor(mContext, R.color.h_text_color);
                mRadio1.setTextColor(defaultColor);
                mRadio2.setTextColor(defaultColor);
                mRadio3.setTextColor(defaultColor);
                mRadio4.setTextColor(defaultColor);
                switch (checkedId) {
                    case R.id.evaluation_radio1:
                        pariseLevel = "0";
                        mRadio1.setTextColor(Color.WHITE);
                        break;
                    case R.id.evaluation_radio2:
                        pariseLevel = "1";
                        mRadio2.setTextColor(Color.WHITE);
                        break;
                    case R.id.evaluation_radio3:
                        pariseLevel = "2";
                        mRadio3.setTextColor(Color.WHITE);
                        break;
                    case R.id.evaluation_radio4:
                        pariseLevel = "3";
                        mRadio4.setTextColor(Color.WHITE);
                        break;
                    default:
                        break;
                }
                // Every change reloads from page 1. An id outside the four keeps the previous
                // level.
                getNetData();
            }
        });
    }

    private void initData() {
        keeperId = getIntent().getLongExtra("id_label", 0);
        beanList = new ArrayList<>();
    }

    private void getNetData() {
        // Only setEvaluationData and showError dismiss this dialog, and one of them runs for each
        // refresh request.
        loading.show();
        page = 1;
        mPresenter.getEvaluationData(true, keeperId, pariseLevel, String.valueOf(page));
    }

    private void initTheme() {
        mBarText.setText("评价");
        // The shared state flag picks between two title bar background drawables.
        if (BaseApp.stateBean.isWomen()) {
            mBarLayout.setBackground(ContextCompat.getDrawable(mContext, R.drawable.jb_shape));
        } else {
            mBarLayout.setBackground(ContextCompat.getDrawable(mContext, R.drawable.jb_shape_bule));
        }
    }

    @Override
    protected void initRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false);
        mEvaluationRlv.setLayoutManager(manager);
        evaluationRVAdapter = new EvaluationRVAdapter(mContext, beanList, R.layout.evaluation_item_01);
        mEvaluationRlv.setAdapter(evaluationRVAdapter);
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return true;
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_evaluation;
    }

    @Override
    protected void createPresenter() {
        mPresenter = new EvaluationPresenter();
    }

    @Override
    public void showError(String error) {
        // Stops both indicators and the dialog, because the failed request may have been a refresh
        // or a load more.
        mRefresh.finishRefresh();
        mRefresh.finishLoadmore();
        loading.cancel();
    }

    @Override
    public void setEvaluationData(EvaluateListBean bean) {
        // Only a null list shows the no-comments view, and it clears the old items. A
        // non-null list, even an empty one, replaces the items and raises page.
        page = 1;
        if (bean.getEntity().getKeeperEvaluateList() != null) {
            beanList.clear();
            beanList.addAll(bean.getEntity().getKeeperEvaluateList());
            evaluationRVAdapter.notifyDataSetChanged();
            page++;
            mNoComments.setVisibility(View.GONE);
        } else {
            beanList.clear();
            evaluationRVAdapter.notifyDataSetChanged();
            mNoComments.setVisibility(View.VISIBLE);
        }

        // Only the refresh indicator is finished here; load more is finished in addEvaluationData
        // or showError.
        mRefresh.finishRefresh();
        loading.cancel();
    }

    @Override
    public void addEvaluationData(EvaluateListBean bean) {
        // A null or empty page leaves page unchanged, so the next load more requests the same
        // number again. The load-more indicator is always finished.
        if (bean.getEntity().getKeeperEvaluateList() != null && bean.getEntity().getKeeperEvaluateList().size() > 0) {
            beanList.addAll(bean.getEntity().getKeeperEvaluateList());
            evaluationRVAdapter.notifyDataSetChanged();
            page++;
        }

        mRefresh.finishLoadmore();
    }
}
