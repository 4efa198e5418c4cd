/*
 * Shows the booking notice and submits the order when the user confirms. actionStart passes a
 * SerializableMap of order parameters and a type, and starts this screen for a result. On submit,
 * the presenter's createOrder sends the map, and the answer comes back through createResult or
 * showError. Each of these cancels the loading dialog shown at submit. Success sets result 110,
 * opens the success screen with the same type and finishes. Back sets result -110.
 */
package com.velbelix.gjyunyingw.module.housewifery;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.velbelix.gjyunyingw.R;
import com.velbelix.gjyunyingw.base.BaseActivity;
import com.velbelix.gjyunyingw.base.BaseApp;
import com.velbelix.gjyunyingw.model.BaseEntity;
import com.velbelix.gjyunyingw.model.SerializableMap;
import com.velbelix.gjyunyingw.utils.StatusBarUtil;
import com.velbelix.gjyunyingw.widgets.RxToast;
import com.google.android.material.appbar.AppBarLayout;

/**
 * des：预约须知，确认预约
 */
public class ReservationAffirmActivity extends BaseActivity<ReservationPresenter> implements ReservationContract.IReservationView {


    @BindView(R.id.title_bar_text)
    TextView mBarText;
    @BindView(R.id.title_bar_back)
    View mBarBack;
    @BindView(R.id.app_bar_layout)
    AppBarLayout mBarLayout;
    @BindView(R.id.user_book_content)
    TextView mUserBook;
    @BindView(R.id.order_submit)
    TextView mOrderSubmit;
    private SerializableMap serializableMap;
    private int type;

    /**
     * Opens this screen with request code 111, so the calling activity receives 110 or -110 in
     * onActivityResult for that code.
     */
    public static void actionStart(Activity context, SerializableMap map ,int type) {
        Intent intent = new Intent(context, ReservationAffirmActivity.class);
        intent.putExtra("serializableExtra", map);
        intent.putExtra("type", type);
        context.startActivityForResult(intent,111);
    }


    @Override
    protected int getLayout() {
        return R.layout.activity_reservation_affirm;
    }

    @Override
    protected void initEventAndData() {
        initTheme();
        initData();
        initEvent();
    }

    private void initData() {
        // The map and type are read once here and reused on submit and on success, so they must be
        // present in the launching intent.
        serializableMap = (SerializableMap) getIntent().getSerializableExtra("serializableExtra");
        // A missing type defaults to 0, which takes the else branch and shows the user_book text
        // unchanged.
        type = getIntent().getIntExtra("type",0);
        // For type 1, the notice text is the same resource with one role term replaced by another
        // throughout, so both screen variants share one string.
        if(type == 1){
            String replace = getString(R.string.user_book).replace("婴幼家育员", "孕婴康育员");
            mUserBook.setText(replace);
        }else{
            mUserBook.setText(getString(R.string.user_book));
        }
    }

    private void initTheme() {
        mBarText.setText("预约须知");
        // The title bar background depends on the app-wide stateBean flag, as it does on the other
        // screens here.
        if (BaseApp.stateBean.isWomen()) {
            mBarLayout.setBackground(ContextCompat.getDrawable(mContext, R.drawable.jb_shape));
        } else {
            mBarLayout.setBackground(ContextCompat.getDrawable(mContext, R.drawable.jb_shape_bule));
        }
    }


    private void initEvent() {
        mBarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // -110 is the result for leaving without ordering, which is different from the 110
                // that createResult sets on success.
                ReservationAffirmActivity.this.setResult(-110);
                finish();
            }
        });

        mOrderSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog stays up until the presenter calls back, either through createResult
                // or through showError.
                loading.show();
                mPresenter.createOrder(serializableMap.getMap());

            }
        });
    }


    @Override
    protected void createPresenter() {
        mPresenter = new ReservationPresenter();
    }


    @Override
    public void showError(String message) {
        loading.cancel();
        RxToast.error(message);
    }

    @Override
    public void createResult(BaseEntity entity) {
        // On a failed entity only a toast is shown and the screen stays open, so the user can
        // submit again.
        if (entity.isSuccess()) {
            // The result is set before finish() so that the caller that used request code 111
            // receives 110.
            setResult(110);
            ReservationSucceedActivity.actionStart(mContext,type);
            finish();
        } else {
            RxToast.error("订单创建失败");
        }
        // The dialog is cancelled on both branches, after the success navigation or after the
        // error toast.
        loading.cancel();
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return true;
    }

    @Override
    protected BaseActivity.TransitionMode getOverridePendingTransitionMode() {
        return BaseActivity.TransitionMode.FADE;
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setTranslucentForImageViewInFragment(this, 0, null);
    }
}
