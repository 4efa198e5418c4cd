/*
 * Shows a vertical list of ChangeBean entries that arrive through the launching Intent, opening
 * already scrolled to a chosen entry. actionStart packs the list and three ints into extras.
 * initEventAndData reads them back, picks the app bar background from the app-wide state, builds
 * the list, wires the back button and sets the title. presentDays, turned into a zero-based
 * position, and type go to BabyChangeRVAdapter, while days only decides where the list is first
 * scrolled to.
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
import com.velbelix.gjyunyingw.adapter.BabyChangeRVAdapter;
import com.velbelix.gjyunyingw.base.BaseActivity;
import com.velbelix.gjyunyingw.base.BaseApp;
import com.velbelix.gjyunyingw.model.ChangeBean;
import com.velbelix.gjyunyingw.utils.StatusBarUtil;
import com.google.android.material.appbar.AppBarLayout;

import java.io.Serializable;
import java.util.List;

public class BabyChangeActivity extends BaseActivity<BabyChangePresenter> implements
        BabyChangeContract.IBabyChangeView {

    @BindView(R.id.baby_change_rlv)
    RecyclerView mChangeRlv;
    @BindView(R.id.title_bar_text)
    TextView mBarText;
    @BindView(R.id.title_bar_back)
    View mBarBack;
    @BindView(R.id.app_bar_layout)
    AppBarLayout mBarLayout;

    /**
     * presentDays and days are one-based day numbers from the Intent. Both default to 1, which
     * becomes position 0 once converted.
     */
    private int presentDays, days, type;
    private List<ChangeBean> beanList;

    public static final String DAYS = "days";
    public static final String CHANGE_LIST = "change_list";
    public static final String PRESENT_DAYS = "present_days";
    public static final String PRESENT_TYPE = "present_type";

    @Override
    protected boolean toggleOverridePendingTransition() {
        return true;
    }

    @Override
    protected TransitionMode getOverridePendingTransitionMode() {
        return TransitionMode.SCALE;
    }

    @Override
    protected void initEventAndData() {
        // Unchecked cast of the extra that actionStart stored as Serializable. If the extra is
        // absent, getSerializableExtra returns null and beanList reaches the adapter as null.
        beanList = (List<ChangeBean>) getIntent().getSerializableExtra(CHANGE_LIST);
        presentDays = getIntent().getIntExtra(PRESENT_DAYS, 1);
        days = getIntent().getIntExtra(DAYS, 1);
        type = getIntent().getIntExtra(PRESENT_TYPE, 1);
        // The women state selects jb_shape and any other state selects jb_shape_bule.
        // BaseApp.stateBean is dereferenced here, so it must exist before this screen opens.
        if (BaseApp.stateBean.isWomen()){
            mBarLayout.setBackground(ContextCompat.getDrawable(mContext, R.drawable.jb_shape));
        }else {
            mBarLayout.setBackground(ContextCompat.getDrawable(mContext, R.drawable.jb_shape_bule));
        }
        // Runs after the extras are read because the adapter is built from beanList, presentDays
        // and type.
        initRecyclerView();
        initEvent();
        initBar();
    }

    private void initBar() {
        mBarText.setText(R.string.baby_change_title);
    }

    private void initEvent() {
        mBarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_baby_change;
    }

    @Override
    protected void initRecyclerView() {
        mChangeRlv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL,
                false));
        BabyChangeRVAdapter changeRVAdapter = new BabyChangeRVAdapter(this, beanList, R.layout
                .baby_chang_item, presentDays - 1, type);
        mChangeRlv.setAdapter(changeRVAdapter);
        // Scrolls so that day number days is on screen. For example, days 1 gives position 0 and
        // days 12 gives position 11.
        mChangeRlv.scrollToPosition(days - 1);
    }

    @Override
    public void showError(String error) {

    }

    @Override
    protected void createPresenter() {
        mPresenter = new BabyChangePresenter();
    }

    /**
     * The list is cast to Serializable to fit in the Intent, so callers must pass a List
     * implementation that is serializable, such as ArrayList. Otherwise the cast throws
     * ClassCastException.
     */
    public static void actionStart(Context context, List<ChangeBean> beanList, int
            presentDays, int days, int type) {
        Intent intent = new Intent(context, BabyChangeActivity.class);
        intent.putExtra(CHANGE_LIST, (Serializable) beanList);
        intent.putExtra(PRESENT_DAYS, presentDays);
        intent.putExtra(PRESENT_TYPE, type);
        intent.putExtra(DAYS, days);
        context.startActivity(intent);
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setTranslucentForImageViewInFragment(this, 0, null);
    }
}
