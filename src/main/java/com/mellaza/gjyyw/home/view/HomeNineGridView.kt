/*
 * Builds the nine-entry home grid and dispatches each tap by view id. Most entries call a
 * navigation method on the host MainActivity, and one hands Navigator a route string. The
 * tuoyuzhongxin entry looks up a WyhBean in the list from setData and starts WyhActivity with it.
 * setData only stores the list, so it must run before that entry is tapped for the lookup to find
 * anything.
 */
package com.mellaza.gjyyw.home.view

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import com.velbelix.gjyunyingw.R
import com.velbelix.gjyunyingw.databinding.HomeNineGridBinding
import com.velbelix.gjyunyingw.module.MainActivity
import com.velbelix.gjyunyingw.utils.ToastUtils
import com.mellaza.gjyyw.base.Navigator
import com.mellaza.gjyyw.wyh.WyhActivity
import com.mellaza.gjyyw.wyh.WyhBean

/**
 * 首页入口区域
 */
class HomeNineGridView(context: Context) : FrameLayout(context), View.OnClickListener {
    private var data: List<WyhBean>? = null
    fun setData(data: List<WyhBean>) {
        this.data = data
    }

    val binding: HomeNineGridBinding = HomeNineGridBinding.inflate(
        LayoutInflater.from(context), this, true
    )

    init {
        binding.tuoyuzhongxin.setOnClickListener(this)
        binding.jiazhengfuwu.setOnClickListener(this)
        binding.lvsetongdao.setOnClickListener(this)
        binding.fengxianpinggu.setOnClickListener(this)
        binding.zhuanjiajiangtang.setOnClickListener(this)
        binding.kepuzhishi.setOnClickListener(this)
        binding.zhengshuchaxun.setOnClickListener(this)
        binding.zhuanjiazixun.setOnClickListener(this)
        binding.baoxiankefu.setOnClickListener(this)
    }

    /**
     * Cast during construction, so a non-MainActivity context throws here. It is declared after
     * init, and that order works because listeners fire only after construction finishes.
     */
    private val mainActivity = context as MainActivity
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.jiazhengfuwu -> {
                mainActivity.toHouseKeeping()
            }
            R.id.lvsetongdao -> {
                mainActivity.toGreenPath()
            }
            R.id.fengxianpinggu -> {
                mainActivity.toRiskEstimate()
            }
            R.id.zhuanjiajiangtang -> {
                mainActivity.toVodList()
            }
            R.id.kepuzhishi -> {
                mainActivity.toKepu()
            }
            R.id.zhengshuchaxun -> {
                mainActivity.toZscx()
            }
            R.id.baoxiankefu -> {
                Navigator.toActivity(context, "baoxian/kefu")
            }
            R.id.tuoyuzhongxin->{
                // Looks up id 3; if setData was never called or no bean has that id,
                // WyhActivity.start receives null.
                WyhActivity.start(context as Activity,findBean(3))
            }
            R.id.zhuanjiazixun -> {
                mainActivity.toShouxikanhuren()
            }
            else -> {
                // Reached for any id not matched above, including a null view.
                ToastUtils.showShort("即将上线")
            }
        }
    }

    /**
     * Linear scan that returns the first bean whose id matches, so with duplicate ids the earlier
     * entry wins; a missing or empty list yields null.
     */
    private fun findBean(id: Int): WyhBean? {
        if (data == null)
            return null
        for (item in data!!) {
            if (item.id == id) {
                return item
            }
        }
        return null
    }
}
