/*
 * Hosts NurseInfoFragment in the content container and passes it the Chief taken from the intent.
 * The title bar's back button pops the fragment back stack first. It finishes the activity only
 * when that stack is empty, so fragments added to the back stack are left one at a time.
 */
package com.telnonia.yywlib.guide;

import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.telnonia.R;
import com.telnonia.yywlib.guide.fragment.NurseInfoFragment;
import com.telnonia.yywlib.lib.base.BaseActivity;
import com.telnonia.yywlib.lib.data.Chief;
import com.telnonia.yywlib.lib.http.ApiServices;
import com.telnonia.yywlib.lib.widget.DefaultTitleView;
import com.telnonia.yywlib.lib.widget.ITitleView;

public class BabyChiefEditActivity extends BaseActivity<ApiServices> {

    private Chief chief;
    /**
     * Assigned in initView after the back listener is registered. The listener reads it only when
     * tapped, and by then it is set.
     */
    public FragmentManager manager;

    @Override
    public int getLayoutId() {
        return R.layout.lib_activity_chief_edit;
    }

    @Override
    protected ITitleView getTitleView() {
        return new DefaultTitleView(activity);
    }

    @Override
    public void initView() {
        setStatusColor(false);
        mTitleView.getTextView().setText("首席看护人信息");
        mTitleView.getBackView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(manager.getBackStackEntryCount() > 0){
                    manager.popBackStack();
                }else {
                    finish();
                }
            }
        });

        chief = (Chief)getIntent().getSerializableExtra("Chief");
        manager = activity.getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.add(R.id.content,NurseInfoFragment.newInstance(chief));
        // commitNowAllowingStateLoss adds the fragment synchronously, so it exists when initView
        // returns, and it does not throw if the activity's state has already been saved.
        transaction.commitNowAllowingStateLoss();
    }
}
