/*
 * Binds question-and-answer list rows. Each SugSuggestBean supplies the browse count, update time,
 * reply count and summary, then the asker's avatar and nickname. The base adapter supplies the
 * context and calls bindData for each row. Tapping a row opens QAInfoActivity for the item's id,
 * but only when LoginUtils.isLogin returns true.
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
import com.velbelix.gjyunyingw.model.SugSuggestBean;
import com.velbelix.gjyunyingw.module.discover.QAInfoActivity;
import com.velbelix.gjyunyingw.utils.LoginUtils;

import java.util.List;

/**
 * 问答的数据适配器
 */
public class QARVAdapter extends BaseRecyclerViewAdapter<SugSuggestBean> {

    public QARVAdapter(Context context, List<SugSuggestBean> dataList, int layoutId) {
        super(context, dataList, layoutId);
    }

    @Override
    protected void bindData(BaseViewHolder holder, SugSuggestBean data, int position) {

        TextView title = holder.getView(R.id.qa_title);
        TextView browse = holder.getView(R.id.qa_browse);
        TextView updateTime = holder.getView(R.id.qa_date);
        TextView replyCount = holder.getView(R.id.qa_comment);
        TextView summary = holder.getView(R.id.qa_content);
        ImageView image = holder.getView(R.id.qa_image);

        // Numeric counts go through String.valueOf so that setText gets text rather than an int,
        // which TextView would read as a string resource id.
        browse.setText(String.valueOf(data.getBrowseNum()));
        updateTime.setText(data.getUpdatetime());
        replyCount.setText(String.valueOf(data.getReplycount()));
        summary.setText(data.getSummary());

        //判断是否是匿名提问
        if(data.getQueryCustomer() != null){
            // 设置用户图像
            String avatar = data.getQueryCustomer().getAvatar();
            // A null or empty avatar URL shows the bundled default directly. Any other value is
            // loaded by Glide, which shows the same default while loading and on failure.
            if (avatar == null || "".equals(avatar)) {
                image.setImageResource(R.mipmap.mine_header_default);
            } else {
                // 使用Glide
                Glide.with(context).asBitmap()
                        .load(data.getQueryCustomer().getAvatar())
                        .apply(new RequestOptions()
                                .placeholder(R.mipmap.mine_header_default)
                                .error(R.mipmap.mine_header_default))
                        .into(image);
            }
            // 设置昵称
            title.setText(data.getQueryCustomer().getNickname() != null ? data.getQueryCustomer().getNickname() : "匿名");
        }else{
            // A null asker marks an anonymous question, so the row gets the default image and the
            // fixed anonymous label. The title is set in both branches, so a recycled row does not
            // keep the previous row's name.
            image.setImageResource(R.mipmap.mine_header_default);
            title.setText("匿名");
        }

        holder.getRootView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isLogin receives the context, true and the browse view. The detail screen opens
                // only when it returns true, using the id of the data captured at bind time.
                if (LoginUtils.isLogin(context, true, browse)) {
                    QAInfoActivity.actionStart(context, data.getId());
                }
            }
        });

    }
}
