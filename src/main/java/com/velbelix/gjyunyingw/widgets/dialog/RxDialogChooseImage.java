/*
 * Shows a full-width panel at the bottom of the screen with camera, gallery and cancel choices,
 * inflated from one of two layouts. Each choice hands off to RxPhotoUtils, which starts the
 * matching activity for the fragment's result, and then cancels the dialog. The camera choice may
 * first tell the given PermissionGrant that the permission is already held.
 */
package com.velbelix.gjyunyingw.widgets.dialog;

import android.Manifest;
import android.content.pm.PackageManager;
import android.view.LayoutInflater;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.velbelix.gjyunyingw.R;
import com.velbelix.gjyunyingw.base.BaseFragment;
import com.velbelix.gjyunyingw.widgets.tools.RxPhotoUtils;

/**
 * Asks where a picture comes from: the camera (result to the fragment as request 5001) or the gallery (5002).
 */
public class RxDialogChooseImage extends RxDialog {
    /**
     * Chooses the layout: TITLE uses dialog_camero_show and NO_TITLE uses dialog_picker_pictrue.
     */
    public enum LayoutType {
        TITLE, NO_TITLE
    }

    public RxDialogChooseImage(final Fragment fragment, LayoutType layoutType) {
        this(fragment, layoutType, null);
    }

    /** As above; when the camera permission is held as the camera is chosen, the grant is told so (request 5001). */
    public RxDialogChooseImage(final Fragment fragment, LayoutType layoutType, final BaseFragment.PermissionGrant grant) {
        // requireContext() throws if the fragment is not attached, so the dialog must be built
        // while it is.
        super(fragment.requireContext());
        View view = LayoutInflater.from(fragment.requireContext()).inflate(
                layoutType == LayoutType.TITLE ? R.layout.dialog_camero_show : R.layout.dialog_picker_pictrue, null);
        view.findViewById(R.id.tv_camera).setOnClickListener(v -> {
            // The grant is told only when one was given and CAMERA is already granted. The camera
            // is opened in every case.
            if (grant != null && ContextCompat.checkSelfPermission(fragment.requireContext(), Manifest.permission.CAMERA)
                    == PackageManager.PERMISSION_GRANTED) {
                grant.onPermissionGranted(RxPhotoUtils.GET_IMAGE_BY_CAMERA);
            }
            // The photo comes back to the fragment's onActivityResult with request 5001.
            RxPhotoUtils.openCameraImage(fragment);
            // Cancelling after starting the activity closes the panel while the camera or gallery
            // is open.
            cancel();
        });
        view.findViewById(R.id.tv_file).setOnClickListener(v -> {
            RxPhotoUtils.openLocalImage(fragment);
            cancel();
        });
        view.findViewById(R.id.tv_cancel).setOnClickListener(v -> cancel());
        setContentView(view);
        // Gravity takes effect through the setAttributes call inside setFullScreenWidth, so it
        // must stay before that call.
        mLayoutParams.gravity = android.view.Gravity.BOTTOM;
        setFullScreenWidth();
    }
}
