/*
 * Collects the baby's birth details and writes them into the activity's shared entity before
 * advancing: an ID number, a hospital, a week from 26 to 45, and five choices defined by the
 * server. Each resume fetches the option lists through fetchsettingdata. On success the response
 * is kept in babyFetchEntity and each selection row is filled with the entries' names. On submit,
 * each chosen name is mapped back to its entry's code by a linear search, and the week text is cut
 * down to its number.
 */
package com.telnonia.yywlib.guide.fragment;

import android.text.TextUtils;

import butterknife.BindView;
import butterknife.OnClick;

import com.telnonia.R;
import com.telnonia.baselib.widget.dialog.AlertDialog;
import com.telnonia.yywlib.guide.BabyNurseGuideActivity;
import com.telnonia.yywlib.lib.base.BaseFragment;
import com.telnonia.yywlib.lib.data.BabyFetchEntity;
import com.telnonia.yywlib.lib.data.BabySelectEntity;
import com.telnonia.yywlib.lib.data.Result;
import com.telnonia.yywlib.lib.http.ApiServices;
import com.telnonia.yywlib.lib.http.HttpObserver;
import com.telnonia.yywlib.lib.utils.ToastUtil;
import com.telnonia.yywlib.lib.widget.EditTextLay;
import com.telnonia.yywlib.lib.widget.TextItemLay;

import java.util.ArrayList;
import java.util.List;

public class BabyBirthInfoFragment extends BaseFragment<ApiServices> {

    @BindView(R.id.ed_IDCard)
    EditTextLay edIDCard;
    @BindView(R.id.ed_hospital)
    EditTextLay edHospital;
    @BindView(R.id.item_borth_week)
    TextItemLay itemBorthWeek;
    @BindView(R.id.item_mom_disease)
    TextItemLay itemMomDisease;
    @BindView(R.id.item_borth_status)
    TextItemLay itemBorthStatus;
    @BindView(R.id.item_baby_breath)
    TextItemLay itemBabyBreath;
    @BindView(R.id.item_baby_ear)
    TextItemLay itemBabyEar;
    @BindView(R.id.item_baby_disease)
    TextItemLay itemBabyDisease;

    protected AlertDialog mLocationDialog;
    private boolean isCheckLocation = false;
    /**
     * Holds the last successful settings response. The code lookups and setFetchData read its
     * lists, so they need a successful fetch first.
     */
    private BabyFetchEntity babyFetchEntity;

    private void goNext() {
        ((BabyNurseGuideActivity) getActivity()).goNext();
    }

    public static BabyBirthInfoFragment newInstance() {
        return new BabyBirthInfoFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_baby_birth_info;
    }

    @Override
    public void initView() {
        initWeekData();
    }

    /**
     * Loading is shown on subscribe and dismissed on success and again on complete. A failed
     * Result shows its message as a toast and leaves the earlier lists in place.
     */
    private void getfetchData() {
        httpService.fetchsettingdata()
                .subscribe(new HttpObserver<Result<BabyFetchEntity>>(getActivity()) {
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
                    protected void success(Result<BabyFetchEntity> result) {
                        super.success(result);
                        dismissLoading();
                        if (result.isSuccess()) {
                            babyFetchEntity = result.getData();
                            setFetchData();
                        } else {
                            ToastUtil.showToast(result.getMessage());
                        }
                    }
                });
    }


    @OnClick(R.id.btn_start)
    void start() {
        ((BabyNurseGuideActivity) activity).getBabyInfo().setId_card(edIDCard.getEditString());
        // The week is set only when one was picked; "26周" is cut before 周 to give "26".
        if (!TextUtils.isEmpty(itemBorthWeek.getContent())) {
            ((BabyNurseGuideActivity) activity).getBabyInfo().setWeek(itemBorthWeek.getContent().substring(0, itemBorthWeek.getContent().indexOf("周")));
        }
        ((BabyNurseGuideActivity) activity).getBabyInfo().setMother_diaease(getMomDisCode());
        ((BabyNurseGuideActivity) activity).getBabyInfo().setMidWifery(edHospital.getEditString());
        ((BabyNurseGuideActivity) activity).getBabyInfo().setBirth_status(getBorthStatusCode());
        ((BabyNurseGuideActivity) activity).getBabyInfo().setNewborn_neonatorum(getBreathCode());
        ((BabyNurseGuideActivity) activity).getBabyInfo().setNewborn_hearing_screening(getHearStatus());
        ((BabyNurseGuideActivity) activity).getBabyInfo().setNewborn_disease_screening(getBorthDisStatus());
        goNext();
    }

    /**
     * Returns the code of the neonatorum entry whose name equals the shown text. It returns ""
     * when nothing is picked or no name matches.
     */
    private String getBreathCode() {
        if (!TextUtils.isEmpty(itemBabyBreath.getContent())) {
            for (BabySelectEntity entity : babyFetchEntity.getNeonatorums()) {
                if (entity.getName().equals(itemBabyBreath.getContent())) {
                    return entity.getCode();
                }
            }
        }
        return "";
    }

    /**
     * Same name-to-code lookup over getHearScreens, also giving "" on no pick or no match.
     */
    private String getHearStatus() {
        if (!TextUtils.isEmpty(itemBabyEar.getContent())) {
            for (BabySelectEntity entity : babyFetchEntity.getHearScreens()) {
                if (entity.getName().equals(itemBabyEar.getContent())) {
                    return entity.getCode();
                }
            }
        }
        return "";
    }

    /**
     * Same name-to-code lookup over getDisScreens.
     */
    private String getBorthDisStatus() {
        if (!TextUtils.isEmpty(itemBabyDisease.getContent())) {
            for (BabySelectEntity entity : babyFetchEntity.getDisScreens()) {
                if (entity.getName().equals(itemBabyDisease.getContent())) {
                    return entity.getCode();
                }
            }
        }
        return "";
    }

    /**
     * Same name-to-code lookup over getMatherDis.
     */
    private String getMomDisCode() {
        if (!TextUtils.isEmpty(itemMomDisease.getContent())) {
            for (BabySelectEntity entity : babyFetchEntity.getMatherDis()) {
                if (entity.getName().equals(itemMomDisease.getContent())) {
                    return entity.getCode();
                }
            }
        }
        return "";
    }

    /**
     * Same name-to-code lookup over getBornStatus.
     */
    private String getBorthStatusCode() {
        if (!TextUtils.isEmpty(itemBorthStatus.getContent())) {
            for (BabySelectEntity entity : babyFetchEntity.getBornStatus()) {
                if (entity.getName().equals(itemBorthStatus.getContent())) {
                    return entity.getCode();
                }
            }
        }
        return "";
    }

    private void initWeekData() {
        List<String> weekLists = new ArrayList<>();
        // Builds 20 entries, "26周" through "45周". start() relies on each ending in 周 to cut out
        // the number.
        for (int i = 26; i < 46; i++) {
            weekLists.add(i + "周");
        }
        itemBorthWeek.setLists(weekLists, null);
    }

    /**
     * Names go into each row in server order. The lookups match a chosen name by equality, so
     * duplicate names resolve to the first entry's code.
     */
    private void setFetchData() {
        //出身状态列表
        List<String> borthStatusLists = new ArrayList<>();
        for (BabySelectEntity entity : babyFetchEntity.getBornStatus()) {
            borthStatusLists.add(entity.getName());
        }
        itemBorthStatus.setLists(borthStatusLists, null);

        //新生儿窒息列表
        List<String> babyBreathLists = new ArrayList<>();
        for (BabySelectEntity entity : babyFetchEntity.getNeonatorums()) {
            babyBreathLists.add(entity.getName());
        }
        itemBabyBreath.setLists(babyBreathLists, null);

        //新生儿听力筛查列表
        List<String> babyEarLists = new ArrayList<>();
        for (BabySelectEntity entity : babyFetchEntity.getHearScreens()) {
            babyEarLists.add(entity.getName());
        }
        itemBabyEar.setLists(babyEarLists, null);

        //妈妈患有疾病列表
        List<String> momDisLists = new ArrayList<>();
        for (BabySelectEntity entity : babyFetchEntity.getMatherDis()) {
            momDisLists.add(entity.getName());
        }
        itemMomDisease.setLists(momDisLists, null);

        //新生儿疾病筛查列表
        List<String> babyDisLists = new ArrayList<>();
        for (BabySelectEntity entity : babyFetchEntity.getDisScreens()) {
            babyDisLists.add(entity.getName());
        }
        itemBabyDisease.setLists(babyDisLists, null);

    }

    @Override
    public void onResume() {
        super.onResume();
        // Fetches again on every resume, so the lists are refreshed each time this fragment
        // resumes.
        getfetchData();
    }

}
