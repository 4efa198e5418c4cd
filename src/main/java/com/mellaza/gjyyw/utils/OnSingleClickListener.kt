/*
 * Click listener that drops clicks arriving less than 800 ms after the last accepted click and
 * passes the rest to the callback.
 */
package com.mellaza.gjyyw.utils

import android.os.SystemClock
import android.view.View

class OnSingleClickListener(private val block: (View) -> Unit) : View.OnClickListener {

    private var lastClickTime: Long = 0

    override fun onClick(view: View) {
        if (SystemClock.elapsedRealtime() - lastClickTime < 800) {
            return
        }
        lastClickTime = SystemClock.elapsedRealtime()
        block(view)
    }

}
