/*
 * Shows the signed-in user's letters in a paged pull-to-refresh list, and lets the user delete a
 * letter or answer the association request it carries. Pull-to-refresh and load-more both go
 * through LetterPresenter.getData, which calls back setLetterData for a refresh and addLetterData
 * for a further page; these rebuild or extend the adapter's rows and move the page counter. A
 * delete or an answer first shows the loading dialog, and showDeleteMessage or showBindMessage
 * closes it; showError closes it and stops both refresh indicators for any failed request.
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
import com.velbelix.gjyunyingw.adapter.LetterRVAdapter;
import com.velbelix.gjyunyingw.base.BaseActivity;
import com.velbelix.gjyunyingw.base.BaseApp;
import com.velbelix.gjyunyingw.base.BaseRecyclerViewAdapter;
import com.velbelix.gjyunyingw.model.BaseEntity;
import com.velbelix.gjyunyingw.model.EBMessageBean;
import com.velbelix.gjyunyingw.model.LetterBean;
import com.velbelix.gjyunyingw.model.User;
import com.velbelix.gjyunyingw.utils.SaveObjectUtils;
import com.velbelix.gjyunyingw.utils.StatusBarUtil;
import com.velbelix.gjyunyingw.widgets.RxToast;
import com.velbelix.gjyunyingw.widgets.dialog.RxDialogLoading;
import com.velbelix.gjyunyingw.widgets.dialog.RxDialogSureCancel;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class LetterActivity extends BaseActivity<LetterPresenter> implements LetterContract.ILetterView, View.OnClickListener {

    @BindView(R.id.letter_rlv)
    RecyclerView mLetterRlv;
    @BindView(R.id.title_bar_text)
    TextView mBarText;
    @BindView(R.id.title_bar_back)
    View mBarBack;

    @BindView(R.id.app_bar_layout)
    AppBarLayout mBarLayout;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefresh;


    /**
     * Next page number to request, 1-based. A refresh asks for page 1. It only moves on when a
     * non-empty page arrives, so an empty load-more asks for the same page again.
     */
    private int page = 1;
    /**
     * Stays 0 when no user is saved, and is sent unchanged with every list, delete and binding
     * request.
     */
    private long userId;

    private User user;
    private LetterRVAdapter letterRVAdapter;

    /**
     * Created in initData and handed to the adapter; click positions and mPosition index into this
     * list, so it must hold the rows the adapter shows.
     */
    private List<LetterBean.EntityBean.LetterListBean> letterListBeen;

    @Override
    protected int getLayout() {
        return R.layout.activity_letter;
    }

    @Override
    protected TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected void initEventAndData() {
        initView();

        // initData must run before initRecyclerView, since it creates the list the adapter is
        // built with; initEvent must follow both, since it sets the adapter's click listener.
        initData();
        initRecyclerView();
        initEvent();

        // Triggers onRefresh, so the first page loads.
        mRefresh.autoRefresh();
    }

    private void initView() {
        mBarText.setText(R.string.letter_message);
        // The title bar background follows BaseApp.stateBean.isWomen(): one drawable when it is
        // true, the other otherwise.
        if (BaseApp.stateBean.isWomen()) {
            mBarLayout.setBackground(ContextCompat.getDrawable(mContext, R.drawable.jb_shape));
        } else {
            mBarLayout.setBackground(ContextCompat.getDrawable(mContext, R.drawable.jb_shape_bule));
        }
    }

    @Override
    protected void initRecyclerView() {
        mLetterRlv.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        letterRVAdapter = new LetterRVAdapter(mContext, letterListBeen, R.layout.letter_item);
        mLetterRlv.setAdapter(letterRVAdapter);
    }

    private void initEvent() {
        mRefresh.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // Load-more asks for the current page; the counter only advances in addLetterData
                // when that page returns rows.
                mPresenter.getData(false, userId, page);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh always asks for page 1; setLetterData then resets the counter.
                mPresenter.getData(true, userId, 1);
            }
        });

        letterRVAdapter.setOnItemClickListner(new BaseRecyclerViewAdapter.OnItemClickListner() {
            @Override
            public void onItemClickListner(View view, final int position) {
                // A fresh dialog is built on each click, so the listeners set below capture only
                // this click's position.
                final RxDialogSureCancel rxDialogSureCancel = new RxDialogSureCancel(mContext);

                switch (view.getId()) {
                    default:
                        break;
                    case R.id.letter_delete:
                        rxDialogSureCancel.isShowTitle(false);
                        rxDialogSureCancel.setContent("你确定要删除！");
                        rxDialogSureCancel.setSure("确定");
                        rxDialogSureCancel.setCancel("取消");

                        rxDialogSureCancel.getTvSure().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {

                                // Remembered for showDeleteMessage, which removes the row at this
                                // index once the server confirms.
                                mPosition = position;
                                loading.show();
                                mPresenter.deleteData(userId, letterListBeen.get(position).getId());
                                rxDialogSureCancel.cancel();
                            }
                        });
                        rxDialogSureCancel.getTvCancel().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                rxDialogSureCancel.cancel();
                            }
                        });
                        break;

                    case R.id.letter_layout:
                        rxDialogSureCancel.isShowTitle(true);
                        rxDialogSureCancel.setTitle("关联请求");
                        // substring(5, 16) takes the 11 characters at indices 5 to 15 of the
                        // content, so content shorter than 16 characters throws
                        // StringIndexOutOfBoundsException here.
                        rxDialogSureCancel.setContent(letterListBeen.get(position).getContent().substring(5, 16) + "用户请求关联");
                        rxDialogSureCancel.setSure("拒绝");
                        rxDialogSureCancel.setCancel("接受");
                        rxDialogSureCancel.getTvSure().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
//                                拒绝
                                LetterBean.EntityBean.LetterListBean letterListBean = letterListBeen.get(position);
                                loading.show();
                                // The dialog's sure button carries the reject label and sends
                                // decision 2, along with the row's showname, brid and letter id.
                                mPresenter.bindingUser(userId, letterListBean.getShowname(), letterListBean.getBrid(), letterListBean.getId(), 2);
                                rxDialogSureCancel.cancel();
                            }
                        });
                        rxDialogSureCancel.getTvCancel().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
//                                接受
                                LetterBean.EntityBean.LetterListBean letterListBean = letterListBeen.get(position);
                                loading.show();
                                // The cancel button carries the accept label and sends decision 1;
                                // both answers close the dialog and wait for showBindMessage.
                                mPresenter.bindingUser(userId, letterListBean.getShowname(), letterListBean.getBrid(), letterListBean.getId(), 1);
                                rxDialogSureCancel.cancel();
                            }
                        });
                        break;
                }

                rxDialogSureCancel.show();
            }
        });

        mBarBack.setOnClickListener(this);
    }

    private void initData() {
        // Reads the user saved under the key save_user; when nothing is saved, user stays null and
        // userId keeps 0.
        user = (User) SaveObjectUtils.getObjectFromShare(mContext, "save_user");
        if (null != user) {
            userId = user.getEntity().getUser().getId();
        }
        letterListBeen = new ArrayList<>();
    }

    @Override
    protected void createPresenter() {
        mPresenter = new LetterPresenter();
    }

    @Override
    public void showError(String msg) {
        // Shared by all three requests: the passed message is not shown, only a fixed string, and
        // both refresh and load-more indicators are stopped because either may be running.
        RxToast.error(getString(R.string.register_error_07));
        loading.cancel();
        mRefresh.finishRefresh();
        mRefresh.finishLoadmore();
    }

    @Override
    public void setLetterData(LetterBean bean) {
        if (null != bean.getEntity()) {
            List<LetterBean.EntityBean.LetterListBean> beanList = bean.getEntity().getLetterList();
            // A refresh replaces the list instead of appending to it, so an empty page empties it.
            letterRVAdapter.clearData();
            // Example: a refresh returning 10 rows for page 1 sets page to 2, so the next
            // load-more asks for page 2; an empty result leaves page unchanged.
            if (null != beanList && beanList.size() > 0) {
                page = 2;
                letterRVAdapter.addAllData(beanList);
            }
        }

        mRefresh.finishRefresh();
    }

    @Override
    public void addLetterData(LetterBean bean) {
        if (null != bean.getEntity()) {
            List<LetterBean.EntityBean.LetterListBean> beanList = bean.getEntity().getLetterList();
            if (null != beanList && beanList.size() > 0) {
                // Advances only on a non-empty page: after pages 1 and 2 have loaded, page is 3;
                // an empty page 3 keeps it at 3.
                page++;
                letterRVAdapter.addAllData(beanList);
            }
        }

        mRefresh.finishLoadmore();
    }

    /**
     * Index of the row whose delete is pending, set in the item click handler and read when the
     * server answers.
     */
    private int mPosition;

    @Override
    public void showDeleteMessage(BaseEntity<String> baseEntity) {
        if (baseEntity.isSuccess()) {
            // On success the row at mPosition leaves the list and the whole adapter is redrawn; on
            // failure the list is untouched.
            letterListBeen.remove(mPosition);
            letterRVAdapter.notifyDataSetChanged();
            loading.cancel(RxDialogLoading.cancelType.success, getResources().getString(R.string.letter_success_delete));
        } else {
            loading.cancel(RxDialogLoading.cancelType.error, getResources().getString(R.string.letter_failed_delete));
        }
    }

    @Override
    public void showBindMessage(BaseEntity<String> baseEntity) {
        if (baseEntity.isSuccess()) {
            // Starting a refresh reloads page 1, so the list reflects the answered request.
            mRefresh.autoRefresh();
            loading.cancel(RxDialogLoading.cancelType.success, getResources().getString(R.string.letter_success_binding));

            // Posts an event with code 8 and empty text on the default EventBus for any subscriber
            // elsewhere in the app.
            EventBus.getDefault().post(new EBMessageBean(8, ""));
        } else {
            // On failure the server's own message is shown, unlike delete, which shows a fixed
            // string.
            loading.cancel(RxDialogLoading.cancelType.error, baseEntity.getMessage());
        }
    }

    /**
     * Starts the screen with no extras; the user is read from storage in initData.
     */
    public static void actionStart(Context context) {
        context.startActivity(new Intent(context, LetterActivity.class));
    }

    @Override
    protected void setStatusBar() {
        // 状态栏透明和间距处理
        StatusBarUtil.setTranslucentForImageViewInFragment(this, 0, null);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            default:
                break;
            case R.id.title_bar_back:
                // Only the back button is handled; other ids reaching this listener are ignored.
                finish();
                break;
        }
    }
}
