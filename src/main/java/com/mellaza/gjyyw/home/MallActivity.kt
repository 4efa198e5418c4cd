/*
 * Shows the shop page in an embedded web view whose address comes from MallViewModel's state.
 * onCreate sets up the title bar and web view first, then observes state and messages, and only
 * then passes the intent extras to the view model. Pause, resume, destroy and key events are
 * forwarded to the web view's lifecycle.
 */
package com.mellaza.gjyyw.home

import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.webkit.WebSettings
import android.widget.FrameLayout
import androidx.lifecycle.ViewModelProvider
import com.velbelix.gjyunyingw.R
import com.velbelix.gjyunyingw.utils.ToastUtils
import com.mellaza.gjyyw.base.BaseActivity
import com.mellaza.gjyyw.common.widget.Titlebar
import com.just.agentweb.AgentWeb

class MallActivity : BaseActivity() {
    private val viewModel: MallViewModel by lazy { ViewModelProvider(this).get(MallViewModel::class.java) }
    private lateinit var titlebar: Titlebar
    private lateinit var agentWeb: AgentWeb

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.act_mall)
        titlebar = findViewById(com.telnonia.R.id.title_bar)
        titlebar.setTitle("示例店铺")
        // The back arrow steps back through web history and closes the screen only when back()
        // reports there is no page to return to.
        titlebar.setLeftAction(R.mipmap.go_back, View.OnClickListener {
            if (!agentWeb.back()) {
                finish()
            }
        })
        titlebar.enableCloseBtn(this)

        // render reads agentWeb, so it is created before state is observed.
        agentWeb = initWebView()
        viewModel.observeState(this, this::render)
        viewModel.observeMessage(this, { ToastUtils.showShort(it) })
        viewModel.setup(intent.extras)
    }

    private fun initWebView(): AgentWeb {
        // The web view fills the agent_view container and shows the library's default loading
        // indicator.
        val mallAgentWeb = AgentWeb.with(this).setAgentWebParent(findViewById(R.id.agent_view), FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
                .useDefaultIndicator().setSecurityType(AgentWeb.SecurityType.STRICT_CHECK).createAgentWeb().ready().get()
        // Zoom gestures stay on while the on-screen zoom buttons are hidden, and wide viewport
        // plus overview mode fit wide pages to the screen width.
        mallAgentWeb.webCreator.webView.settings.run {
            setSupportZoom(true)
            textSize = WebSettings.TextSize.NORMAL
            setSupportZoom(true) // 支持缩放
            builtInZoomControls = true // 设置内置的缩放控件。
            displayZoomControls = false // 隐藏原生的缩放控件
            useWideViewPort = true // 将图片调整到适合webView的大小
            layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN // 支持内容重新布局
            loadWithOverviewMode = true // 缩放至屏幕的大小
        }
        return mallAgentWeb
    }

    private fun render(viewState: MallViewState) {
        // The query string carries the login token, so it is left out of the log
        println("mall url:${viewState.url?.substringBefore('?')}")
        agentWeb.urlLoader.loadUrl(viewState.url)
    }

    override fun onPause() {
        agentWeb.webLifeCycle.onPause()
        super.onPause()
    }

    override fun onResume() {
        agentWeb.webLifeCycle.onResume()
        super.onResume()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Keys the web view handles, such as going back in its history, are consumed here and
        // never reach the activity.
        if (agentWeb.handleKeyEvent(keyCode, event)) {
            return true;
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The web view is torn down after the activity's own cleanup.
        agentWeb.webLifeCycle.onDestroy()
    }
}
