package cn.solnolia.manager.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import cn.solnolia.manager.ui.dialog.LoadingDialog;

/**
 * WebView setup for H5 pages: JavaScript on and JsBridge registered as "android".
 */
public class WebUtil {

    public static void initWebViews(WebView webView, Activity activity) {
        initWebViews(webView, null, null, null, activity);
    }

    /**
     * When a page finishes, its title goes into title, close shows only while there is history to
     * go back through, and the loading dialog closes. Any of the three may be null.
     */
    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
    public static void initWebViews(WebView webView, final Dialog loading, final TextView title, final ImageView close, Activity activity) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        webView.addJavascriptInterface(new JsBridge(webView, activity), "android");
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                if (title != null) {
                    title.setText(view.getTitle());
                }
                if (close != null) {
                    close.setVisibility(view.canGoBack() ? View.VISIBLE : View.GONE);
                }
                LoadingDialog.closeDialog(loading);
            }
        });
    }
}
