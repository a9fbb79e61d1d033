/*
 * ButterKnife binding for CouponActivity. The constructor looks up the required views in source,
 * stores them in the activity's fields and wraps the two click targets in debouncing listeners.
 * unbind reverses all of that and may run only once, because a second call throws.
 */
package cn.solnolia.manager.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.solnolia.manager.R;

/**
 * Binds CouponActivity's title and list, and routes the tv_left and tv_confirm clicks to onClick.
 */
public class CouponActivity_ViewBinding implements Unbinder {
  private CouponActivity target;

  private View viewLeft;

  private View viewConfirm;

  public CouponActivity_ViewBinding(CouponActivity target) {
    // With no source given, the whole window's decor view is searched. The content view must
    // therefore be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  public CouponActivity_ViewBinding(final CouponActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws at bind time, naming the quoted field, if the id is missing
    // from the layout or the view is of another type.
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_left, "method 'onClick'");
    viewLeft = view;
    // The debouncing listener ignores further clicks until the main thread has run again, so a
    // double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onClick'");
    viewConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    CouponActivity target = this.target;
    // A second unbind fails loudly instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.recyclerView = null;

    // Listeners are removed before the references are dropped, so the views can no longer call
    // into the finished activity.
    viewLeft.setOnClickListener(null);
    viewLeft = null;
    viewConfirm.setOnClickListener(null);
    viewConfirm = null;
  }
}
