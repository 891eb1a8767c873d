/*
 * LitePal record of media fields; every property starts at zero, empty or false until assigned.
 */
package com.xiao.yswbfq.entity

import org.litepal.crud.LitePalSupport

class ProductVideoInfo : LitePalSupport() {
    var id: Long = 0L
    var title: String = ""
    var isVideo: Boolean = false
    var path: String = ""
    var size: Long = 0L
    var thumb: String = ""
    var duration: Long = 0L
    var dateStr: String = ""
}
