/*
 * Connects SettingActivity's view fields to views in its layout and routes clicks on eight views
 * to SettingActivity.onClick. The constructor looks up each id under the given root and writes the
 * typed view into the activity field. For clickable ids it also keeps the view in a private field
 * and attaches a listener that forwards to onClick. unbind() reverses this: it clears the activity
 * fields, detaches every listener and drops the stored views, and it may run only once.
 */
package cn.solnolia.manager.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.solnolia.manager.R;

import com.allen.library.SuperTextView;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(), which is how a second unbind is detected.
   */
  private SettingActivity target;

  /**
   * These click views are kept only so unbind() can remove their listeners.
   */
  private View loginOutClick;

  private View leftClick;

  private View iconClick;

  private View privacyClick;

  private View agreementClick;

  private View conventionClick;

  private View kfClick;

  private View clearCacheClick;

  public SettingActivity_ViewBinding(SettingActivity target) {
    // The window's decor view is the root, so every id is searched across the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the field when the id is missing or the
    // view has another type, so layout mismatches show up at bind time.
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
    target.versionTv = Utils.findRequiredViewAsType(source, R.id.tv_version_code, "field 'versionTv'", TextView.class);
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
    target.cacheTv = Utils.findRequiredViewAsType(source, R.id.tv_cache, "field 'cacheTv'", TextView.class);
    // login_out is both a field and a click target, so it is found once, cast for the field, and
    // the same view gets the listener.
    view = Utils.findRequiredView(source, R.id.login_out, "field 'loginOutTv' and method 'onClick'");
    target.loginOutTv = Utils.castView(view, R.id.login_out, "field 'loginOutTv'", SuperTextView.class);
    loginOutClick = view;
    // DebouncingOnClickListener ignores clicks that arrive before the previous one has been
    // handled, so a rapid double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_left, "method 'onClick'");
    leftClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.icon, "method 'onClick'");
    iconClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_privacy, "method 'onClick'");
    privacyClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_agreement, "method 'onClick'");
    agreementClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_convention, "method 'onClick'");
    conventionClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_kf, "method 'onClick'");
    kfClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_clear_cache, "method 'onClick'");
    clearCacheClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    // A second call throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.versionTv = null;
    target.tv = null;
    target.cacheTv = null;
    target.loginOutTv = null;

    // Removing each listener drops its reference to the activity.
    loginOutClick.setOnClickListener(null);
    loginOutClick = null;
    leftClick.setOnClickListener(null);
    leftClick = null;
    iconClick.setOnClickListener(null);
    iconClick = null;
    privacyClick.setOnClickListener(null);
    privacyClick = null;
    agreementClick.setOnClickListener(null);
    agreementClick = null;
    conventionClick.setOnClickListener(null);
    conventionClick = null;
    kfClick.setOnClickListener(null);
    kfClick = null;
    clearCacheClick.setOnClickListener(null);
    clearCacheClick = null;
  }
}
