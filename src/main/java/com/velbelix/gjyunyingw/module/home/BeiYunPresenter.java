/*
 * Presenter for the home screen that holds the attached view and passes network results to it.
 * getData starts two independent requests, one for home data and one for the banner list. Each is
 * subscribed on the io scheduler and observed on the main thread, so the two results can arrive in
 * either order. Home results and errors reach the view only while it is attached, and both end the
 * refresh indicator. getUpdate runs an update check that shows the manager's dialog when a newer
 * version is reported. getEverydayChange picks a JSON file name from the user's state.
 */
package com.velbelix.gjyunyingw.module.home;

import android.app.Activity;
import android.content.Context;

import com.velbelix.gjyunyingw.R;
import com.velbelix.gjyunyingw.base.BaseApp;
import com.velbelix.gjyunyingw.model.BaseEntity;
import com.velbelix.gjyunyingw.model.BaseObject;
import com.velbelix.gjyunyingw.model.ChangeBean;
import com.velbelix.gjyunyingw.model.HomeBean;
import com.velbelix.gjyunyingw.module.update.UpdateAppBean;
import com.velbelix.gjyunyingw.module.update.UpdateAppManager;
import com.velbelix.gjyunyingw.module.update.UpdateCallback;
import com.velbelix.gjyunyingw.net.RetrofitHelper;
import com.velbelix.gjyunyingw.utils.NativeFileUtils;
import com.velbelix.gjyunyingw.utils.UpdateAppHttpUtil;
import com.mellaza.gjyyw.home.BannerItem;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class BeiYunPresenter implements BeiYunContract.IBeiYunPresenter {
    /**
     * Set by attachView and cleared by detachView. The home-data callbacks check it for null
     * because a request can finish after the view is detached.
     */
    private BeiYunContract.IBeiYunView view;

    @Override
    public void attachView(BeiYunContract.IBeiYunView view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        this.view = null;
    }

    /**
     * 获取所有的数据
     */
    @Override
    public void getData() {

        // The Observer's Disposable is not kept, so detaching does not cancel the request; only
        // the null check on view stops late delivery.
        RetrofitHelper.getServiceAPI().getHomeData()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseObject<HomeBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseObject<HomeBean> homeBeanBaseObject) {
                        if (view != null && view != null) {
                            // setGestationData runs before stopRefresh, so the list is built or
                            // updated before the header closes.
                            view.setGestationData(homeBeanBaseObject);
                            view.stopRefresh();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (view != null) {
                            // A failed home request ends the refresh just as a successful one
                            // does.
                            view.showError(e.toString());
                            view.stopRefresh();
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });

        // The banner request runs alongside the home request and never touches the refresh state.
        // A failure is only printed, and the banner stays as it was.
        RetrofitHelper.getServiceAPI().getBannerList("2")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseEntity<BannerItem.Entity>>() {
                    @Override
                    public void accept(BaseEntity<BannerItem.Entity> entity) throws Exception {
                        // Only a successful entity updates the banner, and it passes the entity's
                        // carousel image list.
                        if (entity.isSuccess()) {
                            view.setBannerData(entity.getEntity().carouselImageList);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                    }
                });
    }

    @Override
    public void getUpdate(Activity activity) {
        UpdateCallback mUpdateCallback = new UpdateCallback() {
            /**
             * 有新版本
             *
             * @param updateApp        版本实体
             * @param updateAppManager 版本更新管理器，用于对版本的自定义处理
             */
            @Override
            public void hasNewApp(UpdateAppBean updateApp, UpdateAppManager updateAppManager) {
                // Only the new-version case acts, by showing the manager's dialog; the before,
                // after and no-new-version callbacks do nothing.
                updateAppManager.showDialog();
            }

            /**
             * 网络请求之后
             */
            @Override
            public void onAfter() {
            }

            /**
             * 网络请求之前
             */
            @Override
            public void onBefore() {
            }

            /**
             * 没有新版本
             */
            @Override
            public void noNewApp() {
            }
        };

        // Builds a fresh manager on each call with the given Activity as host. The top image and
        // theme color are resource ids passed through to the manager.
        new UpdateAppManager
                .Builder()
                .setActivity(activity)
                .setHttpManager(new UpdateAppHttpUtil())
                .setUpdateUrl("https://update.example/app/newVersion/get")
                .setTopPic(R.drawable.top_3)
                .setThemeColor(R.color.colorAccent)
                .build()
                .checkNewApp(mUpdateCallback);
    }

    @Override
    public List<ChangeBean> getEverydayChange(Context context) {
        // When stateBean.isWomen() is true the file is mmhome.json, otherwise pregbahome.json.
        // NativeFileUtils turns that file into ChangeBean entries.
        String fileName = BaseApp.stateBean.isWomen() ? "mmhome.json" : "pregbahome.json";
        return NativeFileUtils.handleChangeResponse(context, fileName);
    }
}
