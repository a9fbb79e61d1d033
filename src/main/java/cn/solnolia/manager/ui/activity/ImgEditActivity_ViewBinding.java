/*
 * Connects ImgEditActivity's view fields and its click handler to the views in its layout, and
 * undoes that on unbind. The constructor finds each view by id in the source view, casts it and
 * assigns it to the activity field. It also attaches click listeners to five views, each
 * forwarding to the activity's onClick. Those five views are kept in fields so unbind can detach
 * their listeners. unbind works once per binding; a second call throws.
 */
package cn.solnolia.manager.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.solnolia.manager.R;

import com.makeramen.roundedimageview.RoundedImageView;

public class ImgEditActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which then treats null as "already cleared".
   */
  private ImgEditActivity target;

  /**
   * Kept only so unbind can remove the listener from each clicked view.
   */
  private View tvRightView;
  private View tvLeftView;
  private View tvSaveView;
  private View tvWeChatView;
  private View tvWeChatCirView;

  public ImgEditActivity_ViewBinding(ImgEditActivity target) {
    // Uses the window's decor view as the source, so ids are searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public ImgEditActivity_ViewBinding(final ImgEditActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view is not of the given type; the text names the field
    // in that error.
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
    // tv_right is both a field and a click target, so it is found once, then cast and stored.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'rightTv' and method 'onClick'");
    target.rightTv = Utils.castView(view, R.id.tv_right, "field 'rightTv'", TextView.class);
    tvRightView = view;
    // The debouncing listener drops rapid repeat clicks. Each listener forwards the clicked view,
    // so onClick can tell the buttons apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.imgRl = Utils.findRequiredViewAsType(source, R.id.rl_img, "field 'imgRl'", RelativeLayout.class);
    target.riv = Utils.findRequiredViewAsType(source, R.id.riv, "field 'riv'", RoundedImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'nameTv'", TextView.class);
    target.phoneTv = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'phoneTv'", TextView.class);
    target.shadowRl = Utils.findRequiredViewAsType(source, R.id.rl_shadow, "field 'shadowRl'", RelativeLayout.class);
    // tv_left has no field and is bound only for clicks.
    view = Utils.findRequiredView(source, R.id.tv_left, "method 'onClick'");
    tvLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'onClick'");
    tvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_we_chat, "method 'onClick'");
    tvWeChatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_we_chat_cir, "method 'onClick'");
    tvWeChatCirView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ImgEditActivity target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.title = null;
    target.rightTv = null;
    target.recyclerView = null;
    target.imgRl = null;
    target.riv = null;
    target.nameTv = null;
    target.phoneTv = null;
    target.shadowRl = null;

    // Removing listeners drops the anonymous listeners, which hold the activity.
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    tvLeftView.setOnClickListener(null);
    tvLeftView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
    tvWeChatView.setOnClickListener(null);
    tvWeChatView = null;
    tvWeChatCirView.setOnClickListener(null);
    tvWeChatCirView = null;
  }
}
