/*
 * Starts the system camera or the image picker for a fragment's result, and turns a picture's
 * content address into a file path. The camera path first reserves a MediaStore entry and keeps
 * its address in a static field. The result handler must read that field before another capture
 * replaces it.
 */
package com.velbelix.gjyunyingw.widgets.tools;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.fragment.app.Fragment;

import com.velbelix.gjyunyingw.utils.NativeFileUtils;

/**
 * Starts the camera or the gallery for a picture; the camera writes to imageUriFromCamera.
 */
public class RxPhotoUtils {
    /**
     * Request codes shared by the choose-image dialog and the fragment's result handling: 5001 for
     * the camera and 5002 for the gallery.
     */
    public static final int GET_IMAGE_BY_CAMERA = 5001;
    public static final int GET_IMAGE_FROM_PHONE = 5002;
    /**
     * This field is static so the result handler can find where the camera wrote. Each
     * openCameraImage call replaces it, so only the latest capture's address is kept.
     */
    public static Uri imageUriFromCamera;
    public static Uri cropImageUri;

    public static void openCameraImage(Fragment fragment) {
        // Inserting an empty row into the external images collection gives the content address
        // that EXTRA_OUTPUT hands to the camera.
        imageUriFromCamera = fragment.requireContext().getContentResolver()
                .insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new ContentValues());
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUriFromCamera);
        // The result arrives at the fragment with 5001; the picture itself is at
        // imageUriFromCamera.
        fragment.startActivityForResult(intent, GET_IMAGE_BY_CAMERA);
    }

    public static void openLocalImage(Fragment fragment) {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        fragment.startActivityForResult(intent, GET_IMAGE_FROM_PHONE);
    }

    /** The file path behind a picture's address. */
    public static String getImageAbsolutePath(Context context, Uri uri) {
        String path = NativeFileUtils.getRealFilePath(context, uri);
        // A path that cannot be resolved comes back as an empty string rather than null, so
        // callers test isEmpty().
        return path == null ? "" : path;
    }
}
