/*
 * Shows a web page in a CustomWebView, loading the URL passed in the intent extra "url_h5" with
 * the request headers from ApiClient. initData registers for EventBus events, hands the WebView, a
 * loading dialog, the title text and the close icon to WebUtil, and then starts the load. Back
 * navigation walks the page history before leaving the activity. An event with code 100 reloads
 * the page. onDestroy tears the WebView down and unregisters from EventBus.
 */
package cn.solnolia.manager.ui.activity;

import android.app.Dialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.solnolia.manager.R;
import cn.solnolia.manager.base.BasePresenter;
import cn.solnolia.manager.base.MvpActivity;
import cn.solnolia.manager.event.BaseEventBean;
import cn.solnolia.manager.net.ApiClient;
import cn.solnolia.manager.ui.dialog.LoadingDialog;
import cn.solnolia.manager.utils.WebUtil;
import cn.solnolia.manager.widget.CustomWebView;

import io.reactivex.disposables.CompositeDisposable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WebActivity extends MvpActivity {

    @BindView(R.id.pb)
    ProgressBar progressBar;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.web_view)
    CustomWebView webView;

    @BindView(R.id.tv_left)
    TextView leftTv;

    @BindView(R.id.iv_close)
    ImageView closeIv;
    @BindView(R.id.tv_title)
    TextView titleTv;

    private String url;
    public CompositeDisposable compositeDisposable;

    public WebActivity() {
        compositeDisposable = new CompositeDisposable();
    }


    @Override
    protected int setLayoutId() {
        return R.layout.activity_web;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initData() {
        // Paired with the unregister in onDestroy; without this registration onRefresh never
        // receives events.
        EventBus.getDefault().register(this);
        setUseImmersionBar(true);
        url = getIntent().getStringExtra("url_h5");

        Dialog dialog = LoadingDialog.createLoadingDialog(mActivity, "加载中...");
        WebUtil.initWebViews(webView, dialog, titleTv, closeIv, this);
        webView.loadUrl(url, ApiClient.getHeader());
    }

    @Override
    protected void onDestroy() {
        // The cache and history are cleared before destroy(), since the view can't be used
        // afterwards.
        super.onDestroy();
        if (webView != null) {
            webView.clearCache(true);
            webView.clearHistory();
            webView.destroy();
            webView = null;
        }
        if (compositeDisposable != null) {
            // clear() disposes every held subscription but leaves the container reusable.
            compositeDisposable.clear();
        }
        EventBus.getDefault().unregister(this);
    }

    /**
     * The close icon finishes the activity at once. The left text goes through onBackPressed, so
     * it steps back through page history first.
     */
    @OnClick({R.id.iv_close, R.id.tv_left})
    public void onclick(View v) {
        switch (v.getId()) {
            case R.id.iv_close:
                //点击关闭WebView
                finish();
                break;
            case R.id.tv_left:
                onBackPressed();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Example: after following two links, two presses step back through the pages and a third
        // press leaves the activity.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Runs on the main thread, which WebView calls require. Only code 100 reloads the page; any
     * other code is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefresh(BaseEventBean event) {
        if (event.getCode() == 100) {
            webView.reload();
        }
    }
}
