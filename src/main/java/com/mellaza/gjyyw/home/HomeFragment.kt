/*
 * Builds the home screen as a two-column grid of Epoxy models driven by a view model's state, and
 * opens a QR scanner once camera permission is granted. When the view is created, the fragment
 * gets its HomeFragmentViewModel, hands each new state to render and shows each message as a
 * toast. It then sets up the title bar and starts a refresh whose listener calls
 * viewModel.refresh(). Each state goes through render, which ends the refresh spinner once home
 * content completes. Only when that content succeeded does render rebuild the whole list from
 * banners, videos, experts and the selected article tab.
 */
package com.mellaza.gjyyw.home

import android.Manifest
import android.app.AlertDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import com.airbnb.epoxy.carousel
import com.github.florent37.runtimepermission.PermissionResult
import com.github.florent37.runtimepermission.RuntimePermission
import com.github.florent37.runtimepermission.callbacks.PermissionListener
import com.velbelix.gjyunyingw.databinding.FragmentHomeBinding
import com.velbelix.gjyunyingw.module.MainActivity
import com.velbelix.gjyunyingw.module.other.ArticlesDetailsActivity
import com.velbelix.gjyunyingw.module.scaner.ScanerActivity
import com.velbelix.gjyunyingw.module.video.VODInfoActivity
import com.velbelix.gjyunyingw.utils.ToastUtils
import com.velbelix.gjyunyingw.widgets.RxToast
import com.mellaza.gjyyw.base.BaseFragment
import com.mellaza.gjyyw.base.Navigator
import com.mellaza.gjyyw.base.Success
import com.mellaza.gjyyw.common.widget.Titlebar
import com.mellaza.gjyyw.fangyi.FangyiActivity
import com.mellaza.gjyyw.home.view.HomeExpertItemViewModel_
import com.mellaza.gjyyw.home.view.homeArticleItemView
import com.mellaza.gjyyw.home.view.homeArticleMoreView
import com.mellaza.gjyyw.home.view.homeArticleTabView
import com.mellaza.gjyyw.home.view.homeBannerView
import com.mellaza.gjyyw.home.view.homeGreenPathView
import com.mellaza.gjyyw.home.view.homeNineGridView
import com.mellaza.gjyyw.home.view.homeServiceView
import com.mellaza.gjyyw.home.view.homeSingleBannerView
import com.mellaza.gjyyw.home.view.homeTitleView
import com.mellaza.gjyyw.home.view.homeWyhView
import com.mellaza.gjyyw.video.videoItemView
import com.telnonia.R

class HomeFragment : BaseFragment() {

    /**
     * Assigned in onViewCreated; touching it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var viewModel: HomeFragmentViewModel
    /**
     * Assigned in onCreateView, before onViewCreated registers render, so render always finds it
     * set.
     */
    lateinit var binding: FragmentHomeBinding

    /**
     * The nullable cast gives null while the fragment is detached, and every caller uses ?. so
     * navigation then does nothing. A host of another Activity type would throw
     * ClassCastException.
     */
    val mainActivity: MainActivity? get() = activity as MainActivity?

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment framework adds the returned root to the
        // container itself.
        binding = FragmentHomeBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoping the provider to this fragment returns the same view model when the view is
        // recreated, so state survives configuration changes.
        viewModel = ViewModelProviders.of(this).get(HomeFragmentViewModel::class.java)
        // The fragment is passed as owner, and every new HomeViewState is delivered to render.
        viewModel.observeState(this, this::render)
        viewModel.observeMessage(this) { ToastUtils.showShort(it) }

        // The title bar is looked up by id rather than through the binding.
        initTitleBar(view.findViewById(R.id.title_bar))
        binding.recyclerView.layoutManager = GridLayoutManager(context, 2)
        // Pull-to-refresh and the automatic refresh below both end up in viewModel.refresh();
        // render later stops the spinner.
        binding.refreshLayout.setOnRefreshListener { viewModel.refresh() }
        binding.refreshLayout.autoRefresh()
    }

    private fun initTitleBar(titlebar: Titlebar) {
        titlebar.setTitle("国家孕婴")
        titlebar.setLeftAction(com.velbelix.gjyunyingw.R.drawable.ic_home_mine) { mainActivity?.openDrawer() }
        // The scan icon does not open the scanner directly; initPermission decides whether to ask
        // for the camera first.
        titlebar.setRightAction1(com.velbelix.gjyunyingw.R.drawable.home_ic_scan) { initPermission() }
        // Navigator resolves the "home/search" route string to a screen.
        titlebar.setRightAction2(com.velbelix.gjyunyingw.R.drawable.home_ic_search){ Navigator.toActivity(context,"home/search") }
    }

    internal fun render(viewState: HomeViewState) {
        // finishRefresh receives the negation of shouldLoad, so a completed state that still
        // reports shouldLoad ends the spinner with false.
        if (viewState.homeContent.complete) {
            binding.refreshLayout.finishRefresh(!viewState.homeContent.shouldLoad)
        }
        // Until home content is Success, the previous models stay on screen; a banner or video
        // update alone never redraws the list.
        if (viewState.homeContent !is Success) return
        // withModels rebuilds the full model list on every call, and Epoxy diffs it by id against
        // the last build, so ids must be unique within one build.
        binding.recyclerView.withModels {
            if (viewState.banners is Success) {
                // The banner is added only when banners succeeded and the image list is non-null;
                // otherwise the list starts with the single banner.
                viewState.banners()?.entity?.carouselImageList?.let {

                    homeBannerView {
                        id("banner")
                        data(it)
                    }
                }
            }
            homeSingleBannerView {
                id("fangyi banner")
                image(com.velbelix.gjyunyingw.R.drawable.ic_home_fangyi_banner)
                clickListener(View.OnClickListener { FangyiActivity.start(activity) })
            }
            // The nine grid here and the wyh view further down both come from the same wyh list,
            // and both are skipped when it is null.
            viewState.homeContent()?.data?.wyh?.let {
                homeNineGridView {
                    id("nineGrid")
                    data(viewState.homeContent()?.data?.wyh!!)
                }
            }
            homeTitleView{
                id("fangyi video")
                icon(com.velbelix.gjyunyingw.R.drawable.ic_home_fangyi)
                title("孕婴防疫知识")
                clickCallback(View.OnClickListener { FangyiActivity.startVideo(activity) })
            }
            // take(4) shows at most four courses; a null course list adds no items.
            viewState.fangyiVideo()?.entity?.courseList?.take(4)?.forEach { bean ->
                videoItemView {
                    // The "fangyi" prefix keeps these ids apart from the bare bean.id used for the
                    // lecture videos below. For example, a course with id 7 gets "fangyi7" here
                    // and 7 there.
                    id("fangyi${bean.id}")
                    bean(bean)
                    clickListener(View.OnClickListener {
                        // Courses without any kpoint ignore clicks, and only the first kpoint is
                        // ever played.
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
                            intent.putExtra("isVlmsOnline", false)//本地
                            context?.startActivity(intent)
                        }
                    })
                }
            }
            homeTitleView {
                id("house title")
                icon(com.velbelix.gjyunyingw.R.drawable.ic_home_house_keeping)
                title("家政服务")
                clickCallback(View.OnClickListener { mainActivity?.toHouseKeeping() })
            }
            homeServiceView {
                id("home service")
            }
            homeTitleView {
                id("green path title")
                title("绿色通道")
                icon(com.velbelix.gjyunyingw.R.drawable.ic_home_green_way)
                clickCallback(View.OnClickListener { mainActivity?.toGreenPath() })
            }
            homeGreenPathView {
                id("green path view")
            }
            viewState.homeContent()?.data?.wyh?.let {
                homeWyhView {
                    id("wyh")
                    data(viewState.homeContent()?.data?.wyh!!)
                }
            }
            homeTitleView {
                id("yunying video title")
                title("孕婴大讲堂")
                icon(com.velbelix.gjyunyingw.R.drawable.home_big_class)
                clickCallback(View.OnClickListener { mainActivity?.toVodList() })
            }
            // Same click handling as the epidemic videos, but ids are not prefixed, so they must
            // not collide with other models' ids.
            viewState.yunyingVideo()?.entity?.courseList?.take(4)?.forEach { bean ->
                videoItemView {
                    id(bean.id)
                    bean(bean)
                    clickListener(View.OnClickListener {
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
                            intent.putExtra("isVlmsOnline", false)//本地
                            context?.startActivity(intent)
                        }
                    })
                }
            }

            homeTitleView {
                id("expert title")
                title("专家")
                icon(com.velbelix.gjyunyingw.R.drawable.ic_home_expert)
                clickCallback(View.OnClickListener { mainActivity?.toExperts() })
            }
            carousel {
                id("epxert")
                // The carousel takes a ready-made model list instead of DSL calls, so the expert
                // models are collected first. Each id is the expert's name, so two experts with
                // the same name would share an id.
                val models = ArrayList<HomeExpertItemViewModel_>()
                viewState.homeContent()?.data?.expertBeans?.forEach {
                    models.add(HomeExpertItemViewModel_()
                        .id(it.name)
                        .data(it))
                }
                models(models)
            }
            homeArticleTabView {
                id("article tab")
                tab(viewState.articleTab)
                // The tab callbacks only change state in the view model; the resulting state comes
                // back through render and selects the branch below.
                callback2(View.OnClickListener { viewModel.setTab(1) })
                callback3(View.OnClickListener { viewModel.setTab(2) })
            }
            // Only tab values 1 and 2 add content; any other value leaves nothing below the tab
            // row.
            when (viewState.articleTab){
                1 -> {
                    viewState.homeContent()?.data?.articles?.take(4)?.forEach { article ->
                        homeArticleItemView {
                            // Article and great-event ids use different prefixes and different
                            // "more" ids, although only one branch renders per build.
                            id("artice${article.id}")
                            data(article)
                            clickListener(View.OnClickListener { ArticlesDetailsActivity.actionStart(context,article,"科普知识详情") })
                        }
                    }
                    homeArticleMoreView {
                        id("article more1")
                        clickListener(View.OnClickListener { mainActivity?.toArticlesList() })
                    }
                }
                2 -> {
                    viewState.homeContent()?.data?.greatEvents?.take(4)?.forEach { event ->
                        homeArticleItemView {
                            id("greatEvent${event.id}")
                            data(event)
                            clickListener(View.OnClickListener { ArticlesDetailsActivity.actionStart(context,event,"大事纪详情") })
                        }
                    }
                    homeArticleMoreView {
                        id("article more2")
                        clickListener(View.OnClickListener { mainActivity?.toDsjList() })
                    }
                }
            }
        }
    }

    private fun initPermission() {
        // A null context makes the comparison false, so it falls through to the dialog branch.
        // With permission already granted, the scanner opens at once.
        if (context?.let { ContextCompat.checkSelfPermission(it, Manifest.permission.CAMERA) } == PackageManager.PERMISSION_GRANTED) {
            startActivity(Intent(context, ScanerActivity::class.java))
        } else {
            // An explanation dialog comes before the system prompt; only the positive button asks
            // for the CAMERA permission.
            AlertDialog.Builder(context)
                .setTitle("权限使用说明")
                .setMessage("需要使用相机及SDCard的读写存储权限，用于扫一扫服务。")
                .setPositiveButton("确定") { dialog, _ ->
                    //动态申请权限
                    RuntimePermission.askPermission(this, Manifest.permission.CAMERA)
                        .ask(object : PermissionListener {
                            // Fires once the camera permission is granted and opens the same
                            // scanner screen as the granted branch above.
                            override fun onAccepted(permissionResult: PermissionResult, accepted: MutableList<String?>) {
                                val intent = Intent(context, ScanerActivity::class.java)
                                startActivity(intent)
                            }
                            // Ordinary and permanent denials are not told apart: both show the
                            // same error toast.
                            override fun onDenied(permissionResult: PermissionResult, denied: MutableList<String?>, foreverDenied: MutableList<String?>) {
                                RxToast.error("相机权限授权失败")
                            }
                        })
                    // The dialog is dismissed right after the request is started, without waiting
                    // for its result.
                    dialog.dismiss()
                }
                .setNegativeButton("取消") { dialog, _ -> dialog.dismiss() }
                .create()
                .show()
        }
    }

}
