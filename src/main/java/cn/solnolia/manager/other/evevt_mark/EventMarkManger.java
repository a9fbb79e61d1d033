/*
 * Sends analytics events to the server. Each public mark method fills an EventMarkModel with the
 * event key and any url, button name or order id. eventMark copies into a map only the fields that
 * the key is listed for, and addPublicParam adds device and user fields. mark then posts the map,
 * and every result callback is empty.
 */
package cn.solnolia.manager.other.evevt_mark;

import android.util.Log;

import cn.solnolia.manager.net.Api;
import cn.solnolia.manager.net.ApiClient;
import cn.solnolia.manager.rx.ApiCallback;
import cn.solnolia.manager.rx.HttpResult;
import cn.solnolia.manager.rx.SubscriberCallBack;
import cn.solnolia.manager.utils.SPUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

/**
 * 事件打点管理类
 * 各种需要的参数进行收集传输
 */

public class EventMarkManger {

    private static EventMarkManger sEventMarkManger;
    private Api mApi;

    private EventMarkManger() {
        // Builds the service from ApiClient's retrofitNoLog client rather than the retrofit client
        // that AliPayUtils uses.
        mApi = ApiClient.getInstance().retrofitNoLog().create(Api.class);
    }

    public static EventMarkManger getInstance() {
        if (sEventMarkManger == null) {
            sEventMarkManger = new EventMarkManger();
        }
        return sEventMarkManger;
    }


    /**
     * 基础的公共参数key值
     *
     * @param eventKey
     */
    public void markKey(String eventKey) {
        // Sends only event_key and the public fields, unless the key is one that eventMark lists
        // for extra fields.
        EventMarkModel markModel = new EventMarkModel();
        markModel.setEventKey(eventKey);
        eventMark(markModel);
    }

    /**
     * 又多一个url
     *
     * @param eventKey
     */
    public void markUrl(String eventKey, String url) {
        EventMarkModel markModel = new EventMarkModel();
        markModel.setEventKey(eventKey);
        // url reaches the map only for keys in eventMark's url cases; for any other key it is set
        // but dropped.
        markModel.setUrl(url);
        eventMark(markModel);
    }

    /**
     * 添加按钮名称
     *
     * @param eventKey
     * @param buttonName
     */
    public void markBtnName(String eventKey, String buttonName) {
        EventMarkModel markModel = new EventMarkModel();
        markModel.setEventKey(eventKey);
        // button_name reaches the map only for app_tab_click, app_poster_view, app_order_buy_click
        // and app_find_ad_click.
        markModel.setButtonName(buttonName);
        eventMark(markModel);
    }

    /**
     * 添加按钮名称加url
     *
     * @param eventKey
     * @param buttonName
     */
    public void markBtnNameUrl(String eventKey, String buttonName, String url) {
        EventMarkModel markModel = new EventMarkModel();
        markModel.setEventKey(eventKey);
        markModel.setButtonName(buttonName);
        markModel.setUrl(url);
        eventMark(markModel);
    }

    /**
     * 添加订单id
     *
     * @param eventKey
     * @param orderId
     */
    public void markOrderId(String eventKey, int orderId) {
        EventMarkModel markModel = new EventMarkModel();
        markModel.setEventKey(eventKey);
        // orderId is sent as a decimal string, e.g. markOrderId("app_order_view", 42) sends
        // order_id "42". A key outside the order cases drops it.
        markModel.setOrderId(orderId);
        eventMark(markModel);
    }

    /**
     * 订单加按钮名称
     *
     * @param eventKey
     * @param orderId
     * @param buttonName
     */
    public void markOrderAndBtn(String eventKey, int orderId, String buttonName) {
        EventMarkModel markModel = new EventMarkModel();
        markModel.setEventKey(eventKey);
        markModel.setOrderId(orderId);
        markModel.setButtonName(buttonName);
        eventMark(markModel);
    }


    /**
     * 事件打点
     */
    private void eventMark(EventMarkModel markModel) {
        Log.d("eventMark", "埋点-eventMark- ："+markModel.getEventKey());
        HashMap<String, String> markMap = new HashMap<>();
        // 事件统计key值
        markMap.put("event_key", markModel.getEventKey());

        // Matches raw strings equal to EventKey names. An unknown key falls to default and sends
        // only event_key plus the public fields, and a null key throws NullPointerException at
        // this switch.
        switch (markModel.getEventKey()) {
            // url
            case "app_home_banner_view":
            case "app_home_banner_click":
            case "app_home_ad_view":
            case "app_home_ad_click":
            case "app_mine_ad_view":
            case "app_mine_ad_click":
            case "app_find_banner_click":
            case "app_home_alert_view":
            case "app_home_alert_click":
                markMap.put("url", markModel.getUrl());
                break;
            // button_name
            case "app_tab_click":
            case "app_poster_view":
                markMap.put("button_name", markModel.getButtonName());
                break;
            // order_id
            case "app_order_view":
            case "app_home_orderlist_click":
                markMap.put("order_id", String.valueOf(markModel.getOrderId()));
                break;
            // button_name + order_id
            case "app_order_buy_click":
                markMap.put("order_id", String.valueOf(markModel.getOrderId()));
                markMap.put("button_name", markModel.getButtonName());
                break;
            case "app_find_ad_click":
                markMap.put("url", markModel.getUrl());
                markMap.put("button_name", markModel.getButtonName());
                break;
            // 公共参数
            case "app_launch_first":
            case "app_launch":
            case "app_home_view":
            case "app_login_view":
            case "app_login_code_send":
            case "app_login_code_success":
            case "app_find_view":
            default:
                break;
        }

        mark(markMap);
    }


    /**
     * 事件打点参数
     *
     * @param eventParamMap
     */
    private void addPublicParam(Map<String, String> eventParamMap) {
        // These puts overwrite any same-named event entry. user_id is "" when no user model is
        // stored, and udid is "" when no androidId was saved.
        eventParamMap.put("os", "1");
        eventParamMap.put("app_market_channel", "xiaomi");
        // 渠道包名
        eventParamMap.put("package_name", "cn.solnolia.manager");
        eventParamMap.put("app_version", "1.2.0");
        eventParamMap.put("user_id", SPUtils.getUserModel() != null ? String.valueOf(SPUtils.getUserModel().getId()) : "");
        eventParamMap.put("udid", (String) SPUtils.get("androidId", ""));
    }

    /**
     * 打点
     */
    private void mark(Map<String, String> eventParamMap) {
        // 公共参数
        addPublicParam(eventParamMap);
        // Subscribes on an io thread and observes on the main thread. All three callbacks are
        // empty, so a failed send is neither retried nor reported.
        mApi.eventMark(eventParamMap)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new SubscriberCallBack(new ApiCallback<HttpResult>() {
                    @Override
                    public void onSuccess(HttpResult model) {

                    }

                    @Override
                    public void onFailure(int code, String msg) {

                    }

                    @Override
                    public void onCompleted() {

                    }
                }));

    }

}
