/*
 * Connects PosterImgFragment to its layout: the constructor looks up refreshLayout and
 * recyclerView by id and fails if either is missing. unbind clears both fields once and throws if
 * it is called again.
 */
package cn.solnolia.manager.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.solnolia.manager.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PosterImgFragment_ViewBinding implements Unbinder {
  private PosterImgFragment target;

  public PosterImgFragment_ViewBinding(PosterImgFragment target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_Layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PosterImgFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks the binding as released, so a repeat call fails the check above.
    this.target = null;

    target.refreshLayout = null;
    target.recyclerView = null;
  }
}
