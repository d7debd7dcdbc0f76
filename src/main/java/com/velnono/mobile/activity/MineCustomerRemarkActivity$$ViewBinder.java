/*
 * Connects MineCustomerRemarkActivity to its layout. bind stores the title, the remark editor and
 * the counter view on the activity. It also routes clicks on the back and apply buttons to the
 * activity's onClick through debouncing listeners. The returned InnerUnbinder holds the two button
 * views so that unbind can remove their listeners after nulling the fields. A second call to
 * unbind throws IllegalStateException.
 */
package com.velnono.mobile.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.velnono.mobile.R;
import com.velnono.mobile.view.ExpressionEditText;

public class MineCustomerRemarkActivity$$ViewBinder<T extends MineCustomerRemarkActivity> implements ViewBinder<T> {
    /**
     * findRequiredView throws on a missing id, naming the quoted field or method. Fields assigned
     * before that point stay set.
     */
    @Override public Unbinder bind(final Finder finder, final T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, R.id.title, "field 'title'");
        target.title = finder.castView(view, R.id.title, "field 'title'");
        view = finder.findRequiredView(source, R.id.content_et, "field 'content_et'");
        target.content_et = finder.castView(view, R.id.content_et, "field 'content_et'");
        view = finder.findRequiredView(source, R.id.count_tv, "field 'count_tv'");
        target.count_tv = finder.castView(view, R.id.count_tv, "field 'count_tv'");
        view = finder.findRequiredView(source, R.id.btn_left, "method 'onClick'");
        // Kept only so that unbind can clear this listener.
        unbinder.btnLeftView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = finder.findRequiredView(source, R.id.apply_btn, "method 'onClick'");
        unbinder.applyBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View view) {
                target.onClick(view);
            }
        });
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }

    protected static class InnerUnbinder<T extends MineCustomerRemarkActivity> implements Unbinder {
        private T target;

        View btnLeftView;
        View applyBtnView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override public final void unbind() {
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        /**
         * Nulls the three view fields and clears both listeners, reversing bind.
         */
        protected void unbind(T target) {
            target.title = null;
            target.content_et = null;
            target.count_tv = null;

            btnLeftView.setOnClickListener(null);
            applyBtnView.setOnClickListener(null);
        }
    }
}
