/*
 * Starts a WeChat payment from an order, which is either fetched from the server by gold id or
 * parsed from JSON handed over by an H5 page. Both paths first check that WeChat is installed.
 * They then copy the order's fields into a PayReq, register the order's app id and send the
 * request to the WeChat app. One instance is kept for the process, holding a Retrofit Api and the
 * Activity it was first created with.
 */
package cn.solnolia.manager.utils.pay;

import android.app.Activity;

import cn.solnolia.manager.net.Api;
import cn.solnolia.manager.net.ApiClient;
import cn.solnolia.manager.rx.ApiCallback;
import cn.solnolia.manager.rx.HttpResult;
import cn.solnolia.manager.rx.HttpResultFunc;
import cn.solnolia.manager.rx.SubscriberCallBack;
import cn.solnolia.manager.utils.GsonUtil;
import cn.solnolia.manager.utils.ToastUtils;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 微信支付
 */
public class WechatPayUtils {
    private static WechatPayUtils instance;
    private Activity activity;
    private Api api;

    private WechatPayUtils(Activity activity) {
        api = ApiClient.getInstance().retrofit().create(Api.class);
        this.activity = activity;
    }

    public static WechatPayUtils getInstance(Activity activity) {
        // Only the first call's activity is kept; later calls with another activity get the same
        // instance, still bound to the first activity.
        if (instance == null) {
            instance = new WechatPayUtils(activity);
        }
        return instance;
    }

    // 微信支付：先向服务器下单，再调起微信
    public void wePay(int goldId) {
        if (!checkWeChatInstalled()) {
            ToastUtils.showShort("请先安装微信");
            return;
        }
        // The network call runs on a new thread and the callback runs on the main thread, where
        // sendPayReq is called with the order.
        api.weChatPay(goldId)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new HttpResultFunc<>())
                .subscribeWith(new SubscriberCallBack<>(new ApiCallback<HttpResult<WeChatPayResp>>() {
                    @Override
                    public void onSuccess(HttpResult<WeChatPayResp> model) {
                        sendPayReq(model.getData());
                    }

                    @Override
                    public void onFailure(int code, String msg) {

                    }

                    @Override
                    public void onCompleted() {

                    }
                }));
    }

    // 新微信：orderInfo 是 H5 给出的下单结果 JSON
    public void newWePay(String orderInfo) {
        if (!checkWeChatInstalled()) {
            ToastUtils.showShort("请先安装微信");
            return;
        }
        // orderInfo's keys must match WeChatPayResp's fields, with package filling packageValue.
        sendPayReq(GsonUtil.getBeanFromJson(orderInfo, WeChatPayResp.class));
    }

    private void sendPayReq(WeChatPayResp resp) {
        PayReq req = new PayReq();
        req.appId = resp.getAppid();
        req.partnerId = resp.getPartnerid();
        req.prepayId = resp.getPrepayid();
        req.packageValue = resp.getPackageValue();
        req.nonceStr = resp.getNoncestr();
        req.timeStamp = resp.getTimestamp();
        req.sign = resp.getSign();
        IWXAPI wxApi = WXAPIFactory.createWXAPI(activity, null);
        // The app id comes from the order itself, so each order decides which app id the request
        // is registered and sent under.
        wxApi.registerApp(resp.getAppid());
        wxApi.sendReq(req);
    }

    /**
     * 检测微信是否安装
     */
    private boolean checkWeChatInstalled() {
        return WXAPIFactory.createWXAPI(activity, null).isWXAppInstalled();
    }
}
