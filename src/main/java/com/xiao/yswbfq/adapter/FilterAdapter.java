/*
 * Shows filter icons and titles, with the first filter checked at the start. The check mark is
 * visible only on the row whose position equals the checked position, and moving the check redraws
 * both rows.
 */
package com.xiao.yswbfq.adapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.xiao.yswbfq.R;
import com.xiao.yswbfq.model.FilterModel;

import java.util.List;

public class FilterAdapter extends BaseCheckPositionAdapter<FilterModel, BaseViewHolder> {

    public FilterAdapter(List<FilterModel> data) {
        super(R.layout.item_filter, data);
        baseCheckPosition = 0;
    }

    @Override
    protected void convert(BaseViewHolder holder, FilterModel item) {
        holder.setImageResource(R.id.iv_item1, item.getIcon());
        holder.setText(R.id.tv_item, item.getTitle());
        holder.setVisible(R.id.iv_item2, getBaseCheckPosition() == getItemPosition(item));
    }

}
