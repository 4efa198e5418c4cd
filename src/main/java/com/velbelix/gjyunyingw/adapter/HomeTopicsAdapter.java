/*
 * Shows up to three topic rows, each using one of three layouts chosen by how many images the
 * topic carries. getViewType maps the image count to type 1, 2 or 3; getCreateViewHolder inflates
 * the matching layout; bindData fills the views. bindData null-checks the content text and each
 * image view, so one bindData serves all three layouts. Tapping a row opens TopicInfoActivity with
 * that row's TopicBean.
 */
package com.velbelix.gjyunyingw.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.velbelix.gjyunyingw.R;
import com.velbelix.gjyunyingw.base.BaseManyLayoutAdapter;
import com.velbelix.gjyunyingw.base.BaseViewHolder;
import com.velbelix.gjyunyingw.model.TopicBean;
import com.velbelix.gjyunyingw.module.groups.TopicInfoActivity;
import com.velbelix.gjyunyingw.utils.StringUtils;

import java.util.List;

public class HomeTopicsAdapter extends BaseManyLayoutAdapter<TopicBean> {

    public HomeTopicsAdapter(Context context, List<TopicBean> dataList, LayoutHelper layoutHelper) {
        super(context, dataList, layoutHelper);
    }

    @Override
    public int getItemCount() {
        // At most three rows, fewer when the list holds fewer topics.
        return Math.min(3, dataList.size());
    }

    // The layout type depends on how many images the topic contains
    @Override
    protected int getViewType(int position) {
        // Worked cases: 4 images gives type 3 (heated_debate_item_02); 2 images with a non-empty
        // getHtmlImages value gives type 2 (heated_debate_item_01); 2 images with that value
        // empty, or 0 images, gives type 1 (heated_debate_item_03).
        int size = dataList.get(position).getHtmlImagesList().size();
        if (size >= 3) {
            return 3;
        } else if (size >= 1) {
            // When getHtmlImages equals the empty string, the row falls back to type 1 even though
            // the image list is not empty.
            if (!dataList.get(position).getHtmlImages().equals("")) {
                return 2;
            } else  {
                return 1;
            }
        } else  {
            return 1;
        }
    }

    @Override
    protected BaseViewHolder getCreateViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder viewHolder = null;
        // getViewType returns only 1, 2 or 3, so the initial null is returned only for a type
        // outside that range.
        switch (viewType) {
            case 1:
                viewHolder = new BaseViewHolder(inflater.inflate(R.layout.heated_debate_item_03, parent, false));
                break;
            case 2:
                viewHolder = new BaseViewHolder(inflater.inflate(R.layout.heated_debate_item_01, parent, false));
                break;
            case 3:
                viewHolder = new BaseViewHolder(inflater.inflate(R.layout.heated_debate_item_02, parent, false));
                break;
        }
        return viewHolder;
    }

    @Override
    protected void bindData(BaseViewHolder holder, TopicBean data, int position) {
        TextView topicsTitle = holder.getView(R.id.home_topics_title);
        TextView topicsTotal = holder.getView(R.id.home_topics_total);
        TextView topicsContent = holder.getView(R.id.home_topics_content);

        topicsTitle.setText(data.getTitle());
        topicsTotal.setText(String.valueOf(data.getBrowseCounts()));

        // The content text is set only when the inflated layout contains that view, after
        // StringUtils.clearString processes it.
        if (topicsContent != null) {
            topicsContent.setText(StringUtils.clearString(data.getContent()));
        }

        ImageView topicsImage01 = holder.getView(R.id.home_topics_img01);
        // Each image slot loads the list entry with its own index (0, 1, 2), so a layout holding
        // the third slot needs at least three images, which type 3 guarantees.
        if (topicsImage01 != null) {
            Glide.with(context).asBitmap().load(data.getHtmlImagesList().get(0))
                    .apply(new RequestOptions()
                            .placeholder(R.drawable.placeholder_03)
                            .error(R.drawable.placeholder_03)).into(topicsImage01);
        }

        ImageView topicsImage02 = holder.getView(R.id.home_topics_img02);
        if (topicsImage02 != null) {
            Glide.with(context).asBitmap().load(data.getHtmlImagesList().get(1))
                    .apply(new RequestOptions()
                            .placeholder(R.drawable.placeholder_03)
                            .error(R.drawable.placeholder_03)).into(topicsImage02);
        }

        ImageView topicsImage03 = holder.getView(R.id.home_topics_img03);
        if (topicsImage03 != null) {
            Glide.with(context).asBitmap().load(data.getHtmlImagesList().get(2))
                    .apply(new RequestOptions()
                            .placeholder(R.drawable.placeholder_03)
                            .error(R.drawable.placeholder_03)).into(topicsImage03);
        }

        // data is captured at bind time, so the tap opens the topic this holder was last bound to.
        holder.getRootView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TopicInfoActivity.actionStart(context, data);
            }
        });
    }
}
