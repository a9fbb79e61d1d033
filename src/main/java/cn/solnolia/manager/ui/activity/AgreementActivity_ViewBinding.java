/*
 * Binds AgreementActivity's views: it looks up the title, checkbox and web view under the source
 * view and stores them in the activity's fields. Clicks on the checkbox, back and accept views go
 * to the activity's onClick through debouncing listeners. unbind undoes this once, clearing the
 * fields and the listeners.
 */
package cn.solnolia.manager.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.solnolia.manager.R;
import cn.solnolia.manager.widget.CustomWebView;

public class AgreementActivity_ViewBinding implements Unbinder {
    private AgreementActivity target;

    /**
     * Kept so that unbind can detach the click listeners set here.
     */
    private View viewTvCheck;
    private View viewTvLeft;
    private View viewTvAccept;

    public AgreementActivity_ViewBinding(AgreementActivity target) {
        // With only the activity given, views are looked up under its window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public AgreementActivity_ViewBinding(final AgreementActivity target, View source) {
        this.target = target;

        target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
        // tv_check is both a field and a click target, so it is found once, cast into the field
        // and given a listener.
        View view = Utils.findRequiredView(source, R.id.tv_check, "field 'checkTv' and method 'onClick'");
        target.checkTv = Utils.castView(view, R.id.tv_check, "field 'checkTv'", TextView.class);
        viewTvCheck = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View c) {
                target.onClick(c);
            }
        });
        target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", CustomWebView.class);
        view = Utils.findRequiredView(source, R.id.tv_left, "method 'onClick'");
        viewTvLeft = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View c) {
                target.onClick(c);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_accept, "method 'onClick'");
        viewTvAccept = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View c) {
                target.onClick(c);
            }
        });
    }

    @Override
    public void unbind() {
        AgreementActivity target = this.target;
        // A second unbind throws, since target is cleared on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.checkTv = null;
        target.webView = null;

        // Removing the listeners lets the views drop their references to the activity.
        viewTvCheck.setOnClickListener(null);
        viewTvCheck = null;
        viewTvLeft.setOnClickListener(null);
        viewTvLeft = null;
        viewTvAccept.setOnClickListener(null);
        viewTvAccept = null;
    }
}
