/*
 * Collects the details of a booking for one keeper and hands them, as a map of strings, to the
 * confirmation screen. actionStart packs the keeper, company, filter conditions, image prefix and
 * a type into the intent. initEventAndData reads these values and fills the keeper card. It then
 * shows either a due-date and day-count pair or a start and end date pair, depending on the
 * keeper's type. Picker listeners store chosen values in fields, and affirmData validates the form
 * in order before building the map. The screen closes itself when a result with code 110 comes
 * back.
 */
package com.velbelix.gjyunyingw.module.housewifery;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.velbelix.gjyunyingw.R;
import com.velbelix.gjyunyingw.base.BaseActivity;
import com.velbelix.gjyunyingw.base.BaseApp;
import com.velbelix.gjyunyingw.model.AreaBean;
import com.velbelix.gjyunyingw.model.CityBean;
import com.velbelix.gjyunyingw.model.CompanyBean;
import com.velbelix.gjyunyingw.model.ConditionBean;
import com.velbelix.gjyunyingw.model.ConditionChildBean;
import com.velbelix.gjyunyingw.model.KeeperListBean;
import com.velbelix.gjyunyingw.model.ProvinceBean;
import com.velbelix.gjyunyingw.model.SerializableMap;
import com.velbelix.gjyunyingw.model.User;
import com.velbelix.gjyunyingw.utils.DateUtils;
import com.velbelix.gjyunyingw.utils.IDCardValidate;
import com.velbelix.gjyunyingw.utils.KeybordS;
import com.velbelix.gjyunyingw.utils.PickerContract;
import com.velbelix.gjyunyingw.utils.PickerUtils;
import com.velbelix.gjyunyingw.utils.SaveObjectUtils;
import com.velbelix.gjyunyingw.utils.StatusBarUtil;
import com.velbelix.gjyunyingw.widgets.RxToast;
import com.google.android.material.appbar.AppBarLayout;

import java.util.HashMap;
import java.util.Map;

public class ReservationActivity extends BaseActivity {
    @BindView(R.id.service_agreement)
    View mServiceAgreement;
    @BindView(R.id.keeper_salary)
    TextView mSalary;
    @BindView(R.id.h_days_text)
    TextView mDays;
    @BindView(R.id.h_start_date)
    TextView mDateStart;
    @BindView(R.id.h_end_date)
    TextView mDateEnd;
    @BindView(R.id.h_edc_text)
    TextView mEdc;
    @BindView(R.id.order_address)
    TextView mOrderAddress;
    @BindView(R.id.order_address_detail)
    EditText mOrderAddressDetail;
    @BindView(R.id.order_name)
    EditText mOrderName;
    @BindView(R.id.order_phone)
    EditText mOrderPhone;
    @BindView(R.id.order_card_id)
    EditText mOrderCardId;
    @BindView(R.id.order_remarks)
    EditText mOrderRemarks;
    @BindView(R.id.order_next)
    TextView mOrderNext;
    @BindView(R.id.keeper_image)
    ImageView mImage;
    @BindView(R.id.keeper_age)
    TextView mAge;
    @BindView(R.id.keeper_name)
    TextView mName;
    @BindView(R.id.keeper_province)
    TextView mProvince;
    @BindView(R.id.keeper_work_age)
    TextView mWorkAge;
    @BindView(R.id.keeper_count)
    TextView mCount;
    @BindView(R.id.keeper_company)
    TextView mCompany;
    @BindView(R.id.title_bar_text)
    TextView mBarText;
    @BindView(R.id.title_bar_back)
    View mBarBack;
    @BindView(R.id.app_bar_layout)
    AppBarLayout mBarLayout;
    @BindView(R.id.order_checkbox)
    CheckBox mOrderCheckbox;
    @BindView(R.id.edc_date)
    View mEdcLayout;
    @BindView(R.id.date_end)
    View mEndLayout;
    @BindView(R.id.date_start)
    View mStartLayout;
    @BindView(R.id.serve_days)
    View mServeLayout;
    /**
     * The keeper being booked. Whether its getType() is 1 decides which date rows show, how the
     * salary is labelled and which keys go into the order map.
     */
    private KeeperListBean bean;
    private CompanyBean companyBean;
    /**
     * Intent "type" extra, default 0; it is not consulted here and is only passed on to
     * ReservationAffirmActivity.
     */
    private int type;
    /**
     * Prefix joined directly before the keeper's avatar path to form the image address.
     */
    private String imageUrl;
    /**
     * Starts at "26", matching the "/26天" salary label, until a value is chosen in the day picker.
     */
    private String serverdays = "26";
    /**
     * Defaults to today's date string from DateUtils, the same text initData puts into the
     * due-date view, so an untouched field still sends a date.
     */
    private String duedate = DateUtils.getStringDateShort();
    /**
     * These stay null until picked; affirmData refuses to continue while either is null for
     * keepers whose type is not 1.
     */
    private String serverstart;
    private String serverend;
    /**
     * Source of the day options and the province list for the pickers; both listeners dereference
     * it, so the intent must carry it.
     */
    private ConditionBean conditionBean;
    /**
     * Set only by the address picker; affirmData checks the displayed address text rather than
     * these fields.
     */
    private String province;
    private String city;
    private String area;

    @Override
    protected void createPresenter() {
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return true;
    }

    @Override
    protected TransitionMode getOverridePendingTransitionMode() {
        return TransitionMode.SCALE;
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_reservation;
    }

    @Override
    protected void initEventAndData() {
        // initData must precede initView, which reads bean, companyBean and imageUrl from the
        // fields initData fills.
        initTheme();
        initData();
        initView();
        initEvent();
    }

    private void initTheme() {
        mBarText.setText("确认订单信息");
        if (BaseApp.stateBean.isWomen()){
            mBarLayout.setBackground(ContextCompat.getDrawable(mContext,R.drawable.jb_shape));
        }else{
            mBarLayout.setBackground(ContextCompat.getDrawable(mContext,R.drawable.jb_shape_bule));
        }
    }

    private void initEvent() {
        mBarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mEdc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PickerUtils.initYearMonthDayPicker(mContext, null, null, null, "预产期", R.id.h_edc_text, new PickerContract.IDatePicker() {
                    @Override
                    public void onDatePicked(String year, String month, String day, int id) {
                        // The picker's year, month and day strings are joined with hyphens, and
                        // the same text is both shown and stored as the due date.
                        String date = String.valueOf(year + "-" + month + "-" + day);
                        duedate = date;
                        mEdc.setText(date);
                    }
                });
            }
        });
        mDays.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Options come from the condition data. The chosen entry's name is both stored as
                // serverdays and displayed, so it is sent as the day count text.
                PickerUtils.initSinglePicker(mContext, conditionBean.getEntity().getDays(), "天", "服务天数", R.id.h_days_text, new PickerContract.ISinglePicker() {
                    @Override
                    public void onSinglePicked(ConditionChildBean bean, int id) {
                        serverdays = bean.getName();
                        mDays.setText(bean.getName());
                    }
                });
            }

        });
        mOrderAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The keyboard is closed first when it is showing, so it does not stay over the
                // address picker.
                if (KeybordS.isSoftInputShow(mContext)){
                    KeybordS.closeKeybord(mOrderAddress,mContext);
                }
                PickerUtils.initAddressPicker(mContext, conditionBean.getEntity().getCityList().getProvince(), R.id.h_address,3,"服务城市", new PickerContract.IAddressPicker() {
                    @Override
                    public void onAddressPicked(ProvinceBean provinceBean, CityBean cityBean, AreaBean areaBean, int id) {
                        // The displayed text joins the province, city and area names with no
                        // separator, while each name is also kept separately for the order map.
                        mOrderAddress.setText(provinceBean.getName() + cityBean.getName() + areaBean.getName());
                        province = provinceBean.getName();
                        city = cityBean.getName();
                        area = areaBean.getName();
                    }
                },false);
            }
        });
        // Pressing next only runs affirmData; moving on to the confirmation screen happens inside
        // it once every check passes.
        mOrderNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                affirmData();
            }
        });
        mDateStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The picked start date is stored in serverstart, which affirmData requires for
                // keepers whose type is not 1.
                PickerUtils.initYearMonthDayPicker(mContext, null, null, null, "服务开始时间", R.id.h_start_date, new PickerContract.IDatePicker() {
                    @Override
                    public void onDatePicked(String year, String month, String day, int id) {
                        String date = String.valueOf(year + "-" + month + "-" + day);
                        serverstart = date;
                        mDateStart.setText(date);
                    }
                });
            }
        });
        mDateEnd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The picked end date is stored in serverend, the second date affirmData requires
                // for keepers whose type is not 1.
                PickerUtils.initYearMonthDayPicker(mContext, null, null, null, "服务结束时间", R.id.h_end_date, new PickerContract.IDatePicker() {
                    @Override
                    public void onDatePicked(String year, String month, String day, int id) {
                        String date = String.valueOf(year + "-" + month + "-" + day);
                        serverend = date;
                        mDateEnd.setText(date);
                    }
                });
            }
        });

        mServiceAgreement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ServiceAgreementActivity.actionStart(mContext);
            }
        });
    }

    private void initView() {
        // With an avatar path, Glide loads imageUrl plus that path as a bitmap and shows
        // placeholder_04 while loading or on failure. Without a path, the placeholder is set
        // directly.
        if (bean.getAvatar_image() != null){
            Glide.with(mContext).asBitmap().load(imageUrl + bean.getAvatar_image())
                    .apply(new RequestOptions().placeholder(R.drawable.placeholder_04).error(R.drawable.placeholder_04))
                    .into(mImage);
        }else{
            mImage.setImageResource(R.drawable.placeholder_04);
        }
        mName.setText(bean.getName());
        // Type 1 keepers show the due-date and service-day rows and a price per 26 days. All
        // others show start and end rows and a price per month, and affirmData sends the matching
        // pair of keys.
        if (bean.getType() == 1){
            mEdcLayout.setVisibility(View.VISIBLE);
            mServeLayout.setVisibility(View.VISIBLE);
            mEndLayout.setVisibility(View.GONE);
            mStartLayout.setVisibility(View.GONE);
            mSalary.setText(String.valueOf(bean.getSalary() + "/26天"));
        }else{
            mEdcLayout.setVisibility(View.GONE);
            mServeLayout.setVisibility(View.GONE);
            mEndLayout.setVisibility(View.VISIBLE);
            mStartLayout.setVisibility(View.VISIBLE);
            mSalary.setText(String.valueOf(bean.getSalary() + "/月"));
        }
        // Values are concatenated with unit text; for example, age 30 becomes "30岁".
        mAge.setText(String.valueOf(bean.getAge() + "岁"));
        mProvince.setText(String.valueOf(bean.getProvince_name() + "/" + bean.getCity_name()));
        mWorkAge.setText(String.valueOf(bean.getWark_age() + "年经验"));
        mCount.setText(String.valueOf("带过" + bean.getCount() + "个宝宝"));
        // companyBean from the intent fills the company line here and later supplies houseid and
        // housename.
        mCompany.setText(companyBean.getCompany_name());
    }

    private void initData() {
        conditionBean = (ConditionBean) getIntent().getSerializableExtra("conditionBean");
        bean = (KeeperListBean) getIntent().getSerializableExtra("bean");
        type = getIntent().getIntExtra("type", 0);
        imageUrl = getIntent().getStringExtra("url");
        companyBean = (CompanyBean) getIntent().getSerializableExtra("companyBean");
        // Puts today's date in the due-date view, matching the duedate field's default.
        mEdc.setText(DateUtils.getStringDateShort());
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setTranslucentForImageViewInFragment(this, 0, null);
    }

    /**
     * 预订信息确认
     */
    private void affirmData() {
        // The logged-in user is read from saved shared data. When none is stored, the method does
        // nothing and shows no message.
        User user = (User) SaveObjectUtils.getObjectFromShare(mContext, "save_user");
        if (user != null) {
            // Checks run in a fixed order, and the first failure shows a warning and stops. The
            // date checks apply only when the type is not 1, since type 1 relies on the defaulted
            // day count and due date.
            if (bean.getType() != 1) {
                if (serverstart == null) {
                    RxToast.warning("请选择服务开始时间");
                    return;
                }
                if (serverend == null) {
                    RxToast.warning("请选择服务结束时间");
                    return;
                }
            }
            String realname = mOrderName.getText().toString();
            if (realname.isEmpty()) {
                RxToast.warning("联系人不能为空");
                return;
            }
            String mobile = mOrderPhone.getText().toString();
            if (mobile.isEmpty()) {
                RxToast.warning("联系人电话不能为空");
                return;
            }
            String idcard = mOrderCardId.getText().toString();
            // validate_effective returns a string. A length of 15 or 18 means it is taken as the
            // accepted ID; any other length means it is an error message. For example, a
            // 10-character result is shown as a warning, while an 18-character result is sent as
            // idcard.
            String ok = IDCardValidate.validate_effective(idcard);
            if (ok.length() != 15 && ok.length() != 18) {
                RxToast.warning(ok);
                return;
            }
            // The shown address text is what gets checked, so it is filled only after the address
            // picker has been used.
            if (mOrderAddress.getText().toString().isEmpty()) {
                RxToast.warning("请选择联系地址");
                return;
            }
            String address = mOrderAddressDetail.getText().toString();
            if (address.isEmpty()) {
                RxToast.warning("详细地址不能为空");
                return;
            }
            // The agreement checkbox must be ticked; mServiceAgreement opens
            // ServiceAgreementActivity to read the agreement.
            if (!mOrderCheckbox.isChecked()){
                RxToast.normal("请阅读并同意《示例平台家政服务协议》");
                return;
            }
            // Remarks are optional; an empty field sends an empty string rather than leaving the
            // key out.
            String requirement = "";
            if (!mOrderRemarks.getText().toString().isEmpty()){
                requirement = mOrderRemarks.getText().toString();
            }
            Map<String,String> map = new HashMap<>();
            map.put("mobile",mobile);
            map.put("realname",realname);
            map.put("idcard",ok);
            map.put("keepid",String.valueOf(bean.getId()));
            map.put("keepname",bean.getName());
            // Sales fields are added only when the keeper's sales id is non-zero; a zero id leaves
            // both keys out.
            if (0L != bean.getSales_id()){
                map.put("saleid",String.valueOf(bean.getSales_id()));
                map.put("salename",bean.getSales_name());
            }
            map.put("houseid",String.valueOf(companyBean.getId()));
            map.put("housename",companyBean.getCompany_name());
            // Exactly one date pair is sent: serverdays and duedate for type 1, serverstart and
            // serverend otherwise.
            if (bean.getType() == 1){
                map.put("serverdays",serverdays);
                map.put("duedate",duedate);
            }else{
                map.put("serverstart",serverstart);
                map.put("serverend",serverend);
            }
            map.put("requirement",requirement);
            // For type 1 these fields still hold whatever the address picker stored, which the
            // earlier address-text check requires to have been used.
            map.put("province",province);
            map.put("city",city);
            map.put("area",area);
            map.put("address",address);
            map.put("type",String.valueOf(bean.getType()));
            // The user id comes from the saved user read at the start, not from the form.
            map.put("appUserID",String.valueOf(user.getEntity().getUser().getId()));
            // The map is wrapped in SerializableMap so it can be handed to
            // ReservationAffirmActivity together with the intent's type.
            SerializableMap serializableMap = new SerializableMap();
            serializableMap.setMap(map);
            ReservationAffirmActivity.actionStart(this,serializableMap,type);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result code of 110 closes this screen as well; any other result leaves it open.
        if (resultCode == 110) {
            finish();
        }
    }

    /**
     * Each value initData reads is put here under its matching key. bean, companyBean and
     * conditionBean are all dereferenced later, so none of them may be null.
     */
    public static void actionStart(Context context, int type, String imageUrl, CompanyBean companyBean, KeeperListBean bean, ConditionBean conditionBean) {
        Intent intent = new Intent(context, ReservationActivity.class);
        intent.putExtra("bean", bean);
        intent.putExtra("url", imageUrl);
        intent.putExtra("type", type);
        intent.putExtra("companyBean", companyBean);
        intent.putExtra("conditionBean", conditionBean);
        context.startActivity(intent);
    }

    @Override
    public void showError(String msg) {

    }
}
