/*
 * Connects the message-list screen to its layout. bind looks up each required view by id and
 * stores it on the target. It also attaches a debounced click listener to the back button that
 * forwards to target.onClick. The returned InnerUnbinder keeps the target and that button, so
 * unbind can later null the fields and detach the listener.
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

/**
 * Generated code from Butter Knife. Do not modify!
 */
public class AllSystemMessageListActivity$$ViewBinder<T extends com.velnono.mobile.activity.AllSystemMessageListActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is absent, so the layout must keep title, fail_view, list
    // and btn_left.
    view = (View) finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = (TextView) finder.castView(view, R.id.title, "field 'title'");
    view = (View) finder.findRequiredView(source, R.id.fail_view, "field 'fail_view'");
    target.fail_view = view;
    view = (View) finder.findRequiredView(source, R.id.list, "field 'refreshRecyclerView'");
    target.refreshRecyclerView = (PullToRefreshRecyclerView) finder.castView(view, R.id.list, "field 'refreshRecyclerView'");
    view = (View) finder.findRequiredView(source, R.id.btn_left, "method 'onClick'");
    // Kept on the unbinder so its listener can be removed in unbind.
    unbinder.view2131689650 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.velnono.mobile.activity.AllSystemMessageListActivity> implements Unbinder {
    private T target;

    View view2131689650;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // A second call throws, because target is nulled after the first one.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.title = null;
      target.fail_view = null;
      target.refreshRecyclerView = null;

      view2131689650.setOnClickListener(null);
    }
  }
}
