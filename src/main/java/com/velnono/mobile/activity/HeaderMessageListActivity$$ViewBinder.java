/*
 * Connects a HeaderMessageListActivity to its layout. bind looks up the title, the failure view,
 * the pull-to-refresh list and the back button in the source by id, and stores the first three in
 * the activity's fields. Back-button clicks go to the activity's onClick through a debouncing
 * listener. The returned InnerUnbinder keeps the target and the back button so that unbind can
 * clear the fields and detach the listener, and it can do so only once.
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

public class HeaderMessageListActivity$$ViewBinder<T extends HeaderMessageListActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // Every lookup here is required, so each of these ids must exist in the activity's layout.
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.fail_view, "field 'fail_view'");
    target.fail_view = view;
    view = finder.findRequiredView(source, R.id.list, "field 'refreshRecyclerView'");
    target.refreshRecyclerView = finder.castView(view, R.id.list, "field 'refreshRecyclerView'");
    view = finder.findRequiredView(source, R.id.btn_left, "method 'onClick'");
    // The button is kept on the unbinder rather than the activity, because the activity has no
    // field for it and unbind needs it to remove the listener.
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
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends HeaderMessageListActivity> implements Unbinder {
    private T target;

    View btnLeftView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first unbind, so a second call throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.title = null;
      target.fail_view = null;
      target.refreshRecyclerView = null;

      btnLeftView.setOnClickListener(null);
    }
  }
}
