/*
 * ButterKnife binding for EditNameActivity. The constructor assigns the title and the two edit
 * fields and hooks btn and tv_left to onClick through debouncing listeners. unbind clears the
 * fields, detaches both listeners and refuses a second call.
 */
package cn.solnolia.manager.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.solnolia.manager.R;

/**
 * Binds EditNameActivity's title and two fields, and routes the btn and tv_left clicks to onClick.
 */
public class EditNameActivity_ViewBinding implements Unbinder {
  private EditNameActivity target;

  private View viewBtn;

  private View viewLeft;

  public EditNameActivity_ViewBinding(EditNameActivity target) {
    // This form searches the window's decor view, so the layout must be set first.
    this(target, target.getWindow().getDecorView());
  }

  public EditNameActivity_ViewBinding(final EditNameActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
    target.titleEt = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'titleEt'", EditText.class);
    // Any id that is missing or of the wrong type throws here, naming the field. Binding then
    // fails before initViews can use the field.
    target.contentEt = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'contentEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn, "method 'onClick'");
    viewBtn = view;
    // A double tap on save calls onClick once, so the first tap's changeName is not immediately
    // sent again by the second.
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
    EditNameActivity target = this.target;
    // Unbinding twice throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.titleEt = null;
    target.contentEt = null;

    // Detaching the listeners stops clicks from reaching the activity after unbind.
    viewBtn.setOnClickListener(null);
    viewBtn = null;
    viewLeft.setOnClickListener(null);
    viewLeft = null;
  }
}
