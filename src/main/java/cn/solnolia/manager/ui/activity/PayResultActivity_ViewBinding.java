/*
 * Binding for PayResultActivity: it stores title and tv from the given root and gives btn and
 * tv_left each a debouncing listener that calls onClick. unbind nulls the two fields, detaches
 * both listeners and clears the kept views. Calling it a second time throws.
 */
package cn.solnolia.manager.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.solnolia.manager.R;

/**
 * Binds PayResultActivity's title and result text; tv_left and btn both go to onClick.
 */
public class PayResultActivity_ViewBinding implements Unbinder {
  /**
   * Cleared first in unbind, so a repeat call fails the null check.
   */
  private PayResultActivity target;

  private View viewBtn;

  private View viewLeft;

  /**
   * The decor view serves as root here, which needs the layout already set.
   */
  public PayResultActivity_ViewBinding(PayResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because the listeners below capture it.
   */
  public PayResultActivity_ViewBinding(final PayResultActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn, "method 'onClick'");
    viewBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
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
    PayResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.tv = null;

    // Detaching the listeners drops their references to the activity.
    viewBtn.setOnClickListener(null);
    viewBtn = null;
    viewLeft.setOnClickListener(null);
    viewLeft = null;
  }
}
