/*
 * Shows a set of labelled details (address, stature, weight, nation, constellation, zodiac, blood
 * type, language and religion) together with a confirm view. Every constructor calls the parent
 * constructor and then initView, which inflates the layout and looks up each label before any
 * setter can run. Each setter writes one string into its label. The confirm view is returned by
 * getConfirm without a listener, so the caller decides what a tap on it does, including whether it
 * closes the dialog.
 */
package com.velbelix.gjyunyingw.widgets.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.velbelix.gjyunyingw.R;

public class RxDialogHDetails extends RxDialog {
    private View.OnClickListener onClickListener;

    private TextView mAddress;
    private TextView mStature;
    private TextView mWeight;
    private TextView mNation;
    private TextView mConstellation;
    private TextView mZodiac;
    private TextView mBlood;
    private TextView mLanguage;
    private TextView mReligion;
    private TextView mConfirm;

    public RxDialogHDetails(Context context, int themeResId) {
        super(context, themeResId);
        initView();
    }

    public RxDialogHDetails(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        initView();
    }

    public RxDialogHDetails(Context context) {
        super(context);
        initView();
    }

    public RxDialogHDetails(Context context, float alpha, int gravity) {
        super(context, alpha, gravity);
        initView();
    }

    private void initView() {
        Window window = getWindow();
        if (window != null) {
            // The window animation is applied only when a window exists, and before the content is
            // set.
            window.setWindowAnimations(R.style.dialogHDetails);
        }
        // Inflated with no parent; setContentView below makes this view the dialog's content.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_h_details, null);

        mAddress = view.findViewById(R.id.h_address);
        mStature = view.findViewById(R.id.h_stature);
        mWeight = view.findViewById(R.id.h_weight);
        mNation = view.findViewById(R.id.h_nation);
        mConstellation = view.findViewById(R.id.h_constellation);
        mZodiac = view.findViewById(R.id.h_zodiac);
        mBlood = view.findViewById(R.id.h_blood);
        mLanguage = view.findViewById(R.id.h_language);
        mReligion = view.findViewById(R.id.h_religion);
        mConfirm = view.findViewById(R.id.h_confirm);

        setContentView(view);
    }

    /**
     * The setters rely on initView having run. Passing null shows empty text, because TextView
     * treats a null CharSequence as an empty string.
     */
    public void setAddress(String address) {
        mAddress.setText(address);
    }

    public void setStature(String stature) {
        mStature.setText(stature);
    }

    public void setWeight(String weight) {
        mWeight.setText(weight);
    }

    public void setNation(String nation) {
        mNation.setText(nation);
    }

    public void setConstellation(String constellation) {
        mConstellation.setText(constellation);
    }

    public void setZodiac(String zodiac) {
        mZodiac.setText(zodiac);
    }

    public void setBlood(String blood) {
        mBlood.setText(blood);
    }

    public void setLanguage(String language) {
        mLanguage.setText(language);
    }

    public void setReligion(String religion) {
        mReligion.setText(religion);
    }

    /**
     * Returned as a plain View, so callers can only use View methods such as setOnClickListener on
     * it.
     */
    public View getConfirm() {
        return mConfirm;
    }
}
