/*
 * Mutable bean for one tracked event: an event key, a URL, a button name and an order id. Each has
 * a getter and a setter, so callers fill only the fields that apply. orderId is 0 until set.
 */
package cn.solnolia.manager.other.evevt_mark;

public class EventMarkModel {

    private String eventKey;
    private String url;
    private String buttonName;
    private int orderId;

    public String getEventKey() {
        return eventKey;
    }

    public void setEventKey(String eventKey) {
        this.eventKey = eventKey;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getButtonName() {
        return buttonName;
    }

    public void setButtonName(String buttonName) {
        this.buttonName = buttonName;
    }

    public int getOrderId() {
        return orderId;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }
}
