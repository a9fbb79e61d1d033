/*
 * Binds the customer fragment's tab indicator, view pager and divider view from an inflated layout
 * into its fields, and clears those fields again on unbind so the fragment stops holding the
 * views.
 */
package cn.solnolia.manager.ui.fragment;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.solnolia.manager.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class CustomerFragment_ViewBinding implements Unbinder {
  private CustomerFragment target;

  public CustomerFragment_ViewBinding(CustomerFragment target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.information_tab, "field 'tabLayout'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
  }

  @Override
  public void unbind() {
    CustomerFragment target = this.target;
    // Reading the target into a local and nulling the stored one first makes a second unbind call
    // throw here instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
    target.line = null;
  }
}
