/*
 * Wires UserSelecteStoreListActivity's views to its fields and click handler. bind looks up each
 * required view under the source and casts it into the matching target field. It gives the city
 * label, back button and apply layout a debouncing listener that forwards every click to
 * target.onClick. The returned InnerUnbinder keeps those three clickable views so that unbind can
 * drop their listeners and null the target's fields, and it can do this once only.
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

public class UserSelecteStoreListActivity$$ViewBinder<T extends UserSelecteStoreListActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails rather than returning null when the id is missing from the layout, so
    // every field assigned here is set once bind returns; the description string names the field
    // or method in that failure.
    view = finder.findRequiredView(source, R.id.pull_refresh_list, "field 'mPullToRefreshListView'");
    target.mPullToRefreshListView = (PullToRefreshRecyclerView) finder.castView(view, R.id.pull_refresh_list, "field 'mPullToRefreshListView'");
    view = finder.findRequiredView(source, R.id.fail_view, "field 'fail_view'");
    target.fail_view = view;
    view = finder.findRequiredView(source, R.id.city_name, "field 'city_name' and method 'onClick'");
    target.city_name = (TextView) finder.castView(view, R.id.city_name, "field 'city_name'");
    // The clickable view is stored on the unbinder so that its listener can be cleared from the
    // view itself, independent of the target's city_name field, which unbind also nulls.
    unbinder.cityNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.search_ev, "field 'search_ev'");
    target.search_ev = (EditText) finder.castView(view, R.id.search_ev, "field 'search_ev'");
    // btn_left and apply_layout have no field on the target, so the unbinder's reference is the
    // only handle later used to clear their listeners.
    view = finder.findRequiredView(source, R.id.btn_left, "method 'onClick'");
    unbinder.btnLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.apply_layout, "method 'onClick'");
    unbinder.applyLayoutView = view;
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

  /**
   * Keeps the target until unbind runs; a null target marks the bindings as already cleared, which
   * makes a second unbind throw IllegalStateException.
   */
  protected static class InnerUnbinder<T extends UserSelecteStoreListActivity> implements Unbinder {
    private T target;

    View cityNameView;

    View btnLeftView;

    View applyLayoutView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Reached only through unbind(), after the already-cleared check; a subclass can override it
     * to release more, with target still non-null.
     */
    protected void unbind(T target) {
      target.mPullToRefreshListView = null;
      target.fail_view = null;
      cityNameView.setOnClickListener(null);
      target.city_name = null;
      target.search_ev = null;
      btnLeftView.setOnClickListener(null);
      applyLayoutView.setOnClickListener(null);
    }
  }
}
