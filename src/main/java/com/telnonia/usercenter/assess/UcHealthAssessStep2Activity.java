/*
 * Hosts one questionnaire page of the health assessment, chosen by the "type" intent extra.
 * initViews sets the title for types 0 to 4 and adds a single question fragment into fl_content,
 * passing on the type and the batchNo extra. Type 4 gets the TCM fragment and every other value
 * the general one. Back navigation asks for confirmation before leaving.
 */
package com.telnonia.usercenter.assess;

import android.view.View;

import androidx.fragment.app.FragmentTransaction;

import com.telnonia.R;
import com.telnonia.baselib.activity.BaseActivity;
import com.telnonia.baselib.activity.BaseLazyLoadFragment2;
import com.telnonia.baselib.activity.BasePresenter;
import com.telnonia.baselib.view.TitleBar;
import com.telnonia.baselib.view.impl.LeftTitleBar;
import com.telnonia.baselib.widget.dialog.AlertDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * <pre>
 *     desc    : evaluate step2
 * </pre>
 */
public class UcHealthAssessStep2Activity extends BaseActivity {

    FragmentTransaction transaction;
    private BaseLazyLoadFragment2 currentFragment;
    private int currentIndex;
    /**
     * Holds just one fragment, and currentIndex is never changed from 0, so
     * fragments.get(currentIndex) is always that fragment.
     */
    List<BaseLazyLoadFragment2> fragments = new ArrayList<>();
    private int type;

    @Override
    protected void initData() {

    }

    @Override
    protected TitleBar getTitleView() {
        return new LeftTitleBar(mActivity);
    }

    @Override
    protected void initViews() {
        // Values outside 0 to 4 keep the default title and fall into the non-TCM branch below.
        type = getIntent().getIntExtra("type", 0);
        String title = "运动状况";
        switch (type) {
            case 0:
                title = "运动状况";
                break;
            case 1:
                title = "饮食习惯";
                break;
            case 2:
                title = "吸烟饮酒";
                break;
            case 3:
                title = "精神/睡眠";
                break;
            case 4:
                title = "中医体质辨识";
                break;
        }
        mTitleView.getTextView().setText(title);
        if (getIntent().getIntExtra("type", 0) == 4) {
            fragments.add(UcAssessChoiceQuestionTCMFragment.newInstance(getIntent().getIntExtra("type", 0), getIntent().getStringExtra("batchNo")));
            transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.fl_content, fragments.get(currentIndex));
            currentFragment = fragments.get(currentIndex);
            transaction.show(currentFragment);
            transaction.commit();
        } else {

            fragments.add(UcAssessChoiceQuestionFragment.newInstance(getIntent().getIntExtra("type", 0), getIntent().getStringExtra("batchNo")));

            transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.fl_content, fragments.get(currentIndex));
            currentFragment = fragments.get(currentIndex);
            transaction.show(currentFragment);
            transaction.commit();
        }
    }

    @Override
    protected void attachView() {

    }

    @Override
    protected BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.uc_activity_health_assess_step_two;
    }

    /**
     * Replaces plain back handling with a confirmation dialog. Only the cancel button, labelled to
     * give up, calls finish; no listener is set on the confirm button here.
     */
    @Override
    protected void onBack() {
        final AlertDialog dialog = new AlertDialog(mActivity);
        dialog.setMessage("评估还未完成，您确定要放弃吗？").setCancelText("放弃").setCancelListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        }).setConfirmText("继续评估").show();
    }
}
