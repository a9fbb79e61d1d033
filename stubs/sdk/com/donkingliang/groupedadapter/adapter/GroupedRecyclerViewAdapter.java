// Stand-in for GroupedRecyclerViewAdapter: a RecyclerView adapter whose rows are, group after
// group, an optional header, the children and an optional footer, each inflated from the layout
// that the subclass gives for its view type.
package com.donkingliang.groupedadapter.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.donkingliang.groupedadapter.holder.BaseViewHolder;

public abstract class GroupedRecyclerViewAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    public static final int TYPE_HEADER = 0x10001;
    public static final int TYPE_FOOTER = 0x10002;
    public static final int TYPE_CHILD = 0x10003;

    protected Context mContext;
    private OnChildClickListener onChildClickListener;

    public GroupedRecyclerViewAdapter(Context context) {
        mContext = context;
    }

    public abstract int getGroupCount();

    public abstract int getChildrenCount(int groupPosition);

    public abstract boolean hasHeader(int groupPosition);

    public abstract boolean hasFooter(int groupPosition);

    public abstract int getHeaderLayout(int viewType);

    public abstract int getFooterLayout(int viewType);

    public abstract int getChildLayout(int viewType);

    public abstract void onBindHeaderViewHolder(BaseViewHolder holder, int groupPosition);

    public abstract void onBindFooterViewHolder(BaseViewHolder holder, int groupPosition);

    public abstract void onBindChildViewHolder(BaseViewHolder holder, int groupPosition, int childPosition);

    /**
     * View type of a child row, handed to getChildLayout.
     */
    public int getChildViewType(int groupPosition, int childPosition) {
        return TYPE_CHILD;
    }

    public void setOnChildClickListener(OnChildClickListener listener) {
        onChildClickListener = listener;
    }

    private int countGroupItems(int groupPosition) {
        return (hasHeader(groupPosition) ? 1 : 0) + getChildrenCount(groupPosition) + (hasFooter(groupPosition) ? 1 : 0);
    }

    /**
     * Adapter position of a group's first row.
     */
    private int positionOfGroup(int groupPosition) {
        int position = 0;
        for (int i = 0; i < groupPosition; i++) position += countGroupItems(i);
        return position;
    }

    public int getGroupPositionForPosition(int position) {
        int start = 0;
        for (int group = 0; group < getGroupCount(); group++) {
            start += countGroupItems(group);
            if (position < start) return group;
        }
        return -1;
    }

    /**
     * Index among the group's children of a row of that group: -1 for the header, the children
     * count for the footer.
     */
    private int childIndex(int groupPosition, int position) {
        return position - positionOfGroup(groupPosition) - (hasHeader(groupPosition) ? 1 : 0);
    }

    @Override
    public int getItemCount() {
        return positionOfGroup(getGroupCount());
    }

    @Override
    public int getItemViewType(int position) {
        int group = getGroupPositionForPosition(position);
        int child = childIndex(group, position);
        // Headers and footers always get the fixed TYPE_HEADER and TYPE_FOOTER in this stub, while
        // the library lets a subclass override getHeaderViewType and getFooterViewType.
        if (child < 0) return TYPE_HEADER;
        if (child >= getChildrenCount(group)) return TYPE_FOOTER;
        return getChildViewType(group, child);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layout = viewType == TYPE_HEADER ? getHeaderLayout(viewType)
                : viewType == TYPE_FOOTER ? getFooterLayout(viewType) : getChildLayout(viewType);
        BaseViewHolder holder = new BaseViewHolder(LayoutInflater.from(parent.getContext()).inflate(layout, parent, false));
        // Only child rows report clicks in this stub, while the library also offers header and
        // footer click listeners.
        holder.itemView.setOnClickListener(v -> {
            int position = holder.getBindingAdapterPosition();
            if (onChildClickListener == null || position == RecyclerView.NO_POSITION) return;
            int group = getGroupPositionForPosition(position);
            int child = childIndex(group, position);
            if (child >= 0 && child < getChildrenCount(group)) {
                onChildClickListener.onChildClick(this, holder, group, child);
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        int group = getGroupPositionForPosition(position);
        int child = childIndex(group, position);
        if (child < 0) {
            onBindHeaderViewHolder(holder, group);
        } else if (child < getChildrenCount(group)) {
            onBindChildViewHolder(holder, group, child);
        } else {
            onBindFooterViewHolder(holder, group);
        }
    }

    public void notifyDataChanged() {
        notifyDataSetChanged();
    }

    public void notifyGroupChanged(int groupPosition) {
        notifyItemRangeChanged(positionOfGroup(groupPosition), countGroupItems(groupPosition));
    }

    public void notifyChildChanged(int groupPosition, int childPosition) {
        notifyItemChanged(positionOfGroup(groupPosition) + (hasHeader(groupPosition) ? 1 : 0) + childPosition);
    }

    public interface OnChildClickListener {
        void onChildClick(GroupedRecyclerViewAdapter adapter, BaseViewHolder holder, int groupPosition, int childPosition);
    }
}
