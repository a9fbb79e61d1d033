package cn.solnolia.manager.ui.activity;

import android.content.Intent;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.solnolia.manager.R;
import cn.solnolia.manager.base.MvpActivity;
import cn.solnolia.manager.mvp.contract.EmptyContract;
import cn.solnolia.manager.mvp.presenter.EmptyPresenter;
import cn.solnolia.manager.rx.HttpResult;
import cn.solnolia.manager.ui.dialog.BackReasonDialog;
import cn.solnolia.manager.utils.StringUtil;
import cn.solnolia.manager.utils.ToastUtils;

/**
 * Result page: a title and a message. With an order id (a rejected charge-back) it also loads the
 * reason and shows it in BackReasonDialog.
 */
public class EmptyActivity extends MvpActivity<EmptyPresenter> implements EmptyContract.View {
    @BindView(R.id.tv_title)
    TextView title;
    @BindView(R.id.tv)
    TextView tv;

    @Override
    protected EmptyPresenter createPresenter() {
        return new EmptyPresenter(this);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_empty;
    }

    @Override
    protected void initViews() {
        setUseImmersionBar(true);
        Intent intent = getIntent();
        title.setText(intent.getStringExtra("title"));
        // The auth messages are HTML (<font>, <br/>); the charge-back ones are plain text with \n.
        String text = intent.getStringExtra("text");
        if (!StringUtil.isEmpty(text) && text.contains("<"))
            tv.setText(Html.fromHtml(text));
        else
            tv.setText(text);

        int orderId = intent.getIntExtra("orderId", 0);
        if (orderId != 0) mvpPresenter.getBackOrder(orderId);
    }

    @OnClick({R.id.tv_left})
    public void onClick(View view) {
        finish();
    }

    @Override
    public void getBackOrderSuccess(HttpResult httpResult) {
        // data is the reason as a string.
        new BackReasonDialog(mActivity, (String) httpResult.getData()).show();
    }

    @Override
    public void showFail(int type, String msg) {
        ToastUtils.showShort(msg);
    }
}
