/*
 * Binds BrokerVisiMinetActivity's title, list and failure-view fields to views found by ID, and
 * routes clicks on the back button to the activity's onClick through a debouncing listener. The
 * returned InnerUnbinder keeps the button so that unbind can remove its listener. unbind nulls the
 * three fields and throws if it is called a second time.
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

public class BrokerVisiMinetActivity$$ViewBinder<T extends BrokerVisiMinetActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    // Each findRequiredView call fails with its description string when the layout lacks that ID,
    // so bind never leaves one of these fields null.
    view = finder.findRequiredView(source, R.id.pull_refresh_list, "field 'mPullToRefreshListView'");
    target.mPullToRefreshListView = finder.castView(view, R.id.pull_refresh_list, "field 'mPullToRefreshListView'");
    view = finder.findRequiredView(source, R.id.fail_view, "field 'fail_view'");
    target.fail_view = view;
    view = finder.findRequiredView(source, R.id.btn_left, "method 'onClick'");
    // The activity has no field for the back button, so the unbinder keeps its own reference in
    // order to clear the listener later.
    unbinder.backButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  /**
   * Overridable factory: a subclass can return an InnerUnbinder subtype that clears extra bindings
   * in unbind(T).
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends BrokerVisiMinetActivity> implements Unbinder {
    private T target;

    View backButtonView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // unbind sets target to null after running, which makes this check reject repeated calls.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.title = null;
      target.mPullToRefreshListView = null;
      target.fail_view = null;

      backButtonView.setOnClickListener(null);
    }
  }
}
