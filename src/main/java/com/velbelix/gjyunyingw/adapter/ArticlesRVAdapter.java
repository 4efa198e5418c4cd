/*
 * Binds article items to two row layouts, picking the layout for each row by whether it has a
 * picture. getItemViewType returns a type code, and onCreateViewHolder inflates the layout that
 * matches it. bindData then fills in the title, the cleaned content and, when the row has an image
 * view, the picture. The type given at construction only chooses the title passed to the details
 * screen when a row is tapped.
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
import com.velbelix.gjyunyingw.model.ArticlesBean;
import com.velbelix.gjyunyingw.module.other.ArticlesDetailsActivity;
import com.velbelix.gjyunyingw.utils.StringUtils;

import java.util.List;

public class ArticlesRVAdapter extends BaseRecyclerViewAdapter<ArticlesBean.ArticleListBean> {

    /**
     * View-type codes produced by getItemViewType and switched on in onCreateViewHolder. The two
     * values must stay distinct, or both kinds of row would get the same layout.
     */
    private final int LAYOUT_NULL = 1;
    private final int LAYOUT_ONE = 2;

    /**
     * Chooses the detail-screen title in getTitle. The three-argument constructor leaves it at 0,
     * which gives the popular-science title.
     */
    private int type = 0;

    public ArticlesRVAdapter(Context context, int type, List<ArticlesBean.ArticleListBean> articleList, int layoutId) {
        super(context, articleList, layoutId);
        this.type = type;
    }

    public ArticlesRVAdapter(Context context, List<ArticlesBean.ArticleListBean> articleList, int layoutId) {
        super(context, articleList, layoutId);
    }

    //item布局
    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // getItemViewType only yields these two codes, so each row is inflated from one of these
        // two layouts.
        switch (viewType){
            case LAYOUT_NULL:
                return new BaseViewHolder(this.inflater.inflate(R.layout.knowledge_item_01,parent,false));
            case LAYOUT_ONE:
                return new BaseViewHolder(this.inflater.inflate(R.layout.knowledge_item_02,parent,false));
        }
        return null;
    }

    @Override
    protected void bindData(BaseViewHolder holder, final ArticlesBean.ArticleListBean data, int position) {
        TextView title = holder.getView(R.id.home_knowledge_title);
        TextView content = holder.getView(R.id.home_knowledge_content);
        ImageView image = holder.getView(R.id.home_knowledge_image);

        // The picture is loaded only when a view with this id was found in the row. Glide shows
        // placeholder_01 while loading and again if the load fails.
        if (image != null){
            //加载圖片
            Glide.with(context).asBitmap()
                    .load(data.getPicture())
                    .apply(new RequestOptions().placeholder(R.drawable.placeholder_01).error(R.drawable.placeholder_01))
                    .into(image);
        }
        title.setText(data.getTitle());
        content.setText(StringUtils.clearString(data.getContent()));

        // A new listener is set on every bind, so a reused holder always opens the item it
        // currently shows.
        holder.getRootView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // getTitle runs at click time and reads the type fixed at construction.
                ArticlesDetailsActivity.actionStart(context, data, getTitle());
            }
        });

    }

    //获取标题
    private String getTitle(){
        String title = "";
        // Values 0 to 3 each map to a fixed title; for example, type 2 gives the policy-document
        // title. Any other value falls through every case and returns an empty string.
        switch (type){
            case 0:
                title = "科普知识详情";
                break;
            case 1:
                title = "大事纪详情";
                break;
            case 2:
                title = "政策文件详情";
                break;
            case 3:
                title = "孕婴防疫知识详情";
                break;
        }
        return title;
    }


    @Override
    public int getItemViewType(int position) {
        // A non-empty picture picks knowledge_item_02; an empty or missing one picks
        // knowledge_item_01.
        if (dataList.get(position).getPicture() != null && !dataList.get(position).getPicture().isEmpty()){
            return LAYOUT_ONE;
        }else {
            return LAYOUT_NULL;
        }
    }

    @Override
    public int getItemCount() {
        // The count comes straight from the backing list, so an empty list shows no rows.
        return dataList.size();
    }

}
