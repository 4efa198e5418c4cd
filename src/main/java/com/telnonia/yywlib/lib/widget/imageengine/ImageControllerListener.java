/*
 * A Fresco controller listener that keeps a load-info record of error URL, network type and page;
 * JingjueImageView creates it whenever no other listener is supplied.
 */
package com.telnonia.yywlib.lib.widget.imageengine;

import com.facebook.drawee.controller.BaseControllerListener;

class ImageControllerListener extends BaseControllerListener {

    static class ImageLoaderInfo {
        String errorUrl;
        int netType;
        String currentPage;

    }

    private ImageLoaderInfo mInfo;

    ImageControllerListener(ImageLoaderInfo info) {
        mInfo = info;
    }


    @Override
    public void onFailure(String id, Throwable throwable) {
    }

}
