package cn.solnolia.manager.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.Window;
import android.widget.TextView;

import cn.solnolia.manager.R;

/**
 * Modal loading indicator with a message. closeDialog may be called any number of times on the
 * same dialog, and the dialog may be shown again afterwards.
 */
public class LoadingDialog {

    public static Dialog createLoadingDialog(Activity activity, String msg) {
        Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_loading);
        TextView tipTv = dialog.findViewById(R.id.tv_loading);
        tipTv.setText(msg);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        return dialog;
    }

    public static void closeDialog(Dialog dialog) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
