/*
 * Declares the two interfaces that the parenting home screen's presenter and view talk through.
 * The presenter is bound to an IParentingView through BasePresenter and issues requests, and
 * ParentingPresenter routes each answer back to one view method. getData feeds setParentingData
 * and stopRefresh, getStageData1 and getStageData2 feed addStage1 and addStage2, and
 * uploadChildAvatar feeds showAvatarMsg.
 */
package com.velbelix.gjyunyingw.module.home;

import android.app.Activity;
import android.content.Context;

import com.velbelix.gjyunyingw.base.BaseMvpView;
import com.velbelix.gjyunyingw.base.BasePresenter;
import com.velbelix.gjyunyingw.model.ArticlesBean;
import com.velbelix.gjyunyingw.model.AvatarBean;
import com.velbelix.gjyunyingw.model.BaseEntity;
import com.velbelix.gjyunyingw.model.BaseObject;
import com.velbelix.gjyunyingw.model.HomeBean;

import java.util.List;

public interface ParentingContract{

    interface IParentingPresenter extends BasePresenter<IParentingView>{
        void getData(boolean isRefresh);
        void getUpdate(Activity activity);
        List<String> getYEEverydayChange(Context context);
        void getStageData1(long stage1);
        void getStageData2(long stage2);
        void uploadChildAvatar(String id, String avatar);
    }

    interface IParentingView extends BaseMvpView{
        void setParentingData(BaseObject<HomeBean> homeBean);
        void addParentingData(BaseObject<HomeBean> homeBean);
        void startRefresh();
        void stopRefresh();
        void addStage1(BaseObject<ArticlesBean> articlesBean);
        void addStage2(BaseObject<ArticlesBean> articlesBean);
        void showAvatarMsg(BaseEntity<AvatarBean> avatarBean);
    }
}
