/*
 * Wires a MineBuildingActivity to its layout. bind looks up each required view in source, puts the
 * list, failure view and title into the activity's fields, and sends clicks on the back and
 * add-remark buttons to the activity's onClick. The returned InnerUnbinder keeps the two clicked
 * views so that unbind can later null the fields and detach both listeners. It can be used only
 * once.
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

public class MineBuildingActivity$$ViewBinder<T extends com.velnono.mobile.activity.MineBuildingActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the quoted description when the id is absent, so a layout
    // without one of these views stops binding rather than leaving a null field.
    view = finder.findRequiredView(source, R.id.pull_refresh_list, "field 'mPullToRefreshListView'");
    target.mPullToRefreshListView = (PullToRefreshRecyclerView) finder.castView(view, R.id.pull_refresh_list, "field 'mPullToRefreshListView'");
    view = finder.findRequiredView(source, R.id.fail_view, "field 'fail_view'");
    target.fail_view = view;
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = (TextView) finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.btn_left, "method 'onClick'");
    unbinder.btnLeftView = view;
    // The debouncing listener drops repeat clicks that come in quick succession, so a double tap
    // cannot open two remark screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.add_remark, "method 'onClick'");
    unbinder.addRemarkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.velnono.mobile.activity.MineBuildingActivity> implements Unbinder {
    private T target;

    View btnLeftView;

    View addRemarkView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Clearing target after the first call makes any second unbind throw instead of touching the
      // activity again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mPullToRefreshListView = null;
      target.fail_view = null;
      target.title = null;

      btnLeftView.setOnClickListener(null);
      addRemarkView.setOnClickListener(null);
    }
  }
}
