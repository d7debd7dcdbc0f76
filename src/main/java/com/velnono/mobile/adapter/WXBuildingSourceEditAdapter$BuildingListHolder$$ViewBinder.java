/*
 * Connects a WXBuildingSourceEditAdapter row holder to its eight views, including the select_state
 * icon. bind looks up each required view by id in the source, casts it to the field type and
 * stores it on the holder. It then returns an InnerUnbinder for that holder. unbind nulls the same
 * fields once, and a repeated call throws.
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

public class WXBuildingSourceEditAdapter$BuildingListHolder$$ViewBinder<T extends WXBuildingSourceEditAdapter.BuildingListHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is missing from the layout. bind then stops at that
    // lookup and returns no unbinder, so fields assigned before it stay set.
    view = finder.findRequiredView(source, R.id.select_state, "field 'select_state'");
    target.select_state = finder.castView(view, R.id.select_state, "field 'select_state'");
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
    // gray_tag is cast to LineBreakLayout, the type declared on the holder; a view of another type
    // under this id makes castView fail.
    target.gray_tag = finder.castView(view, R.id.gray_tag, "field 'gray_tag'");
    view = finder.findRequiredView(source, R.id.hot_point, "field 'hot_point'");
    target.hot_point = finder.castView(view, R.id.hot_point, "field 'hot_point'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends WXBuildingSourceEditAdapter.BuildingListHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target serves as the still-bound flag and is cleared after the first unbind, so calling
      // unbind twice lands here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls each field that bind assigned so the holder stops referencing the row's views; the
     * list must stay in step with the lookups in bind.
     */
    protected void unbind(T target) {
      target.select_state = null;
      target.image = null;
      target.building_name = null;
      target.address = null;
      target.layout = null;
      target.price_tv = null;
      target.gray_tag = null;
      target.hot_point = null;
    }
  }
}
