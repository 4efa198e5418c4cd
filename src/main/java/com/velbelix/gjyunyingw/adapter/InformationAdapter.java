/*
 * Binds one row per article, showing title, creation time formatted by DateUtils and a picture
 * loaded with Glide. Tapping a row opens ArticlesDetailsActivity with that article and the title
 * fixed at construction.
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
import com.velbelix.gjyunyingw.model.ArticlesBean;
import com.velbelix.gjyunyingw.module.other.ArticlesDetailsActivity;
import com.velbelix.gjyunyingw.utils.DateUtils;

import java.util.List;

public class InformationAdapter extends BaseRecyclerViewAdapter<ArticlesBean.ArticleListBean> {

    /**
     * Set once in the constructor and handed unchanged to the details screen by every row.
     */
    private String mTitle;

    public InformationAdapter(Context context, List<ArticlesBean.ArticleListBean> data, int itemLayoutId, String title) {
        super(context, data, itemLayoutId);
        this.mTitle = title;
    }

    @Override
    protected void bindData(BaseViewHolder holder, final ArticlesBean.ArticleListBean data, int position) {

        ImageView image = holder.getView(R.id.information_image);
        TextView title = holder.getView(R.id.information_title);
        TextView date = holder.getView(R.id.information_date);

        title.setText(data.getTitle());
        // The raw creation time is passed to DateUtils.dateToStrLong, which produces the displayed
        // text.
        date.setText(DateUtils.dateToStrLong(data.getCreateTime()));

        // Null picture sets the placeholder without Glide; otherwise the same drawable covers
        // loading and failure, so reused rows drop stale images.
        if (data.getPicture() != null) {
            Glide.with(context)
                    .asBitmap()
                    .load(data.getPicture())
                    .apply(new RequestOptions()
                            .placeholder(R.drawable.placeholder_03)
                            .error(R.drawable.placeholder_03))
                    .into(image);
        } else {
            image.setImageResource(R.drawable.placeholder_03);
        }

        // Both the row's article and mTitle go to the details screen, so the screen gets the
        // list's title along with the item.
        holder.getRootView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArticlesDetailsActivity.actionStart(context, data, mTitle);
            }
        });
    }
}
