/*
 * Shows one PDF from the app's assets in full screen. start packs a title and an asset path into
 * intent extras. onCreate reads them back, puts the title on the title bar and loads the file with
 * PDFView.fromAsset.
 */
package com.mellaza.gjyyw.greenpath;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.github.barteksc.pdfviewer.PDFView;
import com.velbelix.gjyunyingw.R;
import com.mellaza.gjyyw.base.BaseActivity;
import com.mellaza.gjyyw.common.widget.Titlebar;

public class PdfViewerActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_pdf_viewer);

        String title = getIntent().getStringExtra("title");
        Titlebar titlebar = findViewById(com.telnonia.R.id.title_bar);
        titlebar.setTitle(title);
        titlebar.setLeftActionAsBack(this);

        // This is an asset-relative path such as "doc/shuichanlei.pdf", not a file-system or URL
        // path.
        String path = getIntent().getStringExtra("path");
        PDFView pdfView = findViewById(R.id.pdfView);

        pdfView
                .fromAsset(path)
                .load();
    }

    /**
     * The extra keys "path" and "title" must match those read in onCreate, or the screen gets null
     * values.
     */
    public static void start(Activity activity, String title, String path) {
        Intent intent = new Intent(activity, PdfViewerActivity.class);
        intent.putExtra("path", path);
        intent.putExtra("title", title);
        activity.startActivity(intent);
    }
}
