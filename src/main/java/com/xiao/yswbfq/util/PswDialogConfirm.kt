/*
 * Single-method callback that receives a psw string on confirmation.
 */
package com.xiao.yswbfq.util

interface PswDialogConfirm {
    fun onConfirm(psw:String)
}
