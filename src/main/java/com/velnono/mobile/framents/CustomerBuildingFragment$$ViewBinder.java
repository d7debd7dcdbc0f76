/*
 * Wires the building-selection fragment's view fields to views in its inflated layout, and routes
 * taps on the city label to the fragment's onClick through ButterKnife's debouncing click
 * listener. bind finds each required view by id, casts it to the field's type and returns an
 * unbinder. The unbinder keeps the city view so it can remove that listener, then nulls every
 * bound field. Unbinding works once; a second call throws.
 */
package com.velnono.mobile.framents;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.handmark.pulltorefresh.library.PullToRefreshRecyclerView;
import com.velnono.mobile.R;

public class CustomerBuildingFragment$$ViewBinder<T extends CustomerBuildingFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.pull_refresh_list, "field 'refreshRecyclerView'");
    target.refreshRecyclerView = finder.castView(view, R.id.pull_refresh_list, "field 'refreshRecyclerView'");
    view = finder.findRequiredView(source, R.id.fail_view, "field 'fail_view'");
    target.fail_view = view;
    view = finder.findRequiredView(source, R.id.city_name, "field 'city_name' and method 'onClick'");
    target.city_name = finder.castView(view, R.id.city_name, "field 'city_name'");
    // The unbinder keeps its own reference to the city view, so clearing the listener does not
    // depend on target.city_name still being set.
    unbinder.cityNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.search_ev, "field 'search_ev'");
    target.search_ev = finder.castView(view, R.id.search_ev, "field 'search_ev'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends CustomerBuildingFragment> implements Unbinder {
    private T target;

    View cityNameView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first unbind, so this guard makes any later call fail instead
      // of touching the fragment again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.refreshRecyclerView = null;
      target.fail_view = null;
      // The listener captures target, so removing it stops the view from calling into the fragment
      // after unbind.
      cityNameView.setOnClickListener(null);
      target.city_name = null;
      target.search_ev = null;
    }
  }
}
