/*
 * Wraps a single image banner whose drawable and click behavior are both set by the caller after
 * construction.
 */
package com.mellaza.gjyyw.home.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import com.velbelix.gjyunyingw.databinding.HomeSingleBannerBinding
import com.mellaza.gjyyw.utils.ImageLoader

class HomeSingleBannerView(context: Context) : FrameLayout(context) {
    val binding: HomeSingleBannerBinding = HomeSingleBannerBinding.inflate(
        LayoutInflater.from(context), this, true
    )

    fun setImage(res: Int) {
        ImageLoader.loadRes(binding.imageView, res)
    }

    /**
     * Passing null clears any earlier listener; the listener sits on the image, not on the
     * surrounding frame.
     */
    fun setClickListener(clickListener: View.OnClickListener?) {
        binding.imageView.setOnClickListener(clickListener)
    }
}
