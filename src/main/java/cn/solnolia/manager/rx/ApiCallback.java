/*
 * Receives a request's outcome: the parsed model, a failure code and message, or completion.
 */
package cn.solnolia.manager.rx;

public interface ApiCallback<T> {
    void onSuccess(T model);

    void onFailure(int code, String msg);

    void onCompleted();
}
