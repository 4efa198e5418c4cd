/*
 * Shows a customer-service screen with a back-enabled title bar and three buttons. Two buttons
 * pass a fixed number to PhoneUtils.dial, and the third opens an online-chat page in
 * WebviewActivity.
 */
package com.mellaza.gjyyw.baoxian

import android.os.Bundle
import com.blankj.utilcode.util.PhoneUtils
import com.velbelix.gjyunyingw.databinding.ActBaoxiankefuBinding
import com.mellaza.gjyyw.base.BaseActivity
import com.mellaza.gjyyw.common.widget.Titlebar
import com.mellaza.gjyyw.home.WebviewActivity

class KefuActivity : BaseActivity() {
    private val binding by lazy { ActBaoxiankefuBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The lazy binding is inflated on first access here, so the layout is attached before the
        // title bar is looked up by id.
        setContentView(binding.root)
        findViewById<Titlebar>(com.telnonia.R.id.title_bar).run {
            setLeftActionAsBack(this@KefuActivity)
            setTitle("保险客服")
        }
        binding.btnPhone.setOnClickListener {
            PhoneUtils.dial("01012345678")
        }
        binding.btnPhone1.setOnClickListener {
            PhoneUtils.dial("13800000000")
        }
        binding.btnIm.setOnClickListener {
            WebviewActivity.start(this, "在线咨询", true, "https://YOUR_KF5_SUBDOMAIN.kf5.com/kchat/YOUR_KF5_CHAT_ID#/")
        }
    }
}
