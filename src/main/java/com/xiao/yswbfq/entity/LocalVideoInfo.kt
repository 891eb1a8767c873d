/*
 * Open LitePal record; defaults on every parameter give it a no-argument constructor.
 */
package com.xiao.yswbfq.entity

import org.litepal.crud.LitePalSupport

open class LocalVideoInfo(
    var name: String = "",
    var url: String = "",
    var size : Long = 0L,
    var duration : Long = 0L
) : LitePalSupport() {
}
