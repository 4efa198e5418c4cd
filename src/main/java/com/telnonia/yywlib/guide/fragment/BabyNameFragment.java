/*
 * Guide step for the baby's name and nickname: the button copies each non-empty entry into the
 * BabyNurseGuideActivity's baby info and moves the guide on.
 */
package com.telnonia.yywlib.guide.fragment;

import android.text.TextUtils;

import butterknife.BindView;
import butterknife.OnClick;

import com.telnonia.R;
import com.telnonia.R2;
import com.telnonia.yywlib.guide.BabyNurseGuideActivity;
import com.telnonia.yywlib.lib.base.BaseFragment;
import com.telnonia.yywlib.lib.http.ApiServices;
import com.telnonia.yywlib.lib.widget.EditTextLay;

public class BabyNameFragment extends BaseFragment<ApiServices> {
    @BindView(R2.id.ed_name)
    EditTextLay ed_name;
    @BindView(R2.id.ed_nickName)
    EditTextLay ed_nickName;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_baby_name;
    }

    public static BabyNameFragment newInstance() {
        return new BabyNameFragment();
    }

    @Override
    public void initView() {

    }

    @OnClick(R2.id.btn_start)
    void start(){
        // Empty fields are skipped and keep whatever name or nickname the baby info already holds.
        // Moving on never depends on the input.
        if (!TextUtils.isEmpty(ed_name.getEditString())){
            ((BabyNurseGuideActivity) activity).getBabyInfo().setName(ed_name.getEditString());
        }
        if (!TextUtils.isEmpty(ed_nickName.getEditString())){
            ((BabyNurseGuideActivity) activity).getBabyInfo().setNickname(ed_nickName.getEditString());
        }
        goNext();
    }

    /**
     * getActivity is null once the fragment is detached; goNext is called only from the button
     * click.
     */
    private void goNext() {
        ((BabyNurseGuideActivity) getActivity()).goNext();
    }
}
