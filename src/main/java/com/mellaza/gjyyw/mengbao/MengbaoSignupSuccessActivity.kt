/*
 * Shows the confirmation screen after signup. It has a title bar whose left action goes back, and
 * a button that opens a fixed coupon page in whichever app handles the link.
 */
package com.mellaza.gjyyw.mengbao

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.velbelix.gjyunyingw.databinding.MengbaoSignupSuccessActivityBinding
import com.velbelix.gjyunyingw.utils.ViewAnimationUtils
import com.mellaza.gjyyw.base.BaseActivity
import com.mellaza.gjyyw.common.widget.Titlebar
import com.mellaza.gjyyw.utils.setOnSingleClickListener

class MengbaoSignupSuccessActivity: BaseActivity() {
    val binding by lazy {
        MengbaoSignupSuccessActivityBinding.inflate(layoutInflater)
    }
    /**
     * The coupon address is fixed here; a different coupon needs a change to this string.
     */
    val couponUrl = Uri.parse("https://buyer.shop.example/wap/goods/couponreceive?coupon_type_id=14")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        findViewById<Titlebar>(com.telnonia.R.id.title_bar).also {
            it.setLeftActionAsBack(this)
            it.setTitle("报名成功")
        }

        binding.btnCoupon.setOnSingleClickListener {
            ViewAnimationUtils.buttonAn(this, it)
            // ACTION_VIEW with an https Uri lets the system pick a handler. If no app can handle
            // it, startActivity throws ActivityNotFoundException.
            startActivity(Intent(Intent.ACTION_VIEW, couponUrl))
        }
    }
}
