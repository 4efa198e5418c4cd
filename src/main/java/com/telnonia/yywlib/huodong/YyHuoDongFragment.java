/*
 * Shows one activity category as a paged list. The category entity comes in through the arguments,
 * and its id and type drive each page request. Up to three promotional images in a list header
 * link to the category's entries. BaseFragment calls initData and then initView, so the entity is
 * in place before the header is filled. Taps on list rows open either a consult detail screen or a
 * web page, while taps on header images go through gotoNextPage, which maps the visible slot back
 * to an index in the entity's list.
 */
package com.telnonia.yywlib.huodong;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.telnonia.R;
import com.telnonia.router.RouteNavigator;
import com.telnonia.baselib.widget.baseadapter.BaseQuickAdapter;
import com.telnonia.baselib.widget.baseadapter.BaseViewHolder;
import com.telnonia.baselib.widget.imageengine.JingjueImageView;
import com.telnonia.yywlib.forum.YyCareDetailsActivityV1;
import com.telnonia.yywlib.lib.base.BaseListFragment;
import com.telnonia.yywlib.lib.data.HuoDongItemEntity;
import com.telnonia.yywlib.lib.data.HuoDongTitleEntity;
import com.telnonia.yywlib.lib.data.Result;
import com.telnonia.yywlib.lib.http.ApiServices;
import com.telnonia.yywlib.lib.utils.LogUtils;

import io.reactivex.Observable;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class YyHuoDongFragment extends BaseListFragment<ApiServices, Result<List<HuoDongItemEntity>>> implements View.OnClickListener {

    private HuoDongTitleEntity mHuoDongTitleEntity;
    /**
     * Header holding the three images; it stays null when the entity has no entries, and the image
     * fields then stay null too.
     */
    private View mHeadView;

    private JingjueImageView mImg;
    private JingjueImageView mImg1;
    private JingjueImageView mImg2;

    /**
     * The title entity travels in the arguments bundle, so it comes back when the fragment is
     * recreated; initData reads it before the adapter and request are built, and both read it
     * without a null check.
     */
    public static YyHuoDongFragment newInstance(HuoDongTitleEntity huoDongTitleEntity){

        YyHuoDongFragment fg = new YyHuoDongFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("HuoDongTitleEntity", huoDongTitleEntity);
        fg.setArguments(bundle);
        return fg;
    }

    @Override
    protected void initData() {
        mHuoDongTitleEntity = (HuoDongTitleEntity) getArguments().getSerializable("HuoDongTitleEntity");
        super.initData();
    }

    @Override
    public void initView() {
        super.initView();

        getRefreshview().setBackgroundColor(ContextCompat.getColor(activity, R.color.page_bg));

        // Fills the header only if getAdapter has already created it; otherwise fillData returns
        // at once.
        fillData();
    }

    private void fillData() {

        if(mHeadView == null){
            return;
        }

        if(mHuoDongTitleEntity.getActivity() == null || mHuoDongTitleEntity.getActivity().size() == 0){
            mImg.setVisibility(View.GONE);
            mImg1.setVisibility(View.GONE);
            mImg2.setVisibility(View.GONE);
            return;
        }

        // One entry shows only the bottom image; two show left and right; three or more show all
        // three with entries 0, 1 and 2, so with five entries the last two get no image.
        if(mHuoDongTitleEntity.getActivity().size() == 1){
            mImg.setVisibility(View.GONE);
            mImg1.setVisibility(View.GONE);
            mImg2.setVisibility(View.VISIBLE);
            mImg2.setImageURL(mHuoDongTitleEntity.getActivity().get(0).getPhotoUrl());
        }else if(mHuoDongTitleEntity.getActivity().size() == 2){
            mImg.setVisibility(View.VISIBLE);
            mImg1.setVisibility(View.VISIBLE);
            mImg2.setVisibility(View.GONE);
            mImg.setImageURL(mHuoDongTitleEntity.getActivity().get(0).getPhotoUrl());
            mImg1.setImageURL(mHuoDongTitleEntity.getActivity().get(1).getPhotoUrl());
        }else {
            mImg.setVisibility(View.VISIBLE);
            mImg1.setVisibility(View.VISIBLE);
            mImg2.setVisibility(View.VISIBLE);
            mImg.setImageURL(mHuoDongTitleEntity.getActivity().get(0).getPhotoUrl());
            mImg1.setImageURL(mHuoDongTitleEntity.getActivity().get(1).getPhotoUrl());
            mImg2.setImageURL(mHuoDongTitleEntity.getActivity().get(2).getPhotoUrl());
        }
    }

    @Override
    protected Observable<Result<List<HuoDongItemEntity>>> getObservable() {

        Map<String, String> map = new HashMap<>();
        map.put("activityId", mHuoDongTitleEntity.getId());
        map.put("type", mHuoDongTitleEntity.getActivity_type());
        // Paging state comes from the superclass and is sent as strings, e.g. page 2 of size 10
        // becomes "2" and "10".
        map.put("pageNo", pageNo + "");
        map.put("pageSize", pageSize + "");

        return httpService.getHuoDongList(map);
    }
    @Override
    protected Collection getData(Result<List<HuoDongItemEntity>> result) {
        return result.getData();
    }


    @Override
    protected BaseQuickAdapter getAdapter() {

        // The header is added only for a non-empty entry list; with none, no header exists and the
        // list starts with its first row.
        BaseQuickAdapter<HuoDongItemEntity, BaseViewHolder> adapter = new HuoDongAdapter();
        if(mHuoDongTitleEntity.getActivity() != null && mHuoDongTitleEntity.getActivity().size() > 0){
            mHeadView = View.inflate(activity, R.layout.yy_layout_huodong_head, null);
            mImg = mHeadView.findViewById(R.id.iv_img_left);
            mImg1 = mHeadView.findViewById(R.id.iv_img_right);
            mImg2 = mHeadView.findViewById(R.id.iv_img_bottom);
            mImg.setOnClickListener(this);
            mImg1.setOnClickListener(this);
            mImg2.setOnClickListener(this);
            adapter.setHeaderView(mHeadView);
        }
        return adapter;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

        LogUtils.d(TAG, String.format("onItemClick %d", position));

        HuoDongItemEntity item = (HuoDongItemEntity) adapter.getData().get(position);
        // Content ending in mp4 or mp3, for example "talk.mp3", opens the consult detail by
        // consultId; anything else opens the H5 URL; a row missing the needed field does nothing.
        if(!TextUtils.isEmpty(item.getContent()) && (item.getContent().endsWith("mp4") || item.getContent().endsWith("mp3"))){
            //视频或者音频
            if(!TextUtils.isEmpty(item.getConsultId())){
                Intent intent = new Intent(activity, YyCareDetailsActivityV1.class);
                intent.putExtra("consultId", item.getConsultId() );
                startActivity(intent);
            }
        }else {
            if(!TextUtils.isEmpty(item.getH5Url())){
                RouteNavigator.openWebUrl(activity, item.getH5Url());
            }
        }
    }

    @Override
    public void onClick(View v) {

        // Maps each header image to its slot: left 0, right 1, bottom 2; any other view is
        // ignored.
        int pos;
        int id = v.getId();
        if(id == R.id.iv_img_left){
            pos = 0;
        }else if(id == R.id.iv_img_right){
            pos = 1;
        }else if(id == R.id.iv_img_bottom){
            pos = 2;
        }else {
            pos = -1;
        }
        if(pos != -1){
            gotoNextPage(pos);
        }
    }

    private void gotoNextPage(int pos) {

        // In the single-entry layout the left and right images are hidden, so bottom slot 2 is
        // shifted to entry 0; in the three-image layout it stays entry 2.
        if(mImg.getVisibility() == View.GONE || mImg1.getVisibility() == View.GONE){
            //只显示底部图片时，它对应第一项
            pos -= 2;
        }

        // Rejects slots past the end of the list, so an index the current entry list does not
        // reach opens nothing.
        if(pos < 0 || pos >= mHuoDongTitleEntity.getActivity().size()){
            return;
        }

        // A url_type of "url" opens detail_url in a web page; any other type, including null,
        // opens the consult detail by consultId.
        if(TextUtils.equals(mHuoDongTitleEntity.getActivity().get(pos).getUrl_type(), "url")){
            if(!TextUtils.isEmpty(mHuoDongTitleEntity.getActivity().get(pos).getDetail_url())){
                RouteNavigator.openWebUrl(activity, mHuoDongTitleEntity.getActivity().get(pos).getDetail_url());
            }
        }else {
            if(!TextUtils.isEmpty(mHuoDongTitleEntity.getActivity().get(pos).getConsultId())){
                Intent intent = new Intent(activity, YyCareDetailsActivityV1.class);
                intent.putExtra("consultId", mHuoDongTitleEntity.getActivity().get(pos).getConsultId() );
                startActivity(intent);
            }
        }
    }

    /**
     * Only changes the field; initData later overwrites it from the arguments, so a value set
     * before the view is created does not survive.
     */
    public void setmHuoDongTitleEntity(HuoDongTitleEntity mHuoDongTitleEntity) {
        this.mHuoDongTitleEntity = mHuoDongTitleEntity;
    }
}
