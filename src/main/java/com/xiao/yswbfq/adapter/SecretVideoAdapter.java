/*
 * Fills item_product rows for SecretVideoInfo entries with the name, labelled duration and size,
 * and an image that Glide loads from the entry's url.
 */
package com.xiao.yswbfq.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.xiao.yswbfq.R;
import com.xiao.yswbfq.entity.SecretVideoInfo;
import com.xiao.yswbfq.util.FileUtils;

public class SecretVideoAdapter extends BaseQuickAdapter<SecretVideoInfo, BaseViewHolder> {

    public SecretVideoAdapter() {
        super(R.layout.item_product);
    }

    @Override
    protected void convert(BaseViewHolder helper, SecretVideoInfo item) {
        helper.setText(R.id.title, item.getName());
        helper.setText(R.id.tv_duration,"时长："+ FileUtils.getVideoTime(item.getDuration()));
        helper.setText(R.id.tvSize,"大小："+FileUtils.convertFileSize(item.getSize()));
        // Loading into the row's image view replaces any earlier Glide request on that view, so a
        // recycled row ends up with its own entry's image.
        Glide.with(getContext()).load(item.getUrl()).into((ImageView) helper.getView(R.id.iv));
    }
}
