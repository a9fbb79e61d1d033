/*
 * Binding for OrderDetailsActivity: it stores nineteen views from the given root in the activity's
 * fields and puts a debouncing listener on seven views. Every listener calls the same onClick with
 * the clicked view. Four clickable views are also fields: tv_right, tv_tag, tv_coupon and
 * tv_accept_order. iv_call_phone, tv_call and tv_left are only clicked. unbind nulls the fields
 * first, then detaches each listener and clears the kept views; it may run once.
 */
package cn.solnolia.manager.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.solnolia.manager.R;

/**
 * Binds OrderDetailsActivity's fields and routes its seven click targets to onClick.
 */
public class OrderDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a repeat call is caught.
   */
  private OrderDetailsActivity target;

  /**
   * The seven view fields below exist only so unbind can remove their listeners; the activity's
   * own fields are cleared separately.
   */
  private View viewRight;

  private View viewTag;

  private View viewCoupon;

  private View viewAccept;

  private View viewCallPhone;

  private View viewCall;

  private View viewLeft;

  /**
   * Takes the window's decor view as root, so the content view must be set before this runs, or
   * the first required lookup throws.
   */
  public OrderDetailsActivity_ViewBinding(OrderDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OrderDetailsActivity_ViewBinding(final OrderDetailsActivity target, View source) {
    this.target = target;

    // Reused for each clickable view in turn; the kept copies live in the fields above.
    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
    // Looked up once as a plain View for the listener, then cast for the field. If the layout has
    // a different widget type, castView fails with the field name in the message.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'rightTv' and method 'onClick'");
    target.rightTv = Utils.castView(view, R.id.tv_right, "field 'rightTv'", TextView.class);
    viewRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'nameTv'", TextView.class);
    target.placeTv = Utils.findRequiredViewAsType(source, R.id.tv_place, "field 'placeTv'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'timeTv'", TextView.class);
    target.recyclerView1 = Utils.findRequiredViewAsType(source, R.id.recycler_view1, "field 'recyclerView1'", RecyclerView.class);
    target.recyclerView2 = Utils.findRequiredViewAsType(source, R.id.recycler_view2, "field 'recyclerView2'", RecyclerView.class);
    // Same pattern as tv_right: one lookup, then a cast, then a listener that forwards to the
    // shared onClick.
    view = Utils.findRequiredView(source, R.id.tv_tag, "field 'tagTv' and method 'onClick'");
    target.tagTv = Utils.castView(view, R.id.tv_tag, "field 'tagTv'", TextView.class);
    viewTag = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.channelTv = Utils.findRequiredViewAsType(source, R.id.tv_channel, "field 'channelTv'", TextView.class);
    target.channelTv0 = Utils.findRequiredViewAsType(source, R.id.tv_channel_0, "field 'channelTv0'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_coupon, "field 'couponTv' and method 'onClick'");
    target.couponTv = Utils.castView(view, R.id.tv_coupon, "field 'couponTv'", TextView.class);
    viewCoupon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.moneyTv = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'moneyTv'", TextView.class);
    target.purposeTv = Utils.findRequiredViewAsType(source, R.id.tv_loan_purpose, "field 'purposeTv'", TextView.class);
    target.amountTv = Utils.findRequiredViewAsType(source, R.id.tv_loan_amount, "field 'amountTv'", TextView.class);
    target.timelineTv = Utils.findRequiredViewAsType(source, R.id.tv_loan_timeline, "field 'timelineTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_accept_order, "field 'acceptTv' and method 'onClick'");
    target.acceptTv = Utils.castView(view, R.id.tv_accept_order, "field 'acceptTv'", TextView.class);
    viewAccept = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.phoneTv = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'phoneTv'", TextView.class);
    // These classes must match the layout, with ll_customer a LinearLayout and rl_order a
    // RelativeLayout, or the typed lookup throws.
    target.bottomRlCus = Utils.findRequiredViewAsType(source, R.id.ll_customer, "field 'bottomRlCus'", LinearLayout.class);
    target.bottomRlOrder = Utils.findRequiredViewAsType(source, R.id.rl_order, "field 'bottomRlOrder'", RelativeLayout.class);
    // iv_call_phone and tv_call get separate listeners but the same onClick target.
    view = Utils.findRequiredView(source, R.id.iv_call_phone, "method 'onClick'");
    viewCallPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_call, "method 'onClick'");
    viewCall = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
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
    // Copied to a local before this.target is cleared, so the fields can still be nulled after the
    // guard is set.
    OrderDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.rightTv = null;
    target.nameTv = null;
    target.placeTv = null;
    target.timeTv = null;
    target.recyclerView1 = null;
    target.recyclerView2 = null;
    target.tagTv = null;
    target.channelTv = null;
    target.channelTv0 = null;
    target.couponTv = null;
    target.moneyTv = null;
    target.purposeTv = null;
    target.amountTv = null;
    target.timelineTv = null;
    target.acceptTv = null;
    target.phoneTv = null;
    target.bottomRlCus = null;
    target.bottomRlOrder = null;

    // Each anonymous listener captured the activity, so removing it stops the views from keeping
    // the activity reachable.
    viewRight.setOnClickListener(null);
    viewRight = null;
    viewTag.setOnClickListener(null);
    viewTag = null;
    viewCoupon.setOnClickListener(null);
    viewCoupon = null;
    viewAccept.setOnClickListener(null);
    viewAccept = null;
    viewCallPhone.setOnClickListener(null);
    viewCallPhone = null;
    viewCall.setOnClickListener(null);
    viewCall = null;
    viewLeft.setOnClickListener(null);
    viewLeft = null;
  }
}
