/*
 * Attaches a WXShowcommunityListAdapter.BuildingListHolder to its four views through ButterKnife's
 * Finder and returns an InnerUnbinder that clears them again. Each lookup uses findRequiredView,
 * so a layout that lacks any of the four ids stops the bind with an exception.
 */
package com.velnono.mobile.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.velnono.mobile.R;
import com.velnono.mobile.view.RoundedImageView;

public class WXShowcommunityListAdapter$BuildingListHolder$$ViewBinder<T extends WXShowcommunityListAdapter.BuildingListHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder holds the target from the start but is handed back only after all four lookups
    // succeed.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // image must be a RoundedImageView in the layout, or castView fails. The other three
    // fields must be TextViews.
    view = finder.findRequiredView(source, R.id.image, "field 'image'");
    target.image = finder.castView(view, R.id.image, "field 'image'");
    view = finder.findRequiredView(source, R.id.building_name, "field 'building_name'");
    target.building_name = finder.castView(view, R.id.building_name, "field 'building_name'");
    view = finder.findRequiredView(source, R.id.address, "field 'address'");
    target.address = finder.castView(view, R.id.address, "field 'address'");
    view = finder.findRequiredView(source, R.id.price_tv, "field 'price_tv'");
    target.price_tv = finder.castView(view, R.id.price_tv, "field 'price_tv'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends WXShowcommunityListAdapter.BuildingListHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // This guards against a second unbind: the first call nulls target after clearing the
      // fields, so calling again throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears exactly the four fields set in bind; any field added to bind must also be nulled
     * here.
     */
    protected void unbind(T target) {
      target.image = null;
      target.building_name = null;
      target.address = null;
      target.price_tv = null;
    }
  }
}
