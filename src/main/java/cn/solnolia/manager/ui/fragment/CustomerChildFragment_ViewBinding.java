/*
 * Assigns CustomerChildFragment's three bound view fields from the inflated layout by id, and
 * unbind sets them back to null.
 */
package cn.solnolia.manager.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.solnolia.manager.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CustomerChildFragment_ViewBinding implements Unbinder {
  private CustomerChildFragment target;

  @UiThread
  public CustomerChildFragment_ViewBinding(CustomerChildFragment target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_Layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    // Each lookup throws with the quoted field name if the id is absent or the view has another
    // type, so the layout must contain all three views.
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomerChildFragment target = this.target;
    // Calling unbind twice throws, since the first call drops the target reference before clearing
    // the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.recyclerView = null;
    target.tv = null;
  }
}
