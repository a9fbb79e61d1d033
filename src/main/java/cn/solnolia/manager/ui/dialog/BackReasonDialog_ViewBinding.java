/*
 * Butter Knife binding that looks up BackReasonDialog's two text views in its view tree and nulls
 * them on unbind. No click is bound here, because the dialog sets its own button listener. A
 * second call to unbind throws.
 */
package cn.solnolia.manager.ui.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.solnolia.manager.R;

public class BackReasonDialog_ViewBinding implements Unbinder {
  private BackReasonDialog target;

  public BackReasonDialog_ViewBinding(BackReasonDialog target) {
    // Uses the window's decor view as the root of the lookup.
    this(target, target.getWindow().getDecorView());
  }

  public BackReasonDialog_ViewBinding(BackReasonDialog target, View source) {
    this.target = target;

    // Throws if either id is missing from the dialog's layout.
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
    target.btn = Utils.findRequiredViewAsType(source, R.id.btn, "field 'btn'", TextView.class);
  }

  @Override
  public void unbind() {
    BackReasonDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv = null;
    target.btn = null;
  }
}
