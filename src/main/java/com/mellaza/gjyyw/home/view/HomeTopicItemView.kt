/*
 * Binds one topic to a home list row: title, browse count and cleaned content text. A tap opens
 * the topic detail for that item.
 */
package com.mellaza.gjyyw.home.view

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout

import com.velbelix.gjyunyingw.databinding.HeatedDebateItem03Binding
import com.velbelix.gjyunyingw.model.TopicBean
import com.velbelix.gjyunyingw.module.groups.TopicInfoActivity
import com.velbelix.gjyunyingw.utils.StringUtils

class HomeTopicItemView(context: Context) : FrameLayout(context) {
    val binding: HeatedDebateItem03Binding = HeatedDebateItem03Binding.inflate(
        LayoutInflater.from(context), this, true
    )

    fun setData(item: TopicBean) {
        binding.homeTopicsTitle.text = item.title
        binding.homeTopicsTotal.text = item.browseCounts.toString()
        binding.homeTopicsContent.text = StringUtils.clearString(item.content)
        // Each call replaces the previous click listener, so a reused row opens the topic it was
        // most recently bound to.
        binding.root.setOnClickListener {
            TopicInfoActivity.actionStart(context, item)
        }
    }

}
