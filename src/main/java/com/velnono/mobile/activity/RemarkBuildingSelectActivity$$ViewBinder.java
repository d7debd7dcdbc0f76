/*
 * Wires RemarkBuildingSelectActivity's views: bind looks up each view by id in source, stores it
 * in the target's field, attaches click forwarding to target.onClick for city_name and btn_left,
 * and returns an InnerUnbinder. The unbinder keeps the two clickable views so that unbind can
 * detach their listeners and null the target's fields, and it can run only once.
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

public class RemarkBuildingSelectActivity$$ViewBinder<T extends RemarkBuildingSelectActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // Going through createUnbinder lets a subclass supply its own unbinder, which bind then fills
    // with the clickable views.
    RemarkBuildingSelectActivity$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // A required lookup fails instead of returning null when the id is absent, so every field
    // below is non-null after bind.
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.fail_view, "field 'fail_view'");
    target.fail_view = view;
    view = finder.findRequiredView(source, R.id.city_name, "field 'city_name' and method 'onClick'");
    target.city_name = finder.castView(view, R.id.city_name, "field 'city_name'");
    // The view is kept because unbind must clear this listener, and the field alone is nulled
    // there.
    unbinder.cityNameView = view;
    // The debouncing listener drops rapid repeat clicks before forwarding the survivor to
    // target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.search_ev, "field 'search_ev'");
    target.search_ev = finder.castView(view, R.id.search_ev, "field 'search_ev'");
    view = finder.findRequiredView(source, R.id.pull_refresh_list, "field 'refreshRecyclerView'");
    target.refreshRecyclerView = finder.castView(view, R.id.pull_refresh_list, "field 'refreshRecyclerView'");
    // btn_left gets no field, only a click listener, so the unbinder's reference is the only one
    // kept.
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

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends RemarkBuildingSelectActivity> implements Unbinder {
    private T target;

    View cityNameView;

    View btnLeftView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws, because target was set to null after the first one.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.title = null;
      target.fail_view = null;
      cityNameView.setOnClickListener(null);
      target.city_name = null;
      target.search_ev = null;
      target.refreshRecyclerView = null;
      btnLeftView.setOnClickListener(null);
    }
  }
}
