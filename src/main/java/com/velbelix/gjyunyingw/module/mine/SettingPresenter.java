/*
 * Connects the settings screen to update checks. It holds the view only between attachView and
 * detachView. getUpdateMsg fetches update info on an io thread and hands it to the view on the
 * main thread, but only if a view is still attached. getUpdate builds an UpdateAppManager for the
 * given activity and shows its dialog only when a newer version is found.
 */
package com.velbelix.gjyunyingw.module.mine;

import android.app.Activity;

import com.velbelix.gjyunyingw.R;
import com.velbelix.gjyunyingw.module.update.UpdateAppBean;
import com.velbelix.gjyunyingw.module.update.UpdateAppManager;
import com.velbelix.gjyunyingw.module.update.UpdateCallback;
import com.velbelix.gjyunyingw.net.RetrofitHelper;
import com.velbelix.gjyunyingw.utils.UpdateAppHttpUtil;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class SettingPresenter implements SettingContract.ISettingPresenter {

    /**
     * Null before attachView and after detachView; callbacks check it before use.
     */
    private SettingContract.ISettingView view;

    @Override
    public void attachView(SettingContract.ISettingView view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        this.view = null;
    }

    /**
     * When no update exists, noNewApp and the other hooks are empty, so the user sees nothing.
     */
    @Override
    public void getUpdate(Activity activity) {
        UpdateAppManager updateAppManager = new UpdateAppManager.Builder()
                //当前Activity
                .setActivity(activity)
                //实现httpManager接口的对象
                .setHttpManager(new UpdateAppHttpUtil())
                //更新地址
                .setUpdateUrl("https://mobile.app-host.example/app/newVersion/get")
                .setTopPic(R.drawable.top_3)
                .setThemeColor(R.color.colorAccent)
                .build();
        //检测是否有新版本
        updateAppManager.checkNewApp(new UpdateCallback() {

            //有新版本
            @Override
            public void hasNewApp(UpdateAppBean updateApp, UpdateAppManager updateAppManage) {
                updateAppManage.showDialog();
            }

            //网路请求之前
            @Override
            public void onBefore() {

            }

            //网路请求之后
            @Override
            public void onAfter() {

            }

            //没有新版本
            @Override
            public void noNewApp() {

            }
        });
    }

    /**
     * type and APP_name go to getAppUpdate as given; onSubscribe keeps no Disposable, so the
     * request is never cancelled from here.
     */
    @Override
    public void getUpdateMsg(String type, String APP_name) {
        RetrofitHelper.getServiceAPI().getAppUpdate(type, APP_name)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UpdateAppBean>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(UpdateAppBean re) {
                        // The null check skips results that arrive after detachView.
                        if (view != null) {
                            view.showMessage(re);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (view != null) {
                            // Passes e.toString(), but SettingActivity.showError ignores this text
                            // and shows its own message.
                            view.showError(e.toString());
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
