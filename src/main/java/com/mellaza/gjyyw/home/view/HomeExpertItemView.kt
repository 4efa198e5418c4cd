/*
 * An expert card: setData shows the name, loads the image or falls back to a placeholder when it
 * is null, and makes the whole card open ExpertInfoActivity for that expert.
 */
package com.mellaza.gjyyw.home.view

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout

import com.velbelix.gjyunyingw.R
import com.velbelix.gjyunyingw.databinding.ExpertItemBinding
import com.mellaza.gjyyw.expert.ExpertInfoActivity
import com.mellaza.gjyyw.home.ExpertBean
import com.mellaza.gjyyw.utils.ImageLoader

class HomeExpertItemView(context: Context): FrameLayout(context) {

    val binding = ExpertItemBinding.inflate(LayoutInflater.from(context), this, true)

    fun setData(data: ExpertBean) {

        binding.apply {
            expertName.text = data.name
            if (data.image != null) {
                ImageLoader.centerInside(expertImage, data.image)
            } else {
                expertImage.setImageResource(R.drawable.placeholder_06)
            }
            // The listener captures this data, so rebinding replaces it with the new expert; the
            // cast requires an Activity context.
            root.setOnClickListener {
                ExpertInfoActivity.start(context as Activity, data)
            }
        }

    }

}
