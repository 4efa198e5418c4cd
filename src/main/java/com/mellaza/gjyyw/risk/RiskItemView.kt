/*
 * Row view for the risk list. It inflates its binding layout into itself when constructed and
 * exposes setters that put the title text and the click listener on the inflated views.
 */
package com.mellaza.gjyyw.risk

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import com.velbelix.gjyunyingw.databinding.AdapterRiskItemBinding

class RiskItemView @JvmOverloads constructor(context: Context) : LinearLayout(context) {
    var binding: AdapterRiskItemBinding =
        AdapterRiskItemBinding.inflate(LayoutInflater.from(context), this, true)

    fun setTitle(title: CharSequence) {
        binding.title.text = title
    }

    fun setClickListener(clickListener: View.OnClickListener?) {
        binding.root.setOnClickListener(clickListener)
    }
}
