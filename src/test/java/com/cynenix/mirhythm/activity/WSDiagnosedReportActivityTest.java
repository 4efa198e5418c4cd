/*
 * Robolectric test that starts the diagnosed-report screen with an intent whose "pdf_report" extra
 * holds the path of a temporary PDF file, runs the activity through setup and checks that its
 * toolbar title equals the PDF-report string resource.
 */
package com.cynenix.mirhythm.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import androidx.appcompat.widget.Toolbar;

import com.cynenix.mirhythm.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class WSDiagnosedReportActivityTest {

    @Test
    public void showsTheReportTitleInItsToolbar() throws Exception {
        // The temporary file gives the extra a real path; the test asserts nothing about its
        // contents.
        File pdf = File.createTempFile("report", ".pdf");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WSDiagnosedReportActivity.class)
                .putExtra("pdf_report", pdf.getPath());
        WSDiagnosedReportActivity activity = Robolectric.buildActivity(WSDiagnosedReportActivity.class, intent)
                .setup().get();

        Toolbar toolbar = activity.findViewById(R.id.ws_diagnosed_report_toolbar);
        assertEquals(activity.getString(R.string.ecg_measurement_pdf_report), toolbar.getTitle().toString());
    }
}
