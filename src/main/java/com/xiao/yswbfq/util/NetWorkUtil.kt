/*
 * Reports whether Wi-Fi is connected and finds the device's first IPv4 address. Capabilities and
 * link properties are read once, in the constructor, from the network active at that moment.
 * Address lookups therefore reflect construction time, while the Wi-Fi check queries the
 * connectivity service on every call.
 */
package com.xiao.yswbfq.util

import android.content.Context
import android.net.ConnectivityManager
import android.net.LinkProperties
import android.net.NetworkCapabilities
import java.net.Inet4Address
import java.net.InetAddress
import java.util.LinkedList

class NetWorkUtil(val context: Context) {
    private var connectivityManager:ConnectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    private var linkProperties: LinkProperties?
    private var caps: NetworkCapabilities?

    init {
        val network = connectivityManager.activeNetwork
        caps = connectivityManager.getNetworkCapabilities(network)
        linkProperties = connectivityManager.getLinkProperties(network)
    }

    /**
     * 是否是无线局域网络
     */
    fun getWifiConnected(): Boolean {
        // activeNetworkInfo is null when nothing is connected, which yields false.
        val activeNetWorkInfo = connectivityManager.activeNetworkInfo
        if (activeNetWorkInfo != null && activeNetWorkInfo.type == ConnectivityManager.TYPE_WIFI) {
            return activeNetWorkInfo.isAvailable
        }
        return false
    }

    /**
     * 获取IPv4地址
     */
    fun getLocalV4Address(): InetAddress? {
        // If no network was active at construction, linkProperties is null, so an empty list
        // stands in and null is returned.
        val linkAddresses = linkProperties?.linkAddresses?: LinkedList()
        if (linkAddresses.size == 0){
            return null
        }
        for(item in linkAddresses){
            if (item.address is Inet4Address){
                return item.address
            }
        }
        return null
    }

}
