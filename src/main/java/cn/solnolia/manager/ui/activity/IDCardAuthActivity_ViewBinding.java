/*
 * Binding for IDCardAuthActivity: it finds the title, both image views and the notice in the given
 * root. It puts one debouncing listener on each of iv_front, iv_back, btn and tv_left, and each
 * one forwards to the single onClick. Each clickable view is also kept in its own field, so unbind
 * can detach its listener after nulling the activity's fields. Calling unbind a second time
 * throws.
 */
package cn.solnolia.manager.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.solnolia.manager.R;

/**
 * Binds IDCardAuthActivity's fields and routes the photo, submit and back clicks to onClick.
 */
public class IDCardAuthActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which makes a repeat call fail the check there.
   */
  private IDCardAuthActivity target;

  private View viewFront;

  private View viewBack;

  private View viewBtn;

  private View viewLeft;

  /**
   * Uses the decor view as root, so setContentView must already have run or the first required
   * lookup throws.
   */
  public IDCardAuthActivity_ViewBinding(IDCardAuthActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public IDCardAuthActivity_ViewBinding(final IDCardAuthActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
    // One lookup serves both the field and the listener, and castView then checks that the view is
    // an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_front, "field 'frontIv' and method 'onClick'");
    target.frontIv = Utils.castView(view, R.id.iv_front, "field 'frontIv'", ImageView.class);
    viewFront = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'backIv' and method 'onClick'");
    target.backIv = Utils.castView(view, R.id.iv_back, "field 'backIv'", ImageView.class);
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.noticeTv = Utils.findRequiredViewAsType(source, R.id.tv_notice, "field 'noticeTv'", TextView.class);
    // btn and tv_left are only clicked, not stored on the activity, so they are looked up without
    // a type.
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
    IDCardAuthActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.frontIv = null;
    target.backIv = null;
    target.noticeTv = null;

    // Removing the listeners drops the anonymous classes that hold the activity.
    viewFront.setOnClickListener(null);
    viewFront = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewBtn.setOnClickListener(null);
    viewBtn = null;
    viewLeft.setOnClickListener(null);
    viewLeft = null;
  }
}
