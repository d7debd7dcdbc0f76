/*
 * Binds the map view, title text and tab container of a BuildingMapActivity to its fields, and
 * routes back-button clicks to the activity's onClick through a debouncing listener. The returned
 * InnerUnbinder keeps the back button so that unbind can null the fields and detach that listener.
 * unbind works once, and a second call throws.
 */
package com.velnono.mobile.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.baidu.mapapi.map.MapView;
import com.velnono.mobile.R;

public class BuildingMapActivity$$ViewBinder<T extends com.velnono.mobile.activity.BuildingMapActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each lookup is required, so a layout without one of these ids fails during binding instead
    // of leaving a null field.
    view = finder.findRequiredView(source, R.id.bmapView, "field 'mMapView'");
    target.mMapView = finder.castView(view, R.id.bmapView, "field 'mMapView'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.foot_view, "field 'tabParentView'");
    target.tabParentView = view;
    view = finder.findRequiredView(source, R.id.btn_left, "method 'onClick'");
    unbinder.btnLeft = view;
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

  protected static class InnerUnbinder<T extends com.velnono.mobile.activity.BuildingMapActivity> implements Unbinder {
    private T target;

    /**
     * The back button has no field on the activity, so the unbinder keeps it here only to remove
     * its click listener later.
     */
    View btnLeft;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first call, which is how a repeated unbind is detected.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mMapView = null;
      target.title = null;
      target.tabParentView = null;

      // The listener is detached from the view held by the unbinder, since the activity never
      // stored this view.
      btnLeft.setOnClickListener(null);
    }
  }
}
