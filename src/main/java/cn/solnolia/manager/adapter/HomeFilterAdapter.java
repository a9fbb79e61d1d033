/*
 * Drives a grouped filter panel. Each GroupFilter becomes a group whose header shows its key and
 * whose children are its CheckModel values in item_home_filter cells. A group whose key is empty
 * (per StringUtil.isEmpty) hides its header text and gives each child a leading icon. The
 * constructor and setData both copy the given list into a private list, and only setData also
 * refreshes the adapter. Selection styling is read from each CheckModel's check flag on every
 * bind.
 */
package cn.solnolia.manager.adapter;

import android.content.Context;
import android.widget.TextView;

import cn.solnolia.manager.R;
import cn.solnolia.manager.mvp.model.CheckModel;
import cn.solnolia.manager.mvp.model.GroupFilter;
import cn.solnolia.manager.utils.StringUtil;

import com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter;
import com.donkingliang.groupedadapter.holder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class HomeFilterAdapter extends GroupedRecyclerViewAdapter {

    /**
     * Private copy; changes to a caller's list after construction are not seen until setData is
     * called.
     */
    private List<GroupFilter> data = new ArrayList<>();

    public HomeFilterAdapter(Context context, List<GroupFilter> data) {
        super(context);
        this.data.clear();
        this.data.addAll(data);
    }

    public void setData(List<GroupFilter> data) {
        this.data.clear();
        this.data.addAll(data);
        notifyDataChanged();
    }

    @Override
    public int getGroupCount() {
        return data.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // The child count equals the size of the group's value list. A group with no values still
        // shows its header.
        return data.get(groupPosition).getValue().size();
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
    public int getFooterLayout(int viewType) {
        return 0;
    }

    @Override
    public int getHeaderLayout(int viewType) {
        return R.layout.head_tv;
    }

    @Override
    public int getChildLayout(int viewType) {
        return R.layout.item_home_filter;
    }


    @Override
    public void onBindFooterViewHolder(BaseViewHolder holder, int groupPosition) {

    }

    @Override
    public void onBindHeaderViewHolder(BaseViewHolder holder, int groupPosition) {
        // The header row is always present; only its text view's visibility depends on whether the
        // key is empty.
        holder.setText(R.id.tv, data.get(groupPosition).getKey())
                .setVisible(R.id.tv, !StringUtil.isEmpty(data.get(groupPosition).getKey()));
    }

    @Override
    public void onBindChildViewHolder(BaseViewHolder holder, int groupPosition, int childPosition) {
        CheckModel checkModel = data.get(groupPosition).getValue().get(childPosition);
        holder.setText(R.id.tv, checkModel.getStr());
        TextView textView = holder.get(R.id.tv);
        // Empty-key groups get icon_screen_vip as a left drawable. The else branch clears it with
        // zeros, so a cell recycled from such a group drops the icon. Both branches style the
        // background, text colour and check mark the same way from getCheck.
        if (StringUtil.isEmpty(data.get(groupPosition).getKey())) {
            textView.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_screen_vip, 0, 0, 0);
            holder.setBackgroundRes(R.id.rl, checkModel.getCheck() ? R.drawable.bg_ffeee7 : R.drawable.bg_f8)
                    .setTextColor(R.id.tv, checkModel.getCheck() ? mContext.getResources().getColor(R.color.color_FF5618) :
                            mContext.getResources().getColor(R.color.textColor_2f2f2f))
                    .setVisible(R.id.iv, checkModel.getCheck());
        } else {
            textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            holder.setBackgroundRes(R.id.rl, checkModel.getCheck() ? R.drawable.bg_ffeee7 : R.drawable.bg_f8)
                    .setTextColor(R.id.tv, checkModel.getCheck() ? mContext.getResources().getColor(R.color.color_FF5618) :
                            mContext.getResources().getColor(R.color.textColor_2f2f2f))
                    .setVisible(R.id.iv, checkModel.getCheck());
        }
    }
}
