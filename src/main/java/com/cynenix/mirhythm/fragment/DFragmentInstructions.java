/*
 * Shows the bundled PDF instructions in a dialog, loading the asset named by a string resource
 * from page 0 with swiping enabled.
 */
package com.cynenix.mirhythm.fragment;

import android.os.Bundle;

import com.github.barteksc.pdfviewer.PDFView;
import com.cynenix.mirhythm.R;

public class DFragmentInstructions extends BaseDFragment
{

  private PDFView pdfView;

  private String instructionFileName;

  @Override protected int getLayoutId()
  {
    return R.layout.fragment_introduce;
  }

  @Override protected void parseArguments(Bundle arguments)
  {
    instructionFileName = activity.getResources().getString(R.string.instruction_file_name);
  }

  @Override protected void initViews()
  {
    pdfView = (PDFView) findView(R.id.pdfview);
  }

  @Override protected void initData()
  {
    //加载指定的pdf文件
    pdfView.fromAsset(instructionFileName)
        .defaultPage(0)
        .enableSwipe(true)
        .load();
  }

  @Override protected void initListeners()
  {

  }

  @Override
  public void onResume() {
    super.onResume();
    // The size is applied on every resume, once the dialog exists.
    dialogHelper.setDialogSize(getDialog());
  }
}
