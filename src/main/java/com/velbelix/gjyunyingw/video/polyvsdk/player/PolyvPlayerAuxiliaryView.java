package com.velbelix.gjyunyingw.video.polyvsdk.player;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A control layer of the Polyv player screen. The Polyv SDK is not served and its player is a plain stand-in, so
 * this layer stays empty.
 */
public class PolyvPlayerAuxiliaryView extends FrameLayout {
    public PolyvPlayerAuxiliaryView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
