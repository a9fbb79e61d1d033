/*
 * Wires ChargeBackActivity to its layout. The constructor looks up eleven views under a root view
 * and stores them in the activity's fields, then gives six views a debounced listener that
 * forwards every click to the activity's onClick. Four of those clickable views also fill fields,
 * while tv_left and btn get only the listener. Each clickable view is kept here so unbind can
 * later detach its listener, and unbind nulls the activity's fields and may run only once.
 */
package cn.solnolia.manager.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.solnolia.manager.R;

public class ChargeBackActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value here is what makes a second unbind call throw.
   */
  private ChargeBackActivity target;

  /**
   * Held only so unbind can remove the listener set on this view; the other five click-view fields
   * serve the same purpose.
   */
  private View reasonClickView;
  private View iv1ClickView;
  private View iv2ClickView;
  private View couponClickView;
  private View leftClickView;
  private View btnClickView;

  public ChargeBackActivity_ViewBinding(ChargeBackActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public ChargeBackActivity_ViewBinding(final ChargeBackActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'nameTv'", TextView.class);
    target.phoneTv = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'phoneTv'", TextView.class);
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'priceTv'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'timeTv'", TextView.class);
    // findRequiredView and castView fail when the id is absent or the view is not a TextView; the
    // string names the field and method for that failure message.
    view = Utils.findRequiredView(source, R.id.tv_reason, "field 'reasonTv' and method 'onClick'");
    target.reasonTv = Utils.castView(view, R.id.tv_reason, "field 'reasonTv'", TextView.class);
    reasonClickView = view;
    // DebouncingOnClickListener drops further clicks on any such listener until the next frame, so
    // a double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv1, "field 'iv1' and method 'onClick'");
    target.iv1 = Utils.castView(view, R.id.iv1, "field 'iv1'", ImageView.class);
    iv1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.shadowTv1 = Utils.findRequiredViewAsType(source, R.id.tv_shadow1, "field 'shadowTv1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv2, "field 'iv2' and method 'onClick'");
    target.iv2 = Utils.castView(view, R.id.iv2, "field 'iv2'", ImageView.class);
    iv2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.shadowTv2 = Utils.findRequiredViewAsType(source, R.id.tv_shadow2, "field 'shadowTv2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_use_coupon, "field 'couponTv' and method 'onClick'");
    target.couponTv = Utils.castView(view, R.id.tv_use_coupon, "field 'couponTv'", TextView.class);
    couponClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // No field is bound here: tv_left only gets the listener, so the activity sees it solely
    // through onClick's view argument.
    view = Utils.findRequiredView(source, R.id.tv_left, "method 'onClick'");
    leftClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn, "method 'onClick'");
    btnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChargeBackActivity target = this.target;
    // Reading target into a local and clearing the field first means a repeated call throws
    // instead of touching the views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.nameTv = null;
    target.phoneTv = null;
    target.priceTv = null;
    target.timeTv = null;
    target.reasonTv = null;
    target.iv1 = null;
    target.shadowTv1 = null;
    target.iv2 = null;
    target.shadowTv2 = null;
    target.couponTv = null;

    // Removing the listeners drops the views' references to the anonymous listeners, each of which
    // holds the activity.
    reasonClickView.setOnClickListener(null);
    reasonClickView = null;
    iv1ClickView.setOnClickListener(null);
    iv1ClickView = null;
    iv2ClickView.setOnClickListener(null);
    iv2ClickView = null;
    couponClickView.setOnClickListener(null);
    couponClickView = null;
    leftClickView.setOnClickListener(null);
    leftClickView = null;
    btnClickView.setOnClickListener(null);
    btnClickView = null;
  }
}
