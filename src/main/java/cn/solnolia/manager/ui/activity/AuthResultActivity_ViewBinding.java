/*
 * Binds AuthResultActivity's title and tv views and forwards clicks on the back, reason and auth
 * views to its onClick through debouncing listeners. unbind clears the fields and listeners and
 * may run only once.
 */
package cn.solnolia.manager.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.solnolia.manager.R;

public class AuthResultActivity_ViewBinding implements Unbinder {
    private AuthResultActivity target;

    /**
     * Held only so that unbind can remove the listeners.
     */
    private View viewTvLeft;
    private View viewTvReason;
    private View viewTvAuth;

    public AuthResultActivity_ViewBinding(AuthResultActivity target) {
        // Defaults the lookup root to the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public AuthResultActivity_ViewBinding(final AuthResultActivity target, View source) {
        this.target = target;

        target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
        // findRequiredViewAsType fails with the quoted description if the view is missing or of
        // another type.
        target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
        View view = Utils.findRequiredView(source, R.id.tv_left, "method 'onClick'");
        viewTvLeft = view;
        // The debouncing listener ignores further clicks until the main thread next runs its
        // queue, so a double tap calls onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View c) {
                target.onClick(c);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_reason, "method 'onClick'");
        viewTvReason = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View c) {
                target.onClick(c);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_auth, "method 'onClick'");
        viewTvAuth = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View c) {
                target.onClick(c);
            }
        });
    }

    @Override
    public void unbind() {
        AuthResultActivity target = this.target;
        // Clearing target first makes any later unbind call throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.tv = null;

        // Detaching the listeners stops the views from keeping the activity reachable.
        viewTvLeft.setOnClickListener(null);
        viewTvLeft = null;
        viewTvReason.setOnClickListener(null);
        viewTvReason = null;
        viewTvAuth.setOnClickListener(null);
        viewTvAuth = null;
    }
}
