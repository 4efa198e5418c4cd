/*
 * Builds QR code bitmaps with ZXing, optionally stamping a logo in the middle, and writes bitmaps
 * into the device gallery through MediaStore as PNG files. The two dialog helpers show a one-item
 * bottom list; picking it runs the same gallery save and reports the outcome in a toast. The
 * remote variant downloads and decodes the image on a new thread, then posts the toast back to the
 * main looper.
 */
package com.telnonia.baselib.utils;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.telnonia.baselib.widget.dialog.BottomListDialog;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.Collections;
import java.util.EnumMap;
import java.util.Map;

/**
 * 二维码生成与图片保存
 */
public class ImageUtils {

    /** A QR code of the text, with the logo (if any) at a fifth of its size in the middle; null for empty text. */
    public static Bitmap createQrCode(String text, int width, int height, Bitmap logo) {
        // Non-positive width or height also returns null, before ZXing is asked to encode.
        if (text == null || text.isEmpty() || width <= 0 || height <= 0) return null;
        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        // Level H is the highest QR error correction, so the code stays readable even though the
        // logo hides its center (a fifth by a fifth is 4% of the area).
        hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
        // The margin is the quiet zone width in modules around the symbol.
        hints.put(EncodeHintType.MARGIN, 1);
        BitMatrix matrix;
        try {
            matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, width, height, hints);
        } catch (WriterException e) {
            return null;
        }
        // The pixel array is row-major, index y * width + x; a 200x200 code needs 40000 ints.
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) pixels[y * width + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
        }
        Bitmap bitmap = Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
        if (logo != null) {
            // A bitmap made from a pixel array is immutable, and a Canvas needs a mutable one,
            // hence the copy.
            Bitmap result = bitmap.copy(Bitmap.Config.ARGB_8888, true);
            // Example: 400x300 gives size 60, left 170 and top 120. The logo is scaled to fill
            // that square because the source rect is null.
            int size = Math.min(width, height) / 5;
            int left = (width - size) / 2, top = (height - size) / 2;
            new Canvas(result).drawBitmap(logo, null, new Rect(left, top, left + size, top + size), null);
            return result;
        }
        return bitmap;
    }

    /** Saves the picture as a PNG in the gallery; true when it was written. */
    public static boolean saveBitmapToGallery(Context context, Bitmap bitmap) {
        if (bitmap == null) return false;
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, "img_" + System.currentTimeMillis() + ".png");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
        Uri uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        if (uri == null) return false;
        try (OutputStream out = context.getContentResolver().openOutputStream(uri)) {
            // PNG is lossless, so the quality 100 has no effect. A null output stream counts as a
            // failed save.
            return out != null && bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (java.io.IOException e) {
            return false;
        }
    }

    /** Offers "保存图片" for the picture; choosing it saves it and says how that went. */
    public static void showSaveImageDialog(Activity activity, Bitmap bitmap) {
        // The listener ignores index because the list holds only one item.
        new BottomListDialog(activity, Collections.singletonList("保存图片"))
                .setOnListSelectListener(index -> ToastUtils.showCustomToast(
                        saveBitmapToGallery(activity, bitmap) ? "图片已保存到相册" : "保存失败"))
                .show();
    }

    /** As showSaveImageDialog, for a picture that is downloaded first. */
    public static void showSaveRemoteImageDialog(Activity activity, String url) {
        new BottomListDialog(activity, Collections.singletonList("保存图片"))
                .setOnListSelectListener(index -> new Thread(() -> {
                    Bitmap bitmap = null;
                    try (InputStream in = new URL(url).openStream()) {
                        // decodeStream returns null for data that is not an image, so a bad
                        // download and a bad image both end as "保存失败" through the null check in
                        // saveBitmapToGallery.
                        bitmap = BitmapFactory.decodeStream(in);
                    } catch (java.io.IOException ignored) {
                        // reported below as a failed save
                    }
                    boolean saved = saveBitmapToGallery(activity, bitmap);
                    // The toast is posted to the main looper because this code runs on the worker
                    // thread.
                    new Handler(Looper.getMainLooper()).post(() -> ToastUtils.showCustomToast(saved ? "图片已保存到相册" : "保存失败"));
                }).start())
                .show();
    }
}
