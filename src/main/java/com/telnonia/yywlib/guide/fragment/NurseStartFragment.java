/*
 * Shows the opening page of the nurse guide; its only behaviour is that the start button asks the
 * host guide activity to advance.
 */
package com.telnonia.yywlib.guide.fragment;

import butterknife.OnClick;

import com.telnonia.R;
import com.telnonia.R2;
import com.telnonia.yywlib.guide.BabyNurseGuideActivity;
import com.telnonia.yywlib.lib.base.BaseFragment;
import com.telnonia.yywlib.lib.http.ApiServices;

public class NurseStartFragment extends BaseFragment<ApiServices> {

    public static NurseStartFragment newInstance() {
        return new NurseStartFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_start_nurse;
    }

    @Override
    public void initView() {

    }

    @OnClick(R2.id.btn_start)
    void start() {
        // The host must be BabyNurseGuideActivity, otherwise this cast throws ClassCastException.
        BabyNurseGuideActivity guideActivity = (BabyNurseGuideActivity) getActivity();
        guideActivity.goNext();
    }
}
