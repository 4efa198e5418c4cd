/*
 * Declares an update prompt's content container, text and close icon for view binding, plus one
 * click handler shared by the close icon and the update button.
 */
package com.telnonia.baselib.widget.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telnonia.R2;

public class UpdateDialog extends BaseDialog {
    @BindView(R2.id.ll_update_content)
    LinearLayout mLlUpdateContent;
    @BindView(R2.id.tv_content)
    TextView mTvContent;
    @BindView(R2.id.iv_close)
    ImageView mIvClose;

    @OnClick({R2.id.iv_close, R2.id.tv_update})
    void onClick(View view) {
        throw null;
    }

    protected UpdateDialog() {
        super(null);
    }
}
