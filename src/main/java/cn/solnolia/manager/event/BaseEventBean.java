/*
 * Generic event that is posted through EventBus. code tells receivers which event it is, and data
 * carries its payload, for example 1005 with a DiscoverImgModel.
 */
package cn.solnolia.manager.event;

public class BaseEventBean<T> {

    private int code;
    private T data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
