/*
 * Collects the relative endpoint paths that Retrofit service declarations use against
 * Config.BASE_URL, grouped by feature: login, posters, orders, profile, settings, identity checks
 * and payment.
 */
package cn.solnolia.manager.net;

public class ApiUrl {

    /**
     * Every path begins with '/', so Retrofit resolves it from the root of the base URL's host and
     * drops any path segment the base URL carries.
     */
    public static final String WECHAT_PAY = "/app/v1/pay/wxpay";

    public static final String API_LOGIN = "/app/v1/user/login"; //登录
    public static final String API_LOGIN_SEND_CODE = "/app/v1/user/sendVerifyCode"; //获取验证码
    //发现
    public static final String API_DISCOVER_IMG = "/app/v1/poster/index";
    public static final String API_DISCOVER_ICON = "/app/v1/icon/index";
    public static final String API_IMG_FORM_TYPE = "/app/v1/poster/home"; //我的页面获取每个类型的图片列表
    public static final String API_POSTER_TYPE = "/app/v1/poster/cates"; //获取海报类别列表


    //订单
    public static final String API_ORDER_DETAIL = "/app/v1/order/orderInfo"; //订单详情
    public static final String API_ORDER_LIST = "/app/v1/order/queryOrders"; //订单列表
    public static final String API_ORDER_LIST_MATCH = "/app/v1/order/matchOrders"; //匹配订单列表
    public static final String API_ORDER_ACCEPT = "/app/v1/order/reveivOrder"; //接单
    public static final String API_ORDER_BACK_REASON = "/app/admin/v1/order/orderBackRejectReason/{orderId}";
    public static final String API_ORDER_CALL = "/app/v1/webCall/phone/{phone}"; //通话
    public static final String API_ORDER_TAG = "/app/v1/order/updateOrderTag"; //订单标签

    public static final String API_CHARGE_BACK = "/app/v1/order/singleOrderInfo"; //退单
    public static final String API_CHARGE_BACK_COMMIT = "/app/v1/order/singleBackOrder/coupon"; //退单提交

    public static final String API_CUSTOMER_LIST = "/app/v1/order/orderCustomer"; //客户列表

    //mine 我的
    public static final String API_MINE_PAGE = "/app/v1/user/userInfo";

    public static final String API_COUPON_LIST = "/app/admin/v1/member/couponQiangdanDetail";// 券包详情
    public static final String API_CHARGE_BACK_COUPON = "/app/admin/v1/member/backCouponDetail";

    public static final String API_MATCH_COUPON = "/app/admin/v1/member/couponQiangdanPipei";


    //其他功能
    public static final String API_MINE_SERVICE = "/app/v1/myService/queryServiceConfig";
    public static final String API_ACCEPT = "/app/v1/auth/agreementAuth";
    public static final String API_AD = "/app/v1/adver/queryBySit";
    /**
     * Both upload paths sit under /app/file, outside the /app/v1 prefix that most other paths here
     * use.
     */
    public static final String API_UPLOAD_IMG = "/app/file/uploadImg";
    public static final String API_UPLOAD_VIDEO = "/app/file/upload";
    public static final String API_VERSION = "/app/v1/appversion/check";
    public static final String API_USER_CANCEL = "/app/v1/auth/cancellationUser";
    /**
     * Event tracing uses /app/api/v1, a prefix no other constant here shares.
     */
    public static final String API_EVENT_MARK = "/app/api/v1/newEventTrace";
    public static final String API_VIP_STATUS = "/app/admin/v1/member/memberInfoState";
    public static final String API_GET_USER = "/app/v1/user/getByUserId";
    public static final String API_HOME_SETTING = "/app/v1/user/getMatchConfig";
    public static final String API_HOME_SETTING_POST = "/app/v1/user/matchConfig";
    public static final String API_PUSH_CONFIG = "/app/v1/user/pushConfig";
    public static final String API_CHANGE_NAME = "/app/v1/poster/update/posterUserInfo";


    public static final String API_CITY = "/app/v1/area/queryArea";


    //用户认证
    public static final String API_REAL_NAME = "/app/v1/auth/realNameAuth";//实名认证提交
    public static final String API_ID_CARD = "/app/v1/auth/idcardAuth";//身份证
    public static final String API_OPEN_VIDEO = "/app/v1/auth/videoAuthSwitch";//开启视频认证
    public static final String API_COMPANY_AUTH = "/app/v1/auth/quanlificaAuth";//资质认证
    public static final String API_TENCENT_AUTH = "/app/v1/auth/config";// 腾讯Auth
    public static final String API_CONFIG = "/app/v1/config/{key}";

    public static final String AUTH_API_TENCENT = "/app/v1/auth/tengxunFace";// 腾讯结果上传

    public static final String API_ALI_PAY = "/app/v1/pay/aliPay";


}
