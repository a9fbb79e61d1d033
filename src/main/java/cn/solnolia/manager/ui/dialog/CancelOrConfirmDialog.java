/*
 * Generic two-button prompt that sets its content and button labels and forwards taps to the
 * DialogListener along with this dialog. Confirm passes -1 as its object. The dialog never
 * dismisses itself; the listener decides. Outside touches don't close it.
 */
package cn.solnolia.manager.ui.dialog;

import android.app.Activity;
import android.widget.TextView;

import cn.solnolia.manager.R;
import cn.solnolia.manager.base.BaseDialog;

public class CancelOrConfirmDialog extends BaseDialog {

    public CancelOrConfirmDialog(Activity activity, String content, String cancelText, String confirmText, DialogListener listener) {
        super(activity, R.layout.dialog_cancel_confir, R.style.Theme_Light_NoTitle_Dialog);

        TextView tv_content = findViewById(R.id.tv_content);
        TextView tv_cancel = findViewById(R.id.tv_cancel);
        TextView tv_confirm = findViewById(R.id.tv_confirm);
        tv_content.setText(content);
        tv_cancel.setText(cancelText);
        tv_confirm.setText(confirmText);
        setCanceledOnTouchOutside(false);
        findViewById(R.id.tv_cancel).setOnClickListener(view -> {
            listener.onCancel(CancelOrConfirmDialog.this);
        });
        findViewById(R.id.tv_confirm).setOnClickListener(view -> {
            // The -1 is boxed to an Integer for the Object parameter.
            listener.onConfirm(CancelOrConfirmDialog.this, -1);
        });

    }
}
