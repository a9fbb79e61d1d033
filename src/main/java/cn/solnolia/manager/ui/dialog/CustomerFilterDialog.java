/*
 * Shows a full-width popup under a tab strip that lists options in a three-column grid, where
 * picking one works as a single-select toggle. The constructor copies the caller's options and
 * builds the window and list once, and showPopupWindow then places the popup relative to an anchor
 * view. A tap sends the chosen option's text to the ConfirmListener, or an empty string when the
 * tap unchecks it, and then closes the popup. Every close, including a tap on the shadow area,
 * goes through dismiss, which resets the first tab's right-hand arrow icon.
 */
package cn.solnolia.manager.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.solnolia.manager.R;
import cn.solnolia.manager.adapter.CustomerFilterAdapter;
import cn.solnolia.manager.mvp.model.CheckModel;
import cn.solnolia.manager.widget.ScaleTransitionPagerTitleView;

import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

/**
 * 筛选客户的popupWindow
 */
public class CustomerFilterDialog extends PopupWindow {

    private Activity context;
    private int w;
    private MagicIndicator tabLayout;
    private ConfirmListener listener;
    private List<CheckModel> data = new ArrayList<>();

    /**
     * The list is copied but holds the same CheckModel objects, so check flags set here are also
     * visible in the caller's list.
     */
    public CustomerFilterDialog(Activity context, MagicIndicator tabLayout, List<CheckModel> data, ConfirmListener listener) {
        super(context);
        this.context = context;
        this.tabLayout = tabLayout;
        this.data.clear();
        this.data.addAll(data);
        this.listener = listener;
        initPopupWindow();
    }

    private void initPopupWindow() {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Without an inflater the popup is left with no content and no size.
        if (inflater == null) {
            return;
        }
        View contentView = inflater.inflate(R.layout.dialog_customer_filter, null);

        int h;
        // The height is the screen height, plus the notch height on notched screens, and the popup
        // takes everything below the tab layout: height 2000, notch 80 and tab bottom 300 give
        // 1780.
        if (ImmersionBar.hasNotchScreen(context)) {
            h = context.getWindowManager().getDefaultDisplay().getHeight() + ImmersionBar.getNotchHeight(context);
        } else {
            h = context.getWindowManager().getDefaultDisplay().getHeight();
        }
        w = context.getWindowManager().getDefaultDisplay().getWidth();

        setContentView(contentView);
        //设置宽度
        setWidth(w);
        //设置高度
        setHeight(h - tabLayout.getBottom());
        //设置可以获取点击事件
        setFocusable(true);
        //设置点击外部后消失
        setOutsideTouchable(true);
        update();   //更新弹窗状态
        setBackgroundDrawable(new ColorDrawable(context.getResources().getColor(R.color.transparent)));

        RecyclerView recyclerView = contentView.findViewById(R.id.recycler_view);
        GridLayoutManager layoutManager = new GridLayoutManager(context, 3);
        recyclerView.setLayoutManager(layoutManager);
        CustomerFilterAdapter adapter = new CustomerFilterAdapter(null);
        recyclerView.setAdapter(adapter);
        adapter.setNewData(data);

        // Unchecks every other item and flips the tapped one, so at most one item stays checked;
        // tapping the item that is already checked leaves none checked.
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            ArrayList<CheckModel> list = (ArrayList<CheckModel>) adapter1.getData();
            CheckModel item = (CheckModel) adapter1.getData().get(position);
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i) != item) {
                    list.get(i).setCheck(false);
                } else {
                    list.get(i).setCheck(!item.getCheck());
                }
            }
            adapter.setNewData(list);

            // A checked item reports its text and an unchecked one reports an empty string; the
            // popup closes either way.
            if (item.getCheck() && listener != null) {
                listener.onConfirm(item.getStr());
            } else if (!item.getCheck()) {
                if (listener != null) {
                    listener.onConfirm("");
                }
            }
            dismiss();
        });
        contentView.findViewById(R.id.shadow).setOnClickListener(view -> dismiss());
    }

    /**
     * 显示弹出窗口
     */
    public void showPopupWindow(View view) {
        // A hidden anchor has no useful position, so the popup opens at the top-left corner.
        if (view.getVisibility() == View.GONE) {
            showAtLocation(view, Gravity.NO_GRAVITY, 0, 0);
        } else {
            int[] pos = new int[2];
            view.getLocationOnScreen(pos);
            // The popup goes just below the anchor. Its x is half the anchor's left edge, plus
            // half the anchor's width, minus a sixth of the screen width: left 600, width 100 and
            // screen 1080 give 300 + 50 - 180 = 170.
            showAtLocation(view, Gravity.NO_GRAVITY, pos[0] / 2 + view.getWidth() / 2 - w / 6, pos[1] + view.getHeight());
        }
    }

    @Override
    public void dismiss() {
        if (tabLayout != null){
            // Assumes the navigator is a CommonNavigator whose first title view is a
            // ScaleTransitionPagerTitleView; the casts fail otherwise.
            ScaleTransitionPagerTitleView tab1 = (ScaleTransitionPagerTitleView) ((CommonNavigator) tabLayout.getNavigator()).getPagerTitleView(0);
            tab1.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.icon_xiala, 0);
        }
        super.dismiss();
    }
}
