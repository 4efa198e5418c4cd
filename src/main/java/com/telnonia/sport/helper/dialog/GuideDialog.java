/*
 * Shows a three-page swipeable guide in a dialog held by a single shared instance. show obtains
 * the dialog from ensureDialog, sets the guide layout on it and cancels any copy already on
 * screen. It then shows the dialog, rebuilds the page views with initPages and gives the ViewPager
 * a new GuidePagerAdapter over them. The dialog, its Context and the page list persist between
 * calls, and only the "know" button on the last page closes the dialog from code.
 */
package com.telnonia.sport.helper.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.telnonia.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Singleton. The Dialog is built with the Context passed in and reused while that Context stays the same.
 */
public class GuideDialog {

    /**
     * Compared by reference in ensureDialog to decide whether the cached dialog can be reused.
     */
    private Dialog dialog;
    private Context dialogContext;
    private ViewPager viewPager;
    private List<View> pages = new ArrayList<>();

    public void show(Context context) {
        // The first call needs a non-null context, because when no dialog exists yet, ensureDialog
        // builds one from whatever context it receives.
        dialog = ensureDialog(context);
        // Setting the content view on every call replaces the old views, so the ViewPager must be
        // looked up again after show.
        dialog.setContentView(R.layout.dialog_sport_guide);
        dialog.setCancelable(true);
        final Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams lp = window.getAttributes();
        if (context != null) {
            // A dialog that is already showing is cancelled and shown again, so a repeat call
            // restarts from freshly built pages.
            if (dialog.isShowing()) {
                dialog.cancel();
            }
            dialog.show();
            window.setAttributes(lp);
            viewPager = dialog.findViewById(R.id.viewPager);
            // initPages must run before the adapter is created, because the adapter shows the list
            // as it is at that point.
            initPages();
            viewPager.setAdapter(new GuidePagerAdapter(pages));
        }
    }

    public static GuideDialog getInstance() {
        return SingletonHolder.instance;
    }

    /**
     * The holder's static field is initialised only on the first getInstance call, and class
     * initialisation guarantees it is created once.
     */
    private static class SingletonHolder {
        private static final GuideDialog instance = new GuideDialog();
    }

    /**
     * The Context is used when no dialog exists yet or when it differs from the one the dialog was
     * built with.
     */
    public Dialog ensureDialog(Context mContext) {
        // A new dialog is built when none exists, or when a different non-null context is passed.
        // A null context keeps the existing dialog.
        if (dialog == null || (mContext != null && dialogContext != mContext)) {
            dialog = new Dialog(mContext);
            dialogContext = mContext;
        }
        return dialog;
    }

    private void initPages() {
        // Clearing first keeps a repeated show from growing the list to six or more pages.
        pages.clear();
        // The views are inflated without a parent because the pager adapter adds them to its
        // container.
        View page1 = dialog.getLayoutInflater().inflate(R.layout.dialog_sport_guide_item, null);
        View page2 = dialog.getLayoutInflater().inflate(R.layout.dialog_sport_guide_item, null);
        View page3 = dialog.getLayoutInflater().inflate(R.layout.dialog_sport_guide_item, null);
        pages.add(page1);
        pages.add(page2);
        pages.add(page3);

        ImageView iv_guide1 = page1.findViewById(R.id.iv_guide);
        ImageView iv_guide2 = page2.findViewById(R.id.iv_guide);
        ImageView iv_guide3 = page3.findViewById(R.id.iv_guide);
        // Only the third page's button is made visible and clickable, so the guide is closed from
        // the last page.
        TextView tv_know = page3.findViewById(R.id.tv_know);

        iv_guide1.setImageResource(R.mipmap.ic_sport_guide1);
        iv_guide2.setImageResource(R.mipmap.ic_sport_guide2);
        iv_guide3.setImageResource(R.mipmap.ic_sport_guide3);

        tv_know.setVisibility(View.VISIBLE);
        tv_know.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

    }


}
