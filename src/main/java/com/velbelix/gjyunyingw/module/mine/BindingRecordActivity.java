/*
 * Shows the current user's incoming binding requests in a pull-to-refresh list and lets the user
 * accept or reject each one through BindingRecordPresenter. Opening the screen reads the saved
 * user id, builds the list and starts a refresh whose result replaces the list. After a reject the
 * list reloads. After an accept an event is posted, and the screen either closes or, depending on
 * BaseApp.stateBean, first logs in again with the stored mobile and password. isAccept and
 * isRelogin carry state from each request to its callbacks.
 */
package com.velbelix.gjyunyingw.module.mine;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.velbelix.gjyunyingw.R;
import com.velbelix.gjyunyingw.adapter.BindRecordRVAdapter;
import com.velbelix.gjyunyingw.base.BaseActivity;
import com.velbelix.gjyunyingw.base.BaseApp;
import com.velbelix.gjyunyingw.base.BaseRecyclerViewAdapter;
import com.velbelix.gjyunyingw.model.BaseEntity;
import com.velbelix.gjyunyingw.model.BindRecordBean;
import com.velbelix.gjyunyingw.model.EBMessageBean;
import com.velbelix.gjyunyingw.model.User;
import com.velbelix.gjyunyingw.module.register.LoginActivity;
import com.velbelix.gjyunyingw.utils.LoginUtils;
import com.velbelix.gjyunyingw.utils.SaveObjectUtils;
import com.velbelix.gjyunyingw.utils.StatusBarUtil;
import com.velbelix.gjyunyingw.widgets.RxToast;
import com.velbelix.gjyunyingw.widgets.dialog.RxDialogLoading;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class BindingRecordActivity extends BaseActivity<BindingRecordPresenter>
    implements View.OnClickListener, BindingRecordContract.IBindingRecordView {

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

  private BindRecordRVAdapter recordRVAdapter;
  /**
   * The list given to the adapter when it is created. The click handler reads the tapped row's
   * record id from it by position.
   */
  private List<BindRecordBean.BindRecordListBean> bindRecordListBeen;

  /**
   * Read from the saved user in initData. It stays 0 when no user is saved, and is sent as is in
   * every request.
   */
  private long userId;
  /**
   * Remembers which button was tapped, because showBindMessage only gets the server reply and must
   * know whether it answers an accept or a reject.
   */
  private boolean isAccept;
  /** Set while the re-login started after an accepted request is still running. */
  private boolean isRelogin;

  /**
   * Order matters: initData must create the list before initRecyclerView hands it to the adapter,
   * and initEvent needs that adapter. autoRefresh comes last so its refresh reaches the listener
   * set in initEvent.
   */
  @Override
  protected void initEventAndData() {
    initView();
    initData();
    initRecyclerView();
    initEvent();
    mRefresh.autoRefresh();
  }

  private void initView() {
    if (BaseApp.stateBean.isWomen()) {
      mBarLayout.setBackground(ContextCompat.getDrawable(mContext, R.drawable.jb_shape));
    } else {
      mBarLayout.setBackground(ContextCompat.getDrawable(mContext, R.drawable.jb_shape_bule));
    }

    mBarText.setText(R.string.bind_record);
  }

  @Override
  protected void initRecyclerView() {
    mLetterRlv.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
    recordRVAdapter =
        new BindRecordRVAdapter(mContext, bindRecordListBeen, R.layout.bind_record_item);
    mLetterRlv.setAdapter(recordRVAdapter);
  }

  private void initEvent() {
    mRefresh.setOnRefreshListener(
        new OnRefreshListener() {
          @Override
          public void onRefresh(RefreshLayout refreshlayout) {
            // Each pull loads the records addressed to this user, and the reply comes back through
            // showRecord or showError.
            mPresenter.getBindingRecord(userId);
          }
        });

    recordRVAdapter.setOnItemClickListner(
        new BaseRecyclerViewAdapter.OnItemClickListner() {
          @Override
          public void onItemClickListner(View v, int position) {
            // the reject button sends status 2, any other click accepts with status 1
            if (v.getId() == R.id.bind_record_bt_false) {
              isAccept = false;
              mPresenter.bindingUser(userId, null, bindRecordListBeen.get(position).getId(), 0, 2);
            } else {
              isAccept = true;
              mPresenter.bindingUser(userId, null, bindRecordListBeen.get(position).getId(), 0, 1);
            }
          }
        });

    mBarBack.setOnClickListener(this);
  }

  private void initData() {
    // Reads the user stored under the save_user key, and the cast assumes that key holds a User.
    User user = (User) SaveObjectUtils.getObjectFromShare(mContext, "save_user");
    if (user != null) {
      userId = user.getEntity().getUser().getId();
    }
    bindRecordListBeen = new ArrayList<>();
  }

  @Override
  protected boolean toggleOverridePendingTransition() {
    return false;
  }

  @Override
  protected TransitionMode getOverridePendingTransitionMode() {
    return null;
  }

  @Override
  protected void createPresenter() {
    mPresenter = new BindingRecordPresenter();
  }

  /**
   * The toast shows a fixed string, not errorMsg. When the failure belongs to the re-login, the
   * loading dialog is closed and the screen finishes, as showMessage would have done.
   */
  @Override
  public void showError(String errorMsg) {
    RxToast.error(getString(R.string.register_error_07));
    mRefresh.finishRefresh();
    if (isRelogin) {
      isRelogin = false;
      loading.cancel();
      finish();
    }
  }

  @Override
  public void showRecord(BaseEntity<BindRecordBean> entity) {
    // A null entity only stops the refresh animation, and the list keeps its items.
    if (null != entity) {
      List<BindRecordBean.BindRecordListBean> resultList = entity.getEntity().getBindRecordList();
      // The items already shown are cleared first, so a null or empty result leaves the list empty.
      recordRVAdapter.clearData();
      if (null != resultList && resultList.size() > 0) {
        recordRVAdapter.addAllData(resultList);
      }
    }
    mRefresh.finishRefresh();
  }

  @Override
  public void showBindMessage(BaseEntity<String> entity) {
    // Worked case: tapping accept on a row sets isAccept to true and sends status 1. On success,
    // event 8 is posted. If isWomen() is true, the dialog shows success and the screen closes.
    // Otherwise event 9 is posted and a re-login starts, whose answer arrives in showMessage. A
    // failed reply shows the server's message in an error dialog, whichever button was tapped.
    if (entity.isSuccess()) {
      if (isAccept) {
        EventBus.getDefault().post(new EBMessageBean(8, ""));
        if (BaseApp.stateBean.isWomen()) {
          loading.cancel(RxDialogLoading.cancelType.success, "恭喜绑定成功");
          finish();
        } else {
          EventBus.getDefault().post(new EBMessageBean(9, ""));
          loading.show();
          // Set before loginUser, so a failing login is recognised in showError and closes the
          // screen.
          isRelogin = true;
          mPresenter.loginUser(BaseApp.stateBean.getMobile(), BaseApp.stateBean.getPassword());
        }
      } else {
        mRefresh.autoRefresh();
        loading.cancel(RxDialogLoading.cancelType.info, "已拒绝申请");
      }
    } else {
      loading.cancel(RxDialogLoading.cancelType.error, entity.getMessage());
    }
  }

  /**
   * Receives the answer to the re-login started in showBindMessage. A successful User is saved and
   * event 1 is posted. Otherwise the saved user is removed and LoginActivity opens. The screen
   * finishes in both cases.
   */
  @Override
  public void showMessage(User user) {
    isRelogin = false;
    if (user.isSuccess()) {
      LoginUtils.saveUserInfo(mContext, user);
      loading.cancel(RxDialogLoading.cancelType.success, "恭喜绑定成功");
      EventBus.getDefault().post(new EBMessageBean(1, ""));
    } else {
      SaveObjectUtils.removeShare(mContext, "save_user");
      loading.cancel(RxDialogLoading.cancelType.error, "账号异常请重新登录");
      LoginActivity.actionStart(mContext);
      EventBus.getDefault().post(new EBMessageBean(1, "verification"));
    }
    finish();
  }

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.title_bar_back:
        finish();
        break;
    }
  }

  /**
   * Starts this screen with no extras, because the user id comes from saved data, not from the
   * intent.
   */
  public static void actionStart(Context context) {
    Intent intent = new Intent(context, BindingRecordActivity.class);
    context.startActivity(intent);
  }

  @Override
  protected void setStatusBar() {
    StatusBarUtil.setTranslucentForImageViewInFragment(this, 0, null);
  }

  @Override
  protected int getLayout() {
    return R.layout.activity_binding_record;
  }
}
