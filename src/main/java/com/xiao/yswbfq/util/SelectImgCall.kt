/*
 * Single-method callback that receives a list of selected image paths.
 */
package com.xiao.yswbfq.util

interface SelectImgCall {
    fun onSelect(imgPathList: List<String>)
}
