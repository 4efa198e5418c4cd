/*
 * Grid cell that inflates the course item layout into itself and shows a course's name and logo,
 * with a click handler on the whole cell.
 */
package com.mellaza.gjyyw.video

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.velbelix.gjyunyingw.databinding.VodListItemBinding
import com.velbelix.gjyunyingw.model.CourseBean
import com.mellaza.gjyyw.utils.ImageLoader
import timber.log.Timber

class VideoItemView(
  context: Context
) : LinearLayout(
  context
) {

  val binding = VodListItemBinding.inflate(LayoutInflater.from(context), this, true)

  /**
   * Logs the id, sets the title text and loads mobileLogo scaled to fit inside the image view.
   */
  fun setBean(bean: CourseBean) {
    Timber.d("setBean" + bean.id)
    binding.vodListTitle.text = bean.name
    ImageLoader.centerInside(binding.vodListImage, bean.mobileLogo)
  }

  /**
   * Passing null removes a previously set listener.
   */
  fun setClickListener(clickListener: View.OnClickListener?) {
    binding.root.setOnClickListener(clickListener)
  }
}
