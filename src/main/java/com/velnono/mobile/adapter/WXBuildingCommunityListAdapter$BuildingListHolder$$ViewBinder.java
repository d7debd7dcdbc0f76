/*
 * Binds the delete button and the name text of an editable building-row holder, and clears them
 * later. bind finds each view by id in the source and casts it onto the holder's field, then
 * returns an InnerUnbinder. That unbinder nulls both fields on its first unbind call and throws on
 * any later one.
 */
package com.velnono.mobile.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.velnono.mobile.R;

public class WXBuildingCommunityListAdapter$BuildingListHolder$$ViewBinder<T extends WXBuildingCommunityListAdapter.BuildingListHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // A protected factory, so a subclass can supply a wider unbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.clean_btn, "field 'clean_btn'");
    target.clean_btn = finder.castView(view, R.id.clean_btn, "field 'clean_btn'");
    view = finder.findRequiredView(source, R.id.building_name, "field 'building_name'");
    target.building_name = finder.castView(view, R.id.building_name, "field 'building_name'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends WXBuildingCommunityListAdapter.BuildingListHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first unbind, so a repeat call fails here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.clean_btn = null;
      target.building_name = null;
    }
  }
}
