/*
 * Connects VisitClientListFragment's list field and fail-view field to views found by id in the
 * given source. The returned unbinder sets both fields back to null and can be used only once.
 */
package com.velnono.mobile.framents;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.handmark.pulltorefresh.library.PullToRefreshRecyclerView;
import com.velnono.mobile.R;

public class VisitClientListFragment$$ViewBinder<T extends VisitClientListFragment>
    implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails the bind if either id is absent from the layout, and it names the
    // field in the error.
    view = finder.findRequiredView(source, R.id.pull_refresh_list, "field 'refreshRecyclerView'");
    target.refreshRecyclerView = finder.castView(view, R.id.pull_refresh_list, "field 'refreshRecyclerView'");
    view = finder.findRequiredView(source, R.id.fail_view, "field 'fail_view'");
    target.fail_view = view;
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends VisitClientListFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Calling unbind a second time throws, because target is set to null after the first call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.refreshRecyclerView = null;
      target.fail_view = null;
    }
  }
}
