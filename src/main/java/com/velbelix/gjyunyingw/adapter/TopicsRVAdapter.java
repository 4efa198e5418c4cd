/*
 * Shows hot-topic rows in one of three layouts, chosen by how many images a topic carries.
 * getItemViewType counts getHtmlImagesList and returns a type constant, and onCreateViewHolder
 * inflates the layout for that type. bindData then fills whichever views that layout contains and
 * skips any lookup that yields null. Tapping a row passes the whole TopicBean to
 * TopicInfoActivity.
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

/**
 * 热点话题列表
 */
public class TopicsRVAdapter extends BaseRecyclerViewAdapter<TopicBean> {

    /**
     * getItemViewType returns each of these constants and onCreateViewHolder switches on them, so
     * the two methods must stay in step.
     */
    private final int LAYOUT_NULL = 1;//heated_debate_item_03.xml
    private final int LAYOUT_ONE = 2;//heated_debate_item_01.xml
    private final int LAYOUT_THREE = 3;//heated_debate_item_02.xml


    public TopicsRVAdapter(Context context, List<TopicBean> dataList) {
        // The layout id is 0 because this class inflates a layout per view type instead of using a
        // single layout.
        super(context, dataList, 0);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        switch (viewType) {
            case LAYOUT_NULL:
                view = inflater.inflate(R.layout.heated_debate_item_03, parent, false);
                return new BaseViewHolder(view);
            case LAYOUT_ONE:
                view = inflater.inflate(R.layout.heated_debate_item_01, parent, false);
                return new BaseViewHolder(view);
            case LAYOUT_THREE:
                view = inflater.inflate(R.layout.heated_debate_item_02, parent, false);
                return new BaseViewHolder(view);
        }

        return null;
    }

    @Override
    protected void bindData(BaseViewHolder holder, TopicBean data, int position) {

        // 热点热评

        TextView title = holder.getView(R.id.home_topics_title);
        TextView browseCounts = holder.getView(R.id.home_topics_total);
        TextView content = holder.getView(R.id.home_topics_content);

        title.setText(data.getTitle());
        browseCounts.setText(String.valueOf(data.getBrowseCounts()));
        // Views are null-checked so that one bindData can serve all three layouts; a view that
        // yields null is skipped.
        if (content != null) {
            content.setText(StringUtils.clearString(data.getContent()));
        }

        ImageView img01 = holder.getView(R.id.home_topics_img01);
        // Image slots are filled by index: img01 loads entry 0, img02 entry 1 and img03 entry 2.
        // The layout with three slots is therefore used only for topics with at least three
        // images.
        if (img01 != null) {
            Glide.with(context).asBitmap()
                    .load(data.getHtmlImagesList().get(0))
                    .apply(new RequestOptions()
                            .placeholder(R.drawable.placeholder_03)
                            .error(R.drawable.placeholder_03))
                    .into(img01);
        }

        ImageView img02 = holder.getView(R.id.home_topics_img02);
        if (img02 != null) {
            Glide.with(context).asBitmap()
                    .load(data.getHtmlImagesList().get(1))
                    .apply(new RequestOptions()
                            .placeholder(R.drawable.placeholder_03)
                            .error(R.drawable.placeholder_03))
                    .into(img02);
        }

        ImageView img03 = holder.getView(R.id.home_topics_img03);
        if (img03 != null) {
            Glide.with(context).asBitmap()
                    .load(data.getHtmlImagesList().get(2))
                    .apply(new RequestOptions()
                            .placeholder(R.drawable.placeholder_03)
                            .error(R.drawable.placeholder_03))
                    .into(img03);
        }

        holder.getRootView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TopicInfoActivity.actionStart(context, data);
            }
        });

    }

    @Override
    public int getItemViewType(int position) {

        // Example: 3 or more images give LAYOUT_THREE. 1 or 2 images with a non-empty
        // getHtmlImages string give LAYOUT_ONE. 0 images, or an empty getHtmlImages string with
        // fewer than 3 images, give LAYOUT_NULL.
        int size = dataList.get(position).getHtmlImagesList().size();
        if (size >= 3) {
            return LAYOUT_THREE;
        }
        if (size >= 1 && !dataList.get(position).getHtmlImages().equals("")) {
            return LAYOUT_ONE;
        }
        return LAYOUT_NULL;

    }

    @Override
    public int getItemCount() {
        // Every element of dataList becomes a row, with no header or footer rows.
        return dataList.size();
    }

}
