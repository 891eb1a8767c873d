/*
 * A masked password prompt. Cancel just closes it. Confirm passes the typed text, even when empty,
 * to the callback and then closes, so only the callback decides whether the text is right.
 */
package com.xiao.yswbfq.view

import android.app.Activity
import android.text.InputType
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.xiao.yswbfq.util.PswDialogConfirm

object PswDialog {
    /**
     * Asks for the private videos' password and hands the entered text to confirm.
     */
    fun showPswDialog(activity: Activity, confirm: PswDialogConfirm) {
        // The builder is kept in a local so the confirm action can read its edit text.
        val builder = QMUIDialog.EditTextDialogBuilder(activity)
        builder.setTitle("私密视频")
            .setPlaceholder("请输入密码")
            .setInputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD)
            .addAction("取消") { dialog, _ -> dialog.dismiss() }
            .addAction("确定") { dialog, _ ->
                confirm.onConfirm(builder.editText.text.toString())
                dialog.dismiss()
            }
            .show()
    }
}
