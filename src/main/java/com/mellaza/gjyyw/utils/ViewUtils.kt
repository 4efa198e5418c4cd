/*
 * Extension that wraps the callback in the 800 ms click-debouncing listener.
 */
package com.mellaza.gjyyw.utils

import android.view.View

fun View.setOnSingleClickListener(block: (View) -> Unit) =
        setOnClickListener(OnSingleClickListener(block))
