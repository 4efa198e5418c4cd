// Stand-in for ZXingLite 1.1.x (not served): when the torch is switched on.
package com.king.zxing.camera;

public enum FrontLightMode {
    ON, AUTO, OFF
}
