/*
 * Transaction helper that hides one fragment and adds another, plus a decimal rounding helper.
 */
package com.telnonia.baselib.utils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.telnonia.R;

import java.math.BigDecimal;

public class FragmentUtils {

    /**
     * 隐藏指定类型的Fragment,并添加指定类型的Fragment，对应的View为R.id.viewId
     */
    public static void hideAndAddFragment(FragmentManager fm, Fragment hideFragment, Fragment addFragment, int viewId, String tag, boolean isAnim) {
        // Any null manager or fragment makes the call a silent no-op; no transaction is started.
        if (fm == null || hideFragment == null || addFragment == null) {
            return;
        }

        FragmentTransaction trans = fm.beginTransaction();
        if (isAnim) {
            trans.setCustomAnimations(R.anim.slide_in_from_right, R.anim.alpha, R.anim.alpha, R.anim.slide_out_from_right);
        }

        trans.hide(hideFragment);

        // The tag only names the back-stack entry; the added fragment gets no tag, and popping the
        // entry removes it and shows the hidden one again.
        trans.add(viewId, addFragment);

        //加入回退栈
        trans.addToBackStack(tag);

        trans.commitAllowingStateLoss();
    }

    public static String roundToScale(String value, int scale) {
        BigDecimal b1 = new BigDecimal(value);
        // ROUND_FLOOR rounds toward negative infinity: "2.789" at scale 2 gives "2.78", "-2.781"
        // gives "-2.79".
        return b1.setScale(scale, BigDecimal.ROUND_FLOOR).toString();
    }

}
