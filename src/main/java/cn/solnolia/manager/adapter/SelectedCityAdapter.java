/*
 * Lists the chosen cities in item_selected_city rows, putting each CityModel title in tv. This
 * adapter sets no per-item state or click handling.
 */
package cn.solnolia.manager.adapter;

import cn.solnolia.manager.R;
import cn.solnolia.manager.mvp.model.CityModel;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class SelectedCityAdapter extends BaseQuickAdapter<CityModel, BaseViewHolder> {

    public SelectedCityAdapter(List<CityModel> list) {
        super(R.layout.item_selected_city, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, CityModel item) {
        helper.setText(R.id.tv, item.getTitle());
    }
}
