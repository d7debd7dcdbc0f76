/*
 * Wires WXBuildingWindowEditActivity's fields and clicks to views looked up by id in the given
 * source. bind finds four required views and stores three of them, cast, on the target. It also
 * gives right_subimt_btn and btn_left debounced listeners that both forward to target.onClick. The
 * returned InnerUnbinder keeps those two clicked views, so unbind can detach their listeners and
 * null the target's fields; it can run only once per bind.
 */
package com.velnono.mobile.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.handmark.pulltorefresh.library.PullToRefreshRecyclerView;
import com.velnono.mobile.R;

public class WXBuildingWindowEditActivity$$ViewBinder<T extends WXBuildingWindowEditActivity>
        implements
            ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, R.id.pull_refresh_list, "field 'mPullToRefreshListView'");
        target.mPullToRefreshListView = (PullToRefreshRecyclerView) finder.castView(view, R.id.pull_refresh_list, "field 'mPullToRefreshListView'");
        view = finder.findRequiredView(source, R.id.fail_view, "field 'fail_view'");
        target.fail_view = view;
        view = finder.findRequiredView(source, R.id.title, "field 'title'");
        target.title = (TextView) finder.castView(view, R.id.title, "field 'title'");
        // One view fills the right_subimt_btn field and also takes the click listener, so the
        // description names both uses.
        view = finder.findRequiredView(source, R.id.right_subimt_btn, "field 'right_subimt_btn' and method 'onClick'");
        target.right_subimt_btn = (TextView) finder.castView(view, R.id.right_subimt_btn, "field 'right_subimt_btn'");
        // Kept on the unbinder because unbind must still reach this view after the target's field
        // has been set to null.
        unbinder.view2131689904 = view;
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
     * Overridable hook, so a subclass can return its own InnerUnbinder that adds cleanup in
     * unbind(T).
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends WXBuildingWindowEditActivity>
            implements Unbinder {
        private T target;

        View view2131689904;

        View view2131689650;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A null target means unbind already ran; a second call throws rather than touching
            // views a second time.
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            unbind(target);
            target = null;
        }

        /**
         * Listeners are cleared through the views saved during bind, not through the target fields
         * being nulled alongside.
         */
        protected void unbind(T target) {
            target.mPullToRefreshListView = null;
            target.fail_view = null;
            target.title = null;
            view2131689904.setOnClickListener(null);
            target.right_subimt_btn = null;
            view2131689650.setOnClickListener(null);
        }
    }
}
