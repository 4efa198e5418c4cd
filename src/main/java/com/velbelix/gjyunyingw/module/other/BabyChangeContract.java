/*
 * Pairs a view that adds nothing to BaseView with a presenter that returns a ChangeBean list
 * loaded by name for a given Context.
 */
package com.velbelix.gjyunyingw.module.other;

import android.content.Context;

import com.velbelix.gjyunyingw.base.BasePresenter;
import com.velbelix.gjyunyingw.base.BaseView;
import com.velbelix.gjyunyingw.model.ChangeBean;

import java.util.List;

public interface BabyChangeContract {
    interface IBabyChangePresenter extends BasePresenter<IBabyChangeView> {
        List<ChangeBean> getData(Context context, String name);
    }
    interface IBabyChangeView extends BaseView {

    }
}
