/*
 * Single-method callback for a confirmation that carries an optional object; BottomDialog passes
 * null.
 */
package cn.solnolia.manager.ui.dialog;

public interface ConfirmListener {
    void onConfirm(Object obj);
}
