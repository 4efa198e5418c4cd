/*
 * Edits a baby's birth record in a form that either creates a new record or updates one passed in.
 * initView fills the form from the optional "Baby" extra, starts the options request, and fills
 * the local pickers; the coded pickers get their option names only when that request succeeds. On
 * the button press the fields are read back, picker names are turned into server codes by matching
 * them against the fetched options, and the create or update call runs. A successful result
 * finishes the activity and a failed one shows its message.
 */
package com.telnonia.yywlib.guide;

import android.text.TextUtils;

import butterknife.BindView;
import butterknife.OnClick;

import com.telnonia.R;
import com.telnonia.R2;
import com.telnonia.yywlib.lib.base.BaseActivity;
import com.telnonia.yywlib.lib.data.BabyEntity;
import com.telnonia.yywlib.lib.data.BabyFetchEntity;
import com.telnonia.yywlib.lib.data.BabySelectEntity;
import com.telnonia.yywlib.lib.data.CreateBabyEntity;
import com.telnonia.yywlib.lib.data.Result;
import com.telnonia.yywlib.lib.http.ApiServices;
import com.telnonia.yywlib.lib.http.HttpObserver;
import com.telnonia.yywlib.lib.utils.TimeUtil;
import com.telnonia.yywlib.lib.utils.ToastUtil;
import com.telnonia.yywlib.lib.widget.DefaultTitleView;
import com.telnonia.yywlib.lib.widget.EditTextLay;
import com.telnonia.yywlib.lib.widget.ITitleView;
import com.telnonia.yywlib.lib.widget.TextItemLay;

import java.util.ArrayList;
import java.util.List;

public class BabyEditInfoActivity extends BaseActivity<ApiServices> {
    @BindView(R2.id.ed_name)
    EditTextLay edName;
    @BindView(R2.id.ed_nickName)
    EditTextLay edNickName;

    @BindView(R2.id.item_sex)
    TextItemLay itemSex;
    @BindView(R2.id.item_birth)
    TextItemLay itemBirth;
    @BindView(R2.id.item_borth_height)
    TextItemLay itemBorthHeight;
    @BindView(R2.id.item_borth_weight)
    TextItemLay itemBorthWeight;
    @BindView(R2.id.ed_IDCard)
    EditTextLay edIDCard;
    @BindView(R2.id.item_borth_week)
    TextItemLay itemBorthWeek;
    @BindView(R2.id.item_mom_disease)
    TextItemLay itemMomDisease;
    @BindView(R2.id.ed_hospital)
    EditTextLay edHospital;
    @BindView(R2.id.item_borth_status)
    TextItemLay itemBorthStatus;
    @BindView(R2.id.item_baby_breath)
    TextItemLay itemBabyBreath;
    @BindView(R2.id.item_baby_ear)
    TextItemLay itemBabyEar;
    @BindView(R2.id.item_baby_disease)
    TextItemLay itemBabyDisease;

    /**
     * Record passed in as the "Baby" extra; null means the form creates a new record, non-null
     * means this same object is edited and sent as the update.
     */
    private BabyEntity babyEntity;
    /**
     * Ten decimal suffixes, filled in initWeekData with ".0" through ".9".
     */
    private String []mList_9 = new String[10];
    /**
     * Option lists from the settings request; null until that request succeeds, and every code
     * lookup reads it.
     */
    private BabyFetchEntity babyFetchEntity;
    /**
     * Second picker column for weight: one list of decimals per whole number, entry i matching
     * mWeightList entry i.
     */
    private List<List<String>> weightSec = new ArrayList<List<String>>();

    @Override
    public int getLayoutId() {
        return R.layout.lib_activity_baby_info_edit;
    }

    @Override
    protected ITitleView getTitleView() {
        return new DefaultTitleView(activity);
    }

    @Override
    public void initView() {
        setStatusColor(false);
        mTitleView.getTextView().setText("宝宝出生档案");
        // Prefilling runs first; the options request is asynchronous, so its picker lists arrive
        // later, after initWeekData has already set the local ones.
        babyEntity = (BabyEntity) getIntent().getSerializableExtra("Baby");
        initBabyData();
        getfetchData();
        initWeekData();
    }

    private void initBabyData() {
        // Without a record there is nothing to prefill and the form keeps its layout defaults.
        if(babyEntity == null) {
            return;
        }
        edName.setEditText(babyEntity.getName());
        edNickName.setEditText(babyEntity.getNickname());
        itemSex.setContent(babyEntity.getSexName());
        itemBirth.setContent(babyEntity.getBirthday());
        itemBorthHeight.setContent(babyEntity.getBirthHeight());
        itemBorthWeight.setContent(babyEntity.getBirthWeight());
        edIDCard.setEditText(babyEntity.getIdCard());
        // Week is stored as a bare number and shown with the 周 suffix, so "38" displays as "38周";
        // a null or empty week shows as empty text.
        itemBorthWeek.setContent(TextUtils.isEmpty(babyEntity.getWeek()) ? "" : babyEntity.getWeek()+"周");
        itemMomDisease.setContent(babyEntity.getMotherDiaeaseName());
        edHospital.setEditText(babyEntity.getMidWifery());
        itemBorthStatus.setContent(babyEntity.getBirthStatusName());
        itemBabyBreath.setContent(babyEntity.getNewbornNeonatorumName());
        itemBabyEar.setContent(babyEntity.getNewbornHearingScreeningName());
        itemBabyDisease.setContent(babyEntity.getNewbornDiseaseScreeningName());
    }

    private void initWeekData(){
        List<String> mList = new ArrayList<>();
        mList.add("男");
        mList.add("女");
        itemSex.setLists(mList, null);

        List<String> week = new ArrayList<>();
        // Weeks 26 to 45 inclusive, twenty entries, each carrying the 周 suffix that the save path
        // strips again.
        for (int i = 26; i < 46; i++) {
            week.add(i + "周");
        }
        itemBorthWeek.setLists(week, null);

        List<String> height = new ArrayList<>();
        // Heights 30 to 60 inclusive as plain numbers, 31 entries.
        for (int i = 30; i < 61; i++) {
            height.add(Integer.toString(i));
        }
        itemBorthHeight.setLists(height, null);

        // weight picker: whole part 1..6, decimal part .0 .. .9
        List<String> mWeightList = new ArrayList<>();
        for (int i = 0; i < mList_9.length; i++) {
            mList_9[i] = "." + i;
        }
        // Whole numbers 1 to 6 form the first column, and each gets its own copy of the ten
        // decimals, so choosing 3 and then .5 picks "3" from the first column and ".5" from the
        // second.
        for (int i = 0; i < 6; i++) {
            mWeightList.add(i, i + 1 +"");
            List<String> decimals = new ArrayList<>();
            for (int j = 0; j < mList_9.length; j++) {
                decimals.add(j, mList_9[j]);
            }
            weightSec.add(i, decimals);
        }
        itemBorthWeight.setLists(mWeightList,weightSec,null,null);
    }

    private void setFetchData() {
        List<String> mList = new ArrayList<>();
        // Only display names go into each picker; the codes stay in babyFetchEntity and are found
        // again by name on save.
        for (BabySelectEntity entity : babyFetchEntity.getBornStatus()){
            mList.add(entity.getName());
        }
        itemBorthStatus.setLists(mList, null);

        List<String> mList1 = new ArrayList<>();
        for (BabySelectEntity entity : babyFetchEntity.getNeonatorums()){
            mList1.add(entity.getName());
        }
        itemBabyBreath.setLists(mList1, null);

        List<String> babyEarLists = new ArrayList<>();
        for (BabySelectEntity entity : babyFetchEntity.getHearScreens()){
            babyEarLists.add(entity.getName());
        }
        itemBabyEar.setLists(babyEarLists, null);

        List<String> mMomDisease = new ArrayList<>();
        for (BabySelectEntity entity : babyFetchEntity.getMatherDis()){
            mMomDisease.add(entity.getName());
        }
        itemMomDisease.setLists(mMomDisease, null);

        List<String> mBabyDisease = new ArrayList<>();
        for (BabySelectEntity entity : babyFetchEntity.getDisScreens()){
            mBabyDisease.add(entity.getName());
        }
        itemBabyDisease.setLists(mBabyDisease, null);
    }

    private void getfetchData() {
        httpService.fetchsettingdata().subscribe(new HttpObserver<Result<BabyFetchEntity>>(this) {
            @Override
            protected void start() {
                super.start();
                BabyEditInfoActivity.this.showLoading();
            }

            @Override
            protected void complete() {
                super.complete();
                BabyEditInfoActivity.this.dismissLoading();
            }

            @Override
            protected void success(Result<BabyFetchEntity> result) {
                super.success(result);
                BabyEditInfoActivity.this.dismissLoading();
                if (result.isSuccess()) {
                    babyFetchEntity = result.getData();
                    setFetchData();
                } else {
                    ToastUtil.showToast(result.getMessage());
                }
            }
        });
    }

    /**
     * Returns the code of the first mother-disease option whose name equals the picked text; empty
     * text or a name with no match gives "". Needs babyFetchEntity to be set.
     */
    private String getMomDisCode(){
        if(!TextUtils.isEmpty(itemMomDisease.getContent())) {
            for (BabySelectEntity entity : babyFetchEntity.getMatherDis()){
                if (entity.getName().equals(itemMomDisease.getContent())){
                    return entity.getCode();
                }
            }
        }
        return "";
    }

    /**
     * Same name-to-code lookup as getMomDisCode, over the birth status options; "" when nothing is
     * picked or matched.
     */
    private String getBorthStatusCode(){
        if(!TextUtils.isEmpty(itemBorthStatus.getContent())) {
            for (BabySelectEntity entity : babyFetchEntity.getBornStatus()) {
                if (entity.getName().equals(itemBorthStatus.getContent())) {
                    return entity.getCode();
                }
            }
        }
        return "";
    }

    /**
     * Same lookup over the neonatal breathing options.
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
     * Same lookup over the hearing screening options.
     */
    private String getHearStatus(){
        if(!TextUtils.isEmpty(itemBabyEar.getContent())) {
            for (BabySelectEntity entity : babyFetchEntity.getHearScreens()) {
                if (entity.getName().equals(itemBabyEar.getContent())) {
                    return entity.getCode();
                }
            }
        }
        return "";
    }

    /**
     * Same lookup over the disease screening options.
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

    @OnClick(R2.id.btn_start)
    public void onClick() {
        // A record passed in selects update; otherwise a new record is created.
        if(babyEntity == null) {
            commitBabyDate();
        } else {
            updateBabay();
        }
    }

    private void updateBabay() {
        // Writes the form back into the passed-in record itself, so that object keeps the edited
        // values even if the request fails.
        babyEntity.setName(edName.getEditString());
        babyEntity.setNickname(edNickName.getEditString());
        // "男" maps to "male"; any other content, including empty, maps to "female".
        babyEntity.setSex(itemSex.getContent().equals("男") ? "male" : "female");
        // The picked date text is parsed with pattern yyyy-MM-dd by TimeUtil.string2Millis and
        // sent as the decimal string of the returned number.
        babyEntity.setBirthday(String.valueOf(TimeUtil.string2Millis(itemBirth.getContent(),"yyyy-MM-dd")));
        babyEntity.setBirthHeight(itemBorthHeight.getContent());
        babyEntity.setBirthWeight(itemBorthWeight.getContent());
        babyEntity.setIdCard(edIDCard.getEditString());
        // Keeps the text before the first 周, so "38周" becomes "38"; an empty week leaves the
        // record's previous value in place.
        if(!TextUtils.isEmpty(itemBorthWeek.getContent())) {
            babyEntity.setWeek(itemBorthWeek.getContent().substring(0, itemBorthWeek.getContent().indexOf("周")));
        }
        babyEntity.setMidWifery(edHospital.getEditString());
        // Until the options are fetched the coded pickers can't change, so the record keeps its codes.
        if (babyFetchEntity != null) {
            babyEntity.setMotherDiaease(getMomDisCode());
            babyEntity.setBirthStatus(getBorthStatusCode());
            babyEntity.setNewbornNeonatorum(getBreathCode());
            babyEntity.setNewbornHearingScreening(getHearStatus());
            babyEntity.setNewbornDiseaseScreening(getBorthDisStatus());
        }
        // The id is sent alongside the whole updated entity; on success the screen closes,
        // otherwise the message is shown and the form stays open.
        httpService.updatebaby(babyEntity.getId(),babyEntity).subscribe(new HttpObserver<Result<Object>>(this) {
            @Override
            protected void start() {
                super.start();
                BabyEditInfoActivity.this.showLoading();
            }

            @Override
            protected void complete() {
                super.complete();
                BabyEditInfoActivity.this.dismissLoading();
            }

            @Override
            protected void success(Result<Object> result) {
                super.success(result);
                BabyEditInfoActivity.this.dismissLoading();
                if (result.isSuccess()) {
                    finish();
                } else {
                    ToastUtil.showToast(result.getMessage());
                }
            }
        });
    }

    public void commitBabyDate() {
        // Builds a fresh request object with the same form-to-field mapping as updateBabay,
        // through the underscore-named setters.
        CreateBabyEntity entity = new CreateBabyEntity();
        entity.setName(edName.getEditString());
        entity.setNickname(edNickName.getEditString());
        entity.setSex(itemSex.getContent().equals("男") ? "male" : "female");
        entity.setBirthday(String.valueOf(TimeUtil.string2Millis(itemBirth.getContent(),"yyyy-MM-dd")));
        entity.setBirth_height(itemBorthHeight.getContent());
        entity.setBirth_weight(itemBorthWeight.getContent());
        entity.setId_card(edIDCard.getEditString());
        // An empty week leaves the request's week unset.
        if(!TextUtils.isEmpty(itemBorthWeek.getContent())) {
            entity.setWeek(itemBorthWeek.getContent().substring(0, itemBorthWeek.getContent().indexOf("周")));
        }
        // These lookups read babyFetchEntity directly, so creating a record depends on the options
        // request having succeeded.
        entity.setMother_diaease(getMomDisCode());
        entity.setMidWifery(edHospital.getEditString());
        entity.setBirth_status(getBorthStatusCode());
        entity.setNewborn_neonatorum(getBreathCode());
        entity.setNewborn_hearing_screening(getHearStatus());
        entity.setNewborn_disease_screening(getBorthDisStatus());
        // Same loading and result handling as the update request: success closes the screen,
        // failure shows the message.
        httpService.createBabyData(entity).subscribe(new HttpObserver<Result<Object>>(getActivity()) {
            @Override
            protected void start() {
                super.start();
                BabyEditInfoActivity.this.showLoading();
            }

            @Override
            protected void complete() {
                super.complete();
                BabyEditInfoActivity.this.dismissLoading();
            }

            @Override
            protected void success(Result<Object> result) {
                super.success(result);
                BabyEditInfoActivity.this.dismissLoading();
                if (result.isSuccess()) {
                    finish();
                } else {
                    ToastUtil.showToast(result.getMessage());
                }
            }
        });
    }

}
