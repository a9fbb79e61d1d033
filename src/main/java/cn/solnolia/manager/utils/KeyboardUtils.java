/*
 * Shows and hides the soft keyboard through InputMethodManager, using the window token of a given
 * view or of the Activity's focused view.
 */
package cn.solnolia.manager.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import java.util.List;

public class KeyboardUtils {
    /**
     * 打开软键盘
     */
    public static void openKeyBoard(final Context context,final EditText ed) {
        // The EditText takes focus first so the input method has a focused view to attach the
        // keyboard to.
        ed.requestFocus();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(ed, 0);
    }

    /**
     * 隐藏软键盘
     *
     * @param context 当前上下文
     * @param edit    记录输入框
     * @param view    未使用
     */
    public static void hintKeyBoard(final Context context, final EditText edit,View view) {
        // Cursor and focus are cleared only when edit has focus. The keyboard is hidden whenever
        // edit is non-null, and the view argument is never read.
        if (edit != null && edit.hasFocus()) {
            edit.setCursorVisible(false);// 失去光标
            //清除焦点
            edit.clearFocus();
        }
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (edit != null) {
            imm.hideSoftInputFromWindow(edit.getWindowToken(), 0);
        }
    }
    /**
     * 隐藏系统键盘
     */
    public static void hideSoftKeyboard(Activity context) {
        View currentFocus = context.getCurrentFocus();
        // With no focused view there is no window token to use, so nothing is hidden.
        if (currentFocus != null) {
            // 隐藏键盘
            ((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE))
                    .hideSoftInputFromWindow(currentFocus.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    public static void hideSoftKeyboard(Context context, List<View> views) {
        if (views == null) {
            return;
        }
        InputMethodManager inputManager = ((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE));
        // HIDE_NOT_ALWAYS leaves open a keyboard that the user opened explicitly. Each view in the
        // list is tried in turn, and a null list does nothing.
        for (View view : views) {
            // 隐藏键盘
            inputManager
                    .hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * 强制隐藏软键盘
     *
     * @param activity 上下文
     * @param editText 关闭输入法的编辑框
     */
    public static void closeInputMethod(Context activity, EditText editText) {
        InputMethodManager imm;
        // Any exception, such as one from a null editText, ends the call silently and leaves the
        // keyboard as it was.
        try {
            imm = (InputMethodManager) activity.getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        } catch (Exception e) {
            return;
        }
    }
}
