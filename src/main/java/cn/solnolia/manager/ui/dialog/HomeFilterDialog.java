/*
 * A bottom sheet of grouped filter options on a four-column grid. It is shown either to pick
 * filters or, in setting mode, to edit the groups themselves. Group and option state lives in the
 * shared data list, which the adapter draws and the click handlers change in place. One show
 * overload restores checks from earlier results and the other replaces the groups. Confirm gives
 * BtnClickListener either the checked options or the whole group list, reset unchecks everything,
 * and options in the empty-key group are open only to members, with an upgrade dialog shown to
 * others.
 */
package cn.solnolia.manager.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.solnolia.manager.R;
import cn.solnolia.manager.adapter.HomeFilterAdapter;
import cn.solnolia.manager.mvp.model.CheckModel;
import cn.solnolia.manager.mvp.model.GroupFilter;
import cn.solnolia.manager.ui.fragment.HomeFragment;
import cn.solnolia.manager.utils.PageNumberUtil;

import com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;
import java.util.List;

public class HomeFilterDialog extends BottomSheetDialog implements View.OnClickListener {

    private RecyclerView recyclerView;
    private HomeFilterAdapter adapter;
    private TextView confirmTv, resetTv;

    /**
     * The adapter holds this same list instance, so show(ArrayList) refills it with clear and
     * addAll instead of replacing it.
     */
    private ArrayList<GroupFilter> data = new ArrayList<>();
    private Activity activity;
    private Fragment fragment;
    private CancelOrConfirmDialog dialog;
    /**
     * When true, confirm passes the groups to onSettingConfirm instead of collecting the checked
     * options.
     */
    private Boolean isSetting = false;

    private BtnClickListener listener;

    /**
     * 筛选之后的结果
     */
    private ArrayList<CheckModel> resultList = new ArrayList<>();

    public interface BtnClickListener {
        void onConfirm(HomeFilterDialog dialog, List<CheckModel> resultList);

        void onSettingConfirm(HomeFilterDialog dialog, ArrayList<GroupFilter> data);
    }

    public HomeFilterDialog(Activity activity, List<GroupFilter> data, Fragment fragment, Boolean isSetting, BtnClickListener listener) {
        super(activity);
        this.isSetting = isSetting;
        this.listener = listener;
        this.activity = activity;
        this.fragment = fragment;

        this.data.clear();
        this.data.addAll(data);
        setContentView(R.layout.dialog_home_filter);
        // Clears the bottom sheet container's background so the layout's own background shows
        // through.
        getWindow().findViewById(R.id.design_bottom_sheet).setBackgroundResource(android.R.color.transparent);

        recyclerView = findViewById(R.id.recycler_view);

        confirmTv = findViewById(R.id.tv_confirm);
        resetTv = findViewById(R.id.tv_reset);
        confirmTv.setOnClickListener(this);
        resetTv.setOnClickListener(this);

        GridLayoutManager gridLayoutManager = new GridLayoutManager(activity, 4);
        adapter = new HomeFilterAdapter(activity, this.data);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Headers span all four columns. Options in the empty-key group take two columns,
                // giving two per row, and all other options take one, giving four per row.
                if (adapter.getItemViewType(position) == GroupedRecyclerViewAdapter.TYPE_HEADER) {
                    //标题占满一行
                    return 4;
                }

                int groupPosition = adapter.getGroupPositionForPosition(position);
                /**
                 * key为空的组每项占两格
                 */
                if (HomeFilterDialog.this.data.get(groupPosition).getKey().equals("")) {
                    return 2;
                } else {
                    return 1;
                }
            }
        });
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(adapter);

        adapter.setOnChildClickListener((adapter1, holder, groupPosition, childPosition) -> {
            CheckModel model = HomeFilterDialog.this.data.get(groupPosition).getValue().get(childPosition);
            /**
             * 折扣 和 匹配地区 是单选
             * 其它是多选
             */
            if (HomeFilterDialog.this.data.get(groupPosition).getKey().equals("折扣") ||
                    HomeFilterDialog.this.data.get(groupPosition).getKey().equals("匹配地区")){
                // The old state is read before the group is cleared. Tapping the checked option
                // therefore leaves the group with none checked, and tapping another option moves
                // the check to it.
                Boolean check = model.getCheck();
                for (int i = 0; i < HomeFilterDialog.this.data.get(groupPosition).getValue().size(); i++) {
                    HomeFilterDialog.this.data.get(groupPosition).getValue().get(i).setCheck(false);
                }
                if (!check){
                    model.setCheck(true);
                }
                adapter.notifyGroupChanged(groupPosition);
            }else if(HomeFilterDialog.this.data.get(groupPosition).getKey().equals("")){
                // Nothing happens unless the host is a HomeFragment. Toggling is allowed only when
                // user info exists and its state is 0; otherwise the upgrade dialog appears.
                if (fragment instanceof HomeFragment){
                    HomeFragment homeFragment =  (HomeFragment)fragment;
                    if(null!=homeFragment.vipModel.getUserInfo() && homeFragment.vipModel.getUserInfo().getState()==0){
                        model.setCheck(!model.getCheck());
                        adapter.notifyChildChanged(groupPosition, childPosition);
                    }else{
                        showVipDialog();
                    }
                }
            }else {
                model.setCheck(!model.getCheck());
                adapter.notifyChildChanged(groupPosition, childPosition);
            }
        });
    }

    /**
     * 首页 筛选恢复
     */
    public void show(List<CheckModel> data) {
        // Unchecks every option, then checks each one whose text matches any text in data.
        // Matching is by text across all groups, so equal texts in two groups both get checked.
        // With null data the dialog is not shown.
        if (data != null && adapter != null) {
            for (int i = 0; i < this.data.size(); i++) {
                for (int j = 0; j < this.data.get(i).getValue().size(); j++) {
                    CheckModel model = this.data.get(i).getValue().get(j);
                    model.setCheck(false);
                    for (int k = 0; k < data.size(); k++) {
                        if (data.get(k).getStr().equals(model.getStr())) {
                            model.setCheck(true);
                        }
                    }
                }
            }

            // The check flags are set before showing, and notifyDataSetChanged redraws them.
            super.show();
            adapter.notifyDataSetChanged();
        }
    }

    public void show(ArrayList<GroupFilter> data) {
        this.data.clear();
        this.data.addAll(data);

        super.show();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_confirm:
                // Walks groups and then options in order, so resultList keeps the on-screen order
                // of the checked options. Confirm does not dismiss the dialog; the listener
                // receives the dialog for that.
                if (!isSetting) {
                    resultList.clear();
                    for (int i = 0; i < data.size(); i++) {
                        for (int j = 0; j < data.get(i).getValue().size(); j++) {
                            if (data.get(i).getValue().get(j).getCheck()) {
                                resultList.add(data.get(i).getValue().get(j));
                            }
                        }
                    }

                    if (listener != null) {
                        listener.onConfirm(HomeFilterDialog.this, resultList);
                    }
                } else {
                    if (listener != null) {
                        listener.onSettingConfirm(HomeFilterDialog.this, data);
                    }
                }
                break;
            case R.id.tv_reset:
                // Reset only clears the flags and redraws; no listener is called and the dialog
                // stays open.
                for (int i = 0; i < data.size(); i++) {
                    for (int j = 0; j < data.get(i).getValue().size(); j++) {
                        data.get(i).getValue().get(j).setCheck(false);
                    }
                }
                adapter.notifyDataSetChanged();
                break;
        }
    }

    private void showVipDialog() {
        // The upgrade dialog is built once and reused on later calls. Its confirm opens the
        // membership page from the HomeFragment's vipModel, and this method is only reached when
        // the host is a HomeFragment.
        if (dialog == null) {
            dialog = new CancelOrConfirmDialog(activity, "此功能仅对会员开放，您还不是会员，升级会员即享6大特权", "取消", "开通会员", new DialogListener() {
                @Override
                public void onCancel(Dialog dialog) {
                    dialog.dismiss();
                }

                @Override
                public void onConfirm(Dialog dialog, Object obj) {
                    PageNumberUtil.url2Page(activity,((HomeFragment)fragment).vipModel.getPageUrl());
                    dialog.dismiss();
                }
            });
            dialog.show();
        } else {
            dialog.show();
        }
    }
}
