/*
 * Course video list screen: a two-column grid whose pull-to-refresh and load-more delegate to
 * VideoListViewModel. The ViewModel's state stream drives render, and its messages become toasts.
 * Each render stops whichever spinner is no longer Loading and rebuilds the grid rows from the
 * course list.
 */
package com.mellaza.gjyyw.video

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import com.velbelix.gjyunyingw.databinding.FragmentVideoListBinding
import com.velbelix.gjyunyingw.module.video.VODInfoActivity
import com.velbelix.gjyunyingw.utils.ToastUtils
import com.mellaza.gjyyw.base.BaseFragment
import com.mellaza.gjyyw.common.widget.Titlebar
import com.telnonia.R

class VideoListFragment : BaseFragment() {

  private lateinit var viewModel: VideoListViewModel

  /**
   * Inflated once on first access in onCreateView, then reused.
   */
  private val binding by lazy { FragmentVideoListBinding.inflate(layoutInflater) }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    return binding.root
  }

  override fun onViewCreated(
    view: View,
    savedInstanceState: Bundle?
  ) {
    super.onViewCreated(view, savedInstanceState)
    view.findViewById<Titlebar>(R.id.title_bar).setTitle("孕婴大讲堂")

    // RecyclerView
    binding.vodRlv.layoutManager =
        GridLayoutManager(binding.vodRlv.context, 2)

    // RefreshLayout
    binding.refreshLayout.apply {
      setOnRefreshListener {
        viewModel.refresh()
      }
      setOnLoadmoreListener {
        viewModel.loadPage()
      }
      autoRefresh()
    }

    // ViewModel
    viewModel = ViewModelProviders.of(this)[VideoListViewModel::class.java]
    viewModel.observeState(this) { render(it) }
    viewModel.observeMessage(this) { ToastUtils.showShort(it) }
  }

  internal fun render(state: MyState) {

    // Any state other than Loading, such as Success, ends the spinner; with loadingState Success
    // and loadMoreState Loading, only the pull-to-refresh stops.
    if (state.loadingState != Loading) {
      binding.refreshLayout.finishRefresh()
    }
    if (state.loadMoreState != Loading) {
      binding.refreshLayout.finishLoadmore()
    }
    binding.vodRlv.withModels {
      state.videoList.forEach { bean ->
        videoItemView {
          // The course id keys each row, so rows can be matched between renders.
          id(bean.id)
          bean(bean)
          clickListener { _ ->
            if (bean.courseKpointList.size > 0) {
              val kpoint = bean.courseKpointList[0]
              val intent = VODInfoActivity.newIntent(
                context,
                VODInfoActivity.PlayMode.portrait,
                kpoint.videourl,
                kpoint.courseId,
                kpoint.name,
                kpoint.playcount.toString()
              )
              intent.putExtra("isVlmsOnline", false)
              // Does nothing when the fragment has no context.
              context?.startActivity(intent)
            }
          }
        }
      }
    }
  }
}
