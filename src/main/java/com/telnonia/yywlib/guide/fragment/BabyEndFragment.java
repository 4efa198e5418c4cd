/*
 * Last step of the baby guide. Four selection rows get fixed value lists in initView. The button
 * copies their current height, weight, bust and head circumference into the baby info held by the
 * hosting BabyNurseGuideActivity, then sends that whole record with createBabyData. On a
 * successful reply the guide activity is finished and HomeActivity is opened; otherwise the server
 * message is shown as a toast.
 */
package com.telnonia.yywlib.guide.fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.telnonia.R;
import com.telnonia.R2;
import com.telnonia.yywlib.guide.BabyNurseGuideActivity;
import com.telnonia.yywlib.lib.base.BaseFragment;
import com.telnonia.yywlib.lib.data.Result;
import com.telnonia.yywlib.lib.http.ApiServices;
import com.telnonia.yywlib.lib.http.HttpObserver;
import com.telnonia.yywlib.lib.utils.ToastUtil;
import com.telnonia.yywlib.lib.widget.TextItemBigLay;
import com.telnonia.yywlib.main.HomeActivity;

import java.util.ArrayList;
import java.util.List;

public class BabyEndFragment extends BaseFragment<ApiServices> {
    @BindView(R2.id.item_borth_height)
    TextItemBigLay itemBorthHeight;
    @BindView(R2.id.item_borth_weight)
    TextItemBigLay itemBorthWeight;
    @BindView(R2.id.item_head_size)
    TextItemBigLay itemHeadSize;
    @BindView(R2.id.item_xio_size)
    TextItemBigLay itemXioSize;


    /**
     * Ten decimal suffixes ".0" to ".9", filled by initSelectData and reused as the second-level
     * list for weight.
     */
    private String[] mList_9 = new String[10];
    private List<List<String>> weightSec = new ArrayList<>();    //第二组数据信息
    @Override
    public int getLayoutId() {
        return R.layout.fragment_baby_end;
    }

    public static BabyEndFragment newInstance() {
        return new BabyEndFragment();
    }

    @Override
    public void initView() {
        initSelectData();
    }

    @OnClick(R2.id.btn_start)
    void start(){
        commitBabyDate();
    }

    /**
     * Casts the host to BabyNurseGuideActivity, so this fragment only works inside that activity.
     * The values stored are whatever each row's getContent returns, and fields set by earlier
     * guide steps travel in the same request.
     */
    public void commitBabyDate() {
        //设置身高体重头围信息
        ((BabyNurseGuideActivity) activity).getBabyInfo().setCurrent_height(itemBorthHeight.getContent());
        ((BabyNurseGuideActivity) activity).getBabyInfo().setCurrent_weight(itemBorthWeight.getContent());
        ((BabyNurseGuideActivity) activity).getBabyInfo().setCurrent_bust(itemXioSize.getContent());
        ((BabyNurseGuideActivity) activity).getBabyInfo().setCurrent_head_circumference(itemHeadSize.getContent());

        httpService.createBabyData(((BabyNurseGuideActivity) activity).getBabyInfo())
                .subscribe(new HttpObserver<Result<Object>>(getActivity()) {
                    @Override
                    protected void complete() {
                        super.complete();
                        dismissLoading();
                    }

                    @Override
                    protected void start() {
                        super.start();
                        showLoading();
                    }
                    @Override
                    protected void success(Result<Object> model) {
                        super.success(model);
                        dismissLoading();
                        // Only a successful result leaves the guide; a failure keeps the user on
                        // this page with the chosen values, so the button can be pressed again.
                        if (model.isSuccess()) {
                            activity.finish();
                            openActivity(HomeActivity.class);
                        }
                        else {
                            ToastUtil.showToast(model.getMessage());
                        }

                    }
                });
    }

    private void initSelectData() {
        List<String> items1 = new ArrayList<>();
        // Height choices 30 to 120 inclusive, 91 entries.
        for (int i = 30; i <= 120; ++i) {
            items1.add(Integer.toString(i));
        }
        itemBorthHeight.setLists(items1, null);

        for (int i = 0; i < mList_9.length; ++i) {
            mList_9[i] = "." + i;
        }

        List<String> items = new ArrayList<>();
        // The whole-number weight list runs 1 to 21 because each index i is stored as i + 1. Each
        // of the 21 entries gets its own list of the ten suffixes, so "3" can be paired with ".5",
        // for example.
        for (int i = 0; i <= 20; ++i) {
            items.add(Integer.toString(i + 1));

            List<String> list = new ArrayList<>();
            for (int j = 0; j < mList_9.length; ++j) {
                list.add(j, mList_9[j]);
            }
            weightSec.add(i, list);
        }
        itemBorthWeight.setLists(items, weightSec, null, null);


        List<String> items2 = new ArrayList<>();
        // Head circumference choices 20 to 60, 41 entries.
        for (int i = 20; i <= 60; ++i) {
            items2.add(Integer.toString(i));
        }
        itemHeadSize.setLists(items2, null);

        List<String> items3 = new ArrayList<>();
        // Choices 45 to 90, 46 entries, for itemXioSize, whose content is sent as the bust value.
        for (int i = 45; i <= 90; ++i) {
            items3.add(Integer.toString(i));
        }
        itemXioSize.setLists(items3, null);
    }
}
