/*
 * Inflates a two-entry home section and routes taps on it: one entry opens a PDF viewer, the other
 * hands Navigator a route string. The view is the shared click listener for both entries, and init
 * loads a fixed drawable into each image.
 */
package com.mellaza.gjyyw.home.view

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import com.velbelix.gjyunyingw.R
import com.velbelix.gjyunyingw.databinding.HomeGreenPathBinding
import com.mellaza.gjyyw.base.Navigator
import com.mellaza.gjyyw.greenpath.PdfViewerActivity
import com.mellaza.gjyyw.utils.ImageLoader

/**
 * 绿色通道
 */
class HomeGreenPathView(context: Context) : FrameLayout(context), View.OnClickListener {
    val binding: HomeGreenPathBinding = HomeGreenPathBinding.inflate(
        LayoutInflater.from(context), this, true
    )

    init {
        binding.foodSafe1000day.setOnClickListener(this)
        binding.shop.setOnClickListener(this)
        ImageLoader.loadRes(binding.imageView1, R.drawable.home_safty_food1)
        ImageLoader.loadRes(binding.imageView2, R.drawable.home_baby_shop)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.food_safe_1000day -> {
                // The cast runs only when this entry is tapped, so a non-Activity context throws
                // at that point rather than at construction.
                val activity = context as Activity
                PdfViewerActivity.start(activity, "示例网母婴食品安全1000天办公室简介", "doc/1000day.pdf")
            }
            R.id.shop -> Navigator.toActivity(context as Activity, "home/mall")
        }
    }
}
