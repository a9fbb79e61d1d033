/*
 * Binds PushManagerActivity's view fields and click handler by looking views up by id in a source
 * view hierarchy with Butter Knife's Utils helpers. The constructor finds each view, casts it into
 * the activity's package-private field, and gives the six clickable views a debouncing listener
 * that forwards to the activity's onClick. Those six views are also held in fields here so unbind
 * can detach their listeners. unbind then clears the target's fields and can be called only once.
 */
package cn.solnolia.manager.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.solnolia.manager.R;

public class PushManagerActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null means the bindings have already been released.
   */
  private PushManagerActivity target;

  private View viewTime1;

  private View viewTime2;

  private View viewPlace1;

  private View viewPlace2;

  private View viewLeft;

  private View viewBtn;

  /**
   * Binds against the window's decor view, so the activity's content view must already be set, or
   * the required lookups fail.
   */
  public PushManagerActivity_ViewBinding(PushManagerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PushManagerActivity_ViewBinding(final PushManagerActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an error containing the quoted description if the id is
    // missing or the view is not of the given class. A layout change therefore shows up at binding
    // time rather than as a null field later.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleTv'", TextView.class);
    target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", CheckBox.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    // A view that is both a field and a click target is looked up once, cast into the field, kept
    // in a holder for unbind, and given a listener that calls onClick with the tapped view; the
    // view's id picks the branch there.
    view = Utils.findRequiredView(source, R.id.tv_time_1, "field 'time1' and method 'onClick'");
    target.time1 = Utils.castView(view, R.id.tv_time_1, "field 'time1'", TextView.class);
    viewTime1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_time_2, "field 'time2' and method 'onClick'");
    target.time2 = Utils.castView(view, R.id.tv_time_2, "field 'time2'", TextView.class);
    viewTime2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_place_1, "field 'place1' and method 'onClick'");
    target.place1 = Utils.castView(view, R.id.tv_place_1, "field 'place1'", TextView.class);
    viewPlace1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_place_2, "field 'place2' and method 'onClick'");
    target.place2 = Utils.castView(view, R.id.tv_place_2, "field 'place2'", TextView.class);
    viewPlace2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.typeRv = Utils.findRequiredViewAsType(source, R.id.rv_type, "field 'typeRv'", RecyclerView.class);
    target.moneyRv = Utils.findRequiredViewAsType(source, R.id.rv_money, "field 'moneyRv'", RecyclerView.class);
    // The back and save views are only click targets, so they get no activity field, just a holder
    // here.
    view = Utils.findRequiredView(source, R.id.tv_left, "method 'onClick'");
    viewLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn, "method 'onClick'");
    viewBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    PushManagerActivity target = this.target;
    // A second unbind throws instead of running again, because target is set to null before any
    // field is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.checkbox = null;
    target.ll = null;
    target.time1 = null;
    target.time2 = null;
    target.place1 = null;
    target.place2 = null;
    target.typeRv = null;
    target.moneyRv = null;

    // Removing the listeners stops the views from holding the activity through the anonymous
    // listeners that capture it; then the holders are dropped.
    viewTime1.setOnClickListener(null);
    viewTime1 = null;
    viewTime2.setOnClickListener(null);
    viewTime2 = null;
    viewPlace1.setOnClickListener(null);
    viewPlace1 = null;
    viewPlace2.setOnClickListener(null);
    viewPlace2 = null;
    viewLeft.setOnClickListener(null);
    viewLeft = null;
    viewBtn.setOnClickListener(null);
    viewBtn = null;
  }
}
