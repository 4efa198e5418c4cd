/*
 * Shows four insurance tiles on the home page, each loaded with its own drawable and wired to this
 * view as click listener. A tap maps the tile id to a fixed code string and passes it, with the
 * host MainActivity, to JJSDK.startInsurance.
 */
package com.mellaza.gjyyw.home.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import com.velbelix.gjyunyingw.R
import com.velbelix.gjyunyingw.databinding.HomeInsuranceBinding
import com.velbelix.gjyunyingw.module.MainActivity
import com.mellaza.gjyyw.utils.ImageLoader
import com.mellaza.gjyyw.utils.JJSDK

class HomeInsuranceView(context: Context) : FrameLayout(context), View.OnClickListener {
    val binding: HomeInsuranceBinding = HomeInsuranceBinding.inflate(
        LayoutInflater.from(context), this, true
    )

    init {
        binding.insurance1.setOnClickListener(this)
        binding.insurance2.setOnClickListener(this)
        binding.insurance3.setOnClickListener(this)
        binding.insurance4.setOnClickListener(this)
        ImageLoader.loadRes(binding.insurance1, R.drawable.insurance1)
        ImageLoader.loadRes(binding.insurance2, R.drawable.insurance2)
        ImageLoader.loadRes(binding.insurance3, R.drawable.insurance3)
        ImageLoader.loadRes(binding.insurance4, R.drawable.insurance4)
    }

    /**
     * Declared after init but still run during construction, so building this view with any
     * context other than MainActivity throws at once, before any tap.
     */
    private val mainActivity = context as MainActivity

    override fun onClick(v: View?) {
        // Tile-to-code map: insurance1 sends 4, insurance2 sends 5, insurance3 sends 6, insurance4
        // sends 7; a null view or any other id does nothing.
        when (v?.id) {
            R.id.insurance1 -> {
                JJSDK.startInsurance(mainActivity,"4")
            }
            R.id.insurance2 -> {
                JJSDK.startInsurance(mainActivity,"5")
            }
            R.id.insurance3 -> {
                JJSDK.startInsurance(mainActivity,"6")
            }
            R.id.insurance4 -> {
                JJSDK.startInsurance(mainActivity,"7")
            }
        }
    }
}
