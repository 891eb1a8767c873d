/*
 * Entry screen gated by a privacy prompt: when showPrivacy returns true, the dialog's buttons
 * decide, with accept opening LauncherActivity and decline closing. When it returns false, the app
 * goes straight to LauncherActivity.
 */
package com.xiao.yswbfq.activty

import com.xiao.yswbfq.R
import com.xiao.yswbfq.base.BaseActivity
import com.xiao.yswbfq.view.PrivacyDialog
import org.jetbrains.anko.startActivity

class StartActivity : BaseActivity() {
    override fun getContentViewId(): Int {
        return R.layout.activity_start
    }

    override fun init() {
        //隐私协议提示
        if (PrivacyDialog.showPrivacy(this, object : PrivacyDialog.OnClickBottomListener {
                override fun onPositiveClick() {
                    startActivity<LauncherActivity>()
                    finish()
                }

                override fun onNegtiveClick() {
                    finish()
                }
            })
        ) {
        } else {
            startActivity<LauncherActivity>()
            // Finishing removes this screen, so Back from LauncherActivity does not return here.
            finish()
        }
    }
}
