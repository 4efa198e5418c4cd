package com.telnonia.jjhostlibrary.module.view;

import com.telnonia.baselib.activity.BaseView2;
import com.telnonia.jjhostlibrary.entity.EcgInitEntity;
import com.telnonia.jjhostlibrary.entity.HomeEntity;

/**
 * The home page as its presenter sees it.
 */
public interface HomeCallback extends BaseView2 {

    void showHome(HomeEntity homeEntity);

    void showEcgInit(EcgInitEntity ecgInitEntity);
}
