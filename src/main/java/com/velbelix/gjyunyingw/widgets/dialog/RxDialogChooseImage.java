package com.velbelix.gjyunyingw.widgets.dialog;

import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.velbelix.gjyunyingw.R;
import com.velbelix.gjyunyingw.widgets.tools.RxPhotoUtils;

/**
 * Asks where a picture comes from: the camera (result to the fragment as request 5001) or the gallery (5002).
 */
public class RxDialogChooseImage extends RxDialog {
    public enum LayoutType {
        TITLE, NO_TITLE
    }

    public RxDialogChooseImage(final Fragment fragment, LayoutType layoutType) {
        super(fragment.requireContext());
        View view = LayoutInflater.from(fragment.requireContext()).inflate(
                layoutType == LayoutType.TITLE ? R.layout.dialog_camero_show : R.layout.dialog_picker_pictrue, null);
        view.findViewById(R.id.tv_camera).setOnClickListener(v -> {
            RxPhotoUtils.openCameraImage(fragment);
            cancel();
        });
        view.findViewById(R.id.tv_file).setOnClickListener(v -> {
            RxPhotoUtils.openLocalImage(fragment);
            cancel();
        });
        view.findViewById(R.id.tv_cancel).setOnClickListener(v -> cancel());
        setContentView(view);
        mLayoutParams.gravity = android.view.Gravity.BOTTOM;
        setFullScreenWidth();
    }
}
