/*
 * Shows the expert list screen: a title bar, two links that open fixed web pages in
 * WebviewActivity, and an Epoxy RecyclerView filled from ExpertMainViewModel. The ViewModel begins
 * loading when it is created. The fragment renders each state it observes and shows the
 * ViewModel's messages as short toasts. Tapping a list item opens ExpertInfoActivity with that
 * entry.
 */
package com.mellaza.gjyyw.expert

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.DividerItemDecoration
import com.airbnb.epoxy.EpoxyRecyclerView
import com.velbelix.gjyunyingw.R
import com.velbelix.gjyunyingw.utils.ToastUtils
import com.mellaza.gjyyw.base.BaseFragment
import com.mellaza.gjyyw.base.Success
import com.mellaza.gjyyw.common.widget.Titlebar
import com.mellaza.gjyyw.home.WebviewActivity

class ExpertMainFragment : BaseFragment() {

    private lateinit var viewModel: ExpertMainViewModel
    private lateinit var recyclerView: EpoxyRecyclerView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.frg_expert_main, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<Titlebar>(com.telnonia.R.id.title_bar).run {
            setTitle("专家列表")
            setLeftActionAsBack(activity as Activity?)
        }
        view.findViewById<View>(R.id.chenglipiwen).setOnClickListener {
            WebviewActivity.start(activity, "成立批文详情", "http://www.portal.example/front/expert/toDesc")
        }
        view.findViewById<View>(R.id.shenqingjiaru).setOnClickListener {
            WebviewActivity.start(activity, "申请加入详情", "http://www.portal.example/front/expert/toAddH5")
        }
        recyclerView=view.findViewById(R.id.expertRecycler)
        recyclerView.addItemDecoration(DividerItemDecoration(activity,DividerItemDecoration.VERTICAL))
        // ViewModelProviders.of(this) scopes the ViewModel to this fragment. A configuration
        // change reuses it, so the request made in its init is not sent again.
        viewModel = ViewModelProviders.of(this).get(ExpertMainViewModel::class.java)
        viewModel.observeState(this, ::render)
        viewModel.observeMessage(this) {msg->
            ToastUtils.showShort(msg)
        }
    }

    //渲染epoxy列表
    private fun render(state: ExpertState) {
        //有data需要渲染
        if (state.expertList is Success) {
            recyclerView.withModels {
                state.expertList.invoke().entity.forEach { bean ->
                    expertItemView {
                        // Epoxy needs an id for each model. The name is used here, so entries need
                        // distinct names to get distinct ids.
                        id(bean.name)
                        data(bean)
                        clickListener{ _ ->
                           ExpertInfoActivity.start(context as Activity, bean)
                        }
                    }
                }
            }
        }
    }
}
