/*
 * Connects CompanyAuthActivity's annotated fields to views in its layout and forwards clicks on
 * eight views to the activity's onClick. The constructor looks up each view by id and assigns it
 * to the target's field. For clickable views it also keeps a private reference and attaches a
 * debounced listener. unbind later uses those references to detach the listeners, and it nulls
 * every field that was set. Construction must happen after the activity's layout exists, and
 * unbind may run only once.
 */
package cn.solnolia.manager.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.solnolia.manager.R;

public class CompanyAuthActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null to detect a second call.
   */
  private CompanyAuthActivity target;

  /**
   * Each of these view fields is held only so unbind can remove the click listener attached to it.
   */
  private View viewCityInfo;

  private View viewCompany;

  private View viewIv1;

  private View viewIv2;

  private View viewIv3;

  private View viewIv4;

  private View viewBtn;

  private View viewLeft;

  /**
   * Binds against the window's decor view, so every id in the activity's content layout can be
   * found.
   */
  public CompanyAuthActivity_ViewBinding(CompanyAuthActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CompanyAuthActivity_ViewBinding(final CompanyAuthActivity target, View source) {
    this.target = target;

    View view;
    // The required lookups throw an exception naming the field when the id is missing from the
    // layout or the view has the wrong type, so a layout change fails here rather than as a later
    // null.
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_city_info, "field 'cityTv' and method 'onClick'");
    target.cityTv = Utils.castView(view, R.id.tv_city_info, "field 'cityTv'", TextView.class);
    viewCityInfo = view;
    // The debounced listener passes the clicked view to target.onClick, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_company, "field 'companyTv' and method 'onClick'");
    target.companyTv = Utils.castView(view, R.id.tv_company, "field 'companyTv'", TextView.class);
    viewCompany = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv1, "field 'iv1' and method 'onClick'");
    target.iv1 = Utils.castView(view, R.id.iv1, "field 'iv1'", ImageView.class);
    viewIv1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv2, "field 'iv2' and method 'onClick'");
    target.iv2 = Utils.castView(view, R.id.iv2, "field 'iv2'", ImageView.class);
    viewIv2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv3, "field 'iv3' and method 'onClick'");
    target.iv3 = Utils.castView(view, R.id.iv3, "field 'iv3'", ImageView.class);
    viewIv3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv4, "field 'iv4' and method 'onClick'");
    target.iv4 = Utils.castView(view, R.id.iv4, "field 'iv4'", ImageView.class);
    viewIv4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Text inputs get no click listener, so they need no saved view and nothing to detach in
    // unbind.
    target.nameEt = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'nameEt'", EditText.class);
    target.addressEt = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'addressEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn, "field 'btn' and method 'onClick'");
    target.btn = Utils.castView(view, R.id.btn, "field 'btn'", TextView.class);
    viewBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.imgInfoTv = Utils.findRequiredViewAsType(source, R.id.tv_5, "field 'imgInfoTv'", TextView.class);
    target.videoInfoTv = Utils.findRequiredViewAsType(source, R.id.tv_6, "field 'videoInfoTv'", TextView.class);
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv3, "field 'tv3'", TextView.class);
    target.logoTv = Utils.findRequiredViewAsType(source, R.id.tv_logo, "field 'logoTv'", TextView.class);
    target.videoTv = Utils.findRequiredViewAsType(source, R.id.tv_video, "field 'videoTv'", TextView.class);
    target.videoRl = Utils.findRequiredViewAsType(source, R.id.rl_video, "field 'videoRl'", RelativeLayout.class);
    // The back button has no field in the activity; it is looked up only to attach the click
    // handler.
    view = Utils.findRequiredView(source, R.id.tv_left, "method 'onClick'");
    viewLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  /**
   * Drops the target reference first so a repeated call throws, then nulls every bound field and
   * removes each listener before nulling its saved view.
   */
  @Override
  public void unbind() {
    CompanyAuthActivity target = this.target;
    // A second unbind finds target null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.cityTv = null;
    target.companyTv = null;
    target.iv1 = null;
    target.iv2 = null;
    target.iv3 = null;
    target.iv4 = null;
    target.nameEt = null;
    target.addressEt = null;
    target.btn = null;
    target.imgInfoTv = null;
    target.videoInfoTv = null;
    target.tv3 = null;
    target.logoTv = null;
    target.videoTv = null;
    target.videoRl = null;

    // Each anonymous listener captures the activity, so removing them stops the views from keeping
    // it referenced.
    viewCityInfo.setOnClickListener(null);
    viewCityInfo = null;
    viewCompany.setOnClickListener(null);
    viewCompany = null;
    viewIv1.setOnClickListener(null);
    viewIv1 = null;
    viewIv2.setOnClickListener(null);
    viewIv2 = null;
    viewIv3.setOnClickListener(null);
    viewIv3 = null;
    viewIv4.setOnClickListener(null);
    viewIv4 = null;
    viewBtn.setOnClickListener(null);
    viewBtn = null;
    viewLeft.setOnClickListener(null);
    viewLeft = null;
  }
}
