/*
 * Renders the home services row (four service entries plus a risk banner) and forwards each tap to
 * the matching navigation method on the host MainActivity, with this view as the shared listener.
 */
package com.mellaza.gjyyw.home.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import com.velbelix.gjyunyingw.R
import com.velbelix.gjyunyingw.databinding.HomeNavHouseBinding
import com.velbelix.gjyunyingw.module.MainActivity

class HomeServiceView(context: Context) : FrameLayout(context), View.OnClickListener {
    val binding: HomeNavHouseBinding = HomeNavHouseBinding.inflate(
        LayoutInflater.from(context), this, true
    )

    init {
        binding.yuesao.setOnClickListener(this)
        binding.yuersao.setOnClickListener(this)
        binding.baibanyuersao.setOnClickListener(this)
        binding.yuezihuisuo.setOnClickListener(this)
        binding.riskBanner.setOnClickListener(this)
    }

    /**
     * Evaluated at construction, after the listeners are set; the view must be created with a
     * MainActivity context or this cast throws.
     */
    private val mainActivity = context as MainActivity

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.yuesao -> {
                mainActivity.toYuesao()
            }
            R.id.yuersao -> {
                mainActivity.toYuersao()
            }
            R.id.baibanyuersao -> {
                mainActivity.toBaibanyuersao()
            }
            R.id.yuezihuisuo -> {
                mainActivity.toYuezihuisuo()
            }
            // The banner opens the same risk estimate screen as the nine-grid's fengxianpinggu
            // entry.
            R.id.risk_banner -> {
                mainActivity.toRiskEstimate()
            }
        }
    }
}
