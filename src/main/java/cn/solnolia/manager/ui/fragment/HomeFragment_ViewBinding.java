/*
 * Connects a HomeFragment to its inflated layout. The constructor finds each required view under
 * source and stores it in the fragment's matching field. On five of those views it installs a
 * debouncing click listener that forwards taps to target.onClick. It keeps the target and the five
 * clicked views so that unbind can later null the fragment's fields and detach those listeners.
 * The constructor must have completed before unbind is called, and unbind may run only once per
 * instance.
 */
package cn.solnolia.manager.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.solnolia.manager.R;

import com.google.android.material.appbar.AppBarLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; unbind sets it to null, which is how a second unbind call is detected.
   */
  private HomeFragment target;

  private View locationClickView;

  private View adClickView;

  private View filterClickView;

  private View settingClickView;

  /**
   * tv_auth's view is held here for listener removal even though the fragment has no field for it.
   */
  private View authClickView;

  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description if the id is absent, so a layout missing any
    // of these views stops binding at once; the same view object then serves as both the field and
    // the click source.
    view = Utils.findRequiredView(source, R.id.tv_left, "field 'locationTv' and method 'onClick'");
    target.locationTv = Utils.castView(view, R.id.tv_left, "field 'locationTv'", TextView.class);
    locationClickView = view;
    // The debouncing listener filters rapid repeat taps, then passes the tapped view so onClick
    // can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rightTv = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'rightTv'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_Layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.bannerView = Utils.findRequiredViewAsType(source, R.id.banner_view, "field 'bannerView'", Banner.class);
    view = Utils.findRequiredView(source, R.id.iv_ad, "field 'adRiv' and method 'onClick'");
    target.adRiv = Utils.castView(view, R.id.iv_ad, "field 'adRiv'", RoundedImageView.class);
    adClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appbar_layout, "field 'appBarLayout'", AppBarLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.information_tab, "field 'tabLayout'", MagicIndicator.class);
    view = Utils.findRequiredView(source, R.id.tv_filter, "field 'filterTv' and method 'onClick'");
    target.filterTv = Utils.castView(view, R.id.tv_filter, "field 'filterTv'", TextView.class);
    filterClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_setting, "field 'settingTv' and method 'onClick'");
    target.settingTv = Utils.castView(view, R.id.tv_setting, "field 'settingTv'", TextView.class);
    settingClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // maskView is taken as a plain View with no cast, so any view type under view_mask is
    // accepted.
    target.maskView = Utils.findRequiredView(source, R.id.view_mask, "field 'maskView'");
    // tv_auth is bound for clicks only; no fragment field receives it.
    view = Utils.findRequiredView(source, R.id.tv_auth, "method 'onClick'");
    authClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // A second unbind finds target already null and throws rather than clearing state twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.locationTv = null;
    target.rightTv = null;
    target.refreshLayout = null;
    target.bannerView = null;
    target.adRiv = null;
    target.appBarLayout = null;
    target.viewPager = null;
    target.tabLayout = null;
    target.filterTv = null;
    target.settingTv = null;
    target.maskView = null;

    // Listeners are removed after the fields are cleared; each click view is still non-null here
    // because the constructor assigned all five.
    locationClickView.setOnClickListener(null);
    locationClickView = null;
    adClickView.setOnClickListener(null);
    adClickView = null;
    filterClickView.setOnClickListener(null);
    filterClickView = null;
    settingClickView.setOnClickListener(null);
    settingClickView = null;
    authClickView.setOnClickListener(null);
    authClickView = null;
  }
}
