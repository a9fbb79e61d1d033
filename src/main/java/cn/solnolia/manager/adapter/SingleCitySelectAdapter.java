/*
 * Feeds a grouped city list to a sectioned RecyclerView: each GroupCity becomes one group whose
 * header shows its key, and the key decides how its children look. The group keyed 当前城市 shows one
 * text row per city. The group keyed 热门城市 collapses into a single child holding a nested
 * three-column grid of its cities. Any other group shows one plain row per city. Taps in the hot
 * grid go to the optional HotCitySelectedListener, and setData replaces the whole list and
 * refreshes the view.
 */
package cn.solnolia.manager.adapter;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.solnolia.manager.R;
import cn.solnolia.manager.mvp.model.GroupCity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter;
import com.donkingliang.groupedadapter.holder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class SingleCitySelectAdapter extends GroupedRecyclerViewAdapter {

    /**
     * May be null when built with the one-argument constructor; hot-city taps are then ignored.
     */
    private HotCitySelectedListener hotCitySelectedListener;
    public List<GroupCity> list = new ArrayList<GroupCity>();

    public SingleCitySelectAdapter(Context context, HotCitySelectedListener hotCitySelectedListener) {
        super(context);
        this.hotCitySelectedListener = hotCitySelectedListener;
    }

    public SingleCitySelectAdapter(Context context) {
        this(context, null);
    }

    /**
     * Copies the given items into the adapter's own list rather than keeping the caller's list, so
     * later changes to the argument are not seen until setData is called again.
     */
    public void setData(List<GroupCity> list){
        this.list.clear();
        this.list.addAll(list);
        notifyDataChanged();
    }

    @Override
    public int getGroupCount() {
        return list.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // The hot group always reports one child, whatever its size, because that one child is the
        // grid that shows all of its cities.
        if (list.get(groupPosition).getKey().equals("热门城市")){
            return 1;
        }
        return list.get(groupPosition).getList().size();
    }

    @Override
    public boolean hasHeader(int groupPosition) {
        return true;
    }

    @Override
    public boolean hasFooter(int groupPosition) {
        return false;
    }

    @Override
    public int getHeaderLayout(int viewType) {
        return R.layout.section_city_head;
    }

    @Override
    public int getFooterLayout(int viewType) {
        return 0;
    }

    @Override
    public int getChildLayout(int viewType) {
        // Keys 0, 1 and 2 match the only values getChildViewType returns, so the fallback of 0 is
        // not reached for children of this adapter.
        switch (viewType) {
            case 0:
                return R.layout.section_city_current_off;
            case 1:
                return R.layout.section_city_hot;
            case 2:
                return R.layout.section_city_item;
        }
        return 0;
    }

    @Override
    public int getChildViewType(int groupPosition, int childPosition) {
        if (list.get(groupPosition).getKey().equals("当前城市")){
            return 0;
        }
        if (list.get(groupPosition).getKey().equals("热门城市")){
            return 1;
        }
        return 2;
    }

    @Override
    public void onBindHeaderViewHolder(BaseViewHolder holder, int groupPosition) {
        holder.setText(R.id.tv_head,list.get(groupPosition).getKey());
    }

    @Override
    public void onBindFooterViewHolder(BaseViewHolder holder, int groupPosition) {

    }

    @Override
    public void onBindChildViewHolder(BaseViewHolder holder, int groupPosition, final int childPosition) {
        if (list.get(groupPosition).getKey().equals("当前城市")){
            holder.setText(R.id.tv_current,list.get(groupPosition).getList().get(childPosition).getTitle());
        }else if (list.get(groupPosition).getKey().equals("热门城市")){
            // A new GridLayoutManager and HotCityAdapter are built on each bind, so rebinding
            // picks up the group's current city list.
            final RecyclerView recyclerView = holder.get(R.id.recycler_view_hot);
            //禁止滚动
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
            HotCityAdapter hotCityAdapter = new HotCityAdapter(list.get(groupPosition).getList(),false);
            recyclerView.setAdapter(hotCityAdapter);
            hotCityAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    if (hotCitySelectedListener != null){
                        // position is the index inside the hot grid, not childPosition, which is
                        // always 0 for this group.
                        hotCitySelectedListener.onSelect(adapter,groupPosition,position);
                    }
                }
            });
        }else {
            holder.setText(R.id.tv, list.get(groupPosition).getList().get(childPosition).getTitle());
        }
    }

    public interface HotCitySelectedListener {
        void onSelect(BaseQuickAdapter adapter, int groupPosition, int position);
    }

}
