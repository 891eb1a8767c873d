/*
 * A settings screen: it sets its layout and title, the back button finishes it, and each of three
 * rows starts another screen while this one stays on the back stack.
 */
package com.xiao.yswbfq.activty

import com.xiao.yswbfq.R
import com.xiao.yswbfq.base.BaseActivity
import kotlinx.android.synthetic.main.activity_setting.*
import org.jetbrains.anko.startActivity

/**
 * 设置: opens My works, Feedback and About.
 */
class SettingActivity : BaseActivity() {
    override fun getContentViewId(): Int {
        return R.layout.activity_setting
    }

    override fun init() {
        topbar.setTitle("设置")
        topbar.addLeftBackImageButton().setOnClickListener { finish() }
        tvProduct.setOnClickListener { startActivity<ProductActivity>() }
        tvFeedback.setOnClickListener { startActivity<FeedbackActivity>() }
        tvAbout.setOnClickListener { startActivity<AboutActivity>() }
    }
}
