/*
 * Lists a baby's day-by-day changes, one text per row, and labels each row with an age computed
 * from the first saved birthday in BaseApp.stateBean. The constructor parses that birthday once
 * into birthdayList. bindData derives each row's date from the birthday and the position, and
 * ProrateUtils.getAge compares the two integer lists to produce the label. Colours follow the
 * stored gender flag, and todayPosition marks one row.
 */
package com.velbelix.gjyunyingw.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.velbelix.gjyunyingw.R;
import com.velbelix.gjyunyingw.base.BaseApp;
import com.velbelix.gjyunyingw.base.BaseRecyclerViewAdapter;
import com.velbelix.gjyunyingw.base.BaseViewHolder;
import com.velbelix.gjyunyingw.utils.DateUtils;
import com.velbelix.gjyunyingw.utils.ProrateUtils;

import java.util.List;

/**
 * 宝宝的变化列表
 */
public class YEBabyChangeRVAdapter extends BaseRecyclerViewAdapter<String> {

    private int todayPosition;//今天所在集合中的位置
    private List<Integer> birthdayList;// 本地保存的生日的信息集合

    public YEBabyChangeRVAdapter(Context context, List<String> dataList, int layoutId, int todayPosition) {
        super(context, dataList, layoutId);

        this.todayPosition = todayPosition;
        //初始化本地保存的生日的集合
        birthdayList = DateUtils.getDateList(BaseApp.stateBean.getcBirthday().get(0));

    }

    @Override
    public int getItemCount() {
        // The last two strings of dataList are never shown: 100 entries give 98 rows.
        return dataList == null ? 0 : dataList.size() - 2;
    }

    @Override
    protected void bindData(BaseViewHolder holder, String data, final int position) {

        TextView babyChangeDays = holder.getView(R.id.baby_change_days);
        TextView babyChangeToday = holder.getView(R.id.baby_change_today);
        TextView babyChangeText = holder.getView(R.id.baby_change_text);

        //根据本地保存的生日对数据进行格式化
        String nextDay = DateUtils.getNextDay(BaseApp.stateBean.getcBirthday().get(0), String.valueOf(position + 1));
        List<Integer> dateList = DateUtils.getDateList(nextDay);
        // Row position p is turned into a date by passing the birthday and p + 1 to getNextDay, so
        // row 0 uses 1 and row 9 uses 10; getAge then compares the two dates as integer lists.
        babyChangeDays.setText(ProrateUtils.getAge(birthdayList, dateList));

        //保持色系的统一
        if (BaseApp.stateBean.isWomen()) {
            babyChangeDays.setTextColor(context.getResources().getColor(R.color.public_women_color));
            babyChangeToday.setTextColor(context.getResources().getColor(R.color.public_women_color));
        } else {
            babyChangeDays.setTextColor(context.getResources().getColor(R.color.public_men_color));
            babyChangeToday.setTextColor(context.getResources().getColor(R.color.public_men_color));
        }

        //防止复用时出错
        if (todayPosition == position) {
            // INVISIBLE keeps the marker's space, so rows line up whether or not they are today.
            babyChangeToday.setVisibility(View.VISIBLE);
        } else {
            babyChangeToday.setVisibility(View.INVISIBLE);
        }

        babyChangeText.setText(data);

    }

}
