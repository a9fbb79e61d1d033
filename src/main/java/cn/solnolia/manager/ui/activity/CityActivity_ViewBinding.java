/*
 * Wires CityActivity to its layout. The constructor finds six views under a root view and stores
 * them in the activity's fields, then gives tv_right and tv_left debounced listeners that forward
 * clicks to the activity's onClick. unbind nulls those fields and removes both listeners; it may
 * run only once and throws IllegalStateException on a second call.
 */
package cn.solnolia.manager.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.solnolia.manager.R;
import cn.solnolia.manager.widget.IndexBar;

public class CityActivity_ViewBinding implements Unbinder {
  private CityActivity target;

  /**
   * Kept only so unbind can clear the listener on tv_right; leftClickView does the same for
   * tv_left, which has no field of its own.
   */
  private View rightClickView;
  private View leftClickView;

  public CityActivity_ViewBinding(CityActivity target) {
    // Searches from the window's decor view, so the content view must be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public CityActivity_ViewBinding(final CityActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'right' and method 'onClick'");
    target.right = Utils.castView(view, R.id.tv_right, "field 'right'", TextView.class);
    rightClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recyclerSelected = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerSelected'", RecyclerView.class);
    target.recyclerCity = Utils.findRequiredViewAsType(source, R.id.recycler_view_city, "field 'recyclerCity'", RecyclerView.class);
    target.indexBar = Utils.findRequiredViewAsType(source, R.id.index_bar, "field 'indexBar'", IndexBar.class);
    target.indexTv = Utils.findRequiredViewAsType(source, R.id.index_tv, "field 'indexTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_left, "method 'onClick'");
    leftClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CityActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before nulling the fields is what turns any later unbind into the exception
    // above.
    this.target = null;

    target.title = null;
    target.right = null;
    target.recyclerSelected = null;
    target.recyclerCity = null;
    target.indexBar = null;
    target.indexTv = null;

    rightClickView.setOnClickListener(null);
    rightClickView = null;
    leftClickView.setOnClickListener(null);
    leftClickView = null;
  }
}
