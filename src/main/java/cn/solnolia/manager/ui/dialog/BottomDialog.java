/*
 * Full-width sheet anchored to the bottom of the screen, with a confirm item and a cancel item.
 * Confirm passes null to the listener and leaves the dialog open. Cancel dismisses it. Clicks
 * reach onClick through the generated binding.
 */
package cn.solnolia.manager.ui.dialog;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import butterknife.OnClick;

import cn.solnolia.manager.R;
import cn.solnolia.manager.base.BaseDialog;

public class BottomDialog extends BaseDialog {

    private ConfirmListener listener;

    public BottomDialog(Activity activity, ConfirmListener listener) {
        super(activity, R.layout.dialog_bottom, R.style.Theme_Light_NoTitle_Dialog);
        this.listener = listener;

        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);             //设置底部显示
        window.setWindowAnimations(R.style.BottomDialog_Animation);  //设置动画
        WindowManager.LayoutParams attributes = window.getAttributes();
        // MATCH_PARENT makes the sheet as wide as the window, and WRAP_CONTENT fits the height to
        // the layout.
        attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
        attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(attributes);
    }

    @OnClick({R.id.tv1, R.id.tv_cancel})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv1:
                // A null listener makes confirm do nothing. Confirm doesn't dismiss the dialog
                // either, so the listener must do that if needed.
                if (listener != null)
                    listener.onConfirm(null);
                break;
            case R.id.tv_cancel:
                dismiss();
                break;
        }
    }
}
