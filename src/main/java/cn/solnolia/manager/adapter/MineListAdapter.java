/*
 * Lists MineServiceModel entries in item_mine rows. The title goes in tv_name, the title-name text
 * goes in tv_status, and the image is loaded into iv_icon through GlideUtil.
 */
package cn.solnolia.manager.adapter;

import cn.solnolia.manager.R;
import cn.solnolia.manager.mvp.model.MineServiceModel;
import cn.solnolia.manager.utils.GlideUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class MineListAdapter extends BaseQuickAdapter<MineServiceModel, BaseViewHolder> {
    public MineListAdapter(List<MineServiceModel> data) {
        super(R.layout.item_mine, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MineServiceModel item) {
        helper.setText(R.id.tv_name, item.getTitle())
                .setText(R.id.tv_status, item.getTitleName());
        // getView here is generic, so its result passes straight to loadImg without a cast.
        GlideUtil.loadImg(mContext, item.getImage(), helper.getView(R.id.iv_icon));
    }
}
