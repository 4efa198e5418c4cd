/*
 * Section header for the home page with an icon, a title and an arrow; the arrow is shown only
 * while the header has a click listener.
 */
package com.mellaza.gjyyw.home.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import com.velbelix.gjyunyingw.databinding.AdapterHomeSectionBinding

class HomeTitleView(context: Context) : FrameLayout(context) {
    val binding: AdapterHomeSectionBinding = AdapterHomeSectionBinding.inflate(
        LayoutInflater.from(context), this, true
    )

    /**
     * Expects a drawable resource id, set straight on the icon through setImageResource rather
     * than ImageLoader.
     */
    fun setIcon(icon: Int) {
        binding.sectionIcon.setImageResource(icon)
    }

    /**
     * Each setter touches only its own child view, so they may be called in any order.
     */
    fun setTitle(title: String) {
        binding.sectionName.text = title
    }

    /**
     * A null listener hides the arrow and drops the listener an earlier call set on the root.
     */
    fun setClickCallback(clickListener: OnClickListener?) {
        if (clickListener == null) {
            binding.root.setOnClickListener(null)
            binding.arrow.visibility = View.GONE
        } else {
            binding.root.setOnClickListener(clickListener)
            binding.arrow.visibility = View.VISIBLE
        }
    }

}
