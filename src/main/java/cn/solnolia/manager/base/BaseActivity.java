/*
 * Base for the app's activities: onCreate registers the activity with ActivityManager, inflates
 * the layout from setLayoutId, binds ButterKnife, then calls initViews, initData and setListener
 * in that order, so subclasses fill those hooks instead of overriding onCreate. It also offers a
 * login check against the stored token and an exit that closes every tracked activity.
 */
package cn.solnolia.manager.base;

import android.app.Activity;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.solnolia.manager.IntentManager;
import cn.solnolia.manager.event.BaseEventBean;
import cn.solnolia.manager.utils.ActivityManager;
import cn.solnolia.manager.utils.SPUtils;
import cn.solnolia.manager.utils.StringUtil;

import com.gyf.immersionbar.ImmersionBar;

public abstract class BaseActivity extends AppCompatActivity  {

    public Activity mActivity;
    private Unbinder unbinder;

    public BaseEventBean baseEventBean = new BaseEventBean();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityManager.addActivity(this);
        setContentView(setLayoutId());
        // Binding must follow setContentView, since the bound views are looked up in the content
        // just set.
        unbinder = ButterKnife.bind(this);
        mActivity = this;
        initViews();
        initData();
        setListener();

    }

    protected abstract int setLayoutId();

    protected void initViews() {
    }

    protected void initData() {
    }

    protected void setListener() {
    }

    public void setUseImmersionBar(boolean isDarkFont) {
        //true代表状态栏字体深色
        if (isDarkFont){
            ImmersionBar.with(this)
                    .statusBarDarkFont(true)
                    .init();
        }
    }

    public Boolean needLogin() {
        // True when the saved login_token is empty or missing, since the default is an empty
        // string.
        return StringUtil.isEmpty((String) SPUtils.get("login_token", ""));
    }

    /**
     * Returns true after sending the user to login, so callers can stop their own work.
     */
    public Boolean login(){
        if (needLogin()){
            IntentManager.toLogin(mActivity);
            return true;
        }
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityManager.removeActivity(this);
        unbinder.unbind();
    }

    public void finishAll() {
        ActivityManager.exitApp();
        System.exit(0);
    }


}
