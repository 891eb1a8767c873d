package com.xiao.yswbfq.model

import com.marvhong.videoeffect.helper.MagicFilterType
import com.xiao.yswbfq.R

/**
 * One filter of the filter list: icon is a drawable id.
 */
class FilterModel(val icon: Int, val title: String, val type: MagicFilterType) {
    companion object {
        /** The video filters. Item 0 is no filter, which FilterActivity relies on. */
        @JvmStatic
        fun getVideoModel(): MutableList<FilterModel> = arrayListOf(
            FilterModel(R.mipmap.filter_none, "无滤镜", MagicFilterType.NONE),
            FilterModel(R.mipmap.filter_warm, "暖色", MagicFilterType.WARM),
            FilterModel(R.mipmap.filter_cool, "冷色", MagicFilterType.COOL),
            FilterModel(R.mipmap.filter_antique, "复古", MagicFilterType.ANTIQUE),
            FilterModel(R.mipmap.filter_sketch, "素描", MagicFilterType.SKETCH)
        )
    }
}
