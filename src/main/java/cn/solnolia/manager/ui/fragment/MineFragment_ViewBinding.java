/*
 * Connects a MineFragment to its inflated layout. The constructor finds each required view under
 * source and assigns the fragment's fields. It attaches debouncing click listeners on six views
 * that forward taps to target.onClick. The six clicked views and the target are kept so that
 * unbind can clear the fragment's fields and remove those listeners. After that, this instance
 * cannot be unbound again.
 */
package cn.solnolia.manager.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.solnolia.manager.R;

import com.makeramen.roundedimageview.RoundedImageView;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null here marks the bindings as already released.
   */
  private MineFragment target;

  /**
   * The icon and ad views are both fields and click sources, so each is held twice: in the
   * fragment and here.
   */
  private View iconClickView;

  private View adClickView;

  private View llClickView;

  private View vipBtnClickView;

  private View ll1ClickView;

  private View ll2ClickView;

  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    // One lookup supplies both the icon field and the click source; a missing or differently typed
    // riv view makes binding fail with this description.
    view = Utils.findRequiredView(source, R.id.riv, "field 'icon' and method 'onClick'");
    target.icon = Utils.castView(view, R.id.riv, "field 'icon'", RoundedImageView.class);
    iconClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'nameTv'", TextView.class);
    target.phoneTv = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'phoneTv'", TextView.class);
    target.vipLevelTv = Utils.findRequiredViewAsType(source, R.id.tv_vip_level, "field 'vipLevelTv'", TextView.class);
    target.vipDesTv = Utils.findRequiredViewAsType(source, R.id.tv_vip_des, "field 'vipDesTv'", TextView.class);
    // vipBtn is bound from btn_vip_tv, while the click listener goes on the separate btn_vip view
    // further down.
    target.vipBtn = Utils.findRequiredViewAsType(source, R.id.btn_vip_tv, "field 'vipBtn'", TextView.class);
    target.coinNumTv = Utils.findRequiredViewAsType(source, R.id.tv_coin_num, "field 'coinNumTv'", TextView.class);
    target.jfNumTv = Utils.findRequiredViewAsType(source, R.id.tv_jf_num, "field 'jfNumTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.riv_ad, "field 'adIv' and method 'onClick'");
    target.adIv = Utils.castView(view, R.id.riv_ad, "field 'adIv'", RoundedImageView.class);
    adClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // recyclerView is field-only; taps on its items are handled by the adapter listener set in the
    // fragment.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    // ll, btn_vip, ll1 and ll2 are click-only views with no fragment field; the debouncing
    // listener filters quick repeat taps before onClick switches on the id.
    view = Utils.findRequiredView(source, R.id.ll, "method 'onClick'");
    llClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_vip, "method 'onClick'");
    vipBtnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll1, "method 'onClick'");
    ll1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll2, "method 'onClick'");
    ll2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MineFragment target = this.target;
    // Calling unbind twice throws instead of repeating the clears.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icon = null;
    target.nameTv = null;
    target.phoneTv = null;
    target.vipLevelTv = null;
    target.vipDesTv = null;
    target.vipBtn = null;
    target.coinNumTv = null;
    target.jfNumTv = null;
    target.adIv = null;
    target.recyclerView = null;

    // Each anonymous listener captures target, so detaching them stops these views from calling
    // into the fragment after unbind.
    iconClickView.setOnClickListener(null);
    iconClickView = null;
    adClickView.setOnClickListener(null);
    adClickView = null;
    llClickView.setOnClickListener(null);
    llClickView = null;
    vipBtnClickView.setOnClickListener(null);
    vipBtnClickView = null;
    ll1ClickView.setOnClickListener(null);
    ll1ClickView = null;
    ll2ClickView.setOnClickListener(null);
    ll2ClickView = null;
  }
}
