/*
 * Binds RealNameActivity's title, next button and two input fields from a source view hierarchy
 * using Butter Knife's helpers, and routes taps on the next and back views to the activity's
 * onClick through debouncing listeners. Both clickable views are held here so unbind can remove
 * their listeners after clearing the activity's fields.
 */
package cn.solnolia.manager.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.solnolia.manager.R;

public class RealNameActivity_ViewBinding implements Unbinder {
  private RealNameActivity target;

  private View viewNext;

  private View viewLeft;

  /**
   * Uses the decor view, so the content view must be set before binding.
   */
  public RealNameActivity_ViewBinding(RealNameActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RealNameActivity_ViewBinding(final RealNameActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
    // The next button is both the field whose enabled state the watchers set and a click target,
    // so one lookup serves both.
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'nextTv' and method 'onClick'");
    target.nextTv = Utils.castView(view, R.id.btn_next, "field 'nextTv'", TextView.class);
    viewNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.nameEt = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'nameEt'", EditText.class);
    target.numberEt = Utils.findRequiredViewAsType(source, R.id.et_number, "field 'numberEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_left, "method 'onClick'");
    viewLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    RealNameActivity target = this.target;
    // Calling unbind a second time throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.nextTv = null;
    target.nameEt = null;
    target.numberEt = null;

    viewNext.setOnClickListener(null);
    viewNext = null;
    viewLeft.setOnClickListener(null);
    viewLeft = null;
  }
}
