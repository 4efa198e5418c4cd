/*
 * Lets the user enter six body circumference measurements and submits them to the server.
 * initViews sets up a ruler for each measurement with tick sizes, a range and a listener. The
 * listener writes the chosen value, formatted with "#.#", into that measurement's text view and
 * shows its clear button. A clear button empties the text, calls setRange again with the arguments
 * initViews used plus false, and hides itself. The text views hold all entered state:
 * submitBodyGirth reads them, requires bust, waist and hip, adds the other three only when set,
 * and sends everything through WeightApiClient.
 */
package com.telnonia.lsweight.lsdevices;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telnonia.R;
import com.telnonia.R2;
import com.telnonia.api.BaseSubscriber;
import com.telnonia.baselib.activity.BaseActivity;
import com.telnonia.baselib.activity.BasePresenter;
import com.telnonia.baselib.entity.LibBaseEntity;
import com.telnonia.baselib.http.converter.HttpStatus;
import com.telnonia.baselib.utils.AppUtils;
import com.telnonia.baselib.utils.ToastUtils;
import com.telnonia.baselib.utils.ScreenUtils;
import com.telnonia.baselib.widget.DecimalScaleRulerView;
import com.telnonia.baselib.widget.dialog.AlertDialog;
import com.telnonia.lsweight.api.WeightApiClient;

import java.util.HashMap;
import java.util.Map;

/**
 * 描述: 添加体围数据
 */
public class LsAddBodyGirthActivity extends BaseActivity {

    /**
     * Each measurement uses three views: a value text, a clear button and a ruler. The value text
     * is the only place its choice is kept, and an empty text means the measurement is not set.
     */
    @BindView(R2.id.tv_bust_value)
    TextView mTvBust;
    @BindView(R2.id.tv_bust_clear)
    TextView mTvBustClear;
    @BindView(R2.id.srv_bust)
    DecimalScaleRulerView mBustRulerView;
    @BindView(R2.id.tv_waist_value)
    TextView mTvWaist;
    @BindView(R2.id.tv_waist_clear)
    TextView mTvWaistClear;
    @BindView(R2.id.srv_waist)
    DecimalScaleRulerView mWaistRulerView;
    @BindView(R2.id.tv_buttock_value)
    TextView mTvButtock;
    @BindView(R2.id.tv_buttock_clear)
    TextView mTvButtockClear;
    @BindView(R2.id.srv_buttock)
    DecimalScaleRulerView mButtockRulerView;
    @BindView(R2.id.tv_up_buttock_value)
    TextView mTvUpButtock;
    @BindView(R2.id.tv_up_buttock_clear)
    TextView mTvUpButtockClear;
    @BindView(R2.id.srv_up_buttock)
    DecimalScaleRulerView mUpButtockRulerView;
    @BindView(R2.id.tv_big_leg_value)
    TextView mTvBigLeg;
    @BindView(R2.id.tv_big_leg_clear)
    TextView mTvBigLegClear;
    @BindView(R2.id.srv_big_leg)
    DecimalScaleRulerView mBigLegRulerView;
    @BindView(R2.id.tv_small_leg_value)
    TextView mTvSmallLeg;
    @BindView(R2.id.tv_small_leg_clear)
    TextView mTvSmallLegClear;
    @BindView(R2.id.srv_small_leg)
    DecimalScaleRulerView mSmallLegRulerView;

    /**
     * Taken from the "time" extra and sent unchanged as currentDate. If the extra is absent it is
     * null and is left out (a null query value would fail the request before it is sent).
     */
    private String currentDate;

    @Override
    protected int attachLayoutRes() {
        return R.layout.ls_activity_add_body_girth;
    }

    @Override
    protected int getTitleResId() {
        return R.string.ls_add_body_girth_title;
    }

    /**
     * The "time" extra is read here, before any submit is possible, so currentDate is ready by the
     * time submitBodyGirth runs.
     */
    @Override
    protected void initViews() {
        currentDate = getIntent().getStringExtra("time");
        // All six rulers get the same six tick sizes converted from dp to pixels. Only the
        // setRange arguments differ between measurements.
        mBustRulerView.setTickSizes(ScreenUtils.dp2px(this, 10.0F), ScreenUtils.dp2px(this, 32.0F),
                ScreenUtils.dp2px(this, 24.0F), ScreenUtils.dp2px(this, 14.0F), ScreenUtils.dp2px(this, 9.0F), ScreenUtils.dp2px(this, 12.0F));
        // These four arguments are repeated in the bust branch of onClick. If one copy changes,
        // the other must change too, or clearing will set up a different range.
        mBustRulerView.setRange(90.0F, 50.0F, 220.0F, 10);
        // The listener formats the float through its string form, and the text it writes is sent
        // to the server unchanged. Whatever the formatter produces is therefore the submitted
        // value.
        mBustRulerView.setValueChangeListenerNotNotify(new DecimalScaleRulerView.OnValueChangeListener() {
            @Override
            public void onValueChange(float value) {
                mTvBust.setText(AppUtils.formatDecimalPattern(value + "", "#.#"));
                // A clear button becomes visible only after its ruler has reported a value.
                mTvBustClear.setVisibility(View.VISIBLE);
            }
        });

        mWaistRulerView.setTickSizes(ScreenUtils.dp2px(this, 10.0F), ScreenUtils.dp2px(this, 32.0F),
                ScreenUtils.dp2px(this, 24.0F), ScreenUtils.dp2px(this, 14.0F), ScreenUtils.dp2px(this, 9.0F), ScreenUtils.dp2px(this, 12.0F));
        // Waist uses 75, 40, 190 and 10, repeated in the waist-clear branch.
        mWaistRulerView.setRange(75.0F, 40.0F, 190.0F, 10);
        mWaistRulerView.setValueChangeListenerNotNotify(new DecimalScaleRulerView.OnValueChangeListener() {
            @Override
            public void onValueChange(float value) {
                mTvWaist.setText(AppUtils.formatDecimalPattern(value + "", "#.#"));
                mTvWaistClear.setVisibility(View.VISIBLE);
            }
        });

        mButtockRulerView.setTickSizes(ScreenUtils.dp2px(this, 10.0F), ScreenUtils.dp2px(this, 32.0F),
                ScreenUtils.dp2px(this, 24.0F), ScreenUtils.dp2px(this, 14.0F), ScreenUtils.dp2px(this, 9.0F), ScreenUtils.dp2px(this, 12.0F));
        mButtockRulerView.setRange(90.0F, 50.0F, 230.0F, 10);
        mButtockRulerView.setValueChangeListenerNotNotify(new DecimalScaleRulerView.OnValueChangeListener() {
            @Override
            public void onValueChange(float value) {
                mTvButtock.setText(AppUtils.formatDecimalPattern(value + "", "#.#"));
                mTvButtockClear.setVisibility(View.VISIBLE);
            }
        });

        mUpButtockRulerView.setTickSizes(ScreenUtils.dp2px(this, 10.0F), ScreenUtils.dp2px(this, 32.0F),
                ScreenUtils.dp2px(this, 24.0F), ScreenUtils.dp2px(this, 14.0F), ScreenUtils.dp2px(this, 9.0F), ScreenUtils.dp2px(this, 12.0F));
        // Upper-hip uses 35, 10, 70 and 10, repeated in its clear branch.
        mUpButtockRulerView.setRange(35.0F, 10.0F, 70.0F, 10);
        mUpButtockRulerView.setValueChangeListenerNotNotify(new DecimalScaleRulerView.OnValueChangeListener() {
            @Override
            public void onValueChange(float value) {
                mTvUpButtock.setText(AppUtils.formatDecimalPattern(value + "", "#.#"));
                mTvUpButtockClear.setVisibility(View.VISIBLE);
            }
        });

        mBigLegRulerView.setTickSizes(ScreenUtils.dp2px(this, 10.0F), ScreenUtils.dp2px(this, 32.0F),
                ScreenUtils.dp2px(this, 24.0F), ScreenUtils.dp2px(this, 14.0F), ScreenUtils.dp2px(this, 9.0F), ScreenUtils.dp2px(this, 12.0F));
        mBigLegRulerView.setRange(50.0F, 30.0F, 140.0F, 10);
        mBigLegRulerView.setValueChangeListenerNotNotify(new DecimalScaleRulerView.OnValueChangeListener() {
            @Override
            public void onValueChange(float value) {
                mTvBigLeg.setText(AppUtils.formatDecimalPattern(value + "", "#.#"));
                mTvBigLegClear.setVisibility(View.VISIBLE);
            }
        });

        mSmallLegRulerView.setTickSizes(ScreenUtils.dp2px(this, 10.0F), ScreenUtils.dp2px(this, 32.0F),
                ScreenUtils.dp2px(this, 24.0F), ScreenUtils.dp2px(this, 14.0F), ScreenUtils.dp2px(this, 9.0F), ScreenUtils.dp2px(this, 12.0F));
        // Calf uses 35, 10, 90 and 10. These differ from upper-hip only in the third argument.
        mSmallLegRulerView.setRange(35.0F, 10.0F, 90.0F, 10);
        mSmallLegRulerView.setValueChangeListenerNotNotify(new DecimalScaleRulerView.OnValueChangeListener() {
            @Override
            public void onValueChange(float value) {
                mTvSmallLeg.setText(AppUtils.formatDecimalPattern(value + "", "#.#"));
                mTvSmallLegClear.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void attachView() {
    }

    /**
     * No presenter is used. The network call is made directly in submitBodyGirth.
     */
    @Override
    protected BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected void onBack() {
        // Back never leaves directly. The activity closes only through the listener passed to setNegativeListener();
        // otherwise it stays open with its entries.
        new AlertDialog(mActivity).setTitle("体围数据还未保存，取消编辑?")
                .setNegativeText("取消编辑").setPositiveText("继续输入").setNegativeListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){
                finish();
            }
        }).show();
    }

    @OnClick({R2.id.tv_confirm, R2.id.tv_bust_clear, R2.id.tv_waist_clear, R2.id.tv_buttock_clear, R2.id.tv_up_buttock_clear, R2.id.tv_big_leg_clear, R2.id.tv_small_leg_clear})
    public void onClick(View v) {
        // Ids are compared as R.id values. ButterKnife wires these same views by their ids in the
        // binding class.
        int id = v.getId();
        if (id == R.id.tv_confirm) {
            submitBodyGirth();

        } else if (id == R.id.tv_bust_clear) {
            // The text is emptied first, because an empty value text is what submitBodyGirth
            // treats as unset.
            mTvBust.setText("");
            // Same arguments as in initViews, with an added false.
            mBustRulerView.setRange(90.0F, 50.0F, 220.0F, 10, false);
            mTvBustClear.setVisibility(View.GONE);

        } else if (id == R.id.tv_waist_clear) {
            mTvWaist.setText("");
            mWaistRulerView.setRange(75.0F, 40.0F, 190.0F, 10, false);
            mTvWaistClear.setVisibility(View.GONE);

        } else if (id == R.id.tv_buttock_clear) {
            mTvButtock.setText("");
            mButtockRulerView.setRange(90.0F, 50.0F, 230.0F, 10, false);
            mTvButtockClear.setVisibility(View.GONE);

        } else if (id == R.id.tv_up_buttock_clear) {
            mTvUpButtock.setText("");
            mUpButtockRulerView.setRange(35.0F, 10.0F, 70.0F, 10, false);
            mTvUpButtockClear.setVisibility(View.GONE);

        } else if (id == R.id.tv_big_leg_clear) {
            mTvBigLeg.setText("");
            mBigLegRulerView.setRange(50.0F, 30.0F, 140.0F, 10, false);
            mTvBigLegClear.setVisibility(View.GONE);

        } else if (id == R.id.tv_small_leg_clear) {
            mTvSmallLeg.setText("");
            mSmallLegRulerView.setRange(35.0F, 10.0F, 90.0F, 10, false);
            mTvSmallLegClear.setVisibility(View.GONE);
        }
    }

    /**
     * 提交体围数据
     */
    private void submitBodyGirth() {
        // Checks run in a fixed order: bust, waist, hip. The first empty one shows its toast and
        // stops the submit, so only one missing item is reported per tap.
        String bustStr = mTvBust.getText().toString();
        if (TextUtils.isEmpty(bustStr)) {
            ToastUtils.showCustomToast("请选择胸围");
            return;
        }
        String waistStr = mTvWaist.getText().toString();
        if (TextUtils.isEmpty(waistStr)) {
            ToastUtils.showCustomToast("请选择腰围");
            return;
        }
        String buttockStr = mTvButtock.getText().toString();
        if (TextUtils.isEmpty(buttockStr)) {
            ToastUtils.showCustomToast("请选择臀围");
            return;
        }

        // These three are optional and are not checked.
        String upButtockStr = mTvUpButtock.getText().toString();
        String bigLegStr = mTvBigLeg.getText().toString();
        String smallLegStr = mTvSmallLeg.getText().toString();

        // Example: bust 90, waist 75 and hip 90 entered, the other three cleared, and a "time"
        // extra present. The map then holds bust, waistline, hipline and currentDate, and nothing
        // is sent for the three optional keys.
        Map<String, String> params = new HashMap<>();
        params.put("bust", bustStr);
        params.put("waistline", waistStr);
        params.put("hipline", buttockStr);
        // An empty optional value is left out rather than sent as an empty string.
        if (!TextUtils.isEmpty(upButtockStr)) {
            params.put("upHipline", upButtockStr);
        }
        if (!TextUtils.isEmpty(bigLegStr)) {
            params.put("thighs", bigLegStr);
        }
        if (!TextUtils.isEmpty(smallLegStr)) {
            params.put("smallThighs", smallLegStr);
        }
        if (currentDate != null) {
            params.put("currentDate", currentDate);
        }

        // The activity itself is passed along with the parameters, and mActivity is passed to the
        // subscriber.
        WeightApiClient.getInstance().insertBodyCircumferenceInfo(params, this, new BaseSubscriber<LibBaseEntity>(mActivity, true) {
            @Override
            protected void onSuccess(LibBaseEntity response) {
                // 返回成功，finish
                setResult(RESULT_OK);
                // setResult comes before finish, so the calling screen receives RESULT_OK.
                finish();
                // The toast is shown after finish. A toast is not tied to the activity window, so
                // it still appears.
                ToastUtils.showCustomToast("添加成功");
            }

            // Empty body: on a status error this class takes no action, and the screen stays open
            // with its entries.
            @Override
            protected void onStatusError(HttpStatus httpStatus) {
            }
        });
    }
}
