// Stand-in for ZXingLite 1.1.x (not served): told each decoded code.
package com.king.zxing;

public interface OnCaptureCallback {

    /** Return true when the result was handled and the helper should not act further. */
    boolean onResultCallback(String result);
}
