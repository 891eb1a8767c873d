/*
 * Lists FileInfo entries in item_video_info rows with name, size and date. Glide loads a thumbnail
 * from the file path, and the play mark is visible only for videos.
 */
package com.xiao.yswbfq.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.xiao.yswbfq.R;
import com.xiao.yswbfq.entity.FileInfo;
import com.xiao.yswbfq.util.FileUtils;

public class NetTransVideoInfoAdapter extends BaseQuickAdapter<FileInfo, BaseViewHolder> {


    public NetTransVideoInfoAdapter() {
        super(R.layout.item_video_info);
    }

    @Override
    protected void convert(BaseViewHolder helper, FileInfo item) {
        helper.setText(R.id.title, item.getFileName());
        helper.setText(R.id.tvSize, FileUtils.convertFileSize(item.getSize()));
        helper.setText(R.id.tvDate, item.getDateStr());
        // Glide shows the launcher icon until the image from the file path has loaded.
        Glide.with(getContext()).load(item.getFilePath()).placeholder(R.mipmap.ic_launcher).into((ImageView) helper.getView(R.id.iv));
        helper.setVisible(R.id.icPlay, item.isVideo());
    }
}
