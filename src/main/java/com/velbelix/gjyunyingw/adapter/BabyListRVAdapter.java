/*
 * Lists children with their name and age. In selection mode each row also shows a checkbox:
 * ticking a child adds its id to a list shared with the caller, and a running count stops every
 * child from being ticked. setShow switches the checkboxes on or off and rebinds all rows. Row
 * taps go to the item listener from the base class.
 */
package com.velbelix.gjyunyingw.adapter;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.velbelix.gjyunyingw.R;
import com.velbelix.gjyunyingw.base.BaseRecyclerViewAdapter;
import com.velbelix.gjyunyingw.base.BaseViewHolder;
import com.velbelix.gjyunyingw.model.ChildrenBean;
import com.velbelix.gjyunyingw.utils.DateUtils;
import com.velbelix.gjyunyingw.utils.ProrateUtils;
import com.velbelix.gjyunyingw.widgets.RxToast;

import java.util.List;

public class BabyListRVAdapter extends BaseRecyclerViewAdapter<ChildrenBean> {

    //是否显示CheckBox
    private boolean isShow = false;
    /**
     * Counts the ids this adapter has added to childIdList. The tick handler keeps it at no more
     * than dataList.size() - 1.
     */
    private int checkedSum = 0;
    //小孩ID集合
    private List<Long> childIdList;

    public BabyListRVAdapter(Context context, List<ChildrenBean> beanList, int layoutId,List<Long> childIdList) {
        super(context, beanList, layoutId);
        this.childIdList = childIdList;
    }

    //綁定数据
    @Override
    protected void bindData(BaseViewHolder holder, final ChildrenBean data, final int position) {
        TextView name = holder.getView(R.id.baby_name);
        TextView age = holder.getView(R.id.baby_age);
        CheckBox check = holder.getView(R.id.baby_check);

        // A missing name falls back to a default label.
        name.setText(data.getName() == null ? "宝宝" : data.getName());
        // The birthday is passed to getNextDay with "-1", then split by getDateList and turned
        // into age text by getAge.
        age.setText(ProrateUtils.getAge(
                DateUtils.getDateList(DateUtils.getNextDay(data.getBirthday(), "-1"))));

        check.setChecked(false);

        if (isShow){
            check.setVisibility(View.VISIBLE);
        }else {
            check.setVisibility(View.GONE);
        }

        check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked){
                    // With 3 children, ticks are accepted while checkedSum is 0 or 1. A third tick
                    // sees 2 >= 2, shows the toast and is unticked, so one child is always left
                    // unticked.
                    if (checkedSum>=dataList.size()-1){
                        //至少保留一个孩子不选中
                        RxToast.normal("最少有一个孩子");
                        check.setChecked(false);
                    }else{
                        checkedSum++;
                        childIdList.add(data.getId());
                    }
                }else{
                    // A refused check is unticked again without having been counted.
                    if (childIdList.remove(data.getId())) {
                        checkedSum--;
                    }
                }
            }
        });

        holder.getRootView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reports the position captured when this row was bound.
                onItemClickListner.onItemClickListner(view,position);
            }
        });
    }

    /**
     * 是否显示CheckBox
     * @param flag
     */
    public void setShow(boolean flag){
        // notifyDataSetChanged rebinds every row. That applies the new checkbox visibility and
        // sets each checkbox back to unticked.
        this.isShow = flag;
        notifyDataSetChanged();
    }

}
