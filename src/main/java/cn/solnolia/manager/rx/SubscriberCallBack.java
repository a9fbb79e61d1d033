/*
 * Adapts an Rx observer to ApiCallback: each emitted item goes to onSuccess and normal completion
 * goes to onCompleted. Errors are sorted by type or message into a failure code and user-facing
 * text. onError also calls onCompleted, before it reports any failure.
 */
package cn.solnolia.manager.rx;

import android.util.Log;

import cn.solnolia.manager.net.ApiException;

import com.jakewharton.retrofit2.adapter.rxjava2.HttpException;

import io.reactivex.observers.DisposableObserver;

import java.net.ConnectException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

public class SubscriberCallBack<T> extends DisposableObserver<T> {
    private static String TAG = "SubscriberCallBack===";
    private ApiCallback<T> apiCallback;


    public SubscriberCallBack(ApiCallback<T> apiCallback) {
        this.apiCallback = apiCallback;
    }

    @Override
    public void onNext(T t) {
        apiCallback.onSuccess(t);
    }

    @Override
    public void onError(Throwable e) {
        Log.e(TAG, String.valueOf(e.getMessage()));
        // Completion is reported before the failure, so callers see onCompleted and then
        // onFailure; in the expired-login branch, onCompleted is the only callback made.
        apiCallback.onCompleted();
        if (e instanceof ApiException) {
            ApiException exception = (ApiException) e;
            // Codes -1 and -2 report the Throwable's own message; all other codes report the
            // exception's getMsg().
            if (exception.getCode() != -1 && exception.getCode() != -2) {
                apiCallback.onFailure(exception.getCode(), exception.getMsg());
            } else {
                apiCallback.onFailure(exception.getCode(), e.getMessage());
            }
        } else if (e instanceof SocketTimeoutException) {
            //请求超时
            apiCallback.onFailure(0, "服务器连接超时");
        } else if (e instanceof ConnectException || e instanceof IllegalArgumentException) {//断网
            // Only this branch reports a non-zero code, 0x101 (257); every other non-ApiException
            // branch reports 0.
            apiCallback.onFailure(0x101, "网络中断，请检查您的网络状态");
        } else if (e instanceof HttpException || e instanceof UnknownHostException || e instanceof SocketException) {
            //网络异常
            apiCallback.onFailure(0, "网络异常,请稍候再试");
        } else if ("用户名或密码错误".equals(e.getMessage())) {
            apiCallback.onFailure(0, "用户名或密码错误");
        } else if ("用户不存在".equals(e.getMessage())) {
            // A missing user is reported with the same text as a wrong password.
            apiCallback.onFailure(0, "用户名或密码错误");
        } else if ("登陆失效需要重登录".equals(e.getMessage())) {
            // expired login: no failure is reported
        } else {
            e.printStackTrace();
            apiCallback.onFailure(0, e.getMessage());
        }
    }

    @Override
    public void onComplete() {
        apiCallback.onCompleted();
    }
}
