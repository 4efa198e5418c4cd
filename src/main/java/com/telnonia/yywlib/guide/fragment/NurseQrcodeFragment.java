/*
 * Lets the user identify a guardian by a code, either typed into a text field or read by the scan
 * screen, then confirm binding to that guardian before the guide moves on. Both entry paths feed
 * getPersonData, which looks the code up on the server and, on a match, stores the result in
 * guardianEntity and shows bindPersonDialog. The dialog's commit calls commitData with the stored
 * guardian, and a successful insert closes the dialog and advances the host guide activity.
 * initView must run before any lookup because it creates the dialog.
 */
package com.telnonia.yywlib.guide.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputEditText;
import com.telnonia.R;
import com.telnonia.R2;
import com.telnonia.baselib.activity.camera.ScanActivity;
import com.telnonia.yywlib.guide.BabyNurseGuideActivity;
import com.telnonia.yywlib.lib.base.BaseFragment;
import com.telnonia.yywlib.lib.data.GuardianEntity;
import com.telnonia.yywlib.lib.data.Result;
import com.telnonia.yywlib.lib.http.ApiServices;
import com.telnonia.yywlib.lib.http.HttpObserver;
import com.telnonia.yywlib.lib.utils.ToastUtil;
import com.telnonia.yywlib.lib.widget.dialog.BindPersonDialog;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.util.HashMap;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class NurseQrcodeFragment extends BaseFragment<ApiServices> {

    @BindView(R2.id.tv_qrcodeStr)
    TextInputEditText tv_qrcodeStr;

    private BindPersonDialog bindPersonDialog;
    private GuardianEntity guardianEntity;

    public static NurseQrcodeFragment newInstance() {
        return new NurseQrcodeFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_qrcode_nurse;
    }

    @Override
    public void initView() {
        // The commit callback reads guardianEntity at click time, so it submits the guardian from
        // the most recent successful lookup.
        bindPersonDialog = new BindPersonDialog(activity, new BindPersonDialog.CommitDataListener() {
            @Override
            public void OnCommitData() {
                commitData(guardianEntity.getGuardian());
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 17: 扫码页面的请求码
        if (resultCode == Activity.RESULT_OK && requestCode == 17) {
            if (data != null) {
                // If the scan screen returned no value under this key, the string is null and is
                // passed to the lookup as is.
                String qrcode = data.getStringExtra(ScanActivity.resultValueKey);

                getPersonData(qrcode);
            }

        }
    }

    @OnClick(R2.id.rl_qrcode)
    void qrcode() {
        // 请求相机权限
        RxPermissions rxPermissions = new RxPermissions(getActivity());
        // The permission result is observed on the main thread because both branches touch the UI,
        // either starting the scan screen or showing a toast.
        rxPermissions.request(Manifest.permission.CAMERA)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(granted -> {
                    if (granted) {
                        startActivityForResult(new Intent(activity, ScanActivity.class), 17);
                    } else {
                        ToastUtil.showToast("获取权限失败");
                    }
                });
    }

    @OnClick(R2.id.btn_finish)
    void start() {
        String qrcode = tv_qrcodeStr.getText().toString();

        // Only null or zero-length text is rejected; text made only of spaces is sent to the
        // server unchanged.
        if (TextUtils.isEmpty(qrcode)) {
            ToastUtil.showToast("看护人信息不可为空");
            return;
        }

        getPersonData(qrcode);
    }

    /**
     * 获取看护人信息
     */
    private void getPersonData( String qrcode) {
        // The code travels under the "guardian" key; commitData uses the same key for the value it
        // submits.
        Map<String, String> params = new HashMap<>();
        params.put("guardian", qrcode);

        httpService.loadBabyGroup(params).subscribe(new HttpObserver<Result<GuardianEntity>>(getActivity()) {
            @Override
            protected void start() {
                super.start();

                showLoading();
            }

            @Override
            protected void complete() {
                super.complete();

                dismissLoading();
            }

            @Override
            protected void success(Result<GuardianEntity> resultData) {
                super.success(resultData);

                // Loading is dismissed here as well as in complete, so the indicator is hidden on
                // success whichever of the two callbacks runs.
                dismissLoading();

                // 解析数据
                if (resultData.isSuccess()) {
                    // Stored before the dialog opens so the dialog's commit callback can read the
                    // guardian from it; a successful response with no data shows a not-found toast
                    // instead.
                    guardianEntity = resultData.getData();

                    if (guardianEntity != null) {
                        bindPersonDialog.setGuardianEntity(guardianEntity);
                        bindPersonDialog.show();
                    } else {
                        ToastUtil.showToast("不存在该监护指导人");
                    }
                } else {
                    // A server-side failure shows the server's message and leaves any earlier
                    // guardianEntity in place.
                    ToastUtil.showToast(resultData.getMessage());
                }
            }
        });
    }

    // 提交看护人数据
    private void commitData(String qrcode) {
        Map<String, String> params = new HashMap<>();
        params.put("guardian", qrcode);

        httpService.pinlessInsertBaby(params).subscribe(new HttpObserver<Result<Object>>(getActivity()) {
            @Override
            protected void start() {
                super.start();

                showLoading();
            }

            @Override
            protected void complete() {
                super.complete();

                dismissLoading();
            }

            @Override
            protected void success(Result<Object> resultData) {
                super.success(resultData);

                dismissLoading();

                // On failure the dialog stays open, so the user can commit again.
                if (!resultData.isSuccess()) {
                    ToastUtil.showToast(resultData.getMessage());
                    return;
                }

                if (bindPersonDialog.isShowing()) {
                    bindPersonDialog.dismiss();
                }

                goNext();
            }
        });
    }

    private void goNext() {
        // The cast requires the fragment to be hosted by BabyNurseGuideActivity; any other host
        // throws ClassCastException.
        BabyNurseGuideActivity guideActivity = (BabyNurseGuideActivity) getActivity();
        guideActivity.goNext();
    }
}
