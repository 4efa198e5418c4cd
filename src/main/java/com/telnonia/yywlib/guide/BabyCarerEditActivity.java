/*
 * Screen for adding a new carer, or for editing one passed in the intent under "CarerEntity".
 * initView sets the title, loads the relation choices from the stored user info, wires the delete
 * action and fills the fields when editing. Submit copies every field into one LiesParam and calls
 * newguardian when adding, or modifyguardian with the carer id when editing. Delete asks for
 * confirmation, then calls deleteyguardian. Each request shows a loading indicator while it runs,
 * closes the screen when the server reports success and otherwise toasts the server's message.
 */
package com.telnonia.yywlib.guide;

import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.telnonia.R;
import com.telnonia.R2;
import com.telnonia.baselib.data.SettingData;
import com.telnonia.baselib.widget.dialog.AlertDialog;
import com.telnonia.yywlib.lib.base.BaseActivity;
import com.telnonia.yywlib.lib.data.CarerEntity;
import com.telnonia.yywlib.lib.data.LiesParam;
import com.telnonia.yywlib.lib.data.RelationEntity;
import com.telnonia.yywlib.lib.data.Result;
import com.telnonia.yywlib.lib.http.ApiServices;
import com.telnonia.yywlib.lib.http.HttpObserver;
import com.telnonia.yywlib.lib.utils.ToastUtil;
import com.telnonia.yywlib.lib.widget.DefaultTitleView;
import com.telnonia.yywlib.lib.widget.EditTextLay;
import com.telnonia.yywlib.lib.widget.ITitleView;
import com.telnonia.yywlib.lib.widget.TextItemLay;

import java.util.ArrayList;
import java.util.List;

public class BabyCarerEditActivity extends BaseActivity<ApiServices> {

    @BindView(R2.id.item_Relation)
    TextItemLay itemRelation;
    @BindView(R2.id.ed_name)
    EditTextLay edName;
    @BindView(R2.id.ed_phone)
    EditTextLay edPhone;
    @BindView(R2.id.ed_job)
    EditTextLay edJob;
    /**
     * One parameter object is reused for every submit; onClick overwrites all of its fields before
     * each request.
     */
    private LiesParam liesParam;
    /**
     * Null in add mode. When set, its id is the target of both the modify and delete requests.
     */
    private CarerEntity carerEntity;

    @Override
    public int getLayoutId() {
        return R.layout.lib_activity_baby_nurse_edit;
    }

    @Override
    protected ITitleView getTitleView() {
        return new DefaultTitleView(activity);
    }

    /**
     * Collects relation names in the same order as the stored user's relations; initView passes
     * them to the relation picker.
     */
    private List<String> selectItems(){
        List<String> strings = new ArrayList<>();
        for (RelationEntity relationEntity : SettingData.getInstance().getYywUserInfo().getRelations()) {
            strings.add(relationEntity.getName());
        }
        return strings;
    }

    @Override
    public void initView() {
        setStatusColor(false);
        carerEntity = (CarerEntity) getIntent().getSerializableExtra("CarerEntity");
        mTitleView.getTextView().setText(carerEntity == null ? "添加看护人信息" : "编辑看护人信息");
        // The delete icon shows only when editing, so deleteCarer always runs with a non-null
        // carerEntity.
        mTitleView.getShareView().setVisibility(carerEntity == null ? View.GONE:View.VISIBLE);
        mTitleView.getShareView().setImageResource(R.drawable.icon_delete);
        liesParam = new LiesParam();
        itemRelation.setLists(selectItems(),null);
        // The dialog calls deleteCarer only after the user confirms; cancelling sends nothing.
        mTitleView.getShareView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //删除提示
                new AlertDialog(activity)
                        .setMessage("确定删除该看护人吗？")
                        .setCancelText("取消")
                        .setConfirmText("确定")
                        .setConfirmListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                deleteCarer();
                            }
                        })
                        .show();
            }
        });
        initCarer();
    }

    private void initCarer() {
        // In add mode the fields stay empty.
        if (carerEntity == null)return;
        edName.setEditText(carerEntity.getName());
        edPhone.setEditText(carerEntity.getMobile());
        edJob.setEditText(carerEntity.getOccupation());
        itemRelation.setContent(carerEntity.getRelation());
    }



    @OnClick(R2.id.btn_start)
    public void onClick() {
        liesParam.setName(edName.getEditString());
        liesParam.setRelation(itemRelation.getContent());
        liesParam.setMobile(edPhone.getEditString());
        // Chief is set to "1" on every submit, in both add and edit mode.
        liesParam.setChief("1");
        liesParam.setOccupation(edJob.getEditString());
        // Only add mode checks completeness: all four fields must be non-empty, or a toast asks
        // for a complete form and nothing is sent. Edit mode sends the values as entered.
        if (carerEntity == null){
            if (TextUtils.isEmpty(liesParam.getName())||
                    TextUtils.isEmpty(liesParam.getMobile())||
                    TextUtils.isEmpty(liesParam.getOccupation())||
                    TextUtils.isEmpty(liesParam.getRelation())) {
                ToastUtil.showToast("需填写完整");
                return;
            }
            addCarer();
        }else {
            modifyCarer();
        }

    }

    /**
     * start() shows the loading indicator and complete() hides it. success() still checks the
     * result's own success flag, because a delivered response can report failure; on failure the
     * server message is toasted and the screen stays open for corrections.
     */
    private void addCarer() {
        httpService.newguardian(liesParam).subscribe(new HttpObserver<Result<Object>>(this) {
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
            protected void success(Result<Object> busResponse) {
                super.success(busResponse);
                dismissLoading();
                if (busResponse.isSuccess()){
                    finish();
                }else {
                    ToastUtil.showToast(busResponse.getMessage());
                }

            }
        });
    }

    /**
     * Same flow as addCarer, but the request goes to modifyguardian with the edited carer's id.
     */
    private void modifyCarer() {
        httpService.modifyguardian(carerEntity.getId(),liesParam).subscribe(new HttpObserver<Result<Object>>(this) {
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
            protected void success(Result<Object> busResponse) {
                super.success(busResponse);
                dismissLoading();
                if (busResponse.isSuccess()){
                    finish();
                }else {
                    ToastUtil.showToast(busResponse.getMessage());
                }
            }
        });
    }

    /**
     * Same flow again, calling deleteyguardian with only the carer id; success closes the screen.
     */
    private void deleteCarer() {
        httpService.deleteyguardian(carerEntity.getId()).subscribe(new HttpObserver<Result<Object>>(this) {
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
            protected void success(Result<Object> busResponse) {
                super.success(busResponse);
                dismissLoading();
                if (busResponse.isSuccess()){
                    finish();
                }else {
                    ToastUtil.showToast(busResponse.getMessage());
                }
            }
        });
    }
}
