/*
 * Lists topics using three row layouts, chosen by how many images a topic's HTML content holds.
 * getItemViewType picks the type and onCreateViewHolder inflates the matching layout. bindData
 * then fills the title, browse count, cleaned text and whichever image views the inflated layout
 * has. Tapping a row opens the topic detail screen for that topic.
 */
package com.velbelix.gjyunyingw.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.velbelix.gjyunyingw.R;
import com.velbelix.gjyunyingw.base.BaseRecyclerViewAdapter;
import com.velbelix.gjyunyingw.base.BaseViewHolder;
import com.velbelix.gjyunyingw.model.TopicBean;
import com.velbelix.gjyunyingw.module.groups.TopicInfoActivity;
import com.velbelix.gjyunyingw.utils.StringUtils;

import java.util.List;

public class GroupsTopicsRVAdapter extends BaseRecyclerViewAdapter<TopicBean> {
    /**
     * Each view type value returned by getItemViewType must match a case in onCreateViewHolder, or
     * the holder stays null.
     */
    private final int LAYOUT_NULL = 1;
    private final int LAYOUT_ONE = 2;
    private final int LAYOUT_THREE = 3;

    public GroupsTopicsRVAdapter(Context context, List<TopicBean> dataList) {
        // Passes 0 as the layout id, because rows are inflated per view type by the
        // onCreateViewHolder override below.
        super(context, dataList, 0);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder holder = null;
        switch (viewType) {
            case LAYOUT_NULL:
                // The file numbers do not follow the type order: item_03 is used for no image,
                // item_01 for one, and item_02 for three or more.
                holder = new BaseViewHolder(inflater.inflate(R.layout.heated_debate_item_03, parent, false));
                break;
            case LAYOUT_ONE:
                holder = new BaseViewHolder(inflater.inflate(R.layout.heated_debate_item_01, parent, false));
                break;
            case LAYOUT_THREE:
                holder = new BaseViewHolder(inflater.inflate(R.layout.heated_debate_item_02, parent, false));
                break;
        }
        return holder;
    }

    @Override
    protected void bindData(BaseViewHolder holder, final TopicBean data, int position) {
        TextView title = holder.getView(R.id.home_topics_title);
        TextView visits = holder.getView(R.id.home_topics_total);
        TextView content = holder.getView(R.id.home_topics_content);
        title.setText(data.getTitle());
        // Appending an empty string turns the count into text. Passing the int straight to setText
        // would treat it as a string resource id.
        visits.setText(data.getBrowseCounts() + "");
        // The null checks let one bind method serve all three layouts, each of which holds a
        // different subset of these views.
        if (content != null) content.setText(StringUtils.clearString(data.getContent()));
        ImageView image01 = holder.getView(R.id.home_topics_img01);
        // Each image view reads the image list at its own index. A layout may therefore only hold
        // image views for indexes that getItemViewType guaranteed to exist.
        if (image01 != null) {
            Glide.with(context)
                    .asBitmap()
                    .load(data.getHtmlImagesList().get(0))
                    .apply(new RequestOptions().placeholder(R.drawable.placeholder_02).error(R.drawable.placeholder_02))
                    .into(image01);
        }
        ImageView image02 = holder.getView(R.id.home_topics_img02);
        if (image02 != null) {
            Glide.with(context)
                    .asBitmap()
                    .load(data.getHtmlImagesList().get(1))
                    .apply(new RequestOptions().placeholder(R.drawable.placeholder_02).error(R.drawable.placeholder_02))
                    .into(image02);
        }
        ImageView image03 = holder.getView(R.id.home_topics_img03);
        if (image03 != null) {
            Glide.with(context)
                    .asBitmap()
                    .load(data.getHtmlImagesList().get(2))
                    .apply(new RequestOptions().placeholder(R.drawable.placeholder_02).error(R.drawable.placeholder_02))
                    .into(image03);
        }
        //条目的点击监听
        holder.getRootView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TopicInfoActivity.actionStart(context, data);
            }
        });
    }

    @Override
    public int getItemViewType(int position) {
        // For example: 4 images give LAYOUT_THREE; 2 images with a non-empty getHtmlImages string
        // give LAYOUT_ONE; 1 image with an empty string gives LAYOUT_NULL. getHtmlImages is only
        // read when the list has one or two entries, and it must not be null then.
        int size = dataList.get(position).getHtmlImagesList().size();
        if (size >= 3) {
            return LAYOUT_THREE;
        } else if (size >= 1 && !dataList.get(position).getHtmlImages().equals("")) {
            return LAYOUT_ONE;
        } else {
            return LAYOUT_NULL;
        }
    }

    @Override
    public int getItemCount() {
        // Shows the whole list, with no cap.
        return dataList.size();
    }
}
