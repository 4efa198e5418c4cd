/*
 * Lets a logged-in user choose one organization from the list saved in the current account's login
 * info, then sends the username and that organization's code to choiceOrg. On success it updates
 * and saves the account, then opens either the health archives sex step, when the profile is not
 * yet complete, or the main host screen, when no path extra was given. It then posts a refresh
 * event and finishes. selectedPosition is shared by the row click handler and the continue button,
 * and -1 means nothing has been chosen. The back key does nothing and the title bar's back only
 * shows a prompt, so the screen closes through the close button or a successful choice.
 */
package com.telnonia.usercenter.login;

import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telnonia.R;
import com.telnonia.R2;
import com.telnonia.api.BaseSubscriber;
import com.telnonia.baselib.activity.BaseActivity;
import com.telnonia.baselib.activity.BasePresenter;
import com.telnonia.baselib.data.SettingData;
import com.telnonia.baselib.entity.LoginInfoEntity;
import com.telnonia.baselib.entity.UserDataEntity;
import com.telnonia.baselib.entity.event.RefreshUserInfoEvent;
import com.telnonia.baselib.http.converter.HttpStatus;
import com.telnonia.baselib.utils.SpanUtil;
import com.telnonia.baselib.utils.ToastUtils;
import com.telnonia.baselib.utils.bus.RxBus;
import com.telnonia.baselib.widget.JJBaseAdapter;
import com.telnonia.baselib.widget.baseadapter.BaseViewHolder;
import com.telnonia.baselib.widget.roundview.RoundTextView;
import com.telnonia.net.api.UserCenterRequests;
import com.telnonia.router.RouteNavigator;
import com.telnonia.usercenter.entity.UcOrganEntity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 归属机构选择
 */
public class UcOrganSelectActivity extends BaseActivity{

    @BindView(R2.id.recyclerView)
    RecyclerView mRecyclerView;
    private JJBaseAdapter adapter;
    /**
     * Stays -1 until a row is tapped, and continue refuses to send while it is -1.
     */
    private int selectedPosition = -1;

    @Override
    protected int attachLayoutRes() {
        return R.layout.uc_activity_organ_select;
    }

    @Override
    protected void attachView() {

    }

    @Override
    protected BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected void initViews() {
        // The list is read once from the saved account, and the adapter keeps it as its data,
        // which continue later indexes with selectedPosition.
        List<LoginInfoEntity.OrgBean> orgs = SettingData.getInstance().getCurrentAccount().getLoginInfo().getOrgs();
        adapter = new JJBaseAdapter<LoginInfoEntity.OrgBean>(R.layout.uc_layout_itme_organ_select, orgs) {
            @Override
            protected void convert(BaseViewHolder helper, LoginInfoEntity.OrgBean item) {
                super.convert(helper, item);
                RoundTextView tvContent = helper.getView(R.id.tv_content);
                SpannableStringBuilder spannableStringBuilder;
                int layoutPosition = helper.getLayoutPosition();
                // Only the row whose layout position equals selectedPosition gets the gray
                // background and the other text color; after tapping row 2, every row is redrawn
                // and only position 2 is highlighted.
                if(selectedPosition == layoutPosition){
                    tvContent.getDelegate().setBackgroundColor(ContextCompat.getColor(mActivity, R.color.color_pager_bg_gray));
                    spannableStringBuilder = new SpanUtil().append(item.getName()).setForegroundColor(ContextCompat.getColor(mContext, R.color.black_97)).create();
                }else {
                    tvContent.getDelegate().setBackgroundColor(ContextCompat.getColor(mActivity, R.color.page_bg));
                    spannableStringBuilder = new SpanUtil().append(item.getName()).setForegroundColor(ContextCompat.getColor(mContext, R.color.black_22313F)).create();
                }
                helper.setText(R.id.tv_content, spannableStringBuilder);
                // The position is stored as the tag so the click can read it back;
                // notifyDataSetChanged redraws every row, so the previously selected row loses its
                // highlight.
                helper.itemView.setTag(helper.getLayoutPosition());
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        selectedPosition = (int) v.getTag();
                        notifyDataSetChanged();
                    }
                });
            }
        };
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    protected void initData() {

    }

    /**
     * The empty override swallows the system back key.
     */
    @Override
    public void onBackPressed() {

    }

    /**
     * The title bar back shows a prompt to pick an organization instead of leaving.
     */
    @Override
    protected void onBack() {
        ToastUtils.showCustomToast("请选择归属机构");
    }

    @OnClick({R2.id.iv_close, R2.id.tv_continue})
    public void onClick(View view){
        int id = view.getId();
        if (id == R.id.iv_close){
            finish();
        }else if (id == R.id.tv_continue){
            if (selectedPosition == -1){
                ToastUtils.showCustomToast("请选择机构");
                return;
            }
            Map<String, String> map = new HashMap<>();
            map.put("username", SettingData.getInstance().getString(SettingData.USER_MOBILE));
            // selectedPosition indexes adapter.getData(), the same orgs list the rows were built
            // from.
            map.put("orgCode",((LoginInfoEntity.OrgBean) adapter.getData().get(selectedPosition)).getCode() );
            UserCenterRequests.getInstance().choiceOrg(map, this, new BaseSubscriber<UcOrganEntity>(mActivity, true) {
                @Override
                protected void onSuccess(UcOrganEntity entity) {
                    UserDataEntity currentAccount = SettingData.getInstance().getCurrentAccount();
                    currentAccount.getLoginInfo().setLogined(!currentAccount.getLoginInfo().isLogined());
                    // Improve status and batch number change only when the response carries data;
                    // otherwise the saved values stay as they were.
                    if (entity != null && entity.getData() != null){
                        currentAccount.getLoginInfo().setImproveStatus(entity.getData().isImproveStatus());
                        currentAccount.getLoginInfo().setBatchNo(entity.getData().getBatchNo());
                    }
                    // Saved before navigating, so the next screen reads the updated account.
                    SettingData.getInstance().setCurrentAccount(currentAccount);
                    Bundle bundle = new Bundle();
                    // The path and targetPager extras this screen was opened with are passed
                    // through unchanged to the next screen.
                    bundle.putString("path", getIntent().getStringExtra("path"));
                    bundle.putString("targetPager", getIntent().getStringExtra("targetPager"));
                    // An incomplete profile goes to the sex step with type 1; a complete one opens
                    // the main screen only when no path extra was given.
                    if (!currentAccount.getLoginInfo().isImproveStatus()){
                        bundle.putInt("type", 1);
                        RouteNavigator.openPathWithBundle(UcOrganSelectActivity.this, "/usercenter/healthArchives/sex", bundle);
                    }else {
                        String path = getIntent().getStringExtra("path");
                        if (TextUtils.isEmpty(path)){
                            RouteNavigator.openPathWithBundle(UcOrganSelectActivity.this, "/host/main", bundle);
                        }
                    }
                    RxBus.getInstance().post(new RefreshUserInfoEvent());
                    finish();
                }

                @Override
                protected void onStatusError(HttpStatus httpStatus) {

                }
            });
        }
    }
}
