/*
 * Title-bar contract whose title view is an editable field, narrowing getTextView to EditText.
 */
package com.telnonia.yywlib.lib.widget;

import android.widget.EditText;

/**
 *
 * 搜索框的标题
 */

public interface YyISearchTitleView extends ITitleView {

    EditText getTextView();
}
