package com.xiao.yswbfq.entity

import com.xiao.yswbfq.App
import com.xiao.yswbfq.R

import kotlin.jvm.JvmStatic

object ChannelIdConfig {
    /**
     * Keys are matched exactly against R.string.channel, so any spelling difference from that
     * resource yields null.
     */
    private val values = hashMapOf<String, Int>(
        Pair("huawei", 8),
        Pair("vivo", 9),
        Pair("xiaomi", 11),
        Pair("oppo", 12),
        Pair("tecent", 13),
        Pair("wandoujia", 14),
        Pair("three", 15),
        Pair("baidu", 16),
        Pair("honor", 21),
        Pair("meizu", 17)
    )

    /** Channel id for the build's channel string resource, or null if it is unknown. */
    @JvmStatic
    fun getValue(): Int? {
        return values[App.getContext().getString(R.string.channel)]
    }
}
