/*
 * Gives typed access to the act_pdf_viewer layout: inflate builds the tree and passes it to bind.
 * bind requires the pdfView view, a PDFView from the imported pdfviewer library, and stores it
 * with the LinearLayout root.
 */
package com.velbelix.gjyunyingw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.barteksc.pdfviewer.PDFView;
import com.velbelix.gjyunyingw.R;

public final class ActPdfViewerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The PDFView found by pdfView; this class loads no document into it.
   */
  @NonNull
  public final PDFView pdfView;

  private ActPdfViewerBinding(@NonNull LinearLayout rootView, @NonNull PDFView pdfView) {
    this.rootView = rootView;
    this.pdfView = pdfView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActPdfViewerBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActPdfViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; attachment follows if requested.
    View root = inflater.inflate(R.layout.act_pdf_viewer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActPdfViewerBinding bind(@NonNull View rootView) {
    PDFView pdfView = ViewBindings.findChildViewById(rootView, R.id.pdfView);
    // A layout without pdfView throws here, naming that resource.
    if (pdfView == null) {
      String missingId = rootView.getResources().getResourceName(R.id.pdfView);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast requires a LinearLayout root.
    return new ActPdfViewerBinding((LinearLayout) rootView, pdfView);
  }
}
