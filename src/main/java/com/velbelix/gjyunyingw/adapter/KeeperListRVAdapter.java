/*
 * Binds one housekeeper row per KeeperListBean and opens the detail screen when the row is tapped.
 * Each row shows the avatar, name, age, salary with its unit, province, years of work, the number
 * of children cared for and a description. The avatar URL is built by putting imageUrl in front of
 * each bean's avatar path, so the prefix must be set before rows bind. The ConditionBean given at
 * construction is passed unchanged to every detail screen the list opens.
 */
package com.velbelix.gjyunyingw.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.velbelix.gjyunyingw.R;
import com.velbelix.gjyunyingw.base.BaseRecyclerViewAdapter;
import com.velbelix.gjyunyingw.base.BaseViewHolder;
import com.velbelix.gjyunyingw.model.ConditionBean;
import com.velbelix.gjyunyingw.model.KeeperListBean;
import com.velbelix.gjyunyingw.module.housewifery.HomemakingDetailsActivity;

import java.util.List;

public class KeeperListRVAdapter extends BaseRecyclerViewAdapter<KeeperListBean> {

    /**
     * Prefix joined to each avatar path. setImageUrl changes it only for rows bound afterwards,
     * because nothing here asks the list to rebind.
     */
    private String imageUrl = "";
    private ConditionBean bean;

    public KeeperListRVAdapter(Context context, List<KeeperListBean> list, int itemLayoutId, String imageUrl, ConditionBean bean) {
        super(context, list, itemLayoutId);
        this.imageUrl = imageUrl;
        this.bean = bean;
    }

    @Override
    protected void bindData(BaseViewHolder holder, final KeeperListBean data, int position) {
        ImageView keeperImage = (ImageView) holder.getView(R.id.keeper_image);
        TextView keeperName = (TextView) holder.getView(R.id.keeper_name);
        TextView keeperAge = (TextView) holder.getView(R.id.keeper_age);
        TextView keeperSalary = (TextView) holder.getView(R.id.keeper_salary);
        TextView keeperProvince = (TextView) holder.getView(R.id.keeper_province);
        TextView keeperWorkAge = (TextView) holder.getView(R.id.keeper_work_age);
        TextView keeperCount = (TextView) holder.getView(R.id.keeper_count);
        TextView keeperDesc = (TextView) holder.getView(R.id.keeper_desc);
        // A null avatar path skips Glide and sets the placeholder directly, which also clears any
        // image that a recycled row still shows.
        if (data.getAvatar_image() != null) {
            Glide.with(context)
                    .asBitmap()
                    .load(imageUrl + data.getAvatar_image())
                    .apply(new RequestOptions()
                            .placeholder(R.drawable.placeholder_04)
                            .error(R.drawable.placeholder_04))
                    .into(keeperImage);
        } else {
            keeperImage.setImageResource(R.drawable.placeholder_04);
        }
        keeperName.setText(data.getName());
        keeperAge.setText(String.valueOf(data.getAge() + "岁"));
        // Type 1 is priced per 26 days and every other type per month. A salary of 0 shows 面议
        // instead of a number, so salary 5000 with type 1 reads 5000/26天, and salary 0 with type 2
        // reads 面议/月.
        String unit = (data.getType() == 1) ? "/26天" : "/月";
        String value = (data.getSalary() == 0) ? "面议" : data.getSalary() + "";
        keeperSalary.setText(String.valueOf(value + unit));
        keeperProvince.setText(data.getProvince_name());
        keeperWorkAge.setText(String.valueOf(data.getWark_age() + "年经验"));
        keeperDesc.setText(data.getDesc());
        keeperCount.setText(String.valueOf("带过" + data.getCount() + "宝宝"));
        holder.getRootView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HomemakingDetailsActivity.actionStart(context,data.getId(),bean);
            }
        });
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
