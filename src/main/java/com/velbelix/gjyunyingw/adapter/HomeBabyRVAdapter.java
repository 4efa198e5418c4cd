/*
 * Lists the user's children with name and computed age, and marks one as the checked baby. The
 * choice lives in BaseApp.stateBean as a 1-based index. A tap stores the new index, saves the
 * state object, posts an EventBus message, repaints the old and new rows through the remembered
 * views, and then notifies the item click listener.
 */
package com.velbelix.gjyunyingw.adapter;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.velbelix.gjyunyingw.R;
import com.velbelix.gjyunyingw.base.BaseApp;
import com.velbelix.gjyunyingw.base.BaseRecyclerViewAdapter;
import com.velbelix.gjyunyingw.base.BaseViewHolder;
import com.velbelix.gjyunyingw.model.ChildrenBean;
import com.velbelix.gjyunyingw.model.EBMessageBean;
import com.velbelix.gjyunyingw.utils.DateUtils;
import com.velbelix.gjyunyingw.utils.ProrateUtils;
import com.velbelix.gjyunyingw.utils.SaveObjectUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class HomeBabyRVAdapter extends BaseRecyclerViewAdapter<ChildrenBean> {
    /**
     * Views of the row currently painted as checked. They are set on bind and on tap, so the next
     * tap can clear them without rebinding.
     */
    private TextView oldAge;
    private TextView oldName;
    private CheckBox oldBox;

    public HomeBabyRVAdapter(Context context, List<ChildrenBean> dataList, int layoutId) {
        super(context, dataList, layoutId);
    }

    @Override
    protected void bindData(BaseViewHolder holder, final ChildrenBean data, final int position) {
        final TextView name = holder.getView(R.id.baby_name);
        final TextView age = holder.getView(R.id.baby_age);
        final CheckBox box = holder.getView(R.id.baby_check);
        // A fixed default label is shown when the child has no name.
        name.setText(data.getName() == null ? "宝宝" : data.getName());
        //获取生成的宝宝的年龄
        String birthday = DateUtils.getNextDay(data.getBirthday(), "-1");
        List<Integer> dateList = DateUtils.getDateList(birthday);
        String text = ProrateUtils.getAge(dateList);
        age.setText(text);
        // The stored index is 1-based and position is 0-based: a stored 2 checks the row at
        // position 1, and a stored 0 checks no row.
        if (position == BaseApp.stateBean.getCheckedBaby() - 1) {
            box.setChecked(true);
            name.setTextColor(context.getResources().getColor(R.color.h_text_color));
            age.setTextColor(context.getResources().getColor(R.color.h_text_color));
            oldBox = box;
            oldName = name;
            oldAge = age;
        } else {
            box.setChecked(false);
            name.setTextColor(context.getResources().getColor(R.color.hint_text_color));
            age.setTextColor(context.getResources().getColor(R.color.hint_text_color));
        }
        // The checkbox only shows state. Taps go to the row, so the checked state changes only
        // through this adapter.
        box.setClickable(false);//禁止点击
        holder.getRootView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                box.setClickable(false);//禁止点击
                //存储记录
                BaseApp.stateBean.setCheckedBaby(position + 1);
                // Saved under the "save_state" key, then an event with code 1 and empty text is
                // posted.
                SaveObjectUtils.setObjectToShare(context, BaseApp.stateBean, "save_state");
                EventBus.getDefault().post(new EBMessageBean(1, ""));
                //改变ui
                oldBox.setChecked(false);
                oldAge.setTextColor(context.getResources().getColor(R.color.hint_text_color));
                oldName.setTextColor(context.getResources().getColor(R.color.hint_text_color));
                box.setChecked(true);
                name.setTextColor(context.getResources().getColor(R.color.h_text_color));
                age.setTextColor(context.getResources().getColor(R.color.h_text_color));

                oldBox = box;
                oldName = name;
                oldAge = age;
                // The listener is called without a null check, so the owner must set it.
                onItemClickListner.onItemClickListner(v, position);
            }
        });
    }
}
