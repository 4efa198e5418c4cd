/*
 * Form for a caretaker's details, with two modes set by whether a Chief was passed in. Without one
 * it is a guide step prefilled with the signed-in user's mobile; with one it edits that Chief's
 * stored details. The button copies every field into a LiesParam and sends it with updateLies. On
 * success the guide advances or, when editing, the activity closes. The area field's location
 * action fills area and detail address from the device location, sending the user to system
 * settings first if location is off.
 */
package com.telnonia.yywlib.guide.fragment;

import android.content.Intent;
import android.location.Address;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.telnonia.R;
import com.telnonia.R2;
import com.telnonia.baselib.data.SettingData;
import com.telnonia.baselib.utils.AppUtils;
import com.telnonia.baselib.widget.dialog.AlertDialog;
import com.telnonia.yywlib.guide.BabyNurseGuideActivity;
import com.telnonia.yywlib.lib.base.BaseFragment;
import com.telnonia.yywlib.lib.data.Chief;
import com.telnonia.yywlib.lib.data.LiesParam;
import com.telnonia.yywlib.lib.data.RelationEntity;
import com.telnonia.yywlib.lib.data.Result;
import com.telnonia.yywlib.lib.data.YywUserInfo;
import com.telnonia.yywlib.lib.http.ApiServices;
import com.telnonia.yywlib.lib.http.HttpObserver;
import com.telnonia.yywlib.lib.utils.LocationUtils;
import com.telnonia.yywlib.lib.utils.ToastUtil;
import com.telnonia.yywlib.lib.widget.EditTextLay;
import com.telnonia.yywlib.lib.widget.TextItemLay;

import java.util.ArrayList;
import java.util.List;

/**
 * 填写看护人信息
 */
public class NurseInfoFragment extends BaseFragment<ApiServices> {
    //姓名
    @BindView(R2.id.ed_name)
    EditTextLay ed_name;
    //手机号
    @BindView(R2.id.ed_phone)
    EditTextLay ed_phone;
    //与宝宝关系
    @BindView(R2.id.item_Relation)
    TextItemLay item_Relation;
    //职业
    @BindView(R2.id.ed_job)
    EditTextLay ed_job;
    //所在区域
    @BindView(R2.id.ed_area)
    EditTextLay edArea;
    //详细地址
    @BindView(R2.id.ed_address)
    EditTextLay edAddress;
    @BindView(R2.id.btn_start)
    Button btn_start;

    /**
     * Built in fillData and overwritten field by field in update, so update relies on initView
     * having run.
     */
    private LiesParam liesParam;
    /**
     * Null in guide mode and set only through newInstance. It decides the button label, the
     * prefilled values and where goNext leads.
     */
    private Chief chief;
    protected AlertDialog mLocationDialog;
    /**
     * Set when the user leaves for location settings from the dialog, so onResume knows to try the
     * location again.
     */
    private boolean isCheckLocation = false;

    public static NurseInfoFragment newInstance(Chief chiets) {
        NurseInfoFragment fragment = new NurseInfoFragment();
        fragment.chief = chiets;
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_nurse_info;
    }

    @Override
    public void initView() {
        fillData();
        locationControl();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }


    @OnClick(R2.id.btn_start)
    void start() {
        update();
    }

    private void fillData() {
        // "下一步" (next) in guide mode, "完成" (done) when editing.
        btn_start.setText(chief == null ? "下一步" : "完成");

        liesParam = new LiesParam();
        YywUserInfo userInfo = SettingData.getInstance().getYywUserInfo();
        liesParam.setName("");
        if (chief != null)
            liesParam.setName(chief.getName());
        // Guide mode prefills only the mobile, from the stored user info; the name starts empty.
        liesParam.setMobile(chief == null ? userInfo.getMobile() : chief.getMobile());
        ed_name.setEditText(liesParam.getName());
        ed_phone.setEditText(liesParam.getMobile());
        ed_job.setEditText(chief == null ? "" : chief.getOccupation());
        item_Relation.setContent(chief == null ? "" : chief.getRelation());
        edArea.setEditText(chief == null ? "" : chief.getArea());
        edAddress.setEditText(chief == null ? "" : chief.getDetailAddr());
        // Relation choices are the names in the stored user info's relations, in that order.
        item_Relation.setLists(selectItems(), null);
    }

    private List<String> selectItems() {
        List<String> list = new ArrayList<>();
        for (RelationEntity entity : SettingData.getInstance().getYywUserInfo().getRelations()) {
            list.add(entity.getName());
        }
        return list;
    }

    private void update() {
        liesParam.setName(ed_name.getEditString());
        liesParam.setMobile(ed_phone.getEditString());
        // Chief is always sent as "1", in both modes.
        liesParam.setChief("1");
        liesParam.setRelation(item_Relation.getContent());
        liesParam.setOccupation(ed_job.getEditString());
        liesParam.setArea(edArea.getEditString());
        liesParam.setDetailAddr(edAddress.getEditString());
        httpService.updateLies(liesParam)
                .subscribe(new HttpObserver<Result<Object>>(getContext()) {
                    @Override
                    protected void complete() {
                        super.complete();
                        dismissLoading();
                    }

                    @Override
                    protected void start() {
                        super.start();
                        showLoading();
                    }

                    @Override
                    protected void success(Result<Object> model) {
                        super.success(model);
                        dismissLoading();
                        if (model.isSuccess()) {
                            goNext();
                        } else {
                            ToastUtil.showToast(model.getMessage());
                        }
                    }
                });
    }

    /**
     * Guide mode moves to the next page of BabyNurseGuideActivity; edit mode just finishes the
     * hosting activity.
     */
    private void goNext() {
        if (chief == null)
            ((BabyNurseGuideActivity) getActivity()).goNext();
        else
            activity.finish();
    }

    private void locationControl() {
        edArea.setOnLocationListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!AppUtils.isLocationEnabled(getActivity())) {
                    ToastUtil.showToast("请打开手机定位服务");
                    // The dialog is built once and reused; the isShowing check stops a second tap
                    // from showing it again.
                    if (mLocationDialog == null) {
                        mLocationDialog = new AlertDialog(getActivity()).setTitle("提示").setMessage("请前往打开手机定位服务")
                                .setCancelable(false).setNegativeText("取消").setPositiveText("前往设置").setPositiveListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // The flag is set before settings opens, so the resume
                                        // after returning triggers a fresh location lookup.
                                        isCheckLocation = true;
                                        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                                        startActivity(intent);
                                    }
                                });
                    }
                    if (!mLocationDialog.isShowing()) {
                        mLocationDialog.show();
                    }
                } else {
                    // Location is on, so the lookup starts straight away and its result arrives in
                    // setAddress.
                    new LocationUtils(((FragmentActivity) activity), new LocationUtils.LocationGetListener() {
                        @Override
                        public void OnlocationListener(Address address) {
                            setAddress(address);
                        }
                    }).startLocation();
                }

            }
        });
    }

    private void setAddress(Address address) {
        // Splits the first address line at its first 区. Everything up to and including it goes to
        // the area field; the rest is appended after the sub-admin area for the detail field. For
        // example, the line "AB区CD路" with sub-admin area "X" gives area "AB区" and detail "XCD路".
        String addressLine = address.getAddressLine(0);
        String addr = "";
        if (!TextUtils.isEmpty(address.getSubAdminArea())) {
            addr += address.getSubAdminArea();
        }
        // Without a 区 in the line, the area field is left as it was and the detail field gets only
        // the sub-admin area, which may be empty.
        if (!TextUtils.isEmpty(addressLine) && addressLine.contains("区")) {
            int index = addressLine.indexOf("区");
            edArea.setEditText(addressLine.substring(0, index + 1));
            if (addressLine.length() > index + 1) {
                addr += addressLine.substring(index + 1);
            }
        }
        edAddress.setEditText(addr);
    }


    @Override
    public void onResume() {
        super.onResume();
        // The flag stays set if the user came back with location still off, so a later resume with
        // location on still fills the address.
        if (isCheckLocation && AppUtils.isLocationEnabled(getActivity())) {
            isCheckLocation = false;
            new LocationUtils((FragmentActivity) activity, new LocationUtils.LocationGetListener() {
                @Override
                public void OnlocationListener(Address address) {
                    setAddress(address);
                }
            }).startLocation();
        }
    }
}
