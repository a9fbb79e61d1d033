/*
 * Counts down the splash screen. Each tick shows the remaining whole seconds on the skip button,
 * and at the end the timer hides the button and calls SplashActivity.gotMain. The activity passed
 * in must be a SplashActivity, because onFinish casts it.
 */
package cn.solnolia.manager.other;

import android.app.Activity;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;

import cn.solnolia.manager.ui.activity.SplashActivity;

public class StartPageTimer extends CountDownTimer {
    private Button btnSkip;
    private Activity context;

    /**
     * 每隔 countDownInterval 调用一次 onTick，到 millisInFuture 时调用 onFinish
     *
     * @param millisInFuture    倒计时总时长（毫秒）
     * @param countDownInterval onTick 的回调间隔（毫秒）
     */
    public StartPageTimer(Activity context, Button btnSkip, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.btnSkip = btnSkip;
        this.context = context;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Integer division drops the fraction, e.g. 2999 ms left shows "跳过 2".
        btnSkip.setText("跳过 " + millisUntilFinished / 1000);
    }

    @Override
    public void onFinish() {
        btnSkip.setVisibility(View.GONE);
        ((SplashActivity) context).gotMain();
    }
}
