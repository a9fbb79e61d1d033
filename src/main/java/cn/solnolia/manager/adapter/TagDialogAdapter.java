/*
 * Binds each CheckModel to a tag row: its text, plus an icon and colours that all follow the
 * checked flag.
 */
package cn.solnolia.manager.adapter;

import cn.solnolia.manager.R;
import cn.solnolia.manager.mvp.model.CheckModel;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class TagDialogAdapter extends BaseQuickAdapter<CheckModel, BaseViewHolder> {
    public TagDialogAdapter(List<CheckModel> data) {
        super(R.layout.item_tag_dialog, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CheckModel item) {
        // Checked rows get the bg_ffeee7 background and color_FF5618 text, unchecked rows
        // bg_f8f8f8 and textColor_3d3d3d, and setGone toggles the icon by the same flag.
        helper.setText(R.id.tv, item.getStr()).setGone(R.id.iv, item.getCheck())
                .setBackgroundColor(R.id.tv, item.getCheck()?mContext.getResources().getColor(R.color.bg_ffeee7):mContext.getResources().getColor(R.color.bg_f8f8f8))
                .setTextColor(R.id.tv,item.getCheck()?mContext.getResources().getColor(R.color.color_FF5618):mContext.getResources().getColor(R.color.textColor_3d3d3d))
        ;
    }
}
