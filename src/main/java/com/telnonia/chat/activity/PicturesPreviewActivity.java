/*
 * Shows a swipeable full-screen gallery of the picture URLs passed to start, optionally lets the
 * user delete pictures, and returns the remaining list to the caller. initViews builds one
 * zoomable image view per URL into the views list. ViewPagerAdapter reads that same list by
 * reference, so delete removes an entry from views and pictures together and then refreshes the
 * adapter. The title shows the 1-based page over the count and is rewritten on page changes and
 * after deletions. Both exits shown here go through onBackPressed, which puts the current pictures
 * list in the "pictures" extra with RESULT_OK.
 */
package com.telnonia.chat.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnPageChange;

import com.bumptech.glide.Glide;
import com.telnonia.R;
import com.telnonia.R2;
import com.telnonia.baselib.activity.BaseActivity;
import com.telnonia.baselib.activity.BasePresenter;
import com.telnonia.baselib.widget.ZoomImageView;
import com.telnonia.baselib.widget.dialog.DeleteDialog;
import com.telnonia.chat.activity.adapter.ViewPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class PicturesPreviewActivity extends BaseActivity {
    @BindView(R2.id.rl_top)
    protected View rl_top;
    @BindView(R2.id.tv_title)
    protected TextView tv_title;
    @BindView(R2.id.iv_delete)
    protected ImageView iv_delete;
    @BindView(R2.id.viewPager)
    protected ViewPager mViewPager;
    @BindView(R2.id.view_poxy)
    protected View mViewPoxy;

    /**
     * Same list instance the adapter reads; it must stay index-aligned with pictures so that page
     * N shows picture N.
     */
    private List<View> views = new ArrayList<>();
    private ViewPagerAdapter pagerAdapter;
    private ArrayList<String> pictures;
    private boolean deletable;

    /**
     * Launches for result; the caller reads the surviving URLs from the "pictures" extra of the
     * result, which is set even when nothing was deleted.
     */
    public static void start(Activity activity, ArrayList<String> pictures, int position, boolean deletable, int reqCode) {
        Intent intent = new Intent();
        intent.setClass(activity, PicturesPreviewActivity.class);
        intent.putExtra("pictures", pictures);
        intent.putExtra("position", position);
        intent.putExtra("deletable", deletable);
        activity.startActivityForResult(intent, reqCode);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_pictures_preview;
    }

    @Override
    protected BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected void attachView() {
    }

    @OnClick(R2.id.iv_back)
    void back() {
        onBackPressed();
    }

    /**
     * Kept as a field so the click listener created together with the dialog can dismiss that same
     * dialog.
     */
    private DeleteDialog dialog;

    @OnClick(R2.id.iv_delete)
    public void delete() {
        // Nothing to delete once the list is empty.
        if (pictures.size() == 0) {
            return;
        }

        dialog = new DeleteDialog(mActivity, v -> {
            if (v.getId() == R.id.tv_cancel) {
                dialog.dismiss();
            }else if (v.getId() == R.id.tv_delete) {
                // The same index is removed from both lists so pages and URLs stay aligned.
                int pos = mViewPager.getCurrentItem();
                views.remove(pos);
                pictures.remove(pos);
                // The adapter answers POSITION_NONE, so the pager rebuilds its pages and clamps
                // the current item; e.g. deleting index 2 of 3 pictures leaves item 1, and the
                // title becomes "2/2".
                pagerAdapter.notifyDataSetChanged();
                int curr = mViewPager.getCurrentItem();
                tv_title.setText(String.format("%d/%d", curr + 1, pictures.size()));
                // Deleting the last picture closes the screen and returns an empty list.
                if (views.isEmpty()) {
                    onBackPressed();
                }

                dialog.dismiss();
            }
        });
        dialog.show();
    }

    @Override
    public void initData() {
    }

    @Override
    public void initViews() {
        pictures = getIntent().getStringArrayListExtra("pictures");
        deletable = getIntent().getBooleanExtra("deletable", false);
        iv_delete.setVisibility(deletable ? View.VISIBLE : View.GONE);
        for (String pic : pictures) {
            ZoomImageView imageView = new ZoomImageView(this);
            imageView.setPoxyView(mViewPoxy);
            Glide.with(mActivity)
                    .load(pic)
                    .dontAnimate()
                    .into(imageView);
            views.add(imageView);
        }
        mViewPager.setAdapter(pagerAdapter = new ViewPagerAdapter(views));
        // The title starts at 1; pageChange rewrites it whenever the pager reports a different
        // selected page.
        tv_title.setText(String.format("%d/%d", 1, pictures.size()));
        mViewPager.setCurrentItem(getIntent().getIntExtra("position", 0));
    }

    @Override
    public void onBackPressed() {
        // The result is set before super handles the back press, so the caller receives the
        // current list whichever way the screen is left.
        Intent intent = new Intent();
        intent.putStringArrayListExtra("pictures", pictures);
        setResult(RESULT_OK, intent);
        super.onBackPressed();
    }

    @OnPageChange(R2.id.viewPager)
    protected void pageChange(int pos) {
        tv_title.setText(String.format("%d/%d", pos+1, pictures.size()));
    }

    @OnClick(R2.id.view_poxy)
    void topClick(View view) {
        // True when the top bar is hidden, meaning this tap shows it; otherwise the tap hides it.
        boolean isVisible = rl_top.getVisibility() == View.GONE;
        Animation animation = AnimationUtils.loadAnimation(mActivity, isVisible ? R.anim.top_in : R.anim.top_out);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // The bar is made visible for either animation so the slide-out can be seen, and
                // the tap area is disabled so taps are ignored until the animation ends.
                view.setEnabled(false);
                rl_top.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                view.setEnabled(true);
                // Final state: the bar stays visible after top_in and is gone after top_out.
                rl_top.setVisibility(isVisible ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        rl_top.startAnimation(animation);
    }

}
