/*
 * Connects each of the eight view fields of a building-list row holder to its view, and clears
 * those fields again later. bind looks up each view by resource id inside the source, casts it to
 * the field's type and stores it in the holder. It then returns an InnerUnbinder that holds the
 * holder, and calling unbind on it nulls the same eight fields, once only.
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

public class WXBuildingAddListAdapter$BuildingListHolder$$ViewBinder<T extends WXBuildingAddListAdapter.BuildingListHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is made before any lookup, through a protected hook, so a subclass can return
    // its own InnerUnbinder subclass with extra clearing.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The quoted field description is the text ButterKnife puts in its error when the id is not
    // found in the source or the view has the wrong type.
    view = finder.findRequiredView(source, R.id.select_state, "field 'select_state'");
    target.select_state = finder.castView(view, R.id.select_state, "field 'select_state'");
    view = finder.findRequiredView(source, R.id.image, "field 'image'");
    target.image = finder.castView(view, R.id.image, "field 'image'");
    view = finder.findRequiredView(source, R.id.left_top_tag, "field 'left_top_tag'");
    target.left_top_tag = finder.castView(view, R.id.left_top_tag, "field 'left_top_tag'");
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
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends WXBuildingAddListAdapter.BuildingListHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The first call nulls target, so any later call ends here with an exception instead of
      // clearing twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Overridable step that nulls every field set in bind and drops the holder's references to the
     * row views.
     */
    protected void unbind(T target) {
      target.select_state = null;
      target.image = null;
      target.left_top_tag = null;
      target.building_name = null;
      target.address = null;
      target.layout = null;
      target.price_tv = null;
      target.gray_tag = null;
    }
  }
}
