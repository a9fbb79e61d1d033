/*
 * Result screen with no presenter: createPresenter returns null, and initViews reads the boolean
 * extra once to choose between the success and failure text. Both clickable views only close the
 * screen.
 */
package cn.solnolia.manager.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.solnolia.manager.R;
import cn.solnolia.manager.base.BasePresenter;
import cn.solnolia.manager.base.MvpActivity;

/**
 * Tells whether a payment went through (extra "success") and offers a way back.
 */
public class PayResultActivity extends MvpActivity<BasePresenter> {
    @BindView(R.id.tv_title)
    TextView title;
    @BindView(R.id.tv)
    TextView tv;

    @Override
    protected BasePresenter createPresenter() {
        // Null presenter; nothing in this class uses mvpPresenter.
        return null;
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_pay_result;
    }

    @Override
    protected void initViews() {
        setUseImmersionBar(true);
        title.setText("支付结果");
        // A missing extra counts as failure, so callers must put "success" as true explicitly.
        tv.setText(getIntent().getBooleanExtra("success", false) ? "支付成功" : "支付失败");
    }

    @OnClick({R.id.tv_left, R.id.btn})
    public void onClick(View view) {
        // Both tv_left and btn close the screen, so the view id is not checked.
        finish();
    }
}
