/*
 * Shows order detail entries as a list of item_base_info rows. Each OrderDetailModel.Bean puts its
 * key in tv_1 and its value in tv_2, and both are rewritten on every bind, so recycled rows keep
 * no old text.
 */
package cn.solnolia.manager.adapter;

import cn.solnolia.manager.R;
import cn.solnolia.manager.mvp.model.OrderDetailModel;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class BaseInfoAdapter extends BaseQuickAdapter<OrderDetailModel.Bean, BaseViewHolder> {
    public BaseInfoAdapter(List<OrderDetailModel.Bean> list) {
        super(R.layout.item_base_info, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderDetailModel.Bean item) {
        helper.setText(R.id.tv_1, item.getKey())
                .setText(R.id.tv_2, item.getValue());
    }
}
