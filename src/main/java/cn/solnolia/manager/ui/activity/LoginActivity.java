/*
 * Logs in by phone number and SMS code. The send button turns the phone number into JSON, encrypts
 * it with an RSA public key and Base64-encodes it for the presenter. A successful send starts a
 * 60-second countdown on that button. The login button is enabled only when the phone has at least
 * 11 characters, the code at least 4, and the agreement box is checked; three listeners recheck
 * this rule. On login success the token and user are stored, event code 100 is posted, the main
 * screen opens and this one finishes.
 */
package cn.solnolia.manager.ui.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.solnolia.manager.IntentManager;
import cn.solnolia.manager.R;
import cn.solnolia.manager.base.MvpActivity;
import cn.solnolia.manager.mvp.contract.LoginContract;
import cn.solnolia.manager.mvp.model.LoginModel;
import cn.solnolia.manager.mvp.presenter.LoginPresenter;
import cn.solnolia.manager.other.evevt_mark.EventKey;
import cn.solnolia.manager.other.evevt_mark.EventMarkManger;
import cn.solnolia.manager.rx.HttpResult;
import cn.solnolia.manager.utils.KeyboardUtils;
import cn.solnolia.manager.utils.PhoneUtils;
import cn.solnolia.manager.utils.SPUtils;
import cn.solnolia.manager.utils.SpanUtil;
import cn.solnolia.manager.utils.StringUtil;
import cn.solnolia.manager.utils.ToastUtils;
import cn.solnolia.manager.utils.encrypt.Base64Utils;
import cn.solnolia.manager.utils.encrypt.RSAKey;
import cn.solnolia.manager.utils.encrypt.RSAUtils;

import com.google.gson.Gson;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

public class LoginActivity extends MvpActivity<LoginPresenter> implements LoginContract.View {

 //复选框
    @BindView(R.id.checkbox)
    CheckBox checkbox;
    //手机号
    @BindView(R.id.et_phone)
    EditText etPhone;
    //验证码
    @BindView(R.id.et_code)
    EditText etCode;
    //发送验证码
    @BindView(R.id.btn_get_code)
    TextView tvSend;
    //登录按钮
    @BindView(R.id.btn_login)
    TextView btnLogin;
    /**
     * Shows the agreement text, styled by SpanUtil in initViews.
     */
    @BindView(R.id.tv)
    TextView tv;

    /**
     * Holds the countdown subscription. It is cleared before each new countdown and again in
     * onDestroy.
     */
    private CompositeDisposable compositeDisposable;

    @Override
    protected LoginPresenter createPresenter() {
        return new LoginPresenter(this);
    }

    @Override
    protected void initViews() {
        setUseImmersionBar(true);
        // The results of both calls are discarded here.
        PhoneUtils.getAndroidId(mActivity);
        PhoneUtils.getIMEI(mActivity);
        SpanUtil.setAgreementSpn(mActivity, tv);
        KeyboardUtils.openKeyBoard(mActivity, etPhone);
        EventMarkManger.getInstance().markKey(EventKey.APP_LOGIN_VIEW.getEventName());


    }

    @Override
    protected void setListener() {
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Example: an 11-character phone, a 4-character code and a checked box enable
                // login, while a 3-character code keeps it off. Any phone edit also makes the send
                // button clickable again, even during a countdown.
                btnLogin.setEnabled(etCode.getText().length() >= 4 && editable.toString().length() >= 11 && checkbox.isChecked());
                tvSend.setClickable(true);
            }
        });

        etCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                btnLogin.setEnabled(etPhone.getText().length() >= 11 && editable.toString().length() >= 4 && checkbox.isChecked());

            }
        });

        // Uses the isChecked argument, because the box's state has already changed when this runs.
        checkbox.setOnCheckedChangeListener((buttonView, isChecked) ->
                btnLogin.setEnabled(etPhone.getText().length() >= 11 && etCode.getText().length() >= 4 && isChecked)
        );

    }

    @OnClick({R.id.rl, R.id.btn_get_code, R.id.btn_login})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl:
                // Tapping the row toggles the box, which fires the checked-change listener above.
                checkbox.setChecked(!checkbox.isChecked());
                break;
            case R.id.btn_get_code:
                // Only emptiness is checked here; length is not.
                if (!StringUtil.isEmpty(etPhone.getText().toString())) {

                    EventMarkManger.getInstance().markKey(EventKey.APP_LOGIN_CODE_SEND.getEventName());

                    KeyboardUtils.closeInputMethod(mActivity, etPhone);

                    // Blocks repeat sends until the countdown ends or the phone text changes.
                    tvSend.setClickable(false);
                    Map<String, String> map = new HashMap<>();
                    map.put("phone", etPhone.getText().toString());
                    map.put("sendType","2");
                    String str = new Gson().toJson(map);
                    byte[] encryptByte;
                    try {
                        // 公钥加密
                        encryptByte = RSAUtils.encryptData(str.getBytes(), RSAUtils.loadPublicKey(RSAKey.public_key));
                        // If encryption yields null or throws, nothing is sent and the button
                        // stays unclickable. An exception is only printed, with no message to the
                        // user.
                        if (encryptByte != null) {
                            // 数组转换成字符串，传输时记得转换成数组
                            String afterencrypt = Base64Utils.encode(encryptByte);
                            mvpPresenter.sendCode(afterencrypt);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }




                } else {
                    ToastUtils.showShort("请输入手机号码");

                }
                break;
            case R.id.btn_login:
                // Sends the raw phone and code; the only check is the rule that enabled the
                // button.
                mvpPresenter.login(etPhone.getText().toString(), etCode.getText().toString());

                KeyboardUtils.closeInputMethod(mActivity, etCode);
                break;
        }

    }


    //验证码发送成功，开始倒计时
    @Override
    public void sendCodeSuccess(HttpResult result) {
        EventMarkManger.getInstance().markKey(EventKey.APP_LOGIN_CODE_SUCCESS.getEventName());

        // Stops any earlier countdown, so two timers never write to the button at once.
        if (compositeDisposable != null) compositeDisposable.clear();
        compositeDisposable = new CompositeDisposable();
        tvSend.setTextColor(mActivity.getResources().getColor(R.color.textColor_aaaaaa));
        // intervalRange emits 0 to 59, one per second, starting at once. The label shows 60 minus
        // the value, counting from 60 down to 1. observeOn moves the updates to the main thread,
        // because the timer ticks on a background scheduler.
        Disposable disposable = Flowable.intervalRange(0, 60, 0, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(value -> tvSend.setText(mActivity.getString(R.string.verify_code_count_down, 60 - value)))
                .doOnComplete(() -> {
                    tvSend.setClickable(true);
                    tvSend.setTextColor(mActivity.getResources().getColor(R.color.color_FF5618));
                    // Runs after the last tick and restores the button's clickability and color.
                    tvSend.setText("重新获取");
                }).subscribe();
        compositeDisposable.add(disposable);
    }

    @Override
    public void loginSuccess(LoginModel model) {
        // The token is stored under "login_token", and the user model separately.
        SPUtils.put("login_token", model.getToken());
        SPUtils.setUserModel(model.getUser());
        ToastUtils.showShort("登录成功");

        // baseEventBean is inherited from the base activity; code 100 is posted to subscribers.
        baseEventBean.setCode(100);

        EventBus.getDefault().post(baseEventBean);
        IntentManager.toMain(mActivity);
        // Finishing removes login from the back stack once main is opened.
        mActivity.finish();
    }

    @Override
    public void showFail(int code, String msg) {
        // Every failure shows only the message; the code is ignored.
        ToastUtils.showShort(msg);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown so it cannot update views after the activity is destroyed.
        if (compositeDisposable != null) {
            compositeDisposable.clear();
        }
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_login;
    }
}
