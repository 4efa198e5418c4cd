/*
 * Shows a two-section list built with Epoxy. Each section has a header with an icon, followed by
 * one clickable row per RiskEntity. Tapping a row opens RiskItemDetailActivity for that entity.
 * The layout is inflated in onCreateView, and onViewCreated then sets up the title bar, binds the
 * recycler view and builds the models once.
 */
package com.mellaza.gjyyw.risk

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.airbnb.epoxy.EpoxyRecyclerView
import com.mellaza.gjyyw.base.BaseFragment
import com.mellaza.gjyyw.common.widget.Titlebar
import com.velbelix.gjyunyingw.R

/**
 * 风险评估
 */
class RiskFragment : BaseFragment() {
    /**
     * Assigned in onViewCreated, so calling render before that throws because the property is not
     * yet initialized.
     */
    lateinit var recyclerView: EpoxyRecyclerView
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        return inflater.inflate(R.layout.frg_risk_estimate, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This id is taken from the com.telnonia R class, not this module's R.
        view.findViewById<Titlebar>(com.telnonia.R.id.title_bar).run {
            setTitle("风险评估")
            setLeftActionAsBack(activity)
        }
        recyclerView = view.findViewById<EpoxyRecyclerView>(R.id.riskRecycler)
        render()
    }

    fun render() {
        // Epoxy expects model ids to be distinct, so the headers use fixed ids and the rows use
        // their titles.
        recyclerView.withModels {
            riskTitleView {
                id("title1")
                title("七大风险评估系统")
                icon(R.drawable.ic_risk_system)
            }
            RiskEntity.createSection1().forEach {
                riskItemView {
                    // Because entity titles serve as ids, titles must stay unique across both
                    // sections.
                    id(it.title)
                    title(it.title)
                    // The context here is the fragment's, and it is cast to Activity so that the
                    // detail screen can be started from it.
                    clickListener(View.OnClickListener { _ ->
                        RiskItemDetailActivity.start(context as Activity, it)
                    })
                }
            }
            riskTitleView {
                id("title2")
                title("相关研究项目")
                icon(R.drawable.ic_risk_project)
            }
            RiskEntity.createSection2().forEach {
                riskItemView {
                    id(it.title)
                    title(it.title)
                    clickListener(View.OnClickListener { _ ->
                        RiskItemDetailActivity.start(context as Activity, it)
                    })
                }
            }
        }
    }
}
