/*
 * Base for dialogs owned by an Activity: the constructor inflates the given layout as content,
 * binds ButterKnife to the dialog and sizes the window to full width and nearly full height.
 * Subclasses then use the helpers for view lookup, debug logging, shared click listeners and
 * starting activities from the host Activity.
 */
package cn.solnolia.manager.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import butterknife.ButterKnife;

public abstract class BaseDialog extends Dialog {

    public Activity mContext;
    private LayoutInflater inflater;
    private View mView;

    /**
     * layoutResId is the layout inflated as content. themeResId goes to Dialog's theme argument.
     */
    public BaseDialog(Activity context, int layoutResId, int themeResId) {
        super(context, themeResId);
        mContext = context;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with no parent, so the root's own layout params are not applied; the window
        // size set below takes their place.
        mView = inflater.inflate(layoutResId, null);
        setContentView(mView);
        ButterKnife.bind(this);

        Window mWindow = getWindow();

        // Without a window the gravity and size setup is skipped and the dialog keeps its theme's
        // defaults.
        if (mWindow == null)
            return;

        mWindow.setGravity(Gravity.CENTER);

        // 获取窗口的默认参数
        Display display = this.mContext.getWindowManager()
                .getDefaultDisplay();
        WindowManager.LayoutParams params = mWindow.getAttributes();

        // The height is in pixels: a 1920 px display gives 1820.
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = (display.getHeight()-100);
        mWindow.setAttributes(params);
    }

    /**
     * 通过id查找view
     * @param viewId
     * @param <VT>
     * @return
     */
    protected <VT extends View> VT getViewById(int viewId) {
        // Searches only the inflated content view.
        return mView.findViewById(viewId);
    }

    /**
     * log显示
     * @param msg
     */
    protected void logForDebug(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            // Tagged with the host Activity's simple class name; null or empty messages are
            // dropped.
            Log.d(mContext.getClass().getSimpleName(), msg);
        }
    }

    /**
     * 监听点击事件
     * @param listener
     * @param views
     */
    protected void setOnClickListeners(View.OnClickListener listener, View... views) {
        // A null listener leaves every view unchanged.
        if (listener != null) {
            for (View v : views) {
                v.setOnClickListener(listener);
            }
        }
    }

    /**
     * 跳转activity
     * @param cls
     */
    protected void openActivity(Class<?> cls){
        Intent intent = new Intent(mContext ,cls);
        // Started from the host Activity, so no new-task flag is needed.
        mContext.startActivity(intent);
    }

}
