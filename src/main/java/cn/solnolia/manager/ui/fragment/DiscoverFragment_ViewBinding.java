/*
 * Connects the discover fragment's annotated fields and its click handler to the inflated layout.
 * The constructor looks up each required view by id and casts it to the field's type. For the nine
 * clickable views it installs a debouncing listener that forwards to target.onClick and keeps each
 * of those views in a private field. unbind reverses this: it clears the fragment's fields and
 * detaches and drops every listener, and it may be called only once.
 */
package cn.solnolia.manager.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.solnolia.manager.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public class DiscoverFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first in unbind; a null value means the bindings are
   * already released.
   */
  private DiscoverFragment target;

  /**
   * Kept so that unbind can remove the click listeners it installed.
   */
  private View iv1View;
  private View iv2View;
  private View iv3View;
  private View iv4View;
  private View iv5View;
  private View riv1View;
  private View riv2View;
  /**
   * tv_more and tv_bottom_more are bound only for clicks, so these two fields are the only
   * references to them.
   */
  private View tvMoreView;
  private View tvBottomMoreView;

  public DiscoverFragment_ViewBinding(DiscoverFragment target, View source) {
    this.target = target;

    // Reused for each clickable view: the view is found, cast to the field type, remembered for
    // unbind and given a click listener.
    View view;
    target.titleIv = Utils.findRequiredViewAsType(source, R.id.iv_title, "field 'titleIv'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleTv'", TextView.class);
    target.leftTv = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'leftTv'", TextView.class);
    target.rightTv = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'rightTv'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_Layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.bannerView = Utils.findRequiredViewAsType(source, R.id.banner_view, "field 'bannerView'", Banner.class);
    // The description names both the field and the method, so a missing id reports what needed it;
    // findRequiredView fails rather than returning null.
    view = Utils.findRequiredView(source, R.id.iv1, "field 'iv1' and method 'onClick'");
    target.iv1 = Utils.castView(view, R.id.iv1, "field 'iv1'", ImageView.class);
    iv1View = view;
    // DebouncingOnClickListener drops rapid repeat clicks before they reach onClick, and doClick
    // passes the clicked view so onClick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv2, "field 'iv2' and method 'onClick'");
    target.iv2 = Utils.castView(view, R.id.iv2, "field 'iv2'", ImageView.class);
    iv2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv3, "field 'iv3' and method 'onClick'");
    target.iv3 = Utils.castView(view, R.id.iv3, "field 'iv3'", ImageView.class);
    iv3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv3, "field 'tv3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv4, "field 'iv4' and method 'onClick'");
    target.iv4 = Utils.castView(view, R.id.iv4, "field 'iv4'", ImageView.class);
    iv4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv4 = Utils.findRequiredViewAsType(source, R.id.tv4, "field 'tv4'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv5, "field 'iv5' and method 'onClick'");
    target.iv5 = Utils.castView(view, R.id.iv5, "field 'iv5'", ImageView.class);
    iv5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv5 = Utils.findRequiredViewAsType(source, R.id.tv5, "field 'tv5'", TextView.class);
    view = Utils.findRequiredView(source, R.id.riv1, "field 'riv1' and method 'onClick'");
    target.riv1 = Utils.castView(view, R.id.riv1, "field 'riv1'", ImageView.class);
    riv1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // riv2 has no paired text view, which matches the fragment, where the last two icons show only
    // images.
    view = Utils.findRequiredView(source, R.id.riv2, "field 'riv2' and method 'onClick'");
    target.riv2 = Utils.castView(view, R.id.riv2, "field 'riv2'", ImageView.class);
    riv2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Looked up only for its click, with no field assignment.
    view = Utils.findRequiredView(source, R.id.tv_more, "method 'onClick'");
    tvMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bottom_more, "method 'onClick'");
    tvBottomMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    DiscoverFragment target = this.target;
    // Nulling the stored target before touching anything else makes a repeated unbind fail here
    // instead of working on cleared state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the fragment drop its references to the view hierarchy.
    target.titleIv = null;
    target.titleTv = null;
    target.leftTv = null;
    target.rightTv = null;
    target.refreshLayout = null;
    target.recyclerView = null;
    target.bannerView = null;
    target.iv1 = null;
    target.tv1 = null;
    target.iv2 = null;
    target.tv2 = null;
    target.iv3 = null;
    target.tv3 = null;
    target.iv4 = null;
    target.tv4 = null;
    target.iv5 = null;
    target.tv5 = null;
    target.riv1 = null;
    target.riv2 = null;

    // Each listener is removed before its view is dropped, so the views no longer call back into
    // the fragment.
    iv1View.setOnClickListener(null);
    iv1View = null;
    iv2View.setOnClickListener(null);
    iv2View = null;
    iv3View.setOnClickListener(null);
    iv3View = null;
    iv4View.setOnClickListener(null);
    iv4View = null;
    iv5View.setOnClickListener(null);
    iv5View = null;
    riv1View.setOnClickListener(null);
    riv1View = null;
    riv2View.setOnClickListener(null);
    riv2View = null;
    tvMoreView.setOnClickListener(null);
    tvMoreView = null;
    tvBottomMoreView.setOnClickListener(null);
    tvBottomMoreView = null;
  }
}
