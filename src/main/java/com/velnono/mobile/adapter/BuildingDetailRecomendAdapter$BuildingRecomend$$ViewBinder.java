/*
 * Binds the six views of a BuildingDetailRecomendAdapter.BuildingRecomend holder (the icon, two
 * tags, two price texts and the address) from a source view, and returns an Unbinder that nulls
 * the same six fields. Each field is looked up and cast in turn, so the first missing or mistyped
 * view stops binding and leaves the later fields unset. unbind works only once; after the target
 * reference is cleared, a repeat call throws.
 */
package com.velnono.mobile.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.velnono.mobile.R;
import com.velnono.mobile.view.RoundedImageView;

public class BuildingDetailRecomendAdapter$BuildingRecomend$$ViewBinder<T extends BuildingDetailRecomendAdapter.BuildingRecomend> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.icon, "field 'icon'");
    // castView casts the found view to the field's declared type, e.g. RoundedImageView for
    // icon.
    target.icon = finder.castView(view, R.id.icon, "field 'icon'");
    view = finder.findRequiredView(source, R.id.left_top_tag, "field 'left_top_tag'");
    target.left_top_tag = finder.castView(view, R.id.left_top_tag, "field 'left_top_tag'");
    view = finder.findRequiredView(source, R.id.bottom_tag, "field 'bottom_tag'");
    target.bottom_tag = finder.castView(view, R.id.bottom_tag, "field 'bottom_tag'");
    view = finder.findRequiredView(source, R.id.floor_price, "field 'floor_price'");
    target.floor_price = finder.castView(view, R.id.floor_price, "field 'floor_price'");
    view = finder.findRequiredView(source, R.id.floor_cps_price, "field 'floor_cps_price'");
    target.floor_cps_price = finder.castView(view, R.id.floor_cps_price, "field 'floor_cps_price'");
    view = finder.findRequiredView(source, R.id.floor_address, "field 'floor_address'");
    target.floor_address = finder.castView(view, R.id.floor_address, "field 'floor_address'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends BuildingDetailRecomendAdapter.BuildingRecomend> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means unbind already ran, since the public unbind clears it right after
      // delegating.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Protected hook that clears each bound field; it must cover the same fields that bind sets,
     * or the holder keeps references to its old views.
     */
    protected void unbind(T target) {
      target.icon = null;
      target.left_top_tag = null;
      target.bottom_tag = null;
      target.floor_price = null;
      target.floor_cps_price = null;
      target.floor_address = null;
    }
  }
}
