/*
 * A Fresco controller listener built from a request-info object; its constructor and failure
 * callback have empty bodies.
 */
package com.telnonia.baselib.widget.imageengine;

import com.facebook.drawee.controller.BaseControllerListener;

class FailureListener extends BaseControllerListener {

    FailureListener(RequestInfo requestInfo) {
    }

    static class RequestInfo {

    }

    @Override public void onFailure(String id, Throwable throwable) {
    }
}
