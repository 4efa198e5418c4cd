/*
 * Shows a paged two-column grid of video courses with pull-to-refresh and load-more. The refresh
 * layout's gestures call the view model's refresh and loadPage. The view model publishes a new
 * FangyiVideoListViewState, and render stops the matching spinner and rebuilds the Epoxy items
 * from the whole list. Tapping a course opens the video player activity for its first lesson, and
 * view model messages appear as short toasts.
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

class FangyiVideoListFragment : BaseFragment() {

    private val binding by lazy { FragmentVideoListBinding.inflate(layoutInflater) }

    private lateinit var viewModel: FangyiVideoListViewModel


    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {


        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.findViewById<Titlebar>(R.id.title_bar).visibility = View.GONE

        binding.vodRlv.layoutManager = GridLayoutManager(binding.vodRlv.context, 2)

        val refreshLayout = binding.refreshLayout
        // Pulling down reloads from page one; pulling up appends the next page.
        refreshLayout.setOnRefreshListener { viewModel.refresh() }
        refreshLayout.setOnLoadmoreListener { viewModel.loadPage() }
        // Requests the first refresh so the list loads without a user gesture.
        refreshLayout.autoRefresh()

        viewModel = ViewModelProviders.of(this).get(FangyiVideoListViewModel::class.java)
        viewModel.observeState(this, ::render)
        viewModel.observeMessage(this, { ToastUtils.showShort(it) })
    }


    fun render(state: FangyiVideoListViewState) {
        // Spinners stop on both Success and Error, so a failed request still ends the animation.
        if (state.loadingState != Loading) {
            binding.refreshLayout.finishRefresh()
        }
        if (state.loadMoreState != Loading) {
            binding.refreshLayout.finishLoadmore()
        }

        // Every item is rebuilt from the full list on each state change; course ids let Epoxy
        // match items across rebuilds.
        binding.vodRlv.withModels {
            state.videoList?.forEach { course ->
                videoItemView {
                    id(course.id)
                    bean(course)
                    clickListener(View.OnClickListener {

                        // Only the first lesson is played; a course with no lessons ignores the
                        // tap.
                        if (course.courseKpointList.size > 0) {
                            val videoBean = course.courseKpointList[0]

                            val intent = VODInfoActivity.newIntent(context,
                                    VODInfoActivity.PlayMode.portrait,
                                    videoBean.videourl,
                                    videoBean.courseId,
                                    videoBean.name,
                                    videoBean.playcount.toString())
                            intent.putExtra("isVlmsOnline", false)
                            context?.startActivity(intent)
                        }

                    })
                }
            }
        }

    }
}
