/*
 * Callbacks a dialog uses to report a cancel, or a confirm that carries a value.
 */
package cn.solnolia.manager.ui.dialog;

import android.app.Dialog;

public interface DialogListener {
    void onCancel(Dialog dialog);

    void onConfirm(Dialog dialog, Object obj);
}
