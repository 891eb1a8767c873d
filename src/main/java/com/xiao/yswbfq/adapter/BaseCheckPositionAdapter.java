/*
 * Keeps one checked row index for a BaseQuickAdapter list. Moving the check redraws the old and
 * new rows, and updateCheckData replaces the item at the checked row.
 */
package com.xiao.yswbfq.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public abstract class BaseCheckPositionAdapter<T, VH extends BaseViewHolder> extends BaseQuickAdapter<T, VH> {
    public int baseCheckPosition;

    public BaseCheckPositionAdapter(int layoutResId, List<T> data) {
        super(layoutResId, data);
    }

    /**
     * Returns false without redrawing when the position is unchanged or past the last row. With 5
     * rows, moving from 0 to 3 redraws rows 0 and 3 and returns true, while 5 returns false.
     */
    public boolean updateCheckPosition(int checkPosition) {
        if (baseCheckPosition == checkPosition) {
            return false;
        }

        if (checkPosition > getItemCount() - 1) {
            return false;
        }

        int old = baseCheckPosition;
        baseCheckPosition = checkPosition;
        notifyItemChanged(old);
        notifyItemChanged(baseCheckPosition);

        return true;
    }

    public void updateCheckData(T data) {
        if (baseCheckPosition >= 0) {
            setData(baseCheckPosition, data);
        }
    }

    public int getBaseCheckPosition() {
        return baseCheckPosition;
    }

}
