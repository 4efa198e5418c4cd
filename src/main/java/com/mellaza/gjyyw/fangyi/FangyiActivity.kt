/*
 * Shows a title bar above a tabbed ViewPager with a single page, a FangyiVideoListFragment. The
 * companion's start and startVideo both launch this activity from a given activity, and both do
 * nothing when that activity is null.
 */
package com.mellaza.gjyyw.fangyi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.velbelix.gjyunyingw.databinding.ActivityFangyiBinding
import com.mellaza.gjyyw.base.BaseActivity
import com.mellaza.gjyyw.common.widget.TabAdapter
import com.mellaza.gjyyw.common.widget.Titlebar
import com.mellaza.gjyyw.video.FangyiVideoListFragment

/**
 * 孕婴防疫知识: the epidemic-prevention videos under a tab.
 */
class FangyiActivity : BaseActivity() {
    /**
     * Inflated on first access, which is the setContentView call in onCreate.
     */
    private val binding by lazy { ActivityFangyiBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        findViewById<Titlebar>(com.telnonia.R.id.title_bar).run {
            setLeftActionAsBack(this@FangyiActivity)
            setTitle("孕婴防疫知识")
        }
        val adapter = TabAdapter(supportFragmentManager)
        adapter.addFragment("防疫视频", FangyiVideoListFragment())
        binding.viewPager.adapter = adapter
        // Tab labels come from the adapter's page titles, so the single tab reads 防疫视频.
        binding.tabLayout.setupWithViewPager(binding.viewPager)
    }

    companion object {
        @JvmStatic
        fun start(activity: Activity?) {
            activity?.startActivity(Intent(activity, FangyiActivity::class.java))
        }

        @JvmStatic
        fun startVideo(activity: Activity?) {
            // Same as start.
            start(activity)
        }
    }
}
