/*
 * Shows PosterModel items as rows with a rounded cover image and a name. GlideUtil.loadImg loads
 * each cover into the RoundedImageView using the adapter's context.
 */
package cn.solnolia.manager.adapter;

import cn.solnolia.manager.R;
import cn.solnolia.manager.mvp.model.PosterModel;
import cn.solnolia.manager.utils.GlideUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class DiscoverImgAdapter extends BaseQuickAdapter<PosterModel, BaseViewHolder> {
    public DiscoverImgAdapter(List<PosterModel> data) {
        super(R.layout.item_discover_img, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PosterModel item) {
        RoundedImageView riv = helper.getView(R.id.riv);
        // A new load starts on every bind, so a recycled view is pointed at the current item's
        // cover.
        GlideUtil.loadImg(mContext, item.getCoverImg(), riv);
        helper.setText(R.id.tv, item.getName());

    }
}
