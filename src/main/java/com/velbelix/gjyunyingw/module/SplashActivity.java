/*
 * Runs the launch screen, which decides what app state the main screen starts with. `initData`
 * loads the cached `StateBean` into `stateBean` and seeds default cached content. The flow then
 * either logs in again with the saved credentials or goes straight to a 500 ms countdown. The
 * login result reaches `showMessage`, and every path ends in `setUpSplash`. When the timer
 * finishes, `finishTask` publishes the state to `BaseApp.stateBean`, opens `MainActivity` and
 * closes this screen. `onDestroy` cancels the timer and disposes the login request, so neither
 * callback fires after the screen is gone.
 */
package com.velbelix.gjyunyingw.module;

import android.os.CountDownTimer;

import com.velbelix.gjyunyingw.R;
import com.velbelix.gjyunyingw.base.BaseActivity;
import com.velbelix.gjyunyingw.base.BaseApp;
import com.velbelix.gjyunyingw.model.ArticlesBean;
import com.velbelix.gjyunyingw.model.ChildrenBean;
import com.velbelix.gjyunyingw.model.StateBean;
import com.velbelix.gjyunyingw.model.User;
import com.velbelix.gjyunyingw.net.RetrofitHelper;
import com.velbelix.gjyunyingw.utils.DateUtils;
import com.velbelix.gjyunyingw.utils.LoginUtils;
import com.velbelix.gjyunyingw.utils.ProrateUtils;
import com.velbelix.gjyunyingw.utils.SaveObjectUtils;
import com.velbelix.gjyunyingw.widgets.RxToast;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * 欢迎页
 */

public class SplashActivity extends BaseActivity {

    //倒计时类
    private CountDownTimer timer;
    //登录类
    private StateBean stateBean;
    //自动登录请求
    private Disposable loginDisposable;

    /**
     * `initData` must run first, because the branch below reads the `stateBean` it loads from
     * storage.
     */
    @Override
    protected void initEventAndData() {
        initData();
        if (LoginUtils.isLogin(mContext)) {
            // The user is marked as logged in but no state was saved. The saved user is removed so
            // the next launch counts as a guest, and the app continues as a guest.
            if (stateBean == null) {
                SaveObjectUtils.removeShare(mContext, "save_user");
                RxToast.error("账号验证失败，请重新登录");
                setUpSplash();
            } else {
                login();
            }
        } else {
            //未登录，直接进入首页
            setUpSplash();
        }
    }

    /**
     * Duration and interval are both 500 ms, so the timer only needs `onFinish`. The timer is kept
     * in a field so `onDestroy` can cancel it before `finishTask` runs.
     */
    private void setUpSplash() {
        //倒计时0.5秒后进入首页
        timer = new CountDownTimer(500, 500) {
            @Override
            public void onTick(long l) {

            }

            @Override
            public void onFinish() {
                finishTask();
            }
        }.start();

    }

    /**
     * With loaded state, that object becomes the shared `BaseApp.stateBean`. Otherwise the
     * existing shared object is filled with guest defaults: women mode on, stage 1, last period
     * today and 28 guidance days. `finish` keeps the launch screen off the back stack.
     */
    @Override
    public void finishTask() {
        if (stateBean != null) {
            BaseApp.stateBean = stateBean;
        }
        else { //没有数据，说明是游客，直接给个默认值。
            BaseApp.stateBean.setWomen(true);
            BaseApp.stateBean.setStage(1);
            BaseApp.stateBean.setLastMenstrualPeriod(DateUtils.getStringDateShort());
            BaseApp.stateBean.setGuidanceDays(28);
        }
        MainActivity.actionStart(mContext);
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected int getLayout() {
        return 0;
    }

    /**
     * 用保存的账号密码重新登录
     */

    private void login() {
        // The request runs on the IO scheduler and its result is delivered on the main thread,
        // because `showMessage` and `setUpSplash` touch the UI and start a timer.
        RetrofitHelper.getServiceAPI()
                .login(stateBean.getMobile(), stateBean.getPassword())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<User>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        // Kept so `onDestroy` can cancel a request still in flight.
                        loginDisposable = disposable;
                    }

                    @Override
                    public void onNext(User user) {
                        showMessage(user);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // On a network or parse failure the saved user is cleared and the app
                        // still continues to the main screen, so launch never blocks on the
                        // server.
                        SaveObjectUtils.removeShare(mContext, "save_user");
                        RxToast.error("账号验证失败，请重新登录");
                        setUpSplash();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    //初始化数据
    private void initData() {
        // Each default below is written only when its key is missing from storage, so this seeding
        // runs on the first launch and is then skipped.
        stateBean = (StateBean) SaveObjectUtils.getObjectFromShare(this, "save_state");
        Object cache1_3 = SaveObjectUtils.getObjectFromShare(mContext, "one_to_three");
        Object cache3_6 = SaveObjectUtils.getObjectFromShare(mContext, "three_to_six");
        Object cacheAge = SaveObjectUtils.getObjectFromShare(mContext, "age");

        if (cache1_3 == null) {
            ArticlesBean.ArticleListBean one_to_three = new ArticlesBean.ArticleListBean();
            one_to_three.setId(19797742108803072L);
            one_to_three.setTitle("解决宝宝认生的3大要点");
            one_to_three.setClickTimes(153);
            one_to_three.setUpdateTime("2017-09-29 15:09:52");
            one_to_three.setPicture("http://static.example/upload/app/article/20170929/1506668937918933946.jpg");
            one_to_three.setDescription(getString(R.string.home_parenting_one_to_three_description));
            one_to_three.setContent(getString(R.string.home_parenting_one_to_three_content));
            SaveObjectUtils.setObjectToShare(mContext, one_to_three, "one_to_three");
        }

        if (cache3_6 == null) {
            ArticlesBean.ArticleListBean there_to_six = new ArticlesBean.ArticleListBean();
            there_to_six.setId(18641651215892480L);
            there_to_six.setTitle("原来，总爱发脾气的孩子潜力更大！");
            there_to_six.setClickTimes(178);
            there_to_six.setUpdateTime("2017-09-26 10:36:34");
            there_to_six.setPicture("http://static.example/upload/app/article/20170926/1506393285537602508.jpg");
            there_to_six.setDescription(getString(R.string.home_parenting_three_to_six_description));
            there_to_six.setContent(getString(R.string.home_parenting_three_to_six_content));
            SaveObjectUtils.setObjectToShare(mContext, there_to_six, "three_to_six");
        }

        // Builds a table with `BaseApp.YE_TOTAL_DAYS` entries. Entry i is the age, as of today, of
        // a child born i+1 days before today. For example, i=0 gives offset "-1", meaning born
        // yesterday, and i=1 means born two days ago.
        if (cacheAge == null) {
            List ages = new ArrayList<>();
            String begin = DateUtils.getStringDateShort();
            List<Integer> today = DateUtils.getDateList(DateUtils.getStringDateShort());
            for (int i = 0; i < BaseApp.YE_TOTAL_DAYS; i++) {
                List<Integer> birthDate = DateUtils.getDateList(DateUtils.getNextDay(begin, String.valueOf(-i - 1)));
                ages.add(ProrateUtils.getAge(birthDate, today));
            }
            SaveObjectUtils.setObjectToShare(mContext, ages, "age");
        }
    }


    /**
     * Runs when the automatic login returns. On success, a stage 2 user with no children gets a
     * placeholder child: unnamed, born today, gender 0, and tied to the returned user id. The
     * state is then published and the user info saved. On failure only the saved user is cleared.
     */
    public void showMessage(User user) {
        if (user.isSuccess()) {
            if (stateBean.getStage() == 2 && (stateBean.getChildrenList() == null
                    || stateBean.getChildrenList().size() <= 0)) {
                // The list is created here so the `add` below has somewhere to put the placeholder
                // child.
                if (stateBean.getChildrenList() == null) {
                    ArrayList<ChildrenBean> entity = new ArrayList<>();
                    stateBean.setChildrenList(entity);
                }
                ChildrenBean children = new ChildrenBean();
                children.setName("未知");
                children.setBirthday(DateUtils.getStringDateShort());
                children.setGender(0);
                children.setUser_id(user.getEntity().getUser().getId());
                stateBean.getChildrenList().add(children);
            }
            BaseApp.stateBean = stateBean;
            LoginUtils.saveUserInfo(mContext, user);
        } else {
            SaveObjectUtils.removeShare(mContext, "save_user");
            RxToast.error("账号异常请重新登录");
        }
        //无论成功或者失败都进入首页
        setUpSplash();
    }

    @Override
    public void showError(String msg) {

    }

    /**
     * Stops both pending callbacks. Without this, `finishTask` or `showMessage` could run on a
     * destroyed activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (timer != null) timer.cancel();
        if (loginDisposable != null) loginDisposable.dispose();
    }

    @Override
    protected TransitionMode getOverridePendingTransitionMode() {
        return TransitionMode.FADE;
    }

    /**
     * Turns on the custom transition, whose mode (fade) is given by
     * `getOverridePendingTransitionMode`.
     */
    @Override
    protected boolean toggleOverridePendingTransition() {
        return true;
    }

    @Override
    protected void setStatusBar() {
    }

    @Override
    protected void createPresenter() {

    }
}
