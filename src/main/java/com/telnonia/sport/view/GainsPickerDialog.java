package com.telnonia.sport.view;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

/** Shown on the first visit to the gain page, titled with the page's subject. */
public class GainsPickerDialog extends DialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(requireContext())
                .setTitle("健康收益")
                .setPositiveButton("知道了", null)
                .create();
    }
}
