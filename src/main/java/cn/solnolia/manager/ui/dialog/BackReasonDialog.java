/*
 * Shows the given back reason with a single button that dismisses the dialog. The constructor uses
 * tv and btn straight after super, so it relies on the superclass having bound them by then.
 */
package cn.solnolia.manager.ui.dialog;

import android.app.Activity;
import android.widget.TextView;

import butterknife.BindView;

import cn.solnolia.manager.R;
import cn.solnolia.manager.base.BaseDialog;

public class BackReasonDialog extends BaseDialog {
    @BindView(R.id.tv)
    TextView tv;
    @BindView(R.id.btn)
    TextView btn;

    public BackReasonDialog(Activity activity, String backReason) {
        super(activity, R.layout.dialog_back_reason, R.style.Theme_Light_NoTitle_Dialog);
        tv.setText(backReason);
        btn.setOnClickListener(view -> dismiss());
    }
}
