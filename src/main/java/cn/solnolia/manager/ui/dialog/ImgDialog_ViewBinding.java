/*
 * Assigns ImgDialog's image view and close view by ID from its window's decor view, and unbind
 * clears them again.
 */
package cn.solnolia.manager.ui.dialog;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.solnolia.manager.R;

public class ImgDialog_ViewBinding implements Unbinder {
  private ImgDialog target;

  @UiThread
  public ImgDialog_ViewBinding(ImgDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ImgDialog_ViewBinding(ImgDialog target, View source) {
    this.target = target;

    // Required lookups throw if the layout lacks the ID or the view has another type.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.iv, "field 'imageView'", ImageView.class);
    target.closeIv = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'closeIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImgDialog target = this.target;
    // A second unbind throws, since the first call clears the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.closeIv = null;
  }
}
