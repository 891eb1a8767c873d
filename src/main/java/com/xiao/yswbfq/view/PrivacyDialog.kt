package com.xiao.yswbfq.view

import android.content.Context
import com.qmuiteam.qmui.widget.dialog.QMUIDialog

object PrivacyDialog {
    interface OnClickBottomListener {
        fun onPositiveClick()
        fun onNegtiveClick()
    }

    /**
     * On a first start shows the privacy notice, which only its buttons close, and returns true.
     * Agreeing is kept in SharedPreferences "config" under "privacy_agreed"; after that it shows
     * nothing and returns false.
     */
    fun showPrivacy(context: Context, listener: OnClickBottomListener): Boolean {
        val sp = context.getSharedPreferences("config", Context.MODE_PRIVATE)
        if (sp.getBoolean("privacy_agreed", false)) {
            return false
        }
        QMUIDialog.MessageDialogBuilder(context)
            .setTitle("隐私政策")
            .setMessage("欢迎使用本应用！我们非常重视您的个人信息和隐私保护。本应用会读取您设备上的视频文件，仅用于在本机播放和编辑。请您仔细阅读，点击“同意”即表示您已阅读并同意本隐私政策。")
            .setCancelable(false)
            .setCanceledOnTouchOutside(false)
            .addAction("不同意") { dialog, _ ->
                dialog.dismiss()
                listener.onNegtiveClick()
            }
            .addAction("同意") { dialog, _ ->
                sp.edit().putBoolean("privacy_agreed", true).apply()
                dialog.dismiss()
                listener.onPositiveClick()
            }
            .show()
        return true
    }
}
