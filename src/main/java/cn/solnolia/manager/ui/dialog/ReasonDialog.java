/*
 * Shows a reason text with one action; the action reports onConfirm with null and closes the
 * dialog.
 */
package cn.solnolia.manager.ui.dialog;

import android.app.Activity;
import android.widget.TextView;

import butterknife.BindView;

import cn.solnolia.manager.R;
import cn.solnolia.manager.base.BaseDialog;

/**
 * 原因弹窗
 */
public class ReasonDialog extends BaseDialog {

    @BindView(R.id.tv_reason)
    TextView reasonTv;
    @BindView(R.id.tv_auth)
    TextView authTv;

    public ReasonDialog(Activity activity, String reason, ConfirmListener listener){
        super(activity,R.layout.dialog_reason,R.style.Theme_Light_NoTitle_Dialog);

        // reasonTv and authTv must already be bound when the constructor body runs.
        reasonTv.setText(reason);

        authTv.setOnClickListener(v->{
            listener.onConfirm(null);
            dismiss();
        });
    }
}
