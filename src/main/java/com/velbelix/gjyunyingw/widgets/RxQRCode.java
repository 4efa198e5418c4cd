/*
 * Encodes a text as a square QR code with ZXing and turns the module matrix into a two-colour
 * bitmap. The setters return the same object so that colours and side can be chained, and into()
 * ends the chain. into() draws once and puts the bitmap into the view when one is given, or null
 * if encoding failed.
 */
package com.velbelix.gjyunyingw.widgets;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.widget.ImageView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.Collections;

/**
 * Draws a QR code of a text into an image view: RxQRCode.builder(text).backColor(..).codeColor(..).codeSide(..).into(view).
 */
public class RxQRCode {
    /**
     * Defaults: white background, black modules and an 800 px requested side.
     */
    private final String content;
    private int backColor = Color.WHITE;
    private int codeColor = Color.BLACK;
    private int codeSide = 800;

    private RxQRCode(String content) {
        this.content = content;
    }

    public static RxQRCode builder(String content) {
        return new RxQRCode(content);
    }

    public RxQRCode backColor(int backColor) {
        this.backColor = backColor;
        return this;
    }

    public RxQRCode codeColor(int codeColor) {
        this.codeColor = codeColor;
        return this;
    }

    public RxQRCode codeSide(int codeSide) {
        this.codeSide = codeSide;
        return this;
    }

    public Bitmap into(ImageView imageView) {
        Bitmap bitmap = create();
        if (imageView != null) {
            imageView.setImageBitmap(bitmap);
        }
        return bitmap;
    }

    private Bitmap create() {
        try {
            // Width and height are both codeSide. The UTF-8 hint lets non-ASCII text be encoded.
            BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, codeSide, codeSide,
                    Collections.singletonMap(EncodeHintType.CHARACTER_SET, "utf-8"));
            // The loops use the matrix's own size, since what ZXing returns may differ from
            // codeSide.
            int w = matrix.getWidth(), h = matrix.getHeight();
            int[] pixels = new int[w * h];
            for (int y = 0; y < h; y++) {
                for (int x = 0; x < w; x++) {
                    // The pixel array is row-major, so (x, y) sits at y * w + x. A set module gets
                    // codeColor and an unset one gets backColor.
                    pixels[y * w + x] = matrix.get(x, y) ? codeColor : backColor;
                }
            }
            // ARGB_8888 keeps each colour's alpha, so a transparent backColor stays transparent.
            return Bitmap.createBitmap(pixels, w, h, Bitmap.Config.ARGB_8888);
        } catch (WriterException e) {
            // On a failed encode into() still passes null to the view, which clears its image.
            return null;
        }
    }
}
