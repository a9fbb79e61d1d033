/*
 * Lists CheckModel filter options. Each option's check flag swaps its row between the selected
 * look (bg_ffeee7 background, color_FF5618 text) and the unselected look (bg_f8f8f8,
 * textColor_3d3d3d).
 */
package cn.solnolia.manager.adapter;

import cn.solnolia.manager.R;
import cn.solnolia.manager.mvp.model.CheckModel;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class CustomerFilterAdapter extends BaseQuickAdapter<CheckModel, BaseViewHolder> {
    public CustomerFilterAdapter(List<CheckModel> list) {
        super(R.layout.item_customer_filter, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, CheckModel item) {
        // Visibility of iv follows the check flag. Background and text colour are set in both
        // states, so a recycled row never keeps the previous option's selection look.
        helper.setText(R.id.tv, item.getStr())
                .setGone(R.id.iv, item.getCheck())
                .setBackgroundColor(R.id.tv, item.getCheck() ?
                        mContext.getResources().getColor(R.color.bg_ffeee7) :
                        mContext.getResources().getColor(R.color.bg_f8f8f8))
                .setTextColor(R.id.tv, item.getCheck() ?
                        mContext.getResources().getColor(R.color.color_FF5618) :
                        mContext.getResources().getColor(R.color.textColor_3d3d3d));
    }
}
