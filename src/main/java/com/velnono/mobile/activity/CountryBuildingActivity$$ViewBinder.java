/*
 * Binds the views of the CountryBuildingActivity layout to that activity's fields and sends clicks
 * on seven views to its one onClick method. bind looks up each view by id through the Finder,
 * casts it to the field's type and assigns it. For every clickable view it also keeps the view in
 * an InnerUnbinder, so the listener can still be removed after the target's fields are cleared.
 * The returned unbinder holds the target until unbind is called once; it then nulls the fields,
 * detaches the listeners and forgets the target, so a second call throws.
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
import com.velnono.mobile.view.BuildingChooseView;

public class CountryBuildingActivity$$ViewBinder<T extends CountryBuildingActivity> implements ViewBinder<T> {
  /**
   * Each findRequiredView call fails with the quoted description if the id is absent from source,
   * so binding stops at the first missing view rather than leaving a null field.
   */
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.top_filter_layout, "field 'buildingChooseView'");
    target.buildingChooseView = finder.castView(view, R.id.top_filter_layout, "field 'buildingChooseView'");
    view = finder.findRequiredView(source, R.id.pull_refresh_list, "field 'mPullToRefreshListView'");
    target.mPullToRefreshListView = finder.castView(view, R.id.pull_refresh_list, "field 'mPullToRefreshListView'");
    view = finder.findRequiredView(source, R.id.fail_view, "field 'fail_view'");
    // fail_view is declared as a plain View, so it is assigned without the cast step the other
    // fields need.
    target.fail_view = view;
    view = finder.findRequiredView(source, R.id.city_name, "field 'city_name' and method 'onClick'");
    target.city_name = finder.castView(view, R.id.city_name, "field 'city_name'");
    // city_name is both a field and a click target, so the view is also stored in the unbinder for
    // detaching its listener later.
    unbinder.cityNameView = view;
    // The debouncing listener drops rapid repeat clicks before forwarding the view to
    // target.onClick, which then branches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.search_ev, "field 'search_ev'");
    target.search_ev = finder.castView(view, R.id.search_ev, "field 'search_ev'");
    view = finder.findRequiredView(source, R.id.area_tv, "field 'area_tv'");
    target.area_tv = finder.castView(view, R.id.area_tv, "field 'area_tv'");
    view = finder.findRequiredView(source, R.id.total_price_tv, "field 'total_price_tv'");
    target.total_price_tv = finder.castView(view, R.id.total_price_tv, "field 'total_price_tv'");
    view = finder.findRequiredView(source, R.id.more_tv, "field 'more_tv'");
    target.more_tv = finder.castView(view, R.id.more_tv, "field 'more_tv'");
    view = finder.findRequiredView(source, R.id.sort_tv, "field 'sort_tv'");
    target.sort_tv = finder.castView(view, R.id.sort_tv, "field 'sort_tv'");
    // btn_left and the layouts below are bound only for clicks, so no target field is set for
    // them.
    view = finder.findRequiredView(source, R.id.btn_left, "method 'onClick'");
    unbinder.btnLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.add_remark, "method 'onClick'");
    unbinder.addRemarkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.total_price_layout, "method 'onClick'");
    unbinder.totalPriceLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.area_layout, "method 'onClick'");
    unbinder.areaLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.more_layout, "method 'onClick'");
    unbinder.moreLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.sort_layout, "method 'onClick'");
    unbinder.sortLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  /**
   * Hook that lets a subclass of this binder supply its own InnerUnbinder type.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the target and every view that received a click listener, so bind's work can be undone.
   */
  protected static class InnerUnbinder<T extends CountryBuildingActivity> implements Unbinder {
    private T target;

    /**
     * These references stay valid after unbind(target) nulls the activity's fields, which is why
     * listeners are detached through them.
     */
    View cityNameView;

    View btnLeftView;

    View addRemarkView;

    View totalPriceLayoutView;

    View areaLayoutView;

    View moreLayoutView;

    View sortLayoutView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // target doubles as the "still bound" flag: the first unbind clears it, so a second call
      // throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls every field bind assigned and clears all seven click listeners, so the views no longer
     * call back into the activity.
     */
    protected void unbind(T target) {
      target.buildingChooseView = null;
      target.mPullToRefreshListView = null;
      target.fail_view = null;
      cityNameView.setOnClickListener(null);
      target.city_name = null;
      target.search_ev = null;
      target.area_tv = null;
      target.total_price_tv = null;
      target.more_tv = null;
      target.sort_tv = null;
      btnLeftView.setOnClickListener(null);
      addRemarkView.setOnClickListener(null);
      totalPriceLayoutView.setOnClickListener(null);
      areaLayoutView.setOnClickListener(null);
      moreLayoutView.setOnClickListener(null);
      sortLayoutView.setOnClickListener(null);
    }
  }
}
