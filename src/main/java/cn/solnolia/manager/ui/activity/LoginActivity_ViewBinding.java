/*
 * Connects LoginActivity's fields and its click handler to its layout views, and undoes that on
 * unbind. The constructor finds each view by id, casts it, assigns the field, and wires the row,
 * the send button and the login button to the activity's onClick. unbind may run once.
 */
package cn.solnolia.manager.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.solnolia.manager.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, which marks the binding as cleared.
   */
  private LoginActivity target;

  /**
   * These views are kept so unbind can detach their listeners.
   */
  private View btnGetCodeView;
  private View btnLoginView;
  private View rlView;

  public LoginActivity_ViewBinding(LoginActivity target) {
    // Defaults to the window decor view, covering the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view has the wrong type; the text names the field in the
    // error.
    target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", CheckBox.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    // The send and login buttons are both fields and click targets, so each is found once, then
    // cast.
    view = Utils.findRequiredView(source, R.id.btn_get_code, "field 'tvSend' and method 'onClick'");
    target.tvSend = Utils.castView(view, R.id.btn_get_code, "field 'tvSend'", TextView.class);
    btnGetCodeView = view;
    // Debouncing drops fast repeat clicks; the clicked view is passed on so onClick can switch on
    // its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onClick'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", TextView.class);
    btnLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
    // The rl row has no field and is bound only for its click.
    view = Utils.findRequiredView(source, R.id.rl, "method 'onClick'");
    rlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.checkbox = null;
    target.etPhone = null;
    target.etCode = null;
    target.tvSend = null;
    target.btnLogin = null;
    target.tv = null;

    // Detaching listeners drops the anonymous listeners, which hold the activity.
    btnGetCodeView.setOnClickListener(null);
    btnGetCodeView = null;
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
    rlView.setOnClickListener(null);
    rlView = null;
  }
}
