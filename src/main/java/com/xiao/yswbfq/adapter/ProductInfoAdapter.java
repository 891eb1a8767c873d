package com.xiao.yswbfq.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.xiao.yswbfq.R;
import com.xiao.yswbfq.entity.ProductVideoInfo;
import com.xiao.yswbfq.util.FileUtils;

public class ProductInfoAdapter extends BaseQuickAdapter<ProductVideoInfo, BaseViewHolder> {
    /**
     * Position of the audio row shown as playing. -1 matches no row, so no row is shown as
     * playing.
     */
    public int playAudioPosition = -1;

    public ProductInfoAdapter() {
        super(R.layout.item_product);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductVideoInfo item) {
        helper.setText(R.id.title, item.getTitle());
        helper.setText(R.id.tv_duration,"时长："+ FileUtils.getVideoTime(item.getDuration()));
        helper.setText(R.id.tvSize,"大小："+FileUtils.convertFileSize(item.getSize()));
        // Video rows always get the video icon. Audio rows get the animated playaudio image
        // through Glide only at playAudioPosition and the plain audio icon elsewhere.
        // A recycled row may still have an animated load pending; it is cancelled first.
        Glide.with(getContext()).clear((ImageView) helper.getView(R.id.iv));
        if (item.isVideo()) {
            helper.setImageResource(R.id.iv, R.mipmap.ic_video);
        } else {
            if (playAudioPosition == getItemPosition(item)) {
                Glide.with(getContext()).load(R.mipmap.playaudio).into((ImageView) helper.getView(R.id.iv));
            } else {
                helper.setImageResource(R.id.iv, R.mipmap.ic_audio);
            }

        }
    }
}
