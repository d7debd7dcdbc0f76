/*
 * Binds BuildingDetailFragment's views to its fields and click handler, and later undoes that
 * binding. bind looks up each required view in the source by id, casts it to the field's type and
 * stores it on the target. The two clickable views also get a debouncing listener that forwards to
 * target.onClick, and both are kept on an InnerUnbinder so the listeners can be removed later. The
 * returned unbinder may be unbound once: unbind nulls every field set here and clears both
 * listeners, and a second call throws.
 */
package com.velnono.mobile.framents;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.velnono.mobile.R;

public class BuildingDetailFragment$$ViewBinder<T extends BuildingDetailFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup so that each clickable view can be recorded on it
    // as soon as it is found; createUnbinder is protected so a subclass can return its own
    // InnerUnbinder.
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // The description string names the field in the error the finder raises when the id is missing
    // from the inflated layout.
    view = finder.findRequiredView(source, R.id.start_time_value, "field 'start_time_value'");
    target.start_time_value = finder.castView(view, R.id.start_time_value, "field 'start_time_value'");
    view = finder.findRequiredView(source, R.id.current_sale_value, "field 'current_sale_value'");
    target.current_sale_value = finder.castView(view, R.id.current_sale_value, "field 'current_sale_value'");
    view = finder.findRequiredView(source, R.id.layout_view, "field 'layout_view'");
    // layout_view is declared as a plain View, so no cast is needed.
    target.layout_view = view;
    view = finder.findRequiredView(source, R.id.age_limit_value, "field 'age_limit_value'");
    target.age_limit_value = finder.castView(view, R.id.age_limit_value, "field 'age_limit_value'");
    view = finder.findRequiredView(source, R.id.car_location_value, "field 'car_location_value'");
    target.car_location_value = finder.castView(view, R.id.car_location_value, "field 'car_location_value'");
    view = finder.findRequiredView(source, R.id.developers_value, "field 'developers_value'");
    target.developers_value = finder.castView(view, R.id.developers_value, "field 'developers_value'");
    view = finder.findRequiredView(source, R.id.list, "field 'layout_list'");
    target.layout_list = finder.castView(view, R.id.list, "field 'layout_list'");
    view = finder.findRequiredView(source, R.id.round_address, "field 'round_address' and method 'onClick'");
    target.round_address = finder.castView(view, R.id.round_address, "field 'round_address'");
    // The view is kept on the unbinder because unbind nulls target.round_address and still has to
    // reach this view to remove its listener.
    unbinder.roundAddressView = view;
    // DebouncingOnClickListener collapses rapid repeated clicks into a single doClick, so onClick
    // is not run twice for one quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.traffic_value, "field 'traffic_value'");
    target.traffic_value = finder.castView(view, R.id.traffic_value, "field 'traffic_value'");
    view = finder.findRequiredView(source, R.id.school, "field 'school'");
    target.school = finder.castView(view, R.id.school, "field 'school'");
    // more_floor has no field on the fragment, only the click method, so the unbinder's reference
    // is the only handle kept on this view.
    view = finder.findRequiredView(source, R.id.more_floor, "method 'onClick'");
    unbinder.moreFloorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends BuildingDetailFragment> implements Unbinder {
    private T target;

    View roundAddressView;

    View moreFloorView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target doubles as the bound flag: it is nulled after the first unbind, so any later call
      // lands here and throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Protected so a subclass unbinder can clear extra bindings; it runs only from unbind() while
     * target is still set.
     */
    protected void unbind(T target) {
      target.start_time_value = null;
      target.current_sale_value = null;
      target.layout_view = null;
      target.age_limit_value = null;
      target.car_location_value = null;
      target.developers_value = null;
      target.layout_list = null;
      // Listeners are removed through the stored views because more_floor has no field on the
      // target.
      roundAddressView.setOnClickListener(null);
      target.round_address = null;
      target.traffic_value = null;
      target.school = null;
      moreFloorView.setOnClickListener(null);
    }
  }
}
