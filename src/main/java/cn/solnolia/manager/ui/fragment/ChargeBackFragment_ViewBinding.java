/*
 * Assigns ChargeBackFragment's two bound view fields from the inflated layout by id, and unbind
 * sets them back to null.
 */
package cn.solnolia.manager.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.solnolia.manager.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ChargeBackFragment_ViewBinding implements Unbinder {
  private ChargeBackFragment target;

  @UiThread
  public ChargeBackFragment_ViewBinding(ChargeBackFragment target, View source) {
    this.target = target;

    // Each lookup throws with the quoted field name if the id is missing or the view has another
    // type.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_Layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChargeBackFragment target = this.target;
    // A second unbind throws, because the first call drops the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.recyclerView = null;
  }
}
