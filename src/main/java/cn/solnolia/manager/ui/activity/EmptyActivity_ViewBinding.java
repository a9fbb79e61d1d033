/*
 * Binding for EmptyActivity: the constructor finds the two text views by id in the given root and
 * stores them in the activity's fields. It also sets a click listener on tv_left, and unbind
 * clears all of this again. The one-argument constructor uses the window's decor view as root, so
 * the layout must already be set. unbind may be called only once.
 */
package cn.solnolia.manager.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.solnolia.manager.R;

/**
 * Binds EmptyActivity's title and message, and routes the tv_left click to onClick.
 */
public class EmptyActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a second unbind is detected.
   */
  private EmptyActivity target;

  /**
   * Kept only so unbind can detach the tv_left listener.
   */
  private View viewLeft;

  public EmptyActivity_ViewBinding(EmptyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EmptyActivity_ViewBinding(final EmptyActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_left, "method 'onClick'");
    viewLeft = view;
    // ButterKnife's DebouncingOnClickListener drops clicks that follow each other too quickly
    // before forwarding to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    EmptyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.tv = null;

    viewLeft.setOnClickListener(null);
    viewLeft = null;
  }
}
