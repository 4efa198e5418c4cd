/*
 * Connects the PDF view in a layout to the activity's field and clears that field again on unbind.
 */
package com.telnonia.torvovik;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.barteksc.pdfviewer.PDFView;
import com.telnonia.R;

public class ECGPdfViewer_ViewBinding implements Unbinder {
  private ECGPdfViewer target;

  public ECGPdfViewer_ViewBinding(ECGPdfViewer target, View source) {
    this.target = target;

    target.mPDFView = Utils.findRequiredViewAsType(source, R.id.pdfView, "field 'mPDFView'", PDFView.class);
  }

  @Override
  public void unbind() {
    ECGPdfViewer target = this.target;
    // Unbinding twice throws, because the first call drops the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPDFView = null;
  }
}
