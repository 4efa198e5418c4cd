/*
 * Shows the signed-in user's children in a list, lets the user switch into a selection mode to
 * delete some of them, and opens BabyInfoActivity to add or edit one. On start it reads the cached
 * User from shared storage, asks BabyListPresenter for the children, and fills the adapter when
 * userChildResult arrives on the main thread. Deleting sends the ids held in childIdList, a list
 * shared with the adapter, then prunes the cached User and posts an EBMessageBean of type 1, which
 * this activity also receives and answers by reloading. The EventBus registration made in initThem
 * is undone in onDestroy.
 */
package com.velbelix.gjyunyingw.module.guidance;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.velbelix.gjyunyingw.R;
import com.velbelix.gjyunyingw.adapter.BabyListRVAdapter;
import com.velbelix.gjyunyingw.base.BaseActivity;
import com.velbelix.gjyunyingw.base.BaseRecyclerViewAdapter;
import com.velbelix.gjyunyingw.model.BaseEntity;
import com.velbelix.gjyunyingw.model.ChildBeanList;
import com.velbelix.gjyunyingw.model.ChildrenBean;
import com.velbelix.gjyunyingw.model.EBMessageBean;
import com.velbelix.gjyunyingw.model.User;
import com.velbelix.gjyunyingw.utils.LoginUtils;
import com.velbelix.gjyunyingw.utils.SaveObjectUtils;
import com.velbelix.gjyunyingw.utils.StatusBarUtil;
import com.velbelix.gjyunyingw.widgets.RxToast;
import com.velbelix.gjyunyingw.widgets.dialog.RxDialogSureCancel;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BabyListActivity extends BaseActivity<BabyListPresenter> implements BabyListContract.IBabyListView, View.OnClickListener {

    @BindView(R.id.title_bar_back)
    ImageView goBack;
    @BindView(R.id.title_bar_text)
    TextView mBarText;
    @BindView(R.id.title_bar_bt)
    TextView mBarBt;
    @BindView(R.id.compile_layout)
    View mCompile;
    @BindView(R.id.baby_del)
    TextView mBabyDel;
    @BindView(R.id.baby_ok)
    TextView mBabyOk;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.add_baby)
    View mAddBaby;

    private BabyListRVAdapter babyListRVAdapter;

    /**
     * True while the title bar button is shown and row taps open a child for editing; false after
     * that button is pressed, when row taps are refused and the add button is hidden.
     */
    private boolean isCompile = true;

    /**
     * Backing list handed to the adapter in initRecyclerView; getNetData clears it before each
     * reload.
     */
    private List<ChildrenBean> childrenList;

    /**
     * Also handed to the adapter; this activity never adds to it and sends it unchanged to
     * delUserChild, so its contents are whatever the adapter puts there.
     */
    private List<Long> childIdList;

    /**
     * Cached login record read in initData; every request and the post-delete pruning take the
     * user id and children from it, so a null result from shared storage would throw at the first
     * getEntity call.
     */
    private User user;

    @Override
    protected int getLayout() {
        return R.layout.activity_baby_list;
    }

    @Override
    protected void initEventAndData() {
        // Order matters: initData creates the lists the adapter is built with, and initEvent
        // attaches a listener to the adapter that initRecyclerView creates, so moving either
        // earlier would hit null. The request started by initData answers later on the main
        // thread, after the adapter exists.
        initThem();
        initData();
        initRecyclerView();
        initEvent();
    }

    private void initData() {
        user = (User) SaveObjectUtils.getObjectFromShare(mContext, "save_user");
        childrenList = new ArrayList<>();
        childIdList = new ArrayList<>();
        getNetData();
    }

    private void getNetData() {
        // The loading dialog is closed in userChildResult or, on a network error, in showError.
        loading.show();
        childrenList.clear();
        mPresenter.getUserChild(user.getEntity().getUser().getId());
    }

    @Override
    protected void initRecyclerView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        babyListRVAdapter = new BabyListRVAdapter(mContext, childrenList, R.layout.baby_item, childIdList);
        mRecyclerView.setAdapter(babyListRVAdapter);
    }

    private void initEvent() {
        goBack.setOnClickListener(this);
        mAddBaby.setOnClickListener(this);
        mBarBt.setOnClickListener(this);
        mBabyDel.setOnClickListener(this);
        mBabyOk.setOnClickListener(this);
        babyListRVAdapter.setOnItemClickListner(new BaseRecyclerViewAdapter.OnItemClickListner() {
            @Override
            public void onItemClickListner(View v, int position) {
                // In normal mode the row position is passed to BabyInfoActivity with mode 3; in
                // selection mode the tap only shows a toast.
                if (isCompile){
                    BabyInfoActivity.actionStart(mContext,3,position);
                }else {
                    RxToast.normal("编辑模式不能修改");
                }
            }
        });
    }

    private void initThem() {
        mBarText.setText("宝宝管理");
        EventBus.getDefault().register(this);
    }

    @Override
    protected void createPresenter() {
        mPresenter = new BabyListPresenter();
    }

    @Override
    public void showProgressBar() {

    }

    @Override
    public void hideProgressBar() {

    }

    @Override
    public void showError(String msg) {
        // Only closes the dialog; msg is not shown.
        loading.cancel();
    }

    @Override
    public void onClick(View v) {
       switch (v.getId()){
           case R.id.title_bar_back:
               finish();
               break;
           // Enter selection mode: the adapter is told to show its selection state, the title
           // button is swapped for the delete and confirm bar, and showOrHide hides the add
           // button.
           case R.id.title_bar_bt:
               babyListRVAdapter.setShow(true);
               mBarBt.setVisibility(View.GONE);
               mCompile.setVisibility(View.VISIBLE);
               isCompile = false;
               showOrHide();
               break;
           case R.id.add_baby:
               // Mode 2 is passed with no position, unlike the row tap.
               BabyInfoActivity.actionStart(mContext,2);
               break;
           case R.id.baby_del:
               // An empty selection shows a toast instead of the dialog; otherwise the request is
               // only sent once the dialog's confirm button is pressed.
               if (childIdList.size()>0){
                   final RxDialogSureCancel rxDialogSureCancel = new RxDialogSureCancel(mContext);
                   rxDialogSureCancel.getTvContent().setText("确定要删除？");
                   rxDialogSureCancel.getTvSure().setOnClickListener(new View.OnClickListener() {
                       @Override
                       public void onClick(View v) {
                           rxDialogSureCancel.cancel();
                           loading.show();
                           mPresenter.delUserChild(user.getEntity().getUser().getId(),childIdList);
                       }
                   });
                   rxDialogSureCancel.getTvCancel().setOnClickListener(new View.OnClickListener() {
                       @Override
                       public void onClick(View v) {
                           rxDialogSureCancel.cancel();
                       }
                   });
                   rxDialogSureCancel.show();
               }else {
                   RxToast.normal("请选择要删除的孩子");
               }
               break;
           // Leave selection mode, reversing each step of the title_bar_bt case.
           case R.id.baby_ok:
               babyListRVAdapter.setShow(false);
               mCompile.setVisibility(View.GONE);
               mBarBt.setVisibility(View.VISIBLE);
               isCompile = true;
               showOrHide();
               break;
           default:
               break;

       }
    }

    /**
     * Shows the add button only outside selection mode and while fewer than four children are
     * listed: with 3 children it is visible, with 4 it is gone, and in selection mode it is gone
     * regardless of the count.
     */
    private void showOrHide(){
        if (isCompile){
            if (childrenList.size()>=4){
                mAddBaby.setVisibility(View.GONE);
            }else {
                mAddBaby.setVisibility(View.VISIBLE);
            }
        }else {
            mAddBaby.setVisibility(View.GONE);
        }
    }

    @Override
    public void userChildResult(BaseEntity<ChildBeanList> entity) {
        // On a failed response the list stays as getNetData cleared it, but the add button and the
        // dialog are still updated.
        if (entity.isSuccess()) {
            List<ChildrenBean> userChildrenList = entity.getEntity().getUserChildrenList();
            babyListRVAdapter.addAllData(userChildrenList);
        }
        showOrHide();
        loading.cancel();
    }

    @Override
    public void delChildResult(BaseEntity entity) {
        if (entity.isSuccess()){
            RxToast.success("删除成功");
            // Mirrors the deletion in the cached User: cached children with ids 3, 5, 9 and
            // selected ids [5, 9] put 5 and 9 into delList, leaving only 3, which is then saved.
            // longValue() makes the comparison by value rather than by boxed reference.
            List<ChildrenBean> children = user.getEntity().getUser().getChildren();
            List<ChildrenBean> delList = new ArrayList<>();
            for (ChildrenBean bean:children){
                for (Long id:childIdList) {
                    if (id.longValue() == bean.getId()){
                        delList.add(bean);
                    }
                }
            }
            children.removeAll(delList);
            LoginUtils.saveUserInfo(mContext,user);
            // This activity is itself subscribed to type 1, so posting it here triggers getNetData
            // and reloads the list from the server.
            EventBus.getDefault().post(new EBMessageBean(1,""));
        }else {
            RxToast.error(entity.getMessage());
        }
        loading.cancel();
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setTranslucentForImageViewInFragment(this, 0, null);
    }

    public static void actionStart(Context context) {
        Intent intent = new Intent(context, BabyListActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread; type 1 is posted here after deletions and by BeiYunActivity after a
     * profile update, and causes a reload.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainEventBus(EBMessageBean eb) {
        if (eb.getType() == 1) {
            getNetData();
        }
    }

    @Override
    protected BaseActivity.TransitionMode getOverridePendingTransitionMode() {
        return null;
    }
}
