/*
 * Binds the name and description text fields of a search-result holder, and clears them later.
 * bind finds each view by id in the source, casts it onto the holder and returns an InnerUnbinder.
 * That unbinder nulls both fields on its first unbind call and throws if called again.
 */
package com.velnono.mobile.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.velnono.mobile.R;

public class WXBuildingCommunitySearchListAdapter$SearchHolder$$ViewBinder<T extends WXBuildingCommunitySearchListAdapter.SearchHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Made through a protected hook so subclasses can extend the clearing.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.name_tv, "field 'name_tv'");
    target.name_tv = finder.castView(view, R.id.name_tv, "field 'name_tv'");
    view = finder.findRequiredView(source, R.id.des_tv, "field 'des_tv'");
    target.des_tv = finder.castView(view, R.id.des_tv, "field 'des_tv'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends WXBuildingCommunitySearchListAdapter.SearchHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The first unbind nulls target, so a second call fails here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.name_tv = null;
      target.des_tv = null;
    }
  }
}
