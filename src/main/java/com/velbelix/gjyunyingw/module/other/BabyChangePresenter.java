/*
 * Supplies ChangeBean lists by handing the Context and name straight to
 * NativeFileUtils.handleChangeResponse. It keeps no view reference, so attachView and detachView
 * do nothing.
 */
package com.velbelix.gjyunyingw.module.other;

import android.content.Context;

import com.velbelix.gjyunyingw.model.ChangeBean;
import com.velbelix.gjyunyingw.utils.NativeFileUtils;

import java.util.List;

public class BabyChangePresenter implements BabyChangeContract.IBabyChangePresenter {

    @Override
    public List<ChangeBean> getData(Context context, String name) {
        return NativeFileUtils.handleChangeResponse(context, name);
    }

    @Override
    public void attachView(BabyChangeContract.IBabyChangeView mBabyChangeView) {

    }

    @Override
    public void detachView() {

    }
}
