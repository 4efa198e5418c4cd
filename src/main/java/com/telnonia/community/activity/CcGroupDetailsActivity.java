/*
 * Shows one group's details: its name, an invitation text and a QR code built from the group id,
 * plus quit and rename actions. initViews reads the group id, name, member type and guardian from
 * the launching intent, fills the text and defers QR creation until the image view has a size. The
 * rename arrow's visibility is set from the member type and later reused by onClick as the
 * permission check. A BsGroupInfoChangeEvent on the bus with a non-empty name updates the shown
 * name. Quitting asks for confirmation, calls the repository and, on success, posts
 * BsQuitGroupEvent and closes the screen.
 */
package com.telnonia.community.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telnonia.R;
import com.telnonia.R2;
import com.telnonia.api.BaseSubscriber;
import com.telnonia.baselib.activity.BaseActivity;
import com.telnonia.baselib.activity.BasePresenter;
import com.telnonia.baselib.entity.LibBaseEntity;
import com.telnonia.baselib.entity.event.BsGroupInfoChangeEvent;
import com.telnonia.baselib.entity.event.BsQuitGroupEvent;
import com.telnonia.baselib.http.converter.HttpStatus;
import com.telnonia.baselib.utils.AppUtils;
import com.telnonia.baselib.utils.ImageUtils;
import com.telnonia.baselib.utils.ToastUtils;
import com.telnonia.baselib.utils.bus.RxBus;
import com.telnonia.baselib.widget.dialog.AlertDialog;
import com.telnonia.baselib.widget.imageengine.JingjueImageView;
import com.telnonia.group.net.GroupRepository;
import com.telnonia.router.RouteNavigator;

import rx.functions.Action1;

public class CcGroupDetailsActivity extends BaseActivity {
    @BindView(R2.id.tv_group_name)
    TextView mTvGroupName;
    @BindView(R2.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R2.id.iv_qr_code)
    JingjueImageView mIvQrCode;
    @BindView(R2.id.iv_group_name_right_arrow)
    AppCompatImageView mIvRightArrow;
    @BindView(R2.id.ll_group_member)
    LinearLayout mLlGroupMember;
    @BindView(R2.id.tv_introduce)
    TextView mTvIntroduce;

    /**
     * Read once from intent extras in initViews; groupId comes from "param_groupId", the key
     * CcHomeActivity.openGroupHome writes, and is null if that extra is missing.
     */
    private String groupId,groupName,memberType,guardian;
    /**
     * Null until the posted runnable builds it; both the builder and the long-press handler test
     * it, so it is built at most once while this activity lives.
     */
    private Bitmap qrCodeBitmap;

    @Override
    protected int attachLayoutRes() {
        return R.layout.cc_activity_group_details;
    }

    @Override
    protected void initViews() {
        // Subscribing before the views are filled lets any later name change replace the name
        // taken from the intent.
        subscribeGroupInfoChange();
        groupId = getIntent().getStringExtra("param_groupId");
        groupName = getIntent().getStringExtra("groupName");
        memberType = getIntent().getStringExtra("memberType");
        guardian = getIntent().getStringExtra("guardian");

        mTvGroupName.setText(groupName);
        String introduce = "扫描上方二维码\n邀请好友加入社群";
        // A guardian goes on its own line in parentheses, e.g. "...\n(X)"; the QR code below
        // always carries the group id, which is what joining by scan reads.
        if(!TextUtils.isEmpty(guardian)){
            introduce = introduce + "\n(" + guardian + ")";
        }
        mTvIntroduce.setText(introduce);
        //只有leader才能修改群名
        if(TextUtils.equals("leader", memberType)){
            // This visibility is also what onClick reads to allow renaming, so any other code that
            // changes the arrow also changes who can rename.
            mIvRightArrow.setVisibility(View.VISIBLE);
        }else{
            mIvRightArrow.setVisibility(View.GONE);
        }

        mIvQrCode.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if(qrCodeBitmap == null){
                    return false;
                }
                // Before the bitmap exists the press does nothing; both branches return false, so
                // the long press is reported as not consumed.
                ImageUtils.showSaveImageDialog(mActivity, qrCodeBitmap);
                return false;
            }
        });

        // Posting to the view runs QR creation on a later main-thread turn, after layout has
        // normally given the view its size, so getWidth and getHeight are not the 0 they can
        // report during initViews; the bitmap is made at that size with the decoded jingjuelogo1
        // drawable passed in.
        mIvQrCode.post(new Runnable() {
            @Override public void run() {
                if(qrCodeBitmap == null){
                    qrCodeBitmap = ImageUtils.createQrCode(groupId,
                                    mIvQrCode.getWidth(), mIvQrCode.getHeight(),
                                    BitmapFactory.decodeResource(getResources(), R.drawable.jingjuelogo1));
                    mIvQrCode.setImageBitmap(qrCodeBitmap);
                }
            }
        });
    }


    @OnClick({R2.id.tv_quit, R2.id.ll_group_name})
    public void onClick(View view){
        // Drops taps that AppUtils.isFastClick flags as too close to the previous one, on top of
        // the debouncing done by the binding's click listeners.
        if(AppUtils.isFastClick()){
            return;
        }
        int resId = view.getId();
        if(resId == R.id.tv_quit){
            String content = "您确定要退出该群组吗？";
            new AlertDialog(mActivity).setMessage(content)
                    .setNegativeText("取消")
                    .setPositiveText("确定")
                    .setOnPositiveClickListener(new View.OnClickListener() {
                        @Override public void onClick(View v) {
                            quitGroup();
                        }
                    }).show();
        }else if(resId == R.id.ll_group_name){
            //群名不能为空
            if(TextUtils.isEmpty(mTvGroupName.getText().toString())){
                return;
            }
            //只有leader才能修改群名
            if(mIvRightArrow.getVisibility() == View.VISIBLE){
                // The name sent is the one currently on screen, which may already reflect a
                // BsGroupInfoChangeEvent rather than the original intent extra.
                Bundle bundle = new Bundle();
                bundle.putString("groupId", groupId);
                bundle.putString("groupName", mTvGroupName.getText().toString());
                RouteNavigator.openPathWithBundle(this, "/community/updateGroupInfo", bundle);
            }
        }
    }

    private void quitGroup() {
        // The subscriber's second argument is true here, as in CcHomeActivity.joinGroup. On
        // success the toast, the bus event and finish happen in that order; on a status error
        // nothing happens and the screen stays open.
        GroupRepository.getInstance().deleteHealthGroup(groupId, this, new BaseSubscriber<LibBaseEntity>(mActivity, true) {

            @Override
            protected void onSuccess(LibBaseEntity libBaseEntity) {
                ToastUtils.showCustomToast("已退出群组");
                // Announces the quit on the bus before this screen finishes.
                RxBus.getInstance().post(new BsQuitGroupEvent());
                CcGroupDetailsActivity.this.finish();
            }

            @Override
            protected void onStatusError(HttpStatus status) {
            }
        });
    }

    // 订阅群信息变化，更新界面
    private void subscribeGroupInfoChange() {
        RxBus.getInstance().observe(BsGroupInfoChangeEvent.class)
                .compose(bindToLifecycle())
                .subscribe(new Action1<BsGroupInfoChangeEvent>() {
                    @Override
                    public void call(BsGroupInfoChangeEvent event) {
                        // An event with an empty name is ignored, so only non-empty names replace
                        // the title text.
                        if (!TextUtils.isEmpty(event.getmGroupName())) {
                            mTvGroupName.setText(event.getmGroupName());
                        }
                    }
                });
    }

    @Override
    protected int getTitleResId() {
        return R.string.cc_group_details_title;
    }

    @Override
    protected void attachView() {

    }


    @Override
    protected void initData() {

    }

    @Override
    protected BasePresenter initPresenter() {
        // No presenter is used; this screen calls GroupRepository directly.
        return null;
    }
}
