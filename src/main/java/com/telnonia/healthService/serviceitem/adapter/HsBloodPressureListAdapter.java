/*
 * Turns each blood-pressure record into one row showing its time, systolic over diastolic
 * pressure, blood oxygen and pulse rate. Each reading is parsed to a number only to decide whether
 * to show it and whether to colour it. The text shown is always the record's own string. A reading
 * outside its range gets the hs_color_F1544A colour, and a non-positive reading shows "-".
 */
package com.telnonia.healthService.serviceitem.adapter;

import androidx.core.content.ContextCompat;

import com.telnonia.R;
import com.telnonia.baselib.utils.SpanUtil;
import com.telnonia.baselib.utils.AppUtils;
import com.telnonia.baselib.widget.baseadapter.BaseQuickAdapter;
import com.telnonia.baselib.widget.baseadapter.BaseViewHolder;
import com.telnonia.healthService.entity.HsBloodPressureEntity;

/**
 * @description 血压数据适配器
 */
public class HsBloodPressureListAdapter extends BaseQuickAdapter<HsBloodPressureEntity.DataBean, BaseViewHolder> {

    public HsBloodPressureListAdapter() {
        super(R.layout.hs_item_blood_pressure);
    }

    @Override
    protected void convert(BaseViewHolder helper, HsBloodPressureEntity.DataBean item) {
        double sp = AppUtils.parseDoubleSafe(item.getSp());
        double dp = AppUtils.parseDoubleSafe(item.getDp());
        CharSequence spAndDpContent = "-";
        // Both pressures must be positive, so with sp "120" and dp "0" the whole cell stays "-".
        if (sp > 0 && dp > 0) {
            SpanUtil spanUtil = new SpanUtil();
            spanUtil.append(item.getSp());
            // The colour is set right after the value it flags, so for "150/85" only 150 is
            // marked: 150 exceeds 140, while 85 lies within 60 to 90.
            if (sp < 90 || sp > 140) {
                spanUtil.setColor(ContextCompat.getColor(mContext, R.color.hs_color_F1544A));
            }
            spanUtil.append("/");
            spanUtil.append(item.getDp());
            if (dp < 60 || dp > 90) {
                spanUtil.setColor(ContextCompat.getColor(mContext, R.color.hs_color_F1544A));
            }
            spAndDpContent = spanUtil.build();
        }

        CharSequence boContent = "-";
        double bo = AppUtils.parseDoubleSafe(item.getBo());
        if (bo > 0) {
            SpanUtil spanUtil = new SpanUtil();
            spanUtil.append(item.getBo());
            // Oxygen from 95 to 99 inclusive stays plain, while 94 or 100 is coloured.
            if (bo < 95 || bo > 99) {
                spanUtil.setColor(ContextCompat.getColor(mContext, R.color.hs_color_F1544A));
            }
            boContent = spanUtil.build();
        }

        CharSequence prContent = "-";
        double pr = AppUtils.parseDoubleSafe(item.getPr());
        if (pr > 0) {
            SpanUtil spanUtil = new SpanUtil();
            spanUtil.append(item.getPr());
            // Pulse from 50 to 120 inclusive stays plain.
            if (pr < 50 || pr > 120) {
                spanUtil.setColor(ContextCompat.getColor(mContext, R.color.hs_color_F1544A));
            }
            prContent = spanUtil.build();
        }

        helper.setText(R.id.tv_time, item.getDatetime())
                .setText(R.id.tv_sp_and_dp, spAndDpContent)
                .setText(R.id.tv_bo, boContent)
                .setText(R.id.tv_pr, prContent);
    }
}
