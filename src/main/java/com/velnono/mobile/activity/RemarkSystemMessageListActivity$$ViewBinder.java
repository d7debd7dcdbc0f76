/*
 * Connects RemarkSystemMessageListActivity to its layout. bind finds the title, fail view, list
 * and back button by id, stores them in the activity's fields, and sends back-button clicks to the
 * activity's onClick through a debouncing listener. The returned InnerUnbinder holds the target
 * and the back button, so unbind comes after bind and can run only once.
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

public class RemarkSystemMessageListActivity$$ViewBinder<T extends RemarkSystemMessageListActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // Made first so the back button can be recorded on it, letting unbind detach that button's
    // listener later.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.fail_view, "field 'fail_view'");
    target.fail_view = view;
    view = finder.findRequiredView(source, R.id.list, "field 'refreshRecyclerView'");
    target.refreshRecyclerView = finder.castView(view, R.id.list, "field 'refreshRecyclerView'");
    view = finder.findRequiredView(source, R.id.btn_left, "method 'onClick'");
    unbinder.btnLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  /**
   * Overridable hook, so a subclass can return its own InnerUnbinder that clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends RemarkSystemMessageListActivity> implements Unbinder {
    private T target;

    View btnLeftView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is set to null after the first unbind, so a second call fails here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(final T target) {
      target.title = null;
      target.fail_view = null;
      target.refreshRecyclerView = null;

      // Removing the listener drops the anonymous listener's reference to the activity.
      btnLeftView.setOnClickListener(null);
    }
  }
}
