/*
 * Displays a PDF report from a file path passed in the launching intent, with a toolbar whose
 * navigation button closes the screen. onCreate sets up the translucent status bar, the layout and
 * the toolbar before loading the file. onResume sets the title and back icon each time the screen
 * returns to the foreground.
 */
package com.cynenix.mirhythm.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.github.barteksc.pdfviewer.PDFView;
import com.cynenix.mirhythm.R;
import com.cynenix.mirhythm.util.ScreenUtils2;

import java.io.File;

public class WSDiagnosedReportActivity extends AppCompatActivity {

    private Toolbar toolbar;
    private PDFView pdfView;
    private String reportPath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ScreenUtils2.setTranslucentStatus(this);
        setContentView(R.layout.activity_ws_diagnosed_report);
        pdfView = findViewById(R.id.ws_diagnosed_report);
        toolbar = findViewById(R.id.ws_diagnosed_report_toolbar);
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        loadReport();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The toolbar is already the action bar from onCreate, so this title is what the bar
        // displays.
        toolbar.setTitle(getResources().getString(R.string.ecg_measurement_pdf_report));
        toolbar.setNavigationIcon(R.drawable.left_button);
    }

    private void loadReport() {
        Intent intent = getIntent();
        reportPath = intent.getStringExtra("pdf_report");
        // getStringExtra returns null when pdf_report is missing, and new File(null) then throws
        // NullPointerException; otherwise the viewer opens at the first page with swiping enabled.
        pdfView.fromFile(new File(reportPath)).defaultPage(0).enableSwipe(true).load();
    }
}
