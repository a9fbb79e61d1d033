/*
 * A bottom wheel picker over a list of strings that returns the chosen one. The constructor makes
 * the window full width at the bottom, preselects the current value and tracks the wheel position
 * in selectIndex. The finish button reports the string at that index and closes the dialog.
 * setCurrentItem moves the wheel and the index together.
 */
package cn.solnolia.manager.ui.dialog;

import android.app.Activity;
import android.view.Gravity;
import android.view.Window;

import cn.solnolia.manager.R;
import cn.solnolia.manager.base.BaseDialog;
import cn.solnolia.manager.utils.StringUtil;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.List;

/**
 * 底部滚轮选择弹窗
 */
public class OptionsDialog extends BaseDialog {

    private WheelView wheelView;

    public interface OptionsDialogListener {
        void onSelected(String text);
    }

    private final List<String> dataList = new ArrayList<>();
    private int selectIndex = 0;

    public OptionsDialog(Activity activity, List<String> list, String current, OptionsDialogListener listener) {
        super(activity, R.layout.dialog_option, R.style.Theme_Light_NoTitle_Dialog);
        dataList.clear();
        dataList.addAll(list);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.BottomDialog_Animation);
        android.view.WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = android.view.WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = android.view.WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);

        wheelView = findViewById(R.id.wheel_view);
        wheelView.setAdapter(new ArrayWheelAdapter<>(list));
        // For the list A, B, C with current "B", selectIndex becomes 1. A missing or empty current
        // value selects item 0 and leaves selectIndex at 0.
        if (!StringUtil.isEmpty(current) && dataList.contains(current)) {
            selectIndex = dataList.indexOf(current);
            wheelView.setCurrentItem(selectIndex);
        } else {
            wheelView.setCurrentItem(0);
        }
        wheelView.setCyclic(false);
        wheelView.setOnItemSelectedListener(index -> OptionsDialog.this.selectIndex = index);

        findViewById(R.id.tv_finish).setOnClickListener(v -> {
            // With an empty list or no listener, finish does nothing and the dialog stays open.
            if (dataList.size() != 0 && listener != null) {
                listener.onSelected(dataList.get(selectIndex));
                dismiss();
            }
        });
    }

    public void setCurrentItem(int index) {
        // Indexes at or past the end are ignored, so selectIndex stays valid for dataList.get.
        if (dataList.size() > 0 && index < dataList.size() && wheelView != null) {
            wheelView.setCurrentItem(index);
            selectIndex = index;
        }
    }
}
