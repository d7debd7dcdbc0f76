/*
 * Looks up each required view of a MinePhoneListActivity by resource id, casts it and stores it in
 * the matching activity field, then routes back-button clicks to the activity's onClick through a
 * debouncing listener. bind returns an InnerUnbinder that keeps the button view, because the
 * activity has no field for it, so unbind can later detach that listener and null every field that
 * bind set. The finder calls fail for any id missing from the layout, so the layout must contain
 * all seven ids.
 */
package com.velnono.mobile.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.handmark.pulltorefresh.library.PullToRefreshRecyclerView;
import com.velnono.mobile.R;

public class MinePhoneListActivity$$ViewBinder<T extends MinePhoneListActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so the clickable view can be stored on it during
    // binding; createUnbinder is the hook a subclass can override to supply its own unbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.pull_refresh_list, "field 'refreshRecyclerView'");
    target.refreshRecyclerView = finder.castView(view, R.id.pull_refresh_list, "field 'refreshRecyclerView'");
    view = finder.findRequiredView(source, R.id.fail_view, "field 'fail_view'");
    target.fail_view = view;
    view = finder.findRequiredView(source, R.id.store_name, "field 'store_name'");
    target.store_name = finder.castView(view, R.id.store_name, "field 'store_name'");
    view = finder.findRequiredView(source, R.id.search_ev, "field 'search_ev'");
    target.search_ev = finder.castView(view, R.id.search_ev, "field 'search_ev'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.company_name, "field 'company_name'");
    target.company_name = finder.castView(view, R.id.company_name, "field 'company_name'");
    view = finder.findRequiredView(source, R.id.btn_left, "method 'onClick'");
    unbinder.btn_left = view;
    // The debouncing listener ignores repeat clicks in quick succession, so a fast double tap on
    // the back button reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends MinePhoneListActivity> implements Unbinder {
    private T target;

    View btn_left;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // unbind(target) runs before target is cleared so the hook still receives the activity; a
      // second call finds target null and throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.refreshRecyclerView = null;
      target.fail_view = null;
      target.store_name = null;
      target.search_ev = null;
      target.title = null;
      target.company_name = null;

      btn_left.setOnClickListener(null);
    }
  }
}
