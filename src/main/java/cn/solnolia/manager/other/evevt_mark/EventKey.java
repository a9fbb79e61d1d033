/*
 * Lists the analytics events, each carrying the event_key string that EventMarkManger sends.
 * EventMarkManger's eventMark switch matches these same strings to decide which extra fields (url,
 * button_name or order_id) go with each event.
 */
package cn.solnolia.manager.other.evevt_mark;

/**
 * 埋点的统计
 */

public enum EventKey {

    // 应用首次打开
    APP_LAUNCH_FIRST("app_launch_first"),
    // 正常非首次打开
    APP_LAUNCH("app_launch"),
    // 底部点击
    APP_TAB_CLICK("app_tab_click"),
    // 主页展示
    APP_HOME_VIEW("app_home_view"),
    // banner展示
    APP_HOME_BANNER_VIEW("app_home_banner_view"),
    // banner点击
    APP_HOME_BANNER_CLICK("app_home_banner_click"),
    // 中部广告展示
    APP_HOME_AD_VIEW("app_home_ad_view"),
    // 中部广告点击
    APP_HOME_AD_CLICK("app_home_ad_click"),
    // 订单列表按钮点击
    APP_HOME_ORDERLIST_CLICK("app_home_orderlist_click"),
    // 订单页展示
    APP_ORDER_VIEW("app_order_view"),
    // 订单购买点击
    APP_ORDER_BUY_CLICK("app_order_buy_click"),
    // 登录页展示
    APP_LOGIN_VIEW("app_login_view"),
    // 验证码发码
    APP_LOGIN_CODE_SEND("app_login_code_send"),
    // 验证码成功登录
    APP_LOGIN_CODE_SUCCESS("app_login_code_success"),
    // 我的页广告位展示
    APP_MINE_AD_VIEW("app_mine_ad_view"),
    // 我的页广告位点击
    APP_MINE_AD_CLICK("app_mine_ad_click"),
    // 发现进入
    APP_FIND_VIEW("app_find_view"),
    // 发现Banner点击
    APP_FIND_BANNER_CLICK("app_find_banner_click"),
    // 发现广告点击
    APP_FIND_AD_CLICK("app_find_ad_click"),
    // 查看推广海报
    APP_POSTER_VIEW("app_poster_view"),
    // 首页活动弹窗展示
    APP_HOME_ALERT_VIEW("app_home_alert_view"),
    // 首页活动弹窗点击
    APP_HOME_ALERT_CLICK("app_home_alert_click");

    ;
    /**
     * The wire name is mutable through setEventName. Enum constants are shared, so a change
     * affects every later use of that constant.
     */
    private String eventName;

    EventKey(String eventName) {
        this.eventName = eventName;
    }

    public String getEventName() {
        return eventName;
    }

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }
}
