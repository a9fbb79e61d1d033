/*
 * Builds a city picker on a grouped RecyclerView. Every GroupCity becomes a group with a header
 * showing its key and no footer. The group's key decides how its children are drawn: one escaped
 * key gives a single child holding a nested three-column HotCityAdapter grid, a second escaped key
 * gives current-city rows, and any other key gives plain rows. setData replaces the shared list
 * and refreshes the grouped adapter. Taps inside the nested grid reach the optional
 * HotCitySelectedListener with the group position and the grid position.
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

public class CityAdapter extends GroupedRecyclerViewAdapter {
    /**
     * setData clears this list and then adds the given elements, so later changes to the caller's
     * own list are not seen until setData runs again.
     */
    public List<GroupCity> list = new ArrayList<>();
    /**
     * Null when the one-argument constructor is used. The grid click handler checks for null
     * before calling it.
     */
    private HotCitySelectedListener hotCitySelectedListener;

    public void setData(List<GroupCity> data) {
        list.clear();
        list.addAll(data);
        notifyDataChanged();
    }


    public CityAdapter(Context context) {
        this(context, null);
    }

    public CityAdapter(Context context, HotCitySelectedListener hotCitySelectedListener) {
        super(context);
        this.hotCitySelectedListener = hotCitySelectedListener;
    }

    @Override
    public int getGroupCount() {
        return list.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // The grid group reports exactly one child, whatever the size of its list, because that
        // one row holds the whole nested grid. Any other group reports its list size, so 5 cities
        // give 5 rows. An empty list gives zero children, but the header still shows.
        if (list.get(groupPosition).getKey().equals("\u70ed\u95e8\u57ce\u5e02")) {
            return 1;
        } else {
            return list.get(groupPosition).getList().size();
        }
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
    public int getChildLayout(int viewType) {
        // viewType comes from getChildViewType, which returns only 0, 1 or 2. Any other value
        // would leave layoutId at 0.
        int layoutId = 0;
        switch (viewType) {
            case 0:
                layoutId = R.layout.section_city_current;
                break;
            case 1:
                layoutId = R.layout.section_city_hot;
                break;
            case 2:
                layoutId = R.layout.section_city_item;
                break;
        }
        return layoutId;
    }


    @Override
    public int getFooterLayout(int viewType) {
        return 0;
    }


    @Override
    public int getChildViewType(int groupPosition, int childPosition) {
        // The key checks run in the same order as in onBindChildViewHolder. This keeps the layout
        // chosen here matched to the views the binder looks up.
        if (list.get(groupPosition).getKey().equals("\u5f53\u524d\u57ce\u5e02")) {
            //viewType :0
            return 0;
        } else if (list.get(groupPosition).getKey().equals("\u70ed\u95e8\u57ce\u5e02")) {
            //viewType :1
            return 1;
        } else {
            //viewType :2
            return 2;
        }
    }


    @Override
    public void onBindHeaderViewHolder(BaseViewHolder holder, int groupPosition) {
        holder.setText(R.id.tv_head, list.get(groupPosition).getKey());
    }

    @Override
    public void onBindFooterViewHolder(BaseViewHolder holder, int groupPosition) {

    }

    @Override
    public void onBindChildViewHolder(BaseViewHolder holder, int groupPosition, int childPosition) {
        // The branch is chosen by the same keys as getChildViewType, so each branch only touches
        // ids its own layout has: tv_current, recycler_view_hot or tv.
        if (list.get(groupPosition).getKey().equals("\u5f53\u524d\u57ce\u5e02")) {
            holder.setText(R.id.tv_current, list.get(groupPosition).getList().get(childPosition).getTitle());
        } else if (list.get(groupPosition).getKey().equals("\u70ed\u95e8\u57ce\u5e02")) {
            RecyclerView recyclerViewHot = holder.get(R.id.recycler_view_hot);
            // With nested scrolling off, the inner grid leaves scroll gestures to the outer city
            // list.
            recyclerViewHot.setNestedScrollingEnabled(false);
            recyclerViewHot.setLayoutManager(new GridLayoutManager(mContext, 3));
            // Every bind of this row builds a new layout manager and adapter over the group's
            // whole list. isCheck is true, so each city's check flag sets its style.
            HotCityAdapter hotCityAdapter = new HotCityAdapter(list.get(groupPosition).getList(), true);
            recyclerViewHot.setAdapter(hotCityAdapter);
            hotCityAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // groupPosition is captured from this bind, and position indexes the group's
                    // city list inside the nested adapter.
                    if (hotCitySelectedListener != null) hotCitySelectedListener.onSelect(adapter, groupPosition, position);
                }
            });
        } else {
            holder.setText(R.id.tv, list.get(groupPosition).getList().get(childPosition).getTitle());
        }
    }

    /**
     * Receives the nested grid's adapter, the group index of the grid group and the tapped index
     * within that group's list.
     */
    public interface HotCitySelectedListener {
        void onSelect(BaseQuickAdapter adapter, int groupPosition, int position);
    }
}
