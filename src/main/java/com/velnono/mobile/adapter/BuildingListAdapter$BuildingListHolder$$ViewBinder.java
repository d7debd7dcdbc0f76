/*
 * Binds the seven views of a BuildingListAdapter.BuildingListHolder (the image, name, address,
 * distance, layout, price and tag row) from a source view, and returns an Unbinder that nulls the
 * same seven fields. Lookups run in a fixed order and each must succeed, so a layout missing any
 * of these ids fails at the first absent one. The unbinder holds the target until unbind runs, and
 * a second call throws.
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

public class BuildingListAdapter$BuildingListHolder$$ViewBinder<T extends BuildingListAdapter.BuildingListHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.image, "field 'image'");
    target.image = finder.castView(view, R.id.image, "field 'image'");
    view = finder.findRequiredView(source, R.id.building_name, "field 'building_name'");
    target.building_name = finder.castView(view, R.id.building_name, "field 'building_name'");
    view = finder.findRequiredView(source, R.id.address, "field 'address'");
    target.address = finder.castView(view, R.id.address, "field 'address'");
    view = finder.findRequiredView(source, R.id.distance, "field 'distance'");
    target.distance = finder.castView(view, R.id.distance, "field 'distance'");
    view = finder.findRequiredView(source, R.id.layout, "field 'layout'");
    target.layout = finder.castView(view, R.id.layout, "field 'layout'");
    view = finder.findRequiredView(source, R.id.price_tv, "field 'price_tv'");
    target.price_tv = finder.castView(view, R.id.price_tv, "field 'price_tv'");
    // gray_tag is cast to the holder's LineBreakLayout type, so the view with this id must be that
    // class or a subclass of it.
    view = finder.findRequiredView(source, R.id.gray_tag, "field 'gray_tag'");
    target.gray_tag = finder.castView(view, R.id.gray_tag, "field 'gray_tag'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends BuildingListAdapter.BuildingListHolder> implements Unbinder {
    private T target;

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
     * Clears every field that bind sets so the holder stops referencing its views; a field added
     * to bind but not here would stay attached.
     */
    protected void unbind(T target) {
      target.image = null;
      target.building_name = null;
      target.address = null;
      target.distance = null;
      target.layout = null;
      target.price_tv = null;
      target.gray_tag = null;
    }
  }
}
