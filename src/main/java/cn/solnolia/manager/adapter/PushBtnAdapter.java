/*
 * Renders CheckModel options as buttons whose background drawable and text colour switch with each
 * option's check flag.
 */
package cn.solnolia.manager.adapter;

import cn.solnolia.manager.R;
import cn.solnolia.manager.mvp.model.CheckModel;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class PushBtnAdapter extends BaseQuickAdapter<CheckModel, BaseViewHolder> {
    public PushBtnAdapter(List<CheckModel> list) {
        super(R.layout.item_push_btn, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, CheckModel item) {
        // Both states set the background and the colour, so a recycled button never keeps the
        // previous option's checked look.
        helper.setText(R.id.tv, item.getStr())
                .setBackgroundRes(R.id.tv, item.getCheck() ? R.drawable.bg_check_on_r17 : R.drawable.bg_check_off_r17)
                .setTextColor(R.id.tv, mContext.getResources().getColor(item.getCheck() ? R.color.color_FF6C1A : R.color.textColor_3d3d3d));
    }
}
