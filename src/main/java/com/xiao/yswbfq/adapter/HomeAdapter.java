/*
 * Binds each DeviceInfo to an item_home row, putting its left text in the left view and its right
 * text in the right view.
 */
package com.xiao.yswbfq.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.xiao.yswbfq.R;
import com.xiao.yswbfq.entity.DeviceInfo;

public class HomeAdapter extends BaseQuickAdapter<DeviceInfo, BaseViewHolder> {
    public HomeAdapter() {
        super(R.layout.item_home);
    }

    @Override
    protected void convert(BaseViewHolder helper, DeviceInfo item) {
        helper.setText(R.id.left, item.getLeft());
        helper.setText(R.id.right, item.getRight());
    }
}
