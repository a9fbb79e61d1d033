/*
 * Butter Knife binding for WebActivity: it finds each annotated view in the source tree and
 * assigns it to the activity's fields. It also wires the left text and the close icon to onclick
 * through debouncing listeners. unbind reverses this by nulling the fields and detaching both
 * listeners, and it can run only once.
 */
package cn.solnolia.manager.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.solnolia.manager.R;
import cn.solnolia.manager.widget.CustomWebView;

public class WebActivity_ViewBinding implements Unbinder {
  private WebActivity target;

  private View leftView;

  private View closeView;

  public WebActivity_ViewBinding(WebActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public WebActivity_ViewBinding(final WebActivity target, View source) {
    this.target = target;

    // findRequired… throws if the id is absent, using the description string in the error message.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.pb, "field 'progressBar'", ProgressBar.class);
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", CustomWebView.class);
    View view;
    // One lookup serves both the field and the click method. The view is kept so that unbind can
    // remove its listener.
    view = Utils.findRequiredView(source, R.id.tv_left, "field 'leftTv' and method 'onclick'");
    target.leftTv = Utils.castView(view, R.id.tv_left, "field 'leftTv'", TextView.class);
    leftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'closeIv' and method 'onclick'");
    target.closeIv = Utils.castView(view, R.id.iv_close, "field 'closeIv'", ImageView.class);
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleTv'", TextView.class);
  }

  @Override
  public void unbind() {
    WebActivity target = this.target;
    // target is nulled below, so a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar = null;
    target.line = null;
    target.webView = null;
    target.leftTv = null;
    target.closeIv = null;
    target.titleTv = null;

    leftView.setOnClickListener(null);
    leftView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
