/*
 * Renders a short vertical list of discussion topics inside a fragment. The host passes a
 * serialized list of TopicBean under the "topics" argument. onViewCreated reads that list, sets up
 * a vertical list with a drawable divider and hands the list to TopicsItemAdapter. The adapter
 * picks one of three row layouts per topic from its item type and fills whichever title, count,
 * content and image views that layout has. A tap on a row opens TopicInfoActivity for that topic,
 * and the list is capped at two rows.
 */
package com.mellaza.gjyyw.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velbelix.gjyunyingw.R;
import com.velbelix.gjyunyingw.model.TopicBean;
import com.velbelix.gjyunyingw.module.groups.TopicInfoActivity;
import com.velbelix.gjyunyingw.utils.StringUtils;
import com.mellaza.gjyyw.base.BaseFragment;

import java.util.List;

public class HomeDiscussFragment extends BaseFragment {

  @Nullable @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    return inflater.inflate(R.layout.home_article_page, container,false);
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    RecyclerView articleRecycler = view.findViewById(R.id.articleRecycler);
    // The fragment must be created with arguments that hold a serializable List<TopicBean> under
    // the key "topics". If there are no arguments, getArguments() returns null and this line
    // throws. The cast is unchecked, so a list with a different element type fails only later,
    // when a row is bound.
    final List<TopicBean> beans = (List<TopicBean>) getArguments().getSerializable("topics");
    articleRecycler.setLayoutManager(new LinearLayoutManager(getContext(),LinearLayoutManager.VERTICAL,false));
    DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getContext(),DividerItemDecoration.VERTICAL);
    // The divider draws the app drawable between rows instead of the platform default.
    // getActivity() is read while the view is being created, when the fragment is attached.
    dividerItemDecoration.setDrawable(getActivity().getResources().getDrawable(R.drawable.home_article_divider));
    articleRecycler.addItemDecoration(dividerItemDecoration);
    articleRecycler.setAdapter(new TopicsItemAdapter(beans));
  }

  private static class TopicsItemAdapter extends BaseMultiItemQuickAdapter<TopicBean,BaseViewHolder>{
    public TopicsItemAdapter(List<TopicBean> data) {
      super(data);
      // BaseMultiItemQuickAdapter chooses each row's layout from the item's type. Type 1 inflates
      // heated_debate_item_03, type 2 inflates heated_debate_item_01 and type 3 inflates
      // heated_debate_item_02, so the type numbers and layout suffixes do not line up.
      addItemType(1, R.layout.heated_debate_item_03);
      addItemType(2, R.layout.heated_debate_item_01);
      addItemType(3,R.layout.heated_debate_item_02);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, TopicBean topicBean) {
      holder.setText(R.id.home_topics_title,topicBean.getTitle());
      holder.setText(R.id.home_topics_total,String.valueOf(topicBean.getBrowseCounts()));
      // Not every layout contains the content or image views, so each optional view is
      // null-checked and only the views present in the chosen layout are filled.
      TextView content = holder.getView(R.id.home_topics_content);
      if (content!=null){
        content.setText(StringUtils.clearString(topicBean.getContent()));
      }

      ImageView imageView1 = holder.getView(R.id.home_topics_img01);
      if (imageView1!=null){
        // The topic's image list needs an entry for each image view the layout has: a layout with
        // all three image views reads indexes 0, 1 and 2. Placeholder and error share one
        // drawable, so a loading row and a failed row look the same.
        Glide.with(mContext).asBitmap().load(topicBean.getHtmlImagesList().get(0)).apply(new RequestOptions().placeholder(R.drawable.placeholder_03).error(R.drawable.placeholder_03)).into(imageView1);
      }

      ImageView imageView2 = holder.getView(R.id.home_topics_img02);
      if (imageView2!=null){
        Glide.with(mContext).asBitmap().load(topicBean.getHtmlImagesList().get(1)).apply(new RequestOptions().placeholder(R.drawable.placeholder_03).error(R.drawable.placeholder_03)).into(imageView2);
      }

      ImageView imageView3 = holder.getView(R.id.home_topics_img03);
      if (imageView3!=null){
        Glide.with(mContext).asBitmap().load(topicBean.getHtmlImagesList().get(2)).apply(new RequestOptions().placeholder(R.drawable.placeholder_03).error(R.drawable.placeholder_03)).into(imageView3);
      }

      holder.itemView.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          // The listener captures the topic from this bind, so a recycled row opens the topic it
          // currently shows.
          TopicInfoActivity.actionStart(mContext,topicBean);
        }
      });

    }

    /**
     * Shows at most the first two topics.
     */
    @Override
    public int getItemCount() {
      // With five topics this returns 2, with one it returns 1 and with an empty list 0. The data
      // list itself is left unchanged.
      return Math.min(2, super.getItemCount());
    }
  }
}
