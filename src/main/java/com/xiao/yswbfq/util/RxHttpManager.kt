package com.xiao.yswbfq.util

import android.app.Application
import okhttp3.OkHttpClient

/**
 * RxHttp is not served and the app sends no request, so this only builds and keeps the HTTP client.
 */
object RxHttpManager {
    lateinit var client: OkHttpClient
        private set

    @JvmStatic
    fun init(context: Application) {
        client = OkHttpClient.Builder().build()
    }
}
