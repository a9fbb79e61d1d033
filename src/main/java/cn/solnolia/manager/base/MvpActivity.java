/*
 * Activity base that creates its presenter before BaseActivity.onCreate runs the setup hooks, so
 * they can already use mvpPresenter, and detaches it on destroy.
 */
package cn.solnolia.manager.base;

import android.os.Bundle;

/**
 * MVP activity基类
 */

public abstract class MvpActivity<P extends BasePresenter> extends BaseActivity {

    protected P mvpPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        mvpPresenter = createPresenter();
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mvpPresenter != null) {
            mvpPresenter.detachView();
        }
    }

    protected abstract P createPresenter();

}
