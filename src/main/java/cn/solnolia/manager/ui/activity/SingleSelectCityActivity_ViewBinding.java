/*
 * Binds SingleSelectCityActivity's title, city RecyclerView, IndexBar and index TextView from the
 * layout, and forwards clicks on the back view to onClick. unbind() clears those fields, detaches
 * the listener and may run only once.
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

public class SingleSelectCityActivity_ViewBinding implements Unbinder {
  private SingleSelectCityActivity target;

  private View leftClick;

  public SingleSelectCityActivity_ViewBinding(SingleSelectCityActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public SingleSelectCityActivity_ViewBinding(final SingleSelectCityActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
    target.recyclerCity = Utils.findRequiredViewAsType(source, R.id.recycler_view_city, "field 'recyclerCity'", RecyclerView.class);
    target.indexBar = Utils.findRequiredViewAsType(source, R.id.index_bar, "field 'indexBar'", IndexBar.class);
    target.indexTv = Utils.findRequiredViewAsType(source, R.id.index_tv, "field 'indexTv'", TextView.class);
    // Each lookup throws if the id is absent from the layout, so a missing view fails at bind
    // time.
    view = Utils.findRequiredView(source, R.id.tv_left, "method 'onClick'");
    leftClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SingleSelectCityActivity target = this.target;
    // target being null means bindings were already cleared, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.recyclerCity = null;
    target.indexBar = null;
    target.indexTv = null;

    leftClick.setOnClickListener(null);
    leftClick = null;
  }
}
