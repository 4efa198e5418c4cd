/*
 * A rotating home banner that acts as its own BGABanner adapter. setData attaches itself, sets
 * autoplay and hands over the items; the banner then calls fillBannerItem to load each image and
 * the delegate to route taps. Taps are dispatched on jumpLink: an insurance prefix goes to JJSDK,
 * fixed keywords open dedicated screens, and other http links open in WebviewActivity or, with a
 * needLogin query parameter, go through MainActivity.toLink. The keyword branches cast the context
 * to MainActivity, so they assume the banner is hosted there.
 */
package com.mellaza.gjyyw.home.view

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.text.TextUtils
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView

import cn.bingoogolapple.bgabanner.BGABanner

import com.velbelix.gjyunyingw.R
import com.velbelix.gjyunyingw.databinding.HomeBannerLayoutBinding
import com.velbelix.gjyunyingw.module.MainActivity
import com.mellaza.gjyyw.fangyi.FangyiActivity
import com.mellaza.gjyyw.home.BannerItem
import com.mellaza.gjyyw.home.WebviewActivity
import com.mellaza.gjyyw.utils.ImageLoader
import com.mellaza.gjyyw.utils.JJSDK

class HomeBannerView(context: Context): FrameLayout(context), BGABanner.Adapter<ImageView, BannerItem> {

    val binding = HomeBannerLayoutBinding.inflate(LayoutInflater.from(context), this, true)

    override fun fillBannerItem(banner: BGABanner?, itemView: ImageView?, model: BannerItem?, position: Int) {
        ImageLoader.centerInside(itemView, model?.image)
    }

    fun setData(data:List<BannerItem>) {
        binding.banner.apply {
            // The adapter must be set before setData so each item is filled through
            // fillBannerItem.
            setAdapter(this@HomeBannerView)
            setAutoPlayInterval(5000)
            setData(R.layout.banner_item_image, data, null)
            setDelegate { banner, itemView, item, position ->
                val model = item as BannerItem
                // The prefix is matched ignoring case and is checked before the keywords; the text
                // after the first "=" is passed on, so "insurance=7" passes "7", and a link with
                // no "=" passes the whole link.
                if (model.jumpLink.startsWith("insurance", true)) {
                    JJSDK.startInsurance(this@HomeBannerView.context as Activity, model.jumpLink.substringAfter("="))
                } else if (TextUtils.equals(model.jumpLink,"epidemicNews")) {
                    //疫情实时播报
                    FangyiActivity.start(this@HomeBannerView.context as Activity)
                }else if (TextUtils.equals(model.jumpLink,"babyactivity")) {
                    WebviewActivity.start(this@HomeBannerView.context as Activity, "", "http://www.host.example/active/mb4/index")
                }else if (TextUtils.equals(model.jumpLink,"youjiaolianhe")) {
                    (this@HomeBannerView.context as MainActivity).toYouJiao()
                } else if (TextUtils.equals(model.jumpLink,"showFengXian")) {
                    (this@HomeBannerView.context as MainActivity).toRiskEstimate()
                } else if (TextUtils.equals(model.jumpLink,"meiliyunma2022")) {
                    (this@HomeBannerView.context as MainActivity).toMeiliyunma2022()
                } else if (!TextUtils.isEmpty(model.jumpLink)) {
                    // This prefix also covers https; non-empty links that do not start with http
                    // are ignored.
                    if (model.jumpLink.startsWith("http")) {
                        try {
                            val uri = Uri.parse(model.jumpLink)
                            // Only the presence of needLogin counts, not its value, so needLogin
                            // with an empty value still routes to toLink.
                            if (uri.getQueryParameter("needLogin") != null) {
                                (this@HomeBannerView.context as MainActivity).toLink(model.title ,uri)
                            } else {
                                WebviewActivity.start(this@HomeBannerView.context as Activity, model.title ,model.jumpLink)
                            }
                        }catch (ex: Exception){

                        }
                    }
                }
            }
        }
    }

}
