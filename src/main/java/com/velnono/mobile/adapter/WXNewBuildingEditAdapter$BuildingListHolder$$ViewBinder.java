/*
 * Connects a WXNewBuildingEditAdapter grid cell holder to its four views: image, name, close
 * button and image container. bind finds each required view by id in the source, casts it and
 * stores it on the holder. It returns an InnerUnbinder that later nulls them once; a second unbind
 * throws.
 */
package com.velnono.mobile.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.velnono.mobile.R;

public class WXNewBuildingEditAdapter$BuildingListHolder$$ViewBinder<T extends WXNewBuildingEditAdapter.BuildingListHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.image, "field 'image'");
    target.image = finder.castView(view, R.id.image, "field 'image'");
    view = finder.findRequiredView(source, R.id.building_name, "field 'building_name'");
    target.building_name = finder.castView(view, R.id.building_name, "field 'building_name'");
    // close_image must be an ImageView in item_building_grid; a missing id or a different type
    // makes bind fail here.
    view = finder.findRequiredView(source, R.id.close_image, "field 'close_image'");
    target.close_image = finder.castView(view, R.id.close_image, "field 'close_image'");
    view = finder.findRequiredView(source, R.id.image_layout, "field 'image_layout'");
    // image_layout is cast to RelativeLayout, matching the holder field whose size the adapter
    // sets on every bind.
    target.image_layout = finder.castView(view, R.id.image_layout, "field 'image_layout'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends WXNewBuildingEditAdapter.BuildingListHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is cleared after the first unbind, so a repeated call finds it null and throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls every view field bind assigned so the holder no longer holds the cell's views.
     */
    protected void unbind(T target) {
      target.image = null;
      target.building_name = null;
      target.close_image = null;
      target.image_layout = null;
    }
  }
}
