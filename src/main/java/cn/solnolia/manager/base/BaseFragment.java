/*
 * Base for the app's fragments: it inflates the subclass's layout, binds its views and runs setup
 * hooks once the view exists. It also offers a login check that sends users without a stored token
 * to the login screen. The view binding is released when the view is destroyed, even though the
 * fragment itself may live on.
 */
package cn.solnolia.manager.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.solnolia.manager.IntentManager;
import cn.solnolia.manager.event.BaseEventBean;
import cn.solnolia.manager.utils.SPUtils;
import cn.solnolia.manager.utils.StringUtil;

/**
 * Fragment counterpart of BaseActivity. onCreateView inflates setLayoutId() and binds ButterKnife;
 * onViewCreated then runs initView and setListener, so subclasses that override it (MvpFragment)
 * can prepare their own state first.
 */
public abstract class BaseFragment extends Fragment {

    /**
     * Set on attach from getActivity, so it is null until the fragment is first attached; login()
     * passes it to IntentManager.
     */
    public Activity mActivity;
    private Unbinder unbinder;

    public BaseEventBean baseEventBean = new BaseEventBean();

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mActivity = getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(setLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        setListener();
    }

    protected abstract int setLayoutId();

    protected void initView() {
    }

    protected void setListener() {
    }

    public Boolean needLogin() {
        // A missing or empty "login_token" in SPUtils counts as logged out.
        return StringUtil.isEmpty((String) SPUtils.get("login_token", ""));
    }

    /**
     * Returns true when it has redirected to login, so the caller can stop its action; false means
     * a session is stored.
     */
    public Boolean login() {
        if (needLogin()) {
            IntentManager.toLogin(mActivity);
            return true;
        }
        return false;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the field after unbinding keeps a second onDestroyView from unbinding the same
        // bindings twice.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }
}
