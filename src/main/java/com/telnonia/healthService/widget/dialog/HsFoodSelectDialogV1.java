/*
 * A bottom-anchored dialog that lets the user set a quantity for one food item on a ruler and
 * shows the estimated calories. setItem and bindView may come in either order: whichever runs
 * second finds both the item and the bound views and calls refreshViews. refreshViews fills the
 * header and sets up the ruler by unit. Each ruler change writes the formatted weight and calorie
 * text back into the held item. Confirm hands that same item to ItemSelectListener unless its
 * weight parses to zero, and the reckon link opens a guide route with the item's FullLhbz path.
 */
package com.telnonia.healthService.widget.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telnonia.R;
import com.telnonia.R2;
import com.telnonia.baselib.entity.HsFoodSelectEntityV1;
import com.telnonia.baselib.utils.AppLogger;
import com.telnonia.baselib.utils.AppUtils;
import com.telnonia.baselib.utils.BigDecimalUtils;
import com.telnonia.baselib.utils.FontUtils;
import com.telnonia.baselib.utils.JsonUtils2;
import com.telnonia.baselib.utils.NumberFormatUtils;
import com.telnonia.baselib.utils.ToastUtils;
import com.telnonia.baselib.widget.DecimalScaleRulerView;
import com.telnonia.baselib.widget.dialog.BaseDialog;
import com.telnonia.baselib.widget.imageengine.JingjueImageView;
import com.telnonia.router.RouteNavigator;

public class HsFoodSelectDialogV1 extends BaseDialog {
    @BindView(R2.id.rulerView)
    DecimalScaleRulerView mRulerView;
    @BindView(R2.id.iv_img)
    JingjueImageView mIvImg;
    @BindView(R2.id.tv_name)
    TextView mTvName;
    @BindView(R2.id.tv_calorie_value)
    TextView mTvCalorieScaler;
    @BindView(R2.id.tv_reckon)
    TextView mTvReckon;
    @BindView(R2.id.tv_reckon_value)
    TextView mTvReckonValue;
    @BindView(R2.id.tv_select_value)
    TextView mTvSelectValue;
    @BindView(R2.id.tv_confirm)
    TextView mTvConfirm;
    /**
     * Held by reference; ruler changes edit this object directly.
     */
    private HsFoodSelectEntityV1.ItemBean item;
    private ItemSelectListener selectListener;

    public HsFoodSelectDialogV1(Context context) {
        super(context);
    }

    public HsFoodSelectDialogV1 setSelectListener(ItemSelectListener selectListener) {
        this.selectListener = selectListener;
        return this;
    }

    /**
     * The cancel view's id is bound here too, although it has no field.
     */
    @OnClick({R2.id.tv_cancel, R2.id.tv_reckon, R2.id.tv_confirm})
    void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_cancel) {
            dismiss();
        } else if (id == R.id.tv_reckon) {
            Bundle bundle = new Bundle();
            // The guide screen receives the item's FullLhbz path under the key "img".
            bundle.putString("img", item.getFullLhbz());
            RouteNavigator.openPathWithBundle(mContext, "/healthService/foodQuantizationGuide", bundle);
        } else if (id == R.id.tv_confirm) {
            if (selectListener != null && item != null) {
                // The weight comes from the item, which the ruler listener has already updated. A
                // zero weight keeps the dialog open with a toast, and a null listener or item
                // skips straight to dismiss.
                double realWeight = AppUtils.parseDoubleSafe(item.getFoodWeight());
                if (realWeight == 0) {
                    ToastUtils.showCustomToast("请选择有效数值");
                    return;
                }
                selectListener.onItemSelected(item);
            }
            dismiss();
        }
    }

    @Override
    public void bindView(View v) {
        ButterKnife.bind(this, v);
        mTvSelectValue.setTypeface(FontUtils.getHeadlineTypeface());
        // If setItem ran before the views were bound, the views are filled now.
        if (this.item != null) {
            AppLogger.warn(JsonUtils2.toJson(item));
            refreshViews();
        }
    }

    //单位重量代表的千卡数
    private double getKcalPerUnit() {
        //按百克计算每百克千卡
        double energyPerHundredGram = AppUtils.parseDoubleSafe(item.getEnergyQk());
        // E.g. energyQk 200 gives 2 kcal per gram; EveryHandred 100 gives 1, times unitWeight 50
        // gives 50, so one unit is 2 × 50 = 100 kcal, with 6 as the scale at each step.
        double energyPerGram = BigDecimalUtils.divide(energyPerHundredGram, 100, 6);
        double gramPerUnit = BigDecimalUtils.divide(AppUtils.parseDoubleSafe(item.getEveryHandred()), 100, 6);
        double unitFactor = BigDecimalUtils.multiplyScaled(gramPerUnit, AppUtils.parseDoubleSafe(item.getUnitWeight())
                , 6);
        return BigDecimalUtils.multiplyScaled(energyPerGram, unitFactor, 6);
    }

    private void updateRuler() {
        // Non-positive or out-of-range weights fall back to a default for the unit name, e.g. 6000
        // 克 exceeds 5000 and becomes 50.
        float curr = AppUtils.parseFloatSafe(item.getFoodWeight());
        float max;
        int step;
        // 两 uses 0–100, step 1, default 1; 毫升 and 克 use 0–5000, step 100, default 50; any other
        // unit uses 0–100, step 10, default 1.
        if (TextUtils.equals("两", item.getUnitName())) {
            max = 100;
            curr = curr > 0 && curr <= 100 ? curr : 1;
            step = 1;
        } else if (TextUtils.equals("毫升", item.getUnitName())) {
            max = 5000;
            curr = curr > 0 && curr <= 5000 ? curr : 50;
            step = 100;
        } else if (TextUtils.equals("克", item.getUnitName())) {
            max = 5000;
            curr = curr > 0 && curr <= 5000 ? curr : 50;
            step = 100;
        } else {
            max = 100;
            curr = curr > 0 && curr <= 100 ? curr : 1;
            step = 10;
        }

        mRulerView.setRange(curr, 0, max, step);
        // The listener is set only the first time, so repeated refreshViews calls don't stack
        // listeners. It reads item when called, so a later setItem still takes effect.
        if (mRulerView.getValueChangeListener() == null) {
            mRulerView.setValueChangeListener(new DecimalScaleRulerView.OnValueChangeListener() {
                @Override
                public void onValueChange(float value) {

                    // A zero value dims and disables confirm, which is the same case onClick
                    // rejects.
                    if (value == 0) {
                        mTvConfirm.setAlpha(0.3f);
                        mTvConfirm.setEnabled(false);
                    } else {
                        mTvConfirm.setAlpha(1);
                        mTvConfirm.setEnabled(true);
                    }
                    String strValue = NumberFormatUtils.formatDecimal("" + value);
                    String unit = item != null ? item.getUnitName() : "";
                    mTvSelectValue.setText(strValue + unit);
                    if (item != null) {
                        double kcalPerUnit = getKcalPerUnit();
                        // E.g. 2.5 units at 100 kcal per unit gives 250, shown as ≈ followed by
                        // the two-decimal text and 千卡; 2 is passed as the scale.
                        double kcalValue = BigDecimalUtils.multiplyScaled(value, kcalPerUnit, 2);
                        String kcalText = BigDecimalUtils.formatTwoDecimals(kcalValue);
                        mTvReckonValue.setText("≈" + kcalText + "千卡");
                        // Storing the formatted strings means FoodCarPanel's refreshSummary later
                        // parses this energy text.
                        item.setFoodWeight("" + strValue);
                        item.setFoodEnergy(kcalText);
                    }

                }
            });
        }

    }


    public HsFoodSelectDialogV1 setItem(HsFoodSelectEntityV1.ItemBean item) {
        this.item = item;
        AppLogger.warn(JsonUtils2.toJson(item));
        // mIvImg is non-null only after bindView, so before that the refresh waits for binding.
        if (mIvImg != null) {
            refreshViews();
        }
        return this;
    }

    private void refreshViews() {
        mIvImg.setImageURL(this.item.getFullImageUrl());
        mTvName.setText(this.item.getFoodName());
        // The reckon link is shown only when the item has a FullLhbz path.
        if (TextUtils.isEmpty(item.getFullLhbz())) {
            mTvReckon.setVisibility(View.GONE);
        } else {
            mTvReckon.setVisibility(View.VISIBLE);
        }
        // Total-type items hide the per-unit calorie line; other items show their getTuItemInfo
        // text there.
        if (this.item.isTotalType()) {
            mTvCalorieScaler.setVisibility(View.GONE);
        } else {
            mTvCalorieScaler.setVisibility(View.VISIBLE);
            mTvCalorieScaler.setText(this.item.getTuItemInfo());
        }
        updateRuler();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.hs_dialog_food_select_v1;
    }

    @Override
    public float getDimAmount() {
        return 0.5f;
    }

    @Override
    public int getWindowAnimations() {
        return R.style.BottomDialog_AnimationStyle;
    }

    @Override
    public int getGravity() {
        return Gravity.BOTTOM;
    }

    /**
     * Called on confirm with the item the dialog edited.
     */
    public interface ItemSelectListener {
        void onItemSelected(HsFoodSelectEntityV1.ItemBean selected);
    }
}
