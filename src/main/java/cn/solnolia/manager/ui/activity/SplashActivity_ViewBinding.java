/*
 * Binds SplashActivity's ad ImageView and skip Button, and sends clicks on them and on the rl view
 * to onClick, which switches on view id. Each clickable view is kept so unbind() can detach its
 * listener. unbind() clears the two activity fields and may run only once.
 */
package cn.solnolia.manager.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.solnolia.manager.R;

public class SplashActivity_ViewBinding implements Unbinder {
  private SplashActivity target;

  private View imageClick;

  private View btnClick;

  private View rlClick;

  public SplashActivity_ViewBinding(SplashActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SplashActivity_ViewBinding(final SplashActivity target, View source) {
    this.target = target;

    View view;
    // iv_ad is both a field and a click target, so it is found once, cast for the field, and the
    // same view gets the listener.
    view = Utils.findRequiredView(source, R.id.iv_ad, "field 'imageView' and method 'onClick'");
    target.imageView = Utils.castView(view, R.id.iv_ad, "field 'imageView'", ImageView.class);
    imageClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn, "field 'btn' and method 'onClick'");
    target.btn = Utils.castView(view, R.id.btn, "field 'btn'", Button.class);
    btnClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // rl is bound for clicks only; it has no field in the activity.
    view = Utils.findRequiredView(source, R.id.rl, "method 'onClick'");
    rlClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SplashActivity target = this.target;
    // A second call throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.btn = null;

    imageClick.setOnClickListener(null);
    imageClick = null;
    btnClick.setOnClickListener(null);
    btnClick = null;
    rlClick.setOnClickListener(null);
    rlClick = null;
  }
}
