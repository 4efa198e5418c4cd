/*
 * Supplies the cells of the nine-grid post image view, with each cell showing one picture from a
 * list of URLs loaded through Glide. The constructor builds a single set of request options that
 * every cell shares. Those options centre-crop the image, show a square default while loading and
 * on error, cross-fade in, and decode at a fixed square size of one third of the usable screen
 * width. The grid reads the count first, then asks for one view per position, passing back an old
 * cell view when it has one.
 */
package com.telnonia.community.activity.adapter;

import android.content.Context;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.telnonia.R;
import com.telnonia.baselib.utils.ScreenUtils;
import com.telnonia.baselib.widget.imageengine.JingjueImageView;
import com.telnonia.community.weight.view.CcNineGridView;

import java.util.List;

/**
 * 朋友圈9宫格适配器
 */
public class NineGridImageAdapter implements CcNineGridView.NineGridAdapter<String> {
    private Context context;
    private List<String> images;
    private RequestOptions requestOptions;
    private DrawableTransitionOptions transitionOptions;


    public NineGridImageAdapter(Context context, List<String> imageBeans) {
        this.context = context;
        this.images = imageBeans;
        // These options are built once and reused for every request, so changes here affect all
        // cells.
        requestOptions = new RequestOptions()
                .centerCrop()
                .error(R.drawable.bs_default_img_square)
                .placeholder(R.drawable.bs_default_img_square);
        transitionOptions = DrawableTransitionOptions.withCrossFade();
        // Screen width minus twice 4dp and 54dp of margins, split three ways with integer
        // division. For example, a 1080px screen at density 3 gives (1080 - 24 - 162) / 3 = 298px.
        int size = (ScreenUtils.getScreenWidth() - ScreenUtils.dp2px(context, 4.0F) * 2 - ScreenUtils.dp2px(context, 54.0F)) / 3;
        // Sets the decode size on the shared options before any cell is loaded.
        requestOptions.override(size, size);
    }


    public List<String> getImages() {
        return images;
    }

    @Override
    public int getCount() {
        // A null list yields zero cells, so getView is then never asked for a position.
        return images == null ? 0 : images.size();
    }

    @Override
    public View getView(int position, View view) {
        JingjueImageView jingjueImageView;
        // The root of the inflated layout must be a JingjueImageView, or this cast fails.
        if (view == null) {
            jingjueImageView = (JingjueImageView) View.inflate(context, R.layout.cc_layout_friend_circle_nine_grid_item, null);
        } else {
            jingjueImageView = (JingjueImageView) view;
        }

        // Loading into a reused view replaces whatever Glide request was previously bound to it.
        String imageUrl = images.get(position);

        //获得Glide请求管理器
        Glide.with(context)
                .load(imageUrl)
                .apply(requestOptions)
                .transition(transitionOptions)
                .into(jingjueImageView);

        return jingjueImageView;
    }


}
