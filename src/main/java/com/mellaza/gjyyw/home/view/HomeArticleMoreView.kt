/*
 * A tappable "more" row whose layout is inflated into this frame; setClickListener hands the
 * listener to the layout root, and null clears it.
 */
package com.mellaza.gjyyw.home.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import com.velbelix.gjyunyingw.databinding.HomeArticleMoreBinding

class HomeArticleMoreView (context: Context):FrameLayout(context) {

    val binding = HomeArticleMoreBinding.inflate(LayoutInflater.from(context), this, true)

    fun setClickListener(clickListener: View.OnClickListener?) {
        binding.root.setOnClickListener(clickListener)
    }

}
