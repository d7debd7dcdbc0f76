/*
 * Binds the message-list screen's views into the activity's fields and makes the back button call
 * its onClick. It returns an unbinder that undoes both. bind looks each view up by id and casts it
 * where the field needs a subtype. It keeps the back button in the unbinder so its listener can be
 * removed later. The unbinder works once, and a second unbind throws.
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

public class BuildingMessageListActivity$$ViewBinder<T extends BuildingMessageListActivity> implements ViewBinder<T> {

  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> inner = createUnbinder(target);
    target.title = (TextView) finder.castView(finder.findRequiredView(source, R.id.title, "field 'title'"), R.id.title, "field 'title'");
    target.fail_view = finder.findRequiredView(source, R.id.fail_view, "field 'fail_view'");
    target.refreshRecyclerView = (PullToRefreshRecyclerView) finder.castView(finder.findRequiredView(source, R.id.list, "field 'refreshRecyclerView'"), R.id.list, "field 'refreshRecyclerView'");
    inner.btnLeftView = finder.findRequiredView(source, R.id.btn_left, "method 'onClick'");
    // The debouncing listener ignores a repeat click that arrives before the first has been
    // handled, so a quick double tap reaches onClick once.
    inner.btnLeftView.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return inner;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends BuildingMessageListActivity> implements Unbinder {
    View btnLeftView;

    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first unbind, so this check makes a repeated unbind fail
      // instead of clearing views twice.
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
