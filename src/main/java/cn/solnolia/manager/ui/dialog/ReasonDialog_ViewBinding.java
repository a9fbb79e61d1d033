/*
 * Assigns ReasonDialog's reason view and action text view by ID from its window's decor view, and
 * unbind clears them again.
 */
package cn.solnolia.manager.ui.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.solnolia.manager.R;

public class ReasonDialog_ViewBinding implements Unbinder {
  private ReasonDialog target;

  @UiThread
  public ReasonDialog_ViewBinding(ReasonDialog target) {
    // The one-argument form looks the views up in the dialog's whole window, so the content must
    // be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReasonDialog_ViewBinding(ReasonDialog target, View source) {
    this.target = target;

    // Required lookups throw if the ID is missing or the view is not a TextView.
    target.reasonTv = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'reasonTv'", TextView.class);
    target.authTv = Utils.findRequiredViewAsType(source, R.id.tv_auth, "field 'authTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReasonDialog target = this.target;
    // Unbinding twice throws, since the first call clears the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.reasonTv = null;
    target.authTv = null;
  }
}
