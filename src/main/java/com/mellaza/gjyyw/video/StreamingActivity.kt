/*
 * Live stream page built on GSY's detail activity. onCreate sets up the title bar and takes the
 * player view from the inflated layout. The base class then configures that player from
 * getGSYVideoOptionBuilder, and playback starts. The player handed to the base class is the
 * layout's one, so it must be assigned before initVideoBuilderMode runs.
 */
package com.mellaza.gjyyw.video

import android.content.res.Resources
import android.os.Bundle
import android.view.View
import com.velbelix.gjyunyingw.databinding.ActivityStreamingBinding
import com.mellaza.gjyyw.common.widget.Titlebar
import com.mellaza.gjyyw.utils.ScreenUtils
import com.telnonia.R
import com.shuyu.gsyvideoplayer.GSYBaseActivityDetail
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer

class StreamingActivity : GSYBaseActivityDetail<StandardGSYVideoPlayer>() {

  /**
   * 直播地址
   */
  private val url = System.getProperty("stream.url", "rtmp://203.0.113.20:1935/myapp?carg=1/mystream?sarg=2")

  lateinit var binding: ActivityStreamingBinding

  lateinit var detailPlayer: VideoPlayer

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    ScreenUtils.transparentStatusBar(this)
    binding = ActivityStreamingBinding.inflate(layoutInflater)
    setContentView(binding.root)
    val titlebar = findViewById<Titlebar>(R.id.title_bar)
    titlebar.setTitle("直播")
    titlebar.setLeftActionAsBack(this)
    detailPlayer = binding.videoPlayer

    detailPlayer.titleTextView.visibility = View.GONE
    detailPlayer.backButton.visibility = View.GONE
    
    // getGSYVideoPlayer returns detailPlayer, so this call must come after the assignment above or
    // the lateinit access throws.
    initVideoBuilderMode()
    detailPlayer.startPlayLogic()
  }

  override fun getGSYVideoPlayer(): StandardGSYVideoPlayer {
    return detailPlayer
  }

  override fun getGSYVideoOptionBuilder(): GSYVideoOptionBuilder {
    val builder = GSYVideoOptionBuilder()
    builder.apply {
      setUrl(url)
        .setCacheWithPlay(true)
      setVideoTitle(" ")

      // Turns off the player's touch gestures, such as drag-to-seek.
      setIsTouchWiget(false)

      setRotateViewAuto(false)
      setLockLand(false)
      setShowFullAnimation(false)
      setNeedLockFull(true)
      setSeekRatio(1f)
      setStartAfterPrepared(true)
    }
    return builder
  }

  /**
   * Routes every resource lookup through ScreenUtils.adapteScreen.
   */
  override fun getResources(): Resources {
    return ScreenUtils.adapteScreen(super.getResources())
  }

  override fun clickForFullScreen() {
    // 全屏点击不做处理
  }

  /**
   * Lets the player follow device rotation automatically.
   */
  override fun getDetailOrientationRotateAuto(): Boolean {
    return true
  }
}
