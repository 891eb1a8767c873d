/*
 * Fills item_product rows for LocalVideoInfo entries with the name, a duration and size formatted
 * by FileUtils, and a fixed video image as the background.
 */
package com.xiao.yswbfq.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.xiao.yswbfq.R;
import com.xiao.yswbfq.entity.LocalVideoInfo;
import com.xiao.yswbfq.util.FileUtils;

public class LocalVideoAdapter extends BaseQuickAdapter<LocalVideoInfo, BaseViewHolder> {

    public LocalVideoAdapter() {
        super(R.layout.item_product);
    }

    @Override
    protected void convert(BaseViewHolder helper, LocalVideoInfo item) {
        helper.setText(R.id.title, item.getName());
        // Each formatted value follows a Chinese caption, for duration here and for size on the
        // next line.
        helper.setText(R.id.tv_duration,"时长："+ FileUtils.getVideoTime(item.getDuration()));
        helper.setText(R.id.tvSize,"大小："+FileUtils.convertFileSize(item.getSize()));
        helper.setBackgroundResource(R.id.iv, R.mipmap.ic_video);
    }
}
