/*
 * Confirmation dialog that shows a person's photo, name, code and introduction, taken from a
 * GuardianEntity or set as plain text. Both constructors set the content view and wire the buttons
 * in initViews. Cancel dismisses the dialog. Sure only notifies the CommitDataListener, which can
 * be given to the first constructor or set later.
 */
package com.telnonia.yywlib.lib.widget.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.telnonia.R;
import com.telnonia.yywlib.lib.data.GuardianEntity;
import com.telnonia.yywlib.lib.utils.GlideUtils;

public class BindPersonDialog extends com.telnonia.yywlib.lib.base.BaseDialog {

    private Context context;
    private TextView tvTitle;
    private TextView tvCode;
    private TextView tvContent;
    private ImageView iv_photo;
    /**
     * Stays null when the theme constructor is used, until setCommitDataListener is called; the
     * sure handler checks for that.
     */
    private CommitDataListener commitDataListener;

    public BindPersonDialog(Context context, CommitDataListener listener) {
        super(context, R.style.dialog);
        this.context = context;
        this.commitDataListener = listener;
        initViews();
    }


    public BindPersonDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
        initViews();
    }

    private void initViews() {
        setContentView(R.layout.dialog_bind_person);
        setCancelable(true);
        // The back key can close the dialog, but a tap outside it cannot.
        setCanceledOnTouchOutside(false);
        tvTitle = (TextView) findViewById(R.id.tvTitle);
        tvCode = (TextView) findViewById(R.id.tvCode);
        tvContent = (TextView) findViewById(R.id.tvContent);
        iv_photo = (ImageView) findViewById(R.id.iv_photo);

        View tv_cancel = findViewById(R.id.tv_cancel);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        View tv_sure = findViewById(R.id.tv_sure);
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sure does not dismiss the dialog; the listener has to close it if needed.
                if (commitDataListener != null) {
                    commitDataListener.OnCommitData();
                }
            }
        });
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    public void setCommitDataListener(CommitDataListener commitDataListener) {
        this.commitDataListener = commitDataListener;
    }

    public void setContent(String content) {
        // Null or empty text hides the content row instead of showing a blank line.
        if (TextUtils.isEmpty(content)) {
            tvContent.setVisibility(View.GONE);
        } else {
            tvContent.setVisibility(View.VISIBLE);
            tvContent.setText(content);
        }
    }

    public void setGuardianEntity(GuardianEntity guardianEntity) {
        // A null entity leaves all views unchanged.
        if (guardianEntity != null) {
            GlideUtils.loadCircularPic(context, guardianEntity.getLeaderPhoto(), iv_photo);
            tvTitle.setText(guardianEntity.getLeaderName());
            tvCode.setText(guardianEntity.getGuardian());
            // Only the text is set here. If setContent earlier hid the view with GONE, the
            // introduction stays hidden.
            tvContent.setText(guardianEntity.getIntroduce());
        }
    }

    public interface CommitDataListener {
        void OnCommitData();
    }
}
