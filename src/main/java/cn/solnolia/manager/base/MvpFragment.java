/*
 * Fragment base that creates its presenter when the view is created and calls loadData once both
 * the view exists and the fragment is visible to the user, in whichever order these two arrive.
 */
package cn.solnolia.manager.base;

import android.os.Bundle;
import android.view.View;

/**
 * MVP fragment基类
 */

public abstract class MvpFragment<P extends BasePresenter> extends BaseFragment {
    protected P mvpPresenter;
    private boolean isViewCreated;
    private boolean isUIVisible;


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        mvpPresenter = createPresenter();
        super.onViewCreated(view, savedInstanceState);
        isViewCreated = true;
        lazyLoad();

    }

    private void lazyLoad() {
        if (isViewCreated && isUIVisible) {
            loadData();
            // Both flags reset so loadData runs once per view; after onDestroyView, a new view
            // plus a new visible hint are needed to load again.
            isViewCreated = false;
            isUIVisible = false;
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            isUIVisible = true;
            lazyLoad();
        } else {
            isUIVisible = false;
        }
    }

    protected abstract P createPresenter();

    protected abstract void loadData();

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isViewCreated = false;
        if (mvpPresenter != null) {
            mvpPresenter.detachView();
        }
    }
}
