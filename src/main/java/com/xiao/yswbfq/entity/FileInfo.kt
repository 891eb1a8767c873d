package com.xiao.yswbfq.entity

/**
 * A file shown by NetTransVideoInfoAdapter: size in bytes; isVideo shows the play icon.
 */
class FileInfo(
    var fileName: String = "",
    var filePath: String = "",
    var size: Long = 0L,
    var dateStr: String = "",
    var isVideo: Boolean = false
)
