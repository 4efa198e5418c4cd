/*
 * Presenter for the gestation home screen. It keeps one view reference, set by attachView and
 * cleared by detachView, and each network callback checks that reference before touching the UI,
 * so results that arrive after detach are dropped. getData fetches home data on an IO thread and
 * delivers it on the main thread. getUpdate runs an app-update check that opens a dialog only when
 * a newer version exists. getEverydayChange and getFetusImage answer synchronously from a local
 * file and from drawable resources.
 */
package com.velbelix.gjyunyingw.module.home;

import android.app.Activity;
import android.content.Context;

import com.velbelix.gjyunyingw.R;
import com.velbelix.gjyunyingw.base.BaseApp;
import com.velbelix.gjyunyingw.model.BaseObject;
import com.velbelix.gjyunyingw.model.ChangeBean;
import com.velbelix.gjyunyingw.model.HomeBean;
import com.velbelix.gjyunyingw.module.update.UpdateAppBean;
import com.velbelix.gjyunyingw.module.update.UpdateAppManager;
import com.velbelix.gjyunyingw.module.update.UpdateCallback;
import com.velbelix.gjyunyingw.net.RetrofitHelper;
import com.velbelix.gjyunyingw.utils.NativeFileUtils;
import com.velbelix.gjyunyingw.utils.UpdateAppHttpUtil;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class GestationPresenter implements GestationContract.IGestationPresenter{

    /**
     * Null before attachView and after detachView. The callbacks read it on the main thread
     * because of observeOn.
     */
    private GestationContract.IGestationView view;

    @Override
    public void attachView(GestationContract.IGestationView view){
        this.view = view;
    }

    @Override
    public void detachView(){
        this.view = null;
    }

    /**
     * isRefresh chooses how the result reaches the view: true hands it to addGestationData, false
     * to setGestationData. stopRefresh follows either way.
     */
    @Override
    public void getData(final boolean isRefresh){
        RetrofitHelper.getServiceAPI()
                .getHomeData()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseObject<HomeBean>>() {
                    @Override
                    public void onSubscribe(Disposable d){}

                    @Override
                    public void onNext(BaseObject<HomeBean> object){
                        if(view != null && view != null){
                            if(isRefresh){
                                view.addGestationData(object);
                            }else{
                                view.setGestationData(object);
                            }
                            view.stopRefresh();
                        }
                    }

                    // Calls stopRefresh as well as showError, so a failed load does not leave the
                    // refresh indicator running.
                    @Override
                    public void onError(Throwable e){
                        if(view != null){
                            // The shown text is the Throwable's toString, which is the class name
                            // followed by any message.
                            view.showError(e.toString());
                            view.stopRefresh();
                        }
                    }

                    @Override
                    public void onComplete(){
                    }
                });
    }

    @Override
    public void getUpdate(Activity activity){
        new UpdateAppManager
                .Builder()
                .setActivity(activity)
                .setHttpManager(new UpdateAppHttpUtil())
                .setUpdateUrl("https://updates.example/app/newVersion/get")  //检查更新的url
                .setTopPic(R.drawable.top_3) //更新顶部图片
                .setThemeColor( R.color.colorAccent )//更新按钮的颜色
                .build()
                .checkNewApp(new UpdateCallback() {
                    @Override
                    public void hasNewApp(UpdateAppBean updateApp, UpdateAppManager updateAppManager) {
                        updateAppManager.showDialog();
                    }

                    @Override
                    public void noNewApp() {
                        // 没有新版本
                    }

                    @Override
                    public void onBefore(){
                    }

                    @Override
                    public void onAfter(){
                    }
                });
    }

    @Override
    public List<ChangeBean> getEverydayChange(Context context){
        // Both branches overwrite the empty starting value, so the name is one of the two JSON
        // file names. BaseApp.stateBean is a static field read here, so it must be set before this
        // call.
        String name = "";
        if(BaseApp.stateBean.isWomen()){
            name = "mmhome.json";
        }else{
            name = "pregbahome.json";
        }
        // The context and the chosen file name are handed to NativeFileUtils, which builds the
        // returned list.
        return NativeFileUtils.handleChangeResponse(context, name);
    }

    @Override
    public List<Integer> getFetusImage(){
        List<Integer> imgUrls = new ArrayList<>();
        imgUrls.add(R.drawable.gestation_1);
        imgUrls.add(R.drawable.gestation_2);
        imgUrls.add(R.drawable.gestation_3);
        imgUrls.add(R.drawable.gestation_4);
        imgUrls.add(R.drawable.gestation_5);
        imgUrls.add(R.drawable.gestation_6);
        imgUrls.add(R.drawable.gestation_7);
        imgUrls.add(R.drawable.gestation_8);
        imgUrls.add(R.drawable.gestation_9);
        imgUrls.add(R.drawable.gestation_10);
        imgUrls.add(R.drawable.gestation_11);
        imgUrls.add(R.drawable.gestation_12);
        imgUrls.add(R.drawable.gestation_13);
        imgUrls.add(R.drawable.gestation_14);
        imgUrls.add(R.drawable.gestation_15);
        imgUrls.add(R.drawable.gestation_16);
        imgUrls.add(R.drawable.gestation_17);
        imgUrls.add(R.drawable.gestation_18);
        imgUrls.add(R.drawable.gestation_19);
        imgUrls.add(R.drawable.gestation_20);
        imgUrls.add(R.drawable.gestation_21);
        imgUrls.add(R.drawable.gestation_22);
        imgUrls.add(R.drawable.gestation_23);
        imgUrls.add(R.drawable.gestation_24);
        imgUrls.add(R.drawable.gestation_25);
        imgUrls.add(R.drawable.gestation_26);
        imgUrls.add(R.drawable.gestation_27);
        imgUrls.add(R.drawable.gestation_28);
        imgUrls.add(R.drawable.gestation_29);
        imgUrls.add(R.drawable.gestation_30);
        imgUrls.add(R.drawable.gestation_31);
        imgUrls.add(R.drawable.gestation_32);
        imgUrls.add(R.drawable.gestation_33);
        imgUrls.add(R.drawable.gestation_34);
        imgUrls.add(R.drawable.gestation_35);
        imgUrls.add(R.drawable.gestation_36);
        imgUrls.add(R.drawable.gestation_37);
        imgUrls.add(R.drawable.gestation_38);
        imgUrls.add(R.drawable.gestation_39);
        imgUrls.add(R.drawable.gestation_40);
        return imgUrls;
    }
}
