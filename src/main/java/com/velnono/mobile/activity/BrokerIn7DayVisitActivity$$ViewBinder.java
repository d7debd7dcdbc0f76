/*
 * Binds BrokerIn7DayVisitActivity's list, failure view and title fields to views looked up by ID,
 * and routes clicks on the back button to the activity's onClick through a debouncing listener.
 * The InnerUnbinder returned from bind keeps the back button so that unbind can detach its
 * listener later. unbind nulls the bound fields and can run only once.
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

public class BrokerIn7DayVisitActivity$$ViewBinder<T extends BrokerIn7DayVisitActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the ID is missing from the source, using the description string
    // in its message. A missing layout view therefore stops binding here rather than leaving a
    // null field.
    view = finder.findRequiredView(source, R.id.pull_refresh_list, "field 'mPullToRefreshListView'");
    target.mPullToRefreshListView = finder.castView(view, R.id.pull_refresh_list, "field 'mPullToRefreshListView'");
    view = finder.findRequiredView(source, R.id.fail_view, "field 'fail_view'");
    target.fail_view = view;
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.btn_left, "method 'onClick'");
    // The button is stored on the unbinder because no field of the activity holds it, and unbind
    // needs it to clear the click listener.
    unbinder.backButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  /**
   * bind gets its unbinder from this method, so a subclass can override it and return an
   * InnerUnbinder subtype.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends BrokerIn7DayVisitActivity> implements Unbinder {
    private T target;

    View backButtonView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first unbind, so a second call throws instead of running the
      // clearing steps again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mPullToRefreshListView = null;
      target.fail_view = null;
      target.title = null;

      // Detaching the listener drops the anonymous listener and, with it, its reference to the
      // activity.
      backButtonView.setOnClickListener(null);
    }
  }
}
