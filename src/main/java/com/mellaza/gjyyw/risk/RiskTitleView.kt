/*
 * Section header view that inflates its binding layout into itself when constructed and lets
 * callers set the header text and an icon image from a drawable resource id.
 */
package com.mellaza.gjyyw.risk

import android.content.Context
import android.view.LayoutInflater
import android.widget.LinearLayout

import com.velbelix.gjyunyingw.databinding.AdapterRiskTitleBinding

class RiskTitleView @JvmOverloads constructor(context: Context) : LinearLayout(context) {

    var binding: AdapterRiskTitleBinding =
        AdapterRiskTitleBinding.inflate(LayoutInflater.from(context), this, true)


    fun setTitle(title: CharSequence) {
        binding.title.text = title
    }

    fun setIcon(icon: Int) {
        binding.titleIcon.setImageResource(icon)
    }
}
