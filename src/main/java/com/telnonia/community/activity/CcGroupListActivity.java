/*
 * Hosts a group list fragment and turns the user's pick into a result for other screens. Picks
 * arrive as SelectGroupEvent on the bus and are kept in selectedGroup. The confirm button re-posts
 * the pick as SubmitGroupEvent and finishes, or shows a toast asking for a choice when nothing has
 * been picked. The title's back arrow and the hardware back key follow one rule: pop the fragment
 * back stack if it has entries, otherwise finish.
 */
package com.telnonia.community.activity;

import android.view.KeyEvent;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.telnonia.R;
import com.telnonia.baselib.activity.BaseActivity;
import com.telnonia.baselib.activity.BasePresenter;
import com.telnonia.baselib.utils.AppLogger;
import com.telnonia.baselib.utils.ToastUtils;
import com.telnonia.baselib.utils.bus.RxBus;
import com.telnonia.community.activity.fragment.CcGroupListFragment;
import com.telnonia.community.entity.CcSuborganiztionsEntity;
import com.telnonia.community.entity.event.SelectGroupEvent;
import com.telnonia.community.entity.event.SubmitGroupEvent;

import rx.functions.Action1;

public class CcGroupListActivity extends BaseActivity {
    public FragmentManager fragmentManager;
    /**
     * Holds the data of the most recent SelectGroupEvent; each new event overwrites it, and it
     * stays null until one arrives.
     */
    private CcSuborganiztionsEntity.DataBean selectedGroup;

    private void subscribeSelectGroup() {
        RxBus.getInstance().observe(SelectGroupEvent.class)
                .compose(bindToLifecycle())
                .subscribe(new Action1<SelectGroupEvent>() {
                    @Override
                    public void call(SelectGroupEvent event) {
                        selectedGroup = event.getData();

                        AppLogger.warn("select:" + selectedGroup.getName());
                    }
            });
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.cc_activity_group_list;
    }

    @Override
    protected void initViews() {
        subscribeSelectGroup();
        fragmentManager  = mActivity.getSupportFragmentManager();
        // The fragment is added only when the container is empty, so after the activity is
        // recreated the restored fragment is kept rather than a second one being added on top;
        // commitNowAllowingStateLoss applies the add immediately.
        if (fragmentManager.findFragmentById(R.id.content) == null) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            String agentId = "";
            transaction.add(R.id.content, CcGroupListFragment.newInstance(agentId));
            transaction.commitNowAllowingStateLoss();
        }

        mTitleView.getBackView().setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                // Pops one fragment level at a time; only with an empty back stack does the arrow
                // close the activity.
                if (fragmentManager.getBackStackEntryCount() > 0) {
                    fragmentManager.popBackStack();
                } else {
                    finish();
                }
            }
        });

        findViewById(R.id.tv_sure).setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                // Null only when no SelectGroupEvent has arrived since this activity started.
                if(selectedGroup != null){
                    RxBus.getInstance().post(new SubmitGroupEvent(selectedGroup));
                    finish();
                }else{
                    ToastUtils.showShortToast("请选择机构");
                }
            }
        });
    }

    @Override
    protected int getTitleResId() {
        return R.string.cc_home_title;
    }

    @Override
    protected void attachView() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected BasePresenter initPresenter() {
        return null;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 只处理返回键
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return super.onKeyDown(keyCode, event);
        }
        // Same rule as the title back arrow; returning true consumes the key, so the default back
        // handling does not also run.
        if (fragmentManager.getBackStackEntryCount() > 0) {
            fragmentManager.popBackStack();
        } else {
            finish();
        }
        return true;
    }
}
