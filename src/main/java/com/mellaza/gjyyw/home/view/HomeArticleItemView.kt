/*
 * A home-screen article row: setData copies an article's title, click count, formatted update time
 * and picture into a layout inflated once into this frame, and setClickListener wires taps on that
 * layout's root.
 */
package com.mellaza.gjyyw.home.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.velbelix.gjyunyingw.R
import com.velbelix.gjyunyingw.databinding.AdapterHomeArticleItemBinding
import com.velbelix.gjyunyingw.model.HomeBean
import com.velbelix.gjyunyingw.utils.DateUtils

class HomeArticleItemView(context: Context): FrameLayout(context) {

    /**
     * Passing this with attachToParent true places the layout's root inside this frame at
     * construction.
     */
    val binding = AdapterHomeArticleItemBinding.inflate(LayoutInflater.from(context), this, true)

    fun setData(item: HomeBean.ArticlesBean) {
        binding.apply {
            homeKnowledgeTitle.text = item.title
            readCount.text = item.clickTimes.toString()
            articleTime.text = DateUtils.dateToStrLong(item.updateTime)
            // The same placeholder shows while the picture loads and stays if loading fails.
            val options: RequestOptions = RequestOptions().placeholder(R.drawable.placeholder_01).error(R.drawable.placeholder_01)
            Glide.with(context).asBitmap().load(item.picture).apply(options).into(homeKnowledgeImage)
        }
    }

    fun setClickListener(clickListener: View.OnClickListener?) {
        binding.root.setOnClickListener(clickListener)
    }

}
