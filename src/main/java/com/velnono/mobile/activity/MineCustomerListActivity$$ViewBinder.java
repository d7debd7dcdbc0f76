/*
 * Connects MineCustomerListActivity to its layout. bind finds each required view, casts it where
 * the field has a narrower type, and stores it on the activity. It also routes clicks on four
 * views to the activity's onClick through debouncing listeners. The returned InnerUnbinder keeps
 * those four views so that unbind can later null the activity's view fields and remove the
 * listeners. bind must run before the activity uses any bound field, and unbind may run only once.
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
import com.velnono.mobile.view.CustomerChooseView;

public class MineCustomerListActivity$$ViewBinder<T extends MineCustomerListActivity> implements ViewBinder<T> {
    /**
     * findRequiredView throws when an id is absent from the source, and its quoted text names the
     * field or method that failed. Fields assigned before that point stay set.
     */
    @Override public Unbinder bind(final Finder finder, final T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, R.id.title, "field 'title'");
        target.title = finder.castView(view, R.id.title, "field 'title'");
        view = finder.findRequiredView(source, R.id.pull_refresh_list, "field 'refreshRecyclerView'");
        target.refreshRecyclerView = finder.castView(view, R.id.pull_refresh_list, "field 'refreshRecyclerView'");
        view = finder.findRequiredView(source, R.id.fail_view, "field 'fail_view'");
        // fail_view is declared as a plain View, so it needs no cast.
        target.fail_view = view;
        view = finder.findRequiredView(source, R.id.top_filter_layout, "field 'customerChooseView'");
        target.customerChooseView = finder.castView(view, R.id.top_filter_layout, "field 'customerChooseView'");
        view = finder.findRequiredView(source, R.id.count_tv, "field 'count_tv'");
        target.count_tv = finder.castView(view, R.id.count_tv, "field 'count_tv'");
        view = finder.findRequiredView(source, R.id.btn_left, "method 'onClick'");
        // These views are kept on the unbinder because only unbind needs them, to clear their
        // listeners.
        unbinder.btnLeftView = view;
        // The debouncing listener filters out rapid repeat clicks. All four views share one
        // activity method, which switches on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = finder.findRequiredView(source, R.id.add_btn, "method 'onClick'");
        unbinder.addBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = finder.findRequiredView(source, R.id.search_btn, "method 'onClick'");
        unbinder.searchBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = finder.findRequiredView(source, R.id.top_layout, "method 'onClick'");
        unbinder.topLayoutView = view;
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

    protected static class InnerUnbinder<T extends MineCustomerListActivity> implements Unbinder {
        private T target;

        View btnLeftView;
        View addBtnView;
        View searchBtnView;
        View topLayoutView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        /**
         * target doubles as the already-unbound marker. It is nulled after the first call, so a
         * second call throws instead of touching released views.
         */
        @Override public final void unbind() {
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        /**
         * Reverses bind: the activity's view fields go to null and the four click listeners are
         * removed.
         */
        protected void unbind(T target) {
            target.title = null;
            target.refreshRecyclerView = null;
            target.fail_view = null;
            target.customerChooseView = null;
            target.count_tv = null;

            btnLeftView.setOnClickListener(null);
            addBtnView.setOnClickListener(null);
            searchBtnView.setOnClickListener(null);
            topLayoutView.setOnClickListener(null);
        }
    }
}
