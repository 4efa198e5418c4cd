/*
 * Presenter for the parenting home screen. It keeps the view in a field that attachView sets and
 * detachView clears, and each callback checks that field, so answers arriving after detach are
 * discarded. Four network requests run on an IO thread and report on the main thread: home data,
 * two article stages and a child-avatar upload. Each result goes to its own view method, and
 * failures go to showError. getUpdate runs the app-update check, and getYEEverydayChange reads
 * local data synchronously.
 */
package com.velbelix.gjyunyingw.module.home;

import android.app.Activity;
import android.content.Context;

import com.velbelix.gjyunyingw.R;
import com.velbelix.gjyunyingw.model.ArticlesBean;
import com.velbelix.gjyunyingw.model.AvatarBean;
import com.velbelix.gjyunyingw.model.BaseEntity;
import com.velbelix.gjyunyingw.model.BaseObject;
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

import java.util.List;

public class ParentingPresenter implements ParentingContract.IParentingPresenter{

    /**
     * Null until attachView and after detachView. It is read only inside the main-thread
     * callbacks.
     */
    private ParentingContract.IParentingView view;

    @Override
    public void attachView(ParentingContract.IParentingView view){
        this.view = view;
    }

    @Override
    public void detachView(){
        this.view = null;
    }

    @Override
    public void getData(boolean isRefresh){
        RetrofitHelper.getServiceAPI()
                .getHomeData()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseObject<HomeBean>>() {
                    @Override
                    public void onSubscribe(Disposable d){}

                    @Override
                    public void onNext(BaseObject<HomeBean> object){
                        if(view != null){
                            view.setParentingData(object);
                            view.stopRefresh();
                        }
                    }

                    @Override
                    public void onError(Throwable e){
                        if(view != null){
                            view.showError(e.toString());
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
    public List<String> getYEEverydayChange(Context context){
        return NativeFileUtils.handleYEChangeResponse(context);
    }

    @Override
    public void getStageData1(long stage1){
        RetrofitHelper.getServiceAPI()
                .getArticlesData(stage1, 1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseObject<ArticlesBean>>() {
                    @Override
                    public void onSubscribe(Disposable d){
                    }

                    @Override
                    public void onNext(BaseObject<ArticlesBean> object){
                        if(view != null){
                            view.addStage1(object);
                        }
                    }

                    @Override
                    public void onError(Throwable e){
                        if(view != null){
                            view.showError(e.toString());
                        }
                    }

                    @Override
                    public void onComplete(){
                    }
                });
    }

    @Override
    public void getStageData2(long stage2){
        RetrofitHelper.getServiceAPI()
                .getArticlesData(stage2, 1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseObject<ArticlesBean>>() {
                    @Override
                    public void onSubscribe(Disposable d){

                    }

                    @Override
                    public void onNext(BaseObject<ArticlesBean> object){
                        if(view != null){
                            view.addStage2(object);
                        }
                    }

                    @Override
                    public void onError(Throwable e){
                        if(view != null){
                            view.showError(e.toString());
                        }
                    }

                    @Override
                    public void onComplete(){

                    }
                });
    }

    @Override
    public void uploadChildAvatar(String id, String avatar){
        RetrofitHelper.getServiceAPI()
                .updateChildAvatar(id, avatar)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseEntity<AvatarBean>>() {
                    @Override
                    public void onSubscribe(Disposable d){

                    }

                    @Override
                    public void onNext(BaseEntity<AvatarBean> object){
                        if(view != null){
                            view.showAvatarMsg(object);
                        }
                    }

                    @Override
                    public void onError(Throwable e){
                        if(view != null){
                            view.showError(e.toString());
                        }
                    }

                    @Override
                    public void onComplete(){

                    }
                });
    }
}
