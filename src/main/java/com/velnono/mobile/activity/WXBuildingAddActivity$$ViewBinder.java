/*
 * Wires WXBuildingAddActivity's views and click handlers from a view source. bind looks up each
 * required view by id, casts it into the activity's fields, and attaches debouncing listeners that
 * send clicks on the city name, back button and apply button to the activity's onClick. The
 * returned InnerUnbinder keeps the three clickable views so that unbind can later detach their
 * listeners and null the fields, and it can be used only once.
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

public class WXBuildingAddActivity$$ViewBinder<T extends WXBuildingAddActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created first so that each clickable view can be recorded in it as soon as
    // it is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.pull_refresh_list, "field 'mPullToRefreshListView'");
    target.mPullToRefreshListView = finder.castView(view, R.id.pull_refresh_list, "field 'mPullToRefreshListView'");
    view = finder.findRequiredView(source, R.id.fail_view, "field 'fail_view'");
    target.fail_view = view;
    // city_select_name is both a field and a click target, so it is looked up once, cast into the
    // field, and kept by the unbinder for listener removal.
    view = finder.findRequiredView(source, R.id.city_select_name, "field 'city_select_name' and method 'onClick'");
    target.city_select_name = finder.castView(view, R.id.city_select_name, "field 'city_select_name'");
    unbinder.citySelectNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.search_ev, "field 'search_ev'");
    target.search_ev = finder.castView(view, R.id.search_ev, "field 'search_ev'");
    // btn_left and apply_btn only carry clicks, so no field is assigned, but each view is still
    // kept so unbind can detach its listener.
    view = finder.findRequiredView(source, R.id.btn_left, "method 'onClick'");
    unbinder.btnLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.apply_btn, "method 'onClick'");
    unbinder.applyBtnView = view;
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

  protected static class InnerUnbinder<T extends WXBuildingAddActivity> implements Unbinder {
    View citySelectNameView;
    View btnLeftView;
    View applyBtnView;
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // The first call sets target to null, so a second call fails here instead of touching a
      // released activity.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears the four view fields and detaches the three click listeners; unbind() calls it before
     * dropping the target reference.
     */
    protected void unbind(T target) {
      target.mPullToRefreshListView = null;
      target.fail_view = null;
      citySelectNameView.setOnClickListener(null);
      target.city_select_name = null;
      target.search_ev = null;
      btnLeftView.setOnClickListener(null);
      applyBtnView.setOnClickListener(null);
    }
  }
}
