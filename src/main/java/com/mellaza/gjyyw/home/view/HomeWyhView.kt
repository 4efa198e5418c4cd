/*
 * Home grid of six image tiles, each opening WyhActivity with a WyhBean chosen by a fixed id.
 * Tiles get their drawables and this view as listener in init. The bean list arrives later through
 * setData and is searched on each tap, so a tap before setData, or on an id absent from the list,
 * passes null to WyhActivity.start.
 */
package com.mellaza.gjyyw.home.view

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import com.velbelix.gjyunyingw.R
import com.velbelix.gjyunyingw.databinding.HomeWyhViewBinding
import com.mellaza.gjyyw.utils.ImageLoader
import com.mellaza.gjyyw.wyh.WyhActivity
import com.mellaza.gjyyw.wyh.WyhBean

class HomeWyhView(context: Context) : FrameLayout(context), View.OnClickListener {
    val binding: HomeWyhViewBinding = HomeWyhViewBinding.inflate(
        LayoutInflater.from(context), this, true
    )

    init {
        binding.wyh1.setOnClickListener(this)
        binding.wyh2.setOnClickListener(this)
        binding.wyh3.setOnClickListener(this)
        binding.wyh4.setOnClickListener(this)
        binding.wyh5.setOnClickListener(this)
        binding.wyh6.setOnClickListener(this)
        ImageLoader.loadRes(binding.wyh1,R.drawable.home_house)
        ImageLoader.loadRes(binding.wyh2,R.drawable.home_mom_health)
        ImageLoader.loadRes(binding.wyh3,R.drawable.home_child)
        ImageLoader.loadRes(binding.wyh4,R.drawable.home_baby)
        ImageLoader.loadRes(binding.wyh5,R.drawable.hone_honest_company)
        ImageLoader.loadRes(binding.wyh6,R.drawable.home_sex)
    }

    fun setData(data: List<WyhBean>) {
        this.data = data
    }

    private var data: List<WyhBean>? = null
    override fun onClick(v: View?) {
        // Tile order does not follow bean ids: wyh1 uses 1, wyh2 uses 6, wyh3 uses 3, wyh4 uses 5,
        // wyh5 uses 2, wyh6 uses 4. For example, tapping wyh2 looks up the bean with id 6.
        when (v?.id) {
            R.id.wyh1 -> {
                // The Activity cast is checked only on tap, so a non-Activity context throws then
                // rather than at construction.
                WyhActivity.start(context as Activity,findBean(1))
            }
            R.id.wyh2 -> {
                WyhActivity.start(context as Activity,findBean(6))
            }
            R.id.wyh3 -> {
                WyhActivity.start(context as Activity,findBean(3))
            }
            R.id.wyh4 -> {
                WyhActivity.start(context as Activity,findBean(5))
            }
            R.id.wyh5 -> {
                WyhActivity.start(context as Activity,findBean(2))
            }
            R.id.wyh6 -> {
                WyhActivity.start(context as Activity,findBean(4))
            }
        }
    }

    /**
     * The first match wins when ids repeat; an empty or unset list returns null.
     */
    private fun findBean(id: Int): WyhBean? {
        if (data == null)
            return null
        for (item in data!!) {
            if (item.id == id) {
                return item
            }
        }
        return null
    }
}
