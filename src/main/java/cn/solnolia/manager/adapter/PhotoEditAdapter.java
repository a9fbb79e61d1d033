/*
 * Shows image URLs as rounded thumbnails. The thumbnail whose URL equals selectedImg gets a
 * color_FF5e1c border and all others get white.
 */
package cn.solnolia.manager.adapter;

import cn.solnolia.manager.R;
import cn.solnolia.manager.utils.GlideUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class PhotoEditAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * Null until setImg is called. Then no item equals it, so every border is white.
     */
    private String selectedImg;

    public PhotoEditAdapter(List<String> data) {
        super(R.layout.item_img_edit, data);
    }

    /**
     * Only stores the URL. Borders change when rows are next bound, so the owner must refresh the
     * adapter itself.
     */
    public void setImg(String url) {
        this.selectedImg = url;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        RoundedImageView riv = helper.getView(R.id.riv);
        GlideUtil.loadImg(mContext, item, riv);
        // equals is called on item, so each URL in the list must be non-null.
        riv.setBorderColor(mContext.getResources().getColor(item.equals(selectedImg) ? R.color.color_FF5e1c : R.color.white));
    }
}
