/*
 * Connects a WXNewBuildingListAdapter.BuildingListHolder to its six views with ButterKnife. bind
 * looks up each required id in the source view, casts the view to the field's declared type and
 * stores it on the holder. It then returns an InnerUnbinder that later nulls the same six fields.
 */
package com.velnono.mobile.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.velnono.mobile.R;

public class WXNewBuildingListAdapter$BuildingListHolder$$ViewBinder<T extends WXNewBuildingListAdapter.BuildingListHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup but is returned only after all six views are
    // found. A missing id makes findRequiredView throw, so no unbinder reaches the caller.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.image, "field 'image'");
    target.image = finder.castView(view, R.id.image, "field 'image'");
    view = finder.findRequiredView(source, R.id.building_name, "field 'building_name'");
    target.building_name = finder.castView(view, R.id.building_name, "field 'building_name'");
    view = finder.findRequiredView(source, R.id.layout, "field 'layout'");
    target.layout = finder.castView(view, R.id.layout, "field 'layout'");
    view = finder.findRequiredView(source, R.id.address, "field 'address'");
    target.address = finder.castView(view, R.id.address, "field 'address'");
    view = finder.findRequiredView(source, R.id.price_tv, "field 'price_tv'");
    target.price_tv = finder.castView(view, R.id.price_tv, "field 'price_tv'");
    view = finder.findRequiredView(source, R.id.wx_generalize_btn, "field 'wx_generalize_btn'");
    target.wx_generalize_btn = finder.castView(view, R.id.wx_generalize_btn, "field 'wx_generalize_btn'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends WXNewBuildingListAdapter.BuildingListHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call fails here because the first call set target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * This method is protected, so a subclass can override it to clear more fields. It runs while
     * target is still set, before unbind() nulls it.
     */
    protected void unbind(T target) {
      target.image = null;
      target.building_name = null;
      target.layout = null;
      target.address = null;
      target.price_tv = null;
      target.wx_generalize_btn = null;
    }
  }
}
