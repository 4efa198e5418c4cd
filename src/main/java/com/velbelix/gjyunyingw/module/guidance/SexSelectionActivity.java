/*
 * First guidance screen, where the user picks father or mother. The choice sets the women flag on
 * the shared BaseApp.stateBean and opens StageSelectionActivity in state 1. The activity listens
 * on EventBus from initEventAndData until onDestroy, so a type-1 EBMessageBean posted later in the
 * flow, such as from SetDueDateActivity, opens MainActivity and closes this screen. The login link
 * opens LoginActivity without closing it.
 */
package com.velbelix.gjyunyingw.module.guidance;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.velbelix.gjyunyingw.R;
import com.velbelix.gjyunyingw.base.BaseActivity;
import com.velbelix.gjyunyingw.base.BaseApp;
import com.velbelix.gjyunyingw.model.EBMessageBean;
import com.velbelix.gjyunyingw.module.MainActivity;
import com.velbelix.gjyunyingw.module.register.LoginActivity;
import com.velbelix.gjyunyingw.utils.StatusBarUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SexSelectionActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.guidance_login_text)
    TextView loginText;

    @BindView(R.id.guidance_father)
    ImageView father;

    @BindView(R.id.guidance_mother)
    ImageView mother;

    @BindView(R.id.go_back)
    ImageView goBack;

    @Override
    protected boolean toggleOverridePendingTransition() {
        return true;
    }

    @Override
    protected TransitionMode getOverridePendingTransitionMode() {
        return TransitionMode.SCALE;
    }

    @Override
    protected void createPresenter() {

    }

    @Override
    protected int getLayout() {
        return R.layout.activity_sex_selection;
    }

    @Override
    protected void initEventAndData() {
        EventBus.getDefault().register(this);
        StatusBarUtil.setTransparent(this);
        loginText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        loginText.setText("已有账号，立即登录");
        father.setOnClickListener(this);
        mother.setOnClickListener(this);
        initEvent();
    }

    @Override
    public void showError(String msg) {

    }

    /**
     * 监听事件
     */
    private void initEvent() {
        // This link has its own listener, so it never reaches onClick and does not trigger that
        // method's finish.
        loginText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LoginActivity.actionStart(mContext);
            }
        });
        goBack.setOnClickListener(this);
    }

    /**
     * 选择性别
     * @param v 性别
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.guidance_father:
                // StageSelectionActivity reads this flag to choose its identity text.
                BaseApp.stateBean.setWomen(false);
                StageSelectionActivity.actionStart(this, 1);
                break;
            case R.id.guidance_mother:
                BaseApp.stateBean.setWomen(true);
                StageSelectionActivity.actionStart(this, 1);
                break;
        }
        // Runs for every click routed here, including go_back, which has no case of its own and so
        // just closes the screen.
        finish();
    }

    /**
     * 启动页面
     * @param context 上下文
     */
    public static void actionStart(Context context) {
        Intent intent = new Intent(context, SexSelectionActivity.class);
        context.startActivity(intent);
    }

    /**
     * 收到类型为1的消息后进入主页
     *
     * @param eb 消息体
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainEventBus(EBMessageBean eb) {
        // Other message types are ignored.
        if (eb.getType() == 1) {
            MainActivity.actionStart(mContext);
            finish();
        }
    }

    /**
     * 注销事件总线
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
