/*
 * A three-tab selector: the three tab views are kept in a list in index order, setTab marks
 * exactly one as selected, and each setCallback method makes its tab select itself before
 * forwarding the click.
 */
package com.mellaza.gjyyw.home.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import com.velbelix.gjyunyingw.databinding.HomeArticleTabBinding

class HomeArticleTabView(context: Context) : FrameLayout(context) {

    val binding = HomeArticleTabBinding.inflate(LayoutInflater.from(context), this, true)

    val tabs = listOf(
        binding.tab1,
        binding.tab2,
        binding.tab3
    )

    /**
     * For example, setTab(1) selects tab2 and clears tab1 and tab3; a position outside 0 to 2
     * leaves every tab unselected.
     */
    fun setTab(position: Int) {
        tabs.forEachIndexed { index, frameLayout ->
            frameLayout.isSelected = position == index
        }
    }

    fun setCallback1(clickListener: View.OnClickListener?) {
        binding.tab1.setOnClickListener {
            // Selection changes first even when clickListener is null, so the tab highlights
            // without a listener.
            setTab(0)
            clickListener?.onClick(it)
        }
    }

    fun setCallback2(clickListener: View.OnClickListener?) {
        binding.tab2.setOnClickListener {
            setTab(1)
            clickListener?.onClick(it)
        }
    }

    fun setCallback3(clickListener: View.OnClickListener?) {
        binding.tab3.setOnClickListener {
            setTab(2)
            clickListener?.onClick(it)
        }
    }

}
