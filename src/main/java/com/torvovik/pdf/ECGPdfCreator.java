/*
 * Collects a title, a patient line and raw sample bytes through setters, then createPdf() decodes
 * the bytes into one int array per passage. It draws those samples page by page onto an Android
 * PdfDocument and writes the document to the path. Page sizes are PDF points (72 per inch), so MM
 * converts millimetres into points. Setters may run in any order before createPdf(). The defaults
 * are one passage, 200 samples per second and 840 AD units per millivolt.
 */
package com.torvovik.pdf;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.pdf.PdfDocument;

import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Writes an ECG record as an A4 PDF: the title, the patient line, then the samples of each passage at
 * 25 mm/s and 10 mm/mV, as many seconds a row as fit the page width, as many pages as the record needs.
 * Samples are 16-bit (one passage) or 24-bit (several, interleaved), most significant byte first.
 */
public class ECGPdfCreator {
    private static final int PAGE_WIDTH = 595;
    private static final int PAGE_HEIGHT = 842;
    private static final float MM = 72f / 25.4f;

    private final Context context;
    private final String path;
    private String title = "";
    private String patient = "";
    private byte[] data = new byte[0];
    private int sampling = 200;
    private int adUnit = 840;
    private int passages = 1;
    private boolean reverse;

    public ECGPdfCreator(Context context, String path) {
        this.context = context;
        this.path = path;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Joins the fields with two spaces in the order given. The time is in epoch milliseconds and
     * is formatted in the device's default time zone.
     */
    public void setPatientInfo(String name, int age, String gender, String height, String weight, String phone,
                               String device, String remark, long time) {
        patient = name + "  " + age + "  " + gender + "  " + height + "  " + weight + "  " + phone + "  " + device + "  "
                + remark + "  " + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date(time));
    }

    public void setData(byte[] data, int sampling, int adUnit, int passages, boolean reverse) {
        this.data = data == null ? new byte[0] : data;
        this.sampling = sampling;
        this.adUnit = adUnit;
        // At least one passage, so samples() never divides by zero. sampling and adUnit must be
        // non-zero because createPdf() divides by both.
        this.passages = Math.max(1, passages);
        this.reverse = reverse;
    }

    int[][] samples() {
        // Each sample is 2 bytes for one passage and 3 for several. Samples are interleaved, so
        // sample i of passage p starts at byte (i*passages + p)*size. Bytes that don't fill a
        // whole frame are dropped; for example, 20 bytes over 3 passages give 20/3/3 = 2 samples
        // each.
        int size = passages == 1 ? 2 : 3;
        int count = data.length / size / passages;
        int[][] out = new int[passages][count];
        for (int i = 0; i < count; i++) {
            for (int p = 0; p < passages; p++) {
                int o = (i * passages + p) * size;
                // The 16-bit case sign-extends through the short cast. The 24-bit case shifts left
                // 8 bits and back arithmetically, so 0xFFFFFF becomes -1.
                int v = size == 2 ? (short) ((data[o] & 0xff) << 8 | (data[o + 1] & 0xff))
                        : ((data[o] & 0xff) << 16 | (data[o + 1] & 0xff) << 8 | (data[o + 2] & 0xff)) << 8 >> 8;
                out[p][i] = reverse ? -v : v;
            }
        }
        return out;
    }

    public boolean createPdf() {
        int[][] samples = samples();
        // The usable width is 535 pt after 30 pt margins. At 25 mm/s, 25 mm is about 70.87 pt, so
        // a row holds about 7.55 s; at 200 Hz that is 107000 / 70.87 = 1509 samples.
        int perRow = (int) ((PAGE_WIDTH - 60) * sampling / (25 * MM));
        // Each passage gets a 20 mm band. With one passage, a row is about 56.7 pt high, so (842 -
        // 100) / 56.7 gives 13 rows per page.
        float rowHeight = 20 * MM * passages;
        int rowsPerPage = (int) ((PAGE_HEIGHT - 100) / rowHeight);
        // Ceiling division with a minimum of one row, so an empty record still yields a page with
        // the title and patient line.
        int rows = Math.max(1, (samples[0].length + perRow - 1) / perRow);
        PdfDocument document = new PdfDocument();
        Paint text = new Paint(Paint.ANTI_ALIAS_FLAG);
        text.setTextSize(12);
        Paint line = new Paint(Paint.ANTI_ALIAS_FLAG);
        line.setColor(Color.BLACK);
        line.setStrokeWidth(0.5f);
        int row = 0;
        // Page numbers start at 1, and row carries over from page to page, so each page continues
        // where the last one stopped.
        for (int pageNo = 1; row < rows; pageNo++) {
            PdfDocument.Page page = document.startPage(new PdfDocument.PageInfo.Builder(PAGE_WIDTH, PAGE_HEIGHT, pageNo).create());
            Canvas canvas = page.getCanvas();
            canvas.drawText(title, 30, 40, text);
            canvas.drawText(patient, 30, 60, text);
            for (int r = 0; r < rowsPerPage && row < rows; r++, row++) {
                for (int p = 0; p < passages; p++) {
                    // Centre of this passage's band below the 100 pt header. The y axis grows
                    // downward, so the sample is subtracted to draw positive values upward.
                    float base = 100 + r * rowHeight + (p + 0.5f) * 20 * MM;
                    int start = row * perRow;
                    int end = Math.min(samples[p].length, start + perRow);
                    // Each segment joins sample i-1 to sample i, starting at the row's first
                    // sample, so no line bridges two rows.
                    for (int i = start + 1; i < end; i++) {
                        float x0 = 30 + (i - 1 - start) * 25 * MM / sampling;
                        canvas.drawLine(x0, base - samples[p][i - 1] * 10 * MM / adUnit,
                                x0 + 25 * MM / sampling, base - samples[p][i] * 10 * MM / adUnit, line);
                    }
                }
            }
            document.finishPage(page);
        }
        // finally closes the document whether writing succeeds or not; an I/O failure is reported
        // as false.
        try (FileOutputStream out = new FileOutputStream(path)) {
            document.writeTo(out);
            return true;
        } catch (IOException e) {
            return false;
        } finally {
            document.close();
        }
    }
}
