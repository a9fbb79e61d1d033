/*
 * Starts Alipay payments and brings their outcome back to the main thread. aliPay first asks the
 * server for a signed order string by goldId, while newAliPay takes the order string from the
 * caller. Both run the blocking PayTask.payV2 call on a new thread and send its result map to
 * mHandler as an SDK_PAY_FLAG message. The handler reads the status code, shows a toast, and opens
 * a success or failure page chosen by the "pay_tag" preference, which it then clears. aliPay,
 * newAliPay and aliCashWithdrawal each first check that some app can open the alipays scheme.
 */
package cn.solnolia.manager.other;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import cn.solnolia.manager.Config;
import cn.solnolia.manager.IntentManager;
import cn.solnolia.manager.event.BaseEventBean;
import cn.solnolia.manager.net.Api;
import cn.solnolia.manager.net.ApiClient;
import cn.solnolia.manager.rx.ApiCallback;
import cn.solnolia.manager.rx.HttpResult;
import cn.solnolia.manager.rx.HttpResultFunc;
import cn.solnolia.manager.rx.SubscriberCallBack;
import cn.solnolia.manager.ui.activity.WebActivity;
import cn.solnolia.manager.utils.ActivityManager;
import cn.solnolia.manager.utils.PageNumberUtil;
import cn.solnolia.manager.utils.SPUtils;
import cn.solnolia.manager.utils.ToastUtils;

import com.alipay.sdk.app.PayTask;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 支付相关
 */

public class AliPayUtils {
    private static AliPayUtils instance;
    private Activity activity;
    /**
     * Retrofit service that aliPay uses to fetch the order string.
     */
    private Api api;


    private AliPayUtils(Activity activity) {
        api = ApiClient.getInstance().retrofit().create(Api.class);
        this.activity = activity;
    }

    /**
     * Lazily creates the single instance. The activity argument is used only on the first call and
     * ignored afterwards, so payments always run against the first activity passed in.
     */
    public static AliPayUtils getInstance(Activity activity) {
        if (instance == null) {
            instance = new AliPayUtils(activity);
        }
        return instance;
    }

    /**
     * 支付宝消息
     */
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_AUTH_FLAG = 2;

    // 支付成功
    private static final String ALIPAY_SUCCESS = "9000";
    // 支付取消
    private static final String ALIPAY_CANCEL = "6001";
    // 支付失败
    private static final String ALIPAY_FAILED = "4000";
    // 网络连接错误
    private static final String ALIPAY_NET_ERROR = "6002";

    // 支付宝支付结果处理

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            // Only SDK_PAY_FLAG messages are handled. Any other what value falls through to
            // default, but pay_tag is still cleared below.
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // msg.obj is the Map that PayTask.payV2 returned, as posted by the pay
                    // runnables.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // A "vip" tag selects the web recharge result page. Any other value, including
                    // the empty default, selects the native pay result screen.
                    String tag = (String) SPUtils.get("pay_tag", "");
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, ALIPAY_SUCCESS)) {
                        ToastUtils.showShort("支付成功");
                        BaseEventBean bean = new BaseEventBean<>();
                        bean.setCode(100);
                        // Event code 100 is posted to all EventBus subscribers, and only on
                        // success.
                        EventBus.getDefault().post(bean);
                        // For "vip" the recharge result URL gets "1" appended here and "0" in the
                        // failure branch; on success any WebActivity is then removed from the
                        // activity stack.
                        if (tag.equals("vip")) {
                            // 开通VIP
                            PageNumberUtil.url2Page(activity,Config.WEB_RECHARGE_RESULT + "1");
                            ActivityManager.removeActivity(WebActivity.class);
                        } else {
                            // 跳转支付状态页
                            IntentManager.toPayResult(activity, true);
                        }
                    } else if (TextUtils.equals(resultStatus, ALIPAY_CANCEL)) {
                        // 支付取消
                        ToastUtils.showShort("支付取消");
                    } else if (TextUtils.equals(resultStatus, ALIPAY_NET_ERROR)) {
                        // 网络连接异常
                        ToastUtils.showShort("网络错误");
                    } else {
                        // 支付失败
                        ToastUtils.showShort("支付失败");
                        // Cancel and network-error statuses only show a toast. Every other status,
                        // including a null or unknown code, reaches this branch and opens a
                        // failure page.
                        if (tag.equals("vip")) {
                            // 开通VIP
                            PageNumberUtil.url2Page(activity,Config.WEB_RECHARGE_RESULT + "0");
                        } else {
                            // 跳转支付状态页
                            IntentManager.toPayResult(activity, false);
                        }
                    }
                }
                break;
                default:
                    break;
            }
            // Clearing the tag after every message keeps a later payment from reusing an old "vip"
            // choice.
            SPUtils.put("pay_tag", "");
        }
    };

    // 支付宝支付
    public void aliPay(int goldId) {
        // Returns before any network request when no app can open the alipays scheme.
        if (!AliPayUtils.checkAliPayInstalled(activity)) {
            ToastUtils.showShort("请先安装支付宝");
            return;
        }
        // The order request runs on a new thread, and its callbacks arrive on the main thread
        // after the response passes through HttpResultFunc.
        api.aliPay(goldId)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new HttpResultFunc<>())
                .subscribeWith(new SubscriberCallBack<>(new ApiCallback<HttpResult>() {
                    @Override
                    public void onSuccess(final HttpResult model) {
                                // model.getData() is cast to the order string. payV2 blocks until
                                // the payment flow returns a status map, which is then handed to
                                // mHandler for main-thread handling.
                                Runnable payRunnable = () -> {
                                    PayTask aliPay = new PayTask(activity);
                                    Map<String, String> result = aliPay.payV2((String) model.getData(),true);
                                    Log.d("====>>>>", "-----" + model.getData());
                                    Log.d("====>>>>", result.toString());
                                    Message msg = new Message();
                                    msg.what = SDK_PAY_FLAG;
                                    msg.obj = result;
                                    mHandler.sendMessage(msg);
                                };
                                // 必须异步调用
                                Thread   thread = new Thread(payRunnable);
                                thread.start();
                    }

                    // A server failure is ignored here, so the user sees no toast and no result
                    // page.
                    @Override
                    public void onFailure(int code, String msg) {


                    }

                    @Override
                    public void onCompleted() {

                    }
                }));
    }

    // 新阿里
    public void newAliPay(final String orderInfo) {
        if (!AliPayUtils.checkAliPayInstalled(activity)) {
            ToastUtils.showShort("请先安装支付宝");
            return;
        }
        // Same flow as aliPay's runnable, but orderInfo comes straight from the caller with no
        // server request.
        Runnable payRunnable = () -> {
            PayTask alipay = new PayTask(activity);
            Map<String, String> result = alipay.payV2(orderInfo, true);
            Log.i("msp", result.toString());
            Message msg = new Message();
            msg.what = SDK_PAY_FLAG;
            msg.obj = result;
            mHandler.sendMessage(msg);
        };
        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    // 支付宝提现
    public void aliCashWithdrawal(String alipayAccount, int amount) {
        Log.d("=====+++++", "aliCashWithdrawal");
        if (!AliPayUtils.checkAliPayInstalled(activity)) {
            ToastUtils.showShort("请先安装支付宝");
            return;
        }
    }



    /**
     * 检测支付宝是否安装
     */
    public static boolean checkAliPayInstalled(Context context) {
        // Resolves a VIEW intent for the alipays scheme through the PackageManager. A null
        // component means no installed app can open it, so the method returns false.
        Uri uri = Uri.parse("alipays://platformapi/startApp");
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        ComponentName componentName = intent.resolveActivity(context.getPackageManager());
        return componentName != null;
    }
}
