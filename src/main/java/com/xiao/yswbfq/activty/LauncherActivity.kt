package com.xiao.yswbfq.activty

import com.xiao.yswbfq.MainActivity
import com.xiao.yswbfq.R
import com.xiao.yswbfq.base.BaseActivity
import org.jetbrains.anko.startActivity

/**
 * Splash screen. The splash ad is not rebuilt, so it goes straight on to the home page.
 */
class LauncherActivity : BaseActivity() {
    override fun getContentViewId(): Int {
        return R.layout.activity_start
    }

    override fun init() {
        startActivity<MainActivity>()
        finish()
    }
}
