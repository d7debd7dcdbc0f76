/*
 * Connects a WXBuildingSourceAllAdapter row holder to its views. bind looks up each required view
 * by resource id in the source, casts it to the field's declared type and stores it on the holder.
 * It then returns an InnerUnbinder that holds that holder. Calling unbind on the returned object
 * nulls the same nine fields, and a second call throws, so each bind pairs with at most one
 * unbind.
 */
package com.velnono.mobile.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.velnono.mobile.R;
import com.velnono.mobile.view.LineBreakLayout;

public class WXBuildingSourceAllAdapter$BuildingListHolder$$ViewBinder<T extends WXBuildingSourceAllAdapter.BuildingListHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the quoted field description when the id is absent from the
    // inflated layout, so a layout missing any of these ids breaks holder creation instead of
    // leaving a null field.
    view = finder.findRequiredView(source, R.id.image, "field 'image'");
    target.image = finder.castView(view, R.id.image, "field 'image'");
    view = finder.findRequiredView(source, R.id.building_name, "field 'building_name'");
    target.building_name = finder.castView(view, R.id.building_name, "field 'building_name'");
    view = finder.findRequiredView(source, R.id.address, "field 'address'");
    target.address = finder.castView(view, R.id.address, "field 'address'");
    view = finder.findRequiredView(source, R.id.layout, "field 'layout'");
    target.layout = finder.castView(view, R.id.layout, "field 'layout'");
    view = finder.findRequiredView(source, R.id.price_tv, "field 'price_tv'");
    target.price_tv = finder.castView(view, R.id.price_tv, "field 'price_tv'");
    view = finder.findRequiredView(source, R.id.gray_tag, "field 'gray_tag'");
    target.gray_tag = finder.castView(view, R.id.gray_tag, "field 'gray_tag'");
    view = finder.findRequiredView(source, R.id.hot_point, "field 'hot_point'");
    target.hot_point = finder.castView(view, R.id.hot_point, "field 'hot_point'");
    // wx_generalize_btn and more_layout are declared as plain View, so the found view is assigned
    // directly with no cast.
    view = finder.findRequiredView(source, R.id.wx_generalize_btn, "field 'wx_generalize_btn'");
    target.wx_generalize_btn = view;
    view = finder.findRequiredView(source, R.id.more_layout, "field 'more_layout'");
    target.more_layout = view;
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends WXBuildingSourceAllAdapter.BuildingListHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target doubles as the still-bound flag: it is cleared after the first unbind, so any
      // repeated call ends here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Drops every view reference set in bind so the holder no longer keeps the row's views
     * reachable; any field added to bind needs a matching line here.
     */
    protected void unbind(T target) {
      target.image = null;
      target.building_name = null;
      target.address = null;
      target.layout = null;
      target.price_tv = null;
      target.gray_tag = null;
      target.hot_point = null;
      target.wx_generalize_btn = null;
      target.more_layout = null;
    }
  }
}
