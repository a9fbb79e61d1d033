/*
 * Binding for PosterActivity: it stores the title, tab layout and pager from the given root and
 * puts a debouncing listener on tv_left that calls onClick. unbind nulls those three fields and
 * detaches the listener; it may be called only once.
 */
package cn.solnolia.manager.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.solnolia.manager.R;

import com.google.android.material.tabs.TabLayout;

/**
 * Binds PosterActivity's title, tabs and pager, and routes the tv_left click to onClick.
 */
public class PosterActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, so a second call hits the IllegalStateException.
   */
  private PosterActivity target;

  private View viewLeft;

  /**
   * Takes the window's decor view as root, so the content view must already be set.
   */
  public PosterActivity_ViewBinding(PosterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PosterActivity_ViewBinding(final PosterActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    // tv_left is not a field on the activity, so only its listener is bound.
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
    PosterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.tabLayout = null;
    target.viewPager = null;

    viewLeft.setOnClickListener(null);
    viewLeft = null;
  }
}
