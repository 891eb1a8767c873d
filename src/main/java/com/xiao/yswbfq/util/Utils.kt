package com.xiao.yswbfq.util

import android.content.Context
import com.xiao.yswbfq.App

/**
 * The private videos' password, kept in SharedPreferences "config" under the key "psw". An empty
 * password counts as none.
 */
object Utils {
    private val sp get() = App.getContext().getSharedPreferences("config", Context.MODE_PRIVATE)

    fun isExistPsw(): Boolean = !sp.getString("psw", null).isNullOrEmpty()

    fun checkPsw(psw: String?): Boolean = sp.getString("psw", null) == psw

    fun savePsw(psw: String?) = sp.edit().putString("psw", psw).apply()
}
