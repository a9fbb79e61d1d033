/*
 * Connects OrderFragment to its inflated layout: the constructor fills recyclerView and ll and
 * routes taps on tv_open to onClick through a debouncing listener. unbind undoes all of this, and
 * a second unbind throws.
 */
package cn.solnolia.manager.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.solnolia.manager.R;

public class OrderFragment_ViewBinding implements Unbinder {
  private OrderFragment target;

  private View tvOpenView;

  public OrderFragment_ViewBinding(final OrderFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_open, "method 'onClick'");
    // Kept so that unbind can detach the click listener from this view.
    tvOpenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    OrderFragment target = this.target;
    // target doubles as the bound flag, since it is null only after unbind has run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.ll = null;

    tvOpenView.setOnClickListener(null);
    tvOpenView = null;
  }
}
