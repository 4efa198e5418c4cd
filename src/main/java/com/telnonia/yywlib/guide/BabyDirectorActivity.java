/*
 * Shows one guide's profile: when view setup runs it requests the data from the API service, and a
 * successful reply fills the photo, name, code and note views. The request runs through an
 * HttpObserver tied to this activity, whose start and complete hooks show and hide the loading
 * indicator. guardianEntity holds the last reply and is read only by setData, so setData must run
 * after it is assigned.
 */
package com.telnonia.yywlib.guide;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.telnonia.R;
import com.telnonia.R2;
import com.telnonia.yywlib.lib.base.BaseActivity;
import com.telnonia.yywlib.lib.data.GuardianEntity;
import com.telnonia.yywlib.lib.data.Result;
import com.telnonia.yywlib.lib.http.ApiServices;
import com.telnonia.yywlib.lib.http.HttpObserver;
import com.telnonia.yywlib.lib.utils.GlideUtils;
import com.telnonia.yywlib.lib.utils.ToastUtil;
import com.telnonia.yywlib.lib.widget.DefaultTitleView;
import com.telnonia.yywlib.lib.widget.ITitleView;

import java.util.HashMap;

public class BabyDirectorActivity extends BaseActivity<ApiServices> {

    @BindView(R2.id.iv_photo)
    ImageView ivPhoto;
    @BindView(R2.id.tv_name)
    TextView tvName;
    @BindView(R2.id.tv_code)
    TextView tvCode;
    @BindView(R2.id.tv_note)
    TextView tvNote;

    /**
     * Null until a successful reply carries data; setData dereferences it without checking.
     */
    private GuardianEntity guardianEntity;

    @Override
    public int getLayoutId() {
        return R.layout.lib_activity_director;
    }

    @Override
    protected ITitleView getTitleView() {
        return new DefaultTitleView(activity);
    }

    @Override
    public void initView() {
        setStatusColor(false);
        mTitleView.getTextView().setText("看护指导人信息");
        getPersonData();
    }

    private void getPersonData() {
        // The request is sent with an empty parameter map; nothing is added to it before the call.
        HashMap<String, String> verifyMap = new HashMap<>();
        httpService.loadBabyGroup(verifyMap).subscribe(new HttpObserver<Result<GuardianEntity>>(this) {
            @Override
            protected void start() {
                super.start();
                BabyDirectorActivity.this.showLoading();
            }

            @Override
            protected void complete() {
                super.complete();
                BabyDirectorActivity.this.dismissLoading();
            }

            @Override
            protected void success(Result<GuardianEntity> result) {
                super.success(result);
                // The indicator is hidden here as well as in complete, before the reply is
                // handled.
                BabyDirectorActivity.this.dismissLoading();
                // Three outcomes: a successful result with data fills the views, a successful
                // result without data shows the fixed not-found toast, and a failed result shows
                // the server's message.
                if (result.isSuccess()) {
                    guardianEntity = result.getData();
                    if (guardianEntity != null) {
                        setData();
                    } else {
                        ToastUtil.showToast("不存在该监护指导人");
                    }
                } else {
                    ToastUtil.showToast(result.getMessage());
                }
            }
        });
    }

    private void setData() {
        // Each view gets one field of the entity as returned, with no null or empty handling in
        // this method.
        GlideUtils.loadCircularPic(activity, guardianEntity.getLeaderPhoto(), ivPhoto);
        tvName.setText(guardianEntity.getLeaderName());
        tvCode.setText(guardianEntity.getGuardian());
        tvNote.setText(guardianEntity.getIntroduce());
    }

}
