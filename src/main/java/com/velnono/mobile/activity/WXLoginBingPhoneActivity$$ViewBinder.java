/*
 * Wires WXLoginBingPhoneActivity's login_user and login_btn fields to their views in the given
 * source. bind also gives login_btn and btn_left debounced listeners that forward to
 * target.onClick. The returned InnerUnbinder keeps both clicked views so that unbind can detach
 * their listeners and null the fields; it can run only once per bind.
 */
package com.velnono.mobile.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.velnono.mobile.R;

public class WXLoginBingPhoneActivity$$ViewBinder<T extends WXLoginBingPhoneActivity>
        implements
            ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, R.id.login_user, "field 'login_user'");
        target.login_user = (EditText) finder.castView(view, R.id.login_user, "field 'login_user'");
        // The same view fills login_btn and takes the click listener, so the description names
        // both uses.
        view = finder.findRequiredView(source, R.id.login_btn, "field 'login_btn' and method 'onClick'");
        target.login_btn = (Button) finder.castView(view, R.id.login_btn, "field 'login_btn'");
        // Kept on the unbinder so unbind can still reach this view after target.login_btn is set
        // to null.
        unbinder.view2131689814 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.btn_left, "method 'onClick'");
        unbinder.view2131689650 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        return unbinder;
    }

    /**
     * Overridable hook so a subclass can supply its own InnerUnbinder.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends WXLoginBingPhoneActivity>
            implements Unbinder {
        private T target;

        View view2131689814;

        View view2131689650;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A null target means unbind already ran; a repeated call throws instead of clearing
            // views again.
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            unbind(target);
            target = null;
        }

        protected void unbind(T target) {
            target.login_user = null;
            view2131689814.setOnClickListener(null);
            target.login_btn = null;
            view2131689650.setOnClickListener(null);
        }
    }
}
