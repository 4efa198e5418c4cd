/*
 * Shows one image per URL string through Glide, falling back to a placeholder drawable, and opens
 * a large preview of that URL when the image is tapped.
 */
package com.velbelix.gjyunyingw.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.velbelix.gjyunyingw.R;
import com.velbelix.gjyunyingw.base.BaseRecyclerViewAdapter;
import com.velbelix.gjyunyingw.base.BaseViewHolder;
import com.velbelix.gjyunyingw.utils.RxImageUtils;

import java.util.List;

public class KeeperImageRVAdapter extends BaseRecyclerViewAdapter<String> {

    public KeeperImageRVAdapter(Context context, List<String> data, int itemLayoutId) {
        super(context, data, itemLayoutId);
    }

    @Override
    protected void bindData(BaseViewHolder holder, final String data, int position) {
        ImageView imageView = holder.getView(R.id.detail_image);

        // A null URL bypasses Glide; otherwise the placeholder covers loading and errors, so a
        // reused row drops its old image.
        if (data != null) {
            Glide.with(context)
                    .asBitmap()
                    .load(data)
                    .apply(new RequestOptions()
                            .placeholder(R.drawable.placeholder_05)
                            .error(R.drawable.placeholder_05))
                    .into(imageView);
        } else {
            imageView.setImageResource(R.drawable.placeholder_05);
        }

        // The preview receives this row's URL string, the same value loaded above, including when
        // it is null.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RxImageUtils.showBigImageView(context, data);
            }
        });
    }
}
