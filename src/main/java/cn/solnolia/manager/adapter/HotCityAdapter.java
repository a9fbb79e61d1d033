/*
 * Shows CityModel titles as bordered cells. When isCheck is true, each cell's text colour and
 * border follow the city's own check flag; otherwise every cell is drawn unselected. CityAdapter
 * builds it with isCheck true for its nested grid.
 */
package cn.solnolia.manager.adapter;

import android.widget.TextView;

import cn.solnolia.manager.R;
import cn.solnolia.manager.mvp.model.CityModel;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class HotCityAdapter extends BaseQuickAdapter<CityModel, BaseViewHolder> {
    /**
     * Boxed, and unboxed by the if in convert, so it must not be null.
     */
    private final Boolean isCheck;

    public HotCityAdapter(List<CityModel> list, Boolean isCheck) {
        super(R.layout.item_hot_city, list);
        this.isCheck = isCheck;
    }

    @Override
    protected void convert(BaseViewHolder helper, CityModel item) {
        helper.setText(R.id.tv_hot, item.getTitle());

        TextView tv = helper.getView(R.id.tv_hot);
        // Both branches set the text colour and the background, so a cell recycled from a checked
        // city never keeps the selected look.
        if (isCheck) {
            tv.setTextColor(mContext.getResources().getColor(item.getCheck() ? R.color.color_FF5618 : R.color.textColor_2f2f2f));
            tv.setBackgroundResource(item.getCheck() ? R.drawable.bg_ffeee7_border_r3 : R.drawable.bg_fff_border_r3);
        } else {
            tv.setTextColor(mContext.getResources().getColor(R.color.textColor_2f2f2f));
            tv.setBackgroundResource(R.drawable.bg_fff_border_r3);
        }


    }
}
