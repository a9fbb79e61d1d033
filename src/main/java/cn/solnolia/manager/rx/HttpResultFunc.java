/*
 * Checks each HttpResult's code in an Rx stream, passing the listed codes through unchanged and
 * turning any other code into an ApiException error.
 */
package cn.solnolia.manager.rx;

import cn.solnolia.manager.net.ApiException;

import io.reactivex.functions.Function;

public class HttpResultFunc<T> implements Function<HttpResult<T>, HttpResult<T>> {

    @Override
    public HttpResult<T> apply(HttpResult<T> httpResult) throws Exception {
        // For example, a result with code 500 throws ApiException(500, message), which
        // SubscriberCallBack.onError passes to onFailure with that code.
        if (httpResult.getCode() != 200 && httpResult.getCode() != 310 && httpResult.getCode() != 311
                && httpResult.getCode() != 320 && httpResult.getCode() != 4007 && httpResult.getCode() != 4008
                && httpResult.getCode() != 4012 && httpResult.getCode() != 4021) {
            throw new ApiException(httpResult.getCode(), httpResult.getMessage());
        }
        return httpResult;
    }
}
