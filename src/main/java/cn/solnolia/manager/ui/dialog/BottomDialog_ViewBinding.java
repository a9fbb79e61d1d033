/*
 * Butter Knife binding for BottomDialog that binds no fields, only two click targets, tv1 and
 * tv_cancel. Both are routed to onClick through debouncing listeners. The views are kept so that
 * unbind can detach the listeners and drop them.
 */
package cn.solnolia.manager.ui.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.solnolia.manager.R;

public class BottomDialog_ViewBinding implements Unbinder {
  private BottomDialog target;

  private View tv1View;

  private View tvCancelView;

  public BottomDialog_ViewBinding(BottomDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public BottomDialog_ViewBinding(final BottomDialog target, View source) {
    this.target = target;

    View view;
    // Throws if tv1 is absent from the dialog layout.
    view = Utils.findRequiredView(source, R.id.tv1, "method 'onClick'");
    tv1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // No fields need clearing, so target is nulled directly and only marks that unbind has already
    // run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    tv1View.setOnClickListener(null);
    tv1View = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
  }
}
