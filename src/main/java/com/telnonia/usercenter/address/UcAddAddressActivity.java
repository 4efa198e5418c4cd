/*
 * Screen for creating, editing or deleting one shipping address. When it is started with an
 * "address" JSON extra, it fills the form from that record and shows the delete action. Without
 * the extra, the delete action is hidden and saving creates a new record. A background thread
 * loads the province, city and district tree from an asset into three parallel lists, and the area
 * picker reads them by index to build the area text. Save checks the four fields, then either
 * sends a create request built from a string map or updates the parsed record and sends it back;
 * each success posts a UcAddressChangeEvent and closes the screen.
 */
package com.telnonia.usercenter.address;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.telnonia.R;
import com.telnonia.R2;
import com.telnonia.api.BaseSubscriber;
import com.telnonia.baselib.activity.BaseActivity;
import com.telnonia.baselib.activity.BasePresenter;
import com.telnonia.baselib.entity.LibBaseEntity;
import com.telnonia.baselib.http.converter.HttpStatus;
import com.telnonia.baselib.utils.AppLogger;
import com.telnonia.baselib.utils.AppUtils;
import com.telnonia.baselib.utils.JsonUtils2;
import com.telnonia.baselib.utils.ToastUtils;
import com.telnonia.baselib.utils.bus.RxBus;
import com.telnonia.baselib.widget.ClearEditText;
import com.telnonia.baselib.widget.pickerview.builder.OptionsPickerBuilder;
import com.telnonia.baselib.widget.pickerview.listener.OnOptionsSelectListener;
import com.telnonia.baselib.widget.pickerview.view.OptionsPickerView;
import com.telnonia.net.api.UserCenterRequests;
import com.telnonia.usercenter.entity.UcAddressEntity;
import com.telnonia.usercenter.entity.UcAreaEntity;
import com.telnonia.usercenter.entity.event.UcAddressChangeEvent;

import java.io.InputStream;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 添加收货地址
 */
public class UcAddAddressActivity extends BaseActivity {

    @BindView(R2.id.et_name)
    ClearEditText  mEtName;
    @BindView(R2.id.et_phone)
    ClearEditText  mEtPhone;
    @BindView(R2.id.tv_area)
    TextView       mTvArea;
    @BindView(R2.id.et_address)
    ClearEditText  mEtAddress;
    @BindView(R2.id.tv_delete)
    TextView       mTvDelete;
    @BindView(R2.id.cb_switch_default)
    CheckBox       mCbDefault;

    /**
     * Record being edited, parsed from the "address" extra; saveNewAddress treats a non-null value
     * as edit mode and updates it instead of creating a new address.
     */
    private UcAddressEntity.DataBean   address;
    /**
     * Top level of the picker data, one entry per province, in the order the asset lists them.
     */
    private ArrayList<UcAreaEntity> areas = new ArrayList<>();
    /**
     * Index i holds the cities of areas[i]; a province with no cities gets a one-element list
     * holding null, so the indices stay aligned with areas.
     */
    private ArrayList<ArrayList<UcAreaEntity.CityBean>> cities = new ArrayList<>();
    /**
     * Index [i][j] holds the districts of city j in province i; a city with no districts, and the
     * placeholder for a province with no cities, each get a single null entry.
     */
    private ArrayList<ArrayList<ArrayList<UcAreaEntity.CityBean.DistrictBean>>> districts = new ArrayList<>();

    @Override
    protected int attachLayoutRes() {
        return R.layout.uc_activity_add_address;
    }

    @Override
    protected void attachView() {

    }

    @Override
    protected BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected int getTitleResId() {
        return R.string.uc_title_add_address;
    }


    @Override
    protected void initData() {
        String addressStr = getIntent().getStringExtra("address");
        address = JsonUtils2.fromJson(addressStr, UcAddressEntity.DataBean.class);
        // The check is on the raw extra string, so the form is prefilled only when an extra was
        // passed, and the delete action exists only for an existing record.
        if(TextUtils.isEmpty(addressStr)){
            mTvDelete.setVisibility(View.GONE);
        }else{
            mTvDelete.setVisibility(View.VISIBLE);
            mEtAddress.setText(address.getDetailAddress());
            mTvArea.setText(address.getLocation());
            mEtPhone.setText(address.getMobile());
            mEtName.setText(address.getReceiver());
            // Puts the cursor at the end of the prefilled name rather than at its start.
            mEtName.setSelection(address.getReceiver().length());
            // The record marks the default address with 1; any other value leaves the box
            // unchecked.
            mCbDefault.setChecked(address.getIsDefault() == 1);
        }
    }


    @Override
    protected void initViews() {
        // Area data is loaded once per screen, off the main thread; until that finishes, areas
        // stays empty and showAreaPicker returns without opening.
        loadAreaData();
    }

    @OnClick({R2.id.tv_area,
                     R2.id.tv_delete,
                     R2.id.tv_save})
    public void onClick(View view) {
        // Routes the three bound clicks: the area opens the picker, delete first asks for
        // confirmation, and save checks the input and submits.
        int id = view.getId();
        if (id == R.id.tv_area) {
            showAreaPicker();
        } else if (id == R.id.tv_delete) {
            new AlertDialog.Builder(mActivity)
                    .setTitle(null)
                    .setMessage(getString(R.string.uc_confirm_delete_record_title))
                    .setNegativeButton(getString(R.string.uc_cancel), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                        }
                    }).setPositiveButton(getString(R.string.uc_confirm), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Deletion runs only from the positive button; the negative button just
                    // dismisses the dialog.
                    deleteAddress();
                    dialog.cancel();
                }
            }).create().show();
        } else if (id == R.id.tv_save) {
            saveNewAddress();
        }
    }

    /**
     * 删除该地址
     */
    private void deleteAddress() {
        // Removes by the record's id, so this path needs address to have been parsed from the
        // extra; the delete action is visible only in that case.
        UserCenterRequests.getInstance().removeAddress(address.getId(), this,new BaseSubscriber<LibBaseEntity>(this) {
            // On success, posts status 2 with an empty payload, which the list screen handles by
            // removing the row it last opened, then closes this screen.
            @Override
            protected void onSuccess(LibBaseEntity entity) {
                //发出通知，关闭页面
                RxBus.getInstance().post(new UcAddressChangeEvent(2, ""));
                ToastUtils.showCustomToast("删除成功");
                finish();
            }

            @Override
            protected void onStatusError(HttpStatus status) {
                // A failure only shows the server message; the screen stays open with the form
                // intact, so the user can retry.
                ToastUtils.showCustomToast(status.getMessage());
            }
        });
    }

    private void loadAreaData() {
        // Runs on a plain thread so the asset read and parse stay off the UI thread; the picker
        // checks areas.size() before it uses any of the three lists.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    StringBuffer stringBuffer = new StringBuffer();
                    InputStream inputStream = getAssets().open("jj_cities.json");
                    int len = -1;
                    byte buf[] = new byte[inputStream.available()];
                    // Appends chunks to the buffer until read returns -1, and only then parses the
                    // whole text.
                    while ((len = inputStream.read(buf)) != -1) {
                        stringBuffer.append(new String(buf, 0, len, Charset.forName("UTF-8")));
                    }
                    inputStream.close();
                    // The TypeToken carries the generic element type, so Gson builds UcAreaEntity
                    // objects and not plain maps.
                    java.lang.reflect.Type type = new TypeToken<ArrayList<UcAreaEntity>>() {
                    }.getType();
                    ArrayList<UcAreaEntity> jsonBean = new Gson().fromJson(stringBuffer.toString(), type);
                    AppLogger.warn(jsonBean.size() + "----");
                    // areas is replaced by the parsed list, while cities and districts are
                    // appended to province by province, in the same order, by the loop below.
                    areas = jsonBean;
                    for (int i = 0; i < jsonBean.size(); i++) {
                        ArrayList<UcAreaEntity.CityBean> cities_AreaList = new ArrayList<>();
                        ArrayList<ArrayList<UcAreaEntity.CityBean.DistrictBean>> Province_AreaList = new ArrayList<>();
                        // Example: a province with 2 cities, where the first has 3 districts and
                        // the second has none, yields cities[i] = [c0, c1] and districts[i] =
                        // [[d0, d1, d2], [null]].
                        if (jsonBean.get(i).getCity() != null && jsonBean.get(i).getCity().size() > 0) {
                            for (int j = 0; j < jsonBean.get(i).getCity().size(); j++) {
                                UcAreaEntity.CityBean cityBean = jsonBean.get(i).getCity().get(j);
                                cities_AreaList.add(cityBean); //添加城市
                                ArrayList<UcAreaEntity.CityBean.DistrictBean> city_AreaList = new ArrayList<>();
                                if (jsonBean.get(i).getCity().get(j).getDistrict() == null
                                        || jsonBean.get(i).getCity().get(j).getDistrict().size() == 0) {
                                    city_AreaList.add(null);
                                } else {
                                    for (int l = 0; l < jsonBean.get(i).getCity().get(j).getDistrict().size(); l++) {
                                        //该城市的所有地区列表
                                        UcAreaEntity.CityBean.DistrictBean arealistBean = jsonBean.get(i).getCity().get(j).getDistrict().get(l);
                                        city_AreaList.add(arealistBean);
                                    }
                                }
                                Province_AreaList.add(city_AreaList); //添加该省所有地区数据
                            }
                        } else {
                            // A province with no cities gets cities[i] = [null] and districts[i] =
                            // [[null]], so all three lists keep the same length for the picker.
                            cities_AreaList.add(null);
                            ArrayList<UcAreaEntity.CityBean.DistrictBean> city_AreaList = new ArrayList<>();
                            city_AreaList.add(null);
                            Province_AreaList.add(city_AreaList);
                        }
                        cities.add(cities_AreaList);
                        districts.add(Province_AreaList);
                    }
                } catch (Exception e) {
                    // Any read or parse error is only printed; if it happens before areas is set,
                    // the picker never opens.
                    e.printStackTrace();
                }
            }
        }).start();
    }

    private void showAreaPicker() {
        // There is nothing to show until the background load has set areas.
        if (areas.size() == 0){
            return;
        }
        AppUtils.hideKeyboard(mActivity);
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String area = areas.get(options1).getPickerViewText();
                if (cities.get(options1) != null && cities.get(options1).size() > 0
                        && cities.get(options1).get(options2) != null) {
                    area += cities.get(options1).get(options2).getPickerViewText();
                    if (districts.get(options1).get(options2) != null && districts.get(options1).get(options2).size() > 0
                            && districts.get(options1).get(options2).get(options3) != null) {
                        area += districts.get(options1).get(options2).get(options3).getPickerViewText();
                    }
                }
                // This text is what validateInput checks and what both save paths send as
                // location.
                mTvArea.setText(area);
            }
        })
                .setCancelText(getString(R.string.uc_cancel))
                .setSubmitText(getString(R.string.uc_confirm))
                .setTitleText(getString(R.string.uc_select_area))
                .setTextColorCenter(ContextCompat.getColor(this, R.color.base_black_2))
                .setTitleColor(ContextCompat.getColor(this, R.color.base_black_2))
                .setTitleBgColor(ContextCompat.getColor(this, R.color.base_white))
                .setTitleSize(17)
                .setLineSpacingMultiplier(2.0F)
                .setBgColor(Color.parseColor("#D8D8D8"))
                .setDividerColor(ContextCompat.getColor(this, R.color.color_divider))
                .setSubmitColor(ContextCompat.getColor(this, R.color.base_black_2))
                .setContentTextSize(16)
                .isCenterLabel(false)
                .build();
        // The three lists are passed as linked levels, so the picker indexes cities and districts
        // by the province and city currently selected.
        pvOptions.setPicker(areas, cities, districts);//三级选择器
        pvOptions.show();
    }

    /**
     * 保存新地址
     */
    private void saveNewAddress() {
        // Invalid input has already shown its own toast, so this just stops.
        if (!validateInput()) {
            return;
        }

        //修改信息
        if (address != null) {
            // Edit mode sends the mutated record instead of a new map.
            updateAddress();
            return;
        }

        //新增地址
        Map<String, String> body = new HashMap<>();

        body.put("receiver", mEtName.getText().toString());
        body.put("mobile", mEtPhone.getText().toString());
        body.put("location", mTvArea.getText().toString());
        body.put("detailAddress", mEtAddress.getText().toString());
        body.put("isDefault", mCbDefault.isChecked()?"1":"0");
        // isDefault goes out as the string "1" or "0", and remark is always a single space.
        body.put("remark", " ");

        // On success, posts status 0 with no payload, which makes the list screen reload, then
        // closes.
        UserCenterRequests.getInstance().createAddress(body, this, new BaseSubscriber<LibBaseEntity>(this) {
            @Override
            protected void onSuccess(LibBaseEntity entity) {
                //发出通知，关闭页面
                RxBus.getInstance().post(new UcAddressChangeEvent(0, null));
                ToastUtils.showCustomToast("保存成功");
                finish();
            }

            @Override
            protected void onStatusError(HttpStatus status) {
                ToastUtils.showCustomToast(status.getMessage());
            }
        });
    }

    /**
     * 修改地址
     */
    private void updateAddress() {
        // Changes the parsed record in place, so its id and any other fields from the extra are
        // sent back unchanged along with the new form values.
        address.setReceiver(mEtName.getText().toString());
        address.setMobile(mEtPhone.getText().toString());
        address.setLocation(mTvArea.getText().toString());
        address.setDetailAddress(mEtAddress.getText().toString());
        address.setIsDefault(mCbDefault.isChecked()?1:0);
        // On success, posts status 1 with the updated record as JSON, which makes the list screen
        // reload.
        UserCenterRequests.getInstance().renovateAddress(address, this, new BaseSubscriber<LibBaseEntity>(this) {

            @Override
            protected void onSuccess(LibBaseEntity entity) {
                //发出通知，关闭页面
                RxBus.getInstance().post(new UcAddressChangeEvent(1, JsonUtils2.toJson(address)));
                ToastUtils.showCustomToast("修改成功");
                finish();
            }

            @Override
            protected void onStatusError(HttpStatus status) {
                ToastUtils.showCustomToast(status.getMessage());
            }
        });
    }

    /**
     * 填写信息校验
     */
    public boolean validateInput() {
        // Checks the fields in form order and stops at the first one that is blank after trimming,
        // so only one toast shows; the area counts as blank until a picker choice or the prefill
        // sets it.
        if (TextUtils.isEmpty(mEtName.getText().toString().trim())) {
            ToastUtils.showCustomToast("收件人信息不能为空");
            return false;
        } else if (TextUtils.isEmpty(mEtPhone.getText().toString().trim())) {
            ToastUtils.showCustomToast("收件人手机号不能为空");
            return false;
        } else if (TextUtils.isEmpty(mTvArea.getText().toString().trim())) {
            ToastUtils.showCustomToast("请选择所在地区");
            return false;
        } else if (TextUtils.isEmpty(mEtAddress.getText().toString().trim())) {
            ToastUtils.showCustomToast("请填写详细地址");
            return false;
        }
        return true;
    }
}
