package com.telnonia.community.activity.adapter;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.telnonia.R;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.DateUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Grid of picked media with a trailing "add" cell that appears only while fewer than maxCount
 * items are picked. Tapping the add cell calls the callback's onAddPicClick. Tapping a media
 * cell's delete icon removes the item from the list in place, updates the grid and then calls
 * onDelectListener. Each media cell shows a Glide thumbnail taken from the cut, compressed or
 * original path, plus a duration label for video or audio. The caller owns the list passed to
 * setMedias and must notify the adapter itself after calling it.
 */
public class PhotoGridAdapter extends RecyclerView.Adapter<PhotoGridAdapter.PhotoViewHolder> {

    private LayoutInflater inflater;
    /**
     * Held by reference, so deletions made here also change the caller's list.
     */
    private List<LocalMedia> medias = new ArrayList<>();

    /**
     * 点击回调事件
     */
    protected OnItemClickListener itemClickListener;
    private PhotoGridCallback callback;
    /**
     * Defaults to 9. Once the list reaches this size, the add cell is dropped.
     */
    private int maxCount = 9;


    public PhotoGridAdapter(Context context, PhotoGridCallback callback) {
        inflater = LayoutInflater.from(context);
        this.callback = callback;
    }


    /**
     * The add cell sits right after the last media item, so with 3 items it is position 3. When
     * the grid is full, no position equals the size, so no cell is treated as the add cell.
     */
    private boolean isAddPosition(int position) {
        int size = medias.size() == 0 ? 0 : medias.size();
        return position == size;
    }

    public  void setMaxCount(int max){
        maxCount = max;
    }

    @Override
    public int getItemCount() {
        // With maxCount 9, four items give 5 cells (including the add cell), while nine items give
        // 9 cells.
        if (medias.size() < maxCount) {
            return medias.size() + 1;
        } else {
            return medias.size();
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Type 1 is the add cell and type 2 is a media cell.
        if (isAddPosition(position)) {
            return 1;
        } else {
            return 2;
        }
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setMedias(List<LocalMedia> medias) {
        this.medias = medias;
    }

    @Override
    public PhotoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Both cell types share one layout. The add cell just hides the delete icon and shows the
        // add drawable.
        View itemView = inflater.inflate(R.layout.cc_gv_filter_image, parent,
                false);
        PhotoViewHolder viewHolder = new PhotoViewHolder(itemView);
        return viewHolder;
    }

    public List<LocalMedia> getMedias() {

        // Never returns null. Callers get an empty list instead.
        return medias == null ? new ArrayList<>() : medias;
    }


    @Override
    public void onBindViewHolder(PhotoViewHolder holder, int position) {
        if (getItemViewType(position) == 1) {
            holder.image.setImageResource(R.mipmap.cc_icon_add);
            holder.image.setOnClickListener(v -> {
                callback.onAddPicClick();
            });
            // INVISIBLE keeps the icon's space, so the add cell lines up with the media cells.
            holder.delete.setVisibility(View.INVISIBLE);
        } else {
            holder.delete.setVisibility(View.VISIBLE);
            holder.delete.setOnClickListener(view13 -> {
                // The position is read at click time because earlier deletions shift later items,
                // which would leave the bind-time position stale.
                int index = holder.getAdapterPosition();
                // 这里有时会返回-1造成数据下标越界
                if (index != RecyclerView.NO_POSITION && medias.size() > index) {
                    medias.remove(index);
                    notifyItemRemoved(index);
                    // A full grid had no add cell; it comes back after the last media.
                    if (medias.size() == maxCount - 1)
                        notifyItemInserted(medias.size());
                    // Rebinds the cells from the removed index onward so their click handlers and
                    // images match the shifted list. For example, deleting index 1 of 5 leaves 4
                    // items and refreshes positions 1 to 4, which includes the add cell now at 4.
                    notifyItemRangeChanged(index, medias.size());
                    if (callback != null)
                        callback.onDelectListener();
                }
            });
            // Guards against binding a position that has no matching item in the list.
            if (position >= medias.size()) {
                return;
            }
            LocalMedia media = medias.get(position);
            if (null == media || TextUtils.isEmpty(media.getPath())) {
                return;
            }
            int mimeType = media.getChooseModel();

            final String path;
            // A compressed path takes priority over a cut path. Cut-only uses the cut path,
            // cut-and-compressed uses the compressed path, and neither uses the original path.
            if (media.isCut() && !media.isCompressed()) {
                // 裁剪过
                path = media.getCutPath();
            } else if (media.isCompressed() || (media.isCut() && media.isCompressed())) {
                // 压缩过,或者裁剪同时压缩过,以最终压缩过图片为准
                path = media.getCompressPath();
            } else {
                // 原图
                path = media.getPath();
            }

            media.getPath();
            if (media.isCut()) {
                media.getCutPath();
            }
            if (media.isCompressed()) {
                media.getCompressPath();
                long compressed = new File(media.getCompressPath()).length() / 1024;
            }
            if (!TextUtils.isEmpty(media.getAndroidQToPath())) {
                media.getAndroidQToPath();
            }
            if (media.isOriginal()) {
                media.getOriginalPath();
            }
            long duration = media.getDuration();

            // The label is visible only for video types. The audio check below then forces it
            // visible and swaps the icon.
            holder.duration.setVisibility(PictureMimeType.isHasVideo(media.getMimeType()) ? View.VISIBLE : View.GONE);
            if (mimeType == PictureMimeType.ofAudio()) {
                holder.duration.setVisibility(View.VISIBLE);
                holder.duration.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.picture_icon_audio, 0, 0, 0);
            } else {
                holder.duration.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.picture_icon_video, 0, 0, 0);
            }
            // The duration text is set even when the label is hidden, so a recycled cell never
            // keeps another item's time.
            holder.duration.setText(DateUtils.formatDurationTime(duration));
            // Audio has no picture, so it gets a fixed placeholder instead of a Glide load.
            if (mimeType == PictureMimeType.ofAudio()) {
                holder.image.setImageResource(R.drawable.picture_audio_placeholder);
            } else {
                Glide.with(holder.itemView.getContext())
                        .load(path.startsWith("content://") && !media.isCut() && !media.isCompressed() ? Uri.parse(path) : path)
                        .centerCrop()
                        .placeholder(R.color.bs_color_F6)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(holder.image);
            }
            //itemView 的点击事件
            if (itemClickListener != null) {
                // Like delete, this reports the adapter position at click time.
                holder.itemView.setOnClickListener(v -> {
                    int adapterPosition = holder.getAdapterPosition();
                    itemClickListener.onItemClick(adapterPosition, v);
                });
            }
        }
    }

    /**
     * Implemented by the screen hosting the grid. onAddPicClick comes from the add cell, and
     * onDelectListener runs after a deletion has already updated the grid.
     */
    public interface PhotoGridCallback {
        void onAddPicClick();

        void onDelectListener();
    }

    /**
     * 自定义的ViewHolder，持有每个Item的的所有界面元素
     */
    public class PhotoViewHolder extends RecyclerView.ViewHolder {

        ImageView image;
        ImageView delete;
        TextView duration;

        public PhotoViewHolder(View view) {
            super(view);

            image = (ImageView) view
                    .findViewById(R.id.fiv);
            delete = (ImageView) view
                    .findViewById(R.id.iv_del);
            duration = (TextView) view
                    .findViewById(R.id.tv_duration);
        }
    }

    /**
     * 点击事件的回调接口
     */
    public interface OnItemClickListener {
        void onItemClick(int position, View v);
    }
}
