/*
 * Wires the visitor message list screen's title, fail view and pull-to-refresh list to its fields,
 * and connects the back button to target.onClick through a debouncing listener. The returned
 * unbinder keeps the back button view, because the target has no field for it. unbind nulls the
 * three fields and removes that listener. A second call fails because the stored target has
 * already been cleared.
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

public class VisitSystemMessageListActivity$$ViewBinder<T extends VisitSystemMessageListActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = (View) finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = (TextView) finder.castView(view, R.id.title, "field 'title'");
    view = (View) finder.findRequiredView(source, R.id.fail_view, "field 'fail_view'");
    target.fail_view = view;
    // The view with id list is bound to the field refreshRecyclerView.
    view = (View) finder.findRequiredView(source, R.id.list, "field 'refreshRecyclerView'");
    target.refreshRecyclerView = (PullToRefreshRecyclerView) finder.castView(view, R.id.list, "field 'refreshRecyclerView'");
    view = (View) finder.findRequiredView(source, R.id.btn_left, "method 'onClick'");
    unbinder.btnLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends VisitSystemMessageListActivity> implements Unbinder {
    private T target;

    View btnLeftView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target is set to null after the first unbind, so calling unbind again throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears the fields first, then removes the listener through the view saved during bind.
     */
    protected void unbind(T target) {
      target.title = null;
      target.fail_view = null;
      target.refreshRecyclerView = null;

      btnLeftView.setOnClickListener(null);
    }
  }
}
