/*
 * Base presenter that holds the attached view and an Api service built from the shared ApiClient
 * Retrofit, and tracks request subscriptions so that detaching the view disposes them.
 */
package cn.solnolia.manager.base;

import cn.solnolia.manager.net.Api;
import cn.solnolia.manager.net.ApiClient;
import cn.solnolia.manager.rx.HttpResultFunc;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class BasePresenter<V> implements Presenter<V> {

    public Api api = ApiClient.getInstance().retrofit().create(Api.class);
    public V mvpView;
    private CompositeDisposable mCompositeSubscription;

    @Override
    public void attachView(V view) {
        mvpView = view;
    }

    @Override
    public void detachView() {
        mvpView = null;
        onUnsubscribe();
    }

    public void onUnsubscribe() {
        if (mCompositeSubscription != null) {
            mCompositeSubscription.clear();
            // Dropping the container lets the next addSubscription create a fresh one.
            mCompositeSubscription = null; //回收资源
        }
    }

    @SuppressWarnings("unchecked")
    public void addSubscription(Observable observable, Observer observer) {
        if (mCompositeSubscription == null) {
            mCompositeSubscription = new CompositeDisposable();
        }
        // Requests run on the io scheduler and results arrive on the main thread, where
        // HttpResultFunc maps them; the observer must also be a Disposable, because subscribeWith
        // returns it and it is cast before being added.
        mCompositeSubscription.add((Disposable) observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new HttpResultFunc<>())
                .subscribeWith(observer));
    }
}
