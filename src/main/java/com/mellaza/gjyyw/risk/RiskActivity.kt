/*
 * Hosts RiskFragment directly in the window's content view.
 */
package com.mellaza.gjyyw.risk

import android.os.Bundle

import com.mellaza.gjyyw.base.BaseActivity

class RiskActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val fragmentTag = "fragmentTag"
        with(supportFragmentManager) {
            // The tag lookup stops a second fragment from being added when the activity is
            // recreated and the fragment manager has already restored the first one.
            if (findFragmentByTag(fragmentTag) == null) {
                beginTransaction().apply {
                    add(android.R.id.content, RiskFragment(), fragmentTag)
                    commit()
                }
            }
        }
    }
}
