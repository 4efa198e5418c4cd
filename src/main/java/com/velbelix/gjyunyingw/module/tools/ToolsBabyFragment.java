/*
 * Shows two height and weight images chosen by a boolean argument: initViewsAndEvents reads the
 * SEX flag into isBoy, and onFirstUserVisible then sets both images to the boy or girl drawables.
 */
package com.velbelix.gjyunyingw.module.tools;

import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.velbelix.gjyunyingw.R;
import com.velbelix.gjyunyingw.base.BaseFragment;

public class ToolsBabyFragment extends BaseFragment {

    @BindView(R.id.tools_image_01)
    ImageView mImage01;
    @BindView(R.id.tools_image_02)
    ImageView mImage02;


    private boolean isBoy;
    public static final String SEX = "sex";


    @Override
    protected void createPresenter() {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_tools_baby;
    }

    @Override
    protected void initViewsAndEvents(View rootView) {
        // The fragment must be created with an arguments Bundle; if SEX is absent, getBoolean
        // returns false and the girl images are shown.
        isBoy = getArguments().getBoolean(SEX);
        // Sets the inherited isPrepared flag after isBoy is read.
        isPrepared = true;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
    }

    @Override
    protected void onFirstUserVisible() {
        if (isBoy) {
            mImage01.setImageResource(R.drawable.tools_height_weight_boy_01);
            mImage02.setImageResource(R.drawable.tools_height_weight_boy_02);
        } else {
            mImage01.setImageResource(R.drawable.tools_height_weight_girl_01);
            mImage02.setImageResource(R.drawable.tools_height_weight_girl_02);
        }
    }

    @Override
    protected void onUserVisible() {

    }

    @Override
    public void showError(String errorMsg) {

    }


}
