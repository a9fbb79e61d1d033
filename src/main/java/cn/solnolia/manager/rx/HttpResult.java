/*
 * Envelope of an API reply: a numeric code, a message and the payload, typed by T.
 */
package cn.solnolia.manager.rx;

public class HttpResult<T> {

    private int code;
    private String message;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}
