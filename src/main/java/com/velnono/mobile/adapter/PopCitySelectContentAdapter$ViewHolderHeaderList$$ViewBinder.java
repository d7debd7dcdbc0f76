/*
 * Binds the single title view of a city-list section header holder to its citySelectTitle field,
 * and undoes that binding. bind finds the view by id in the source, casts it, stores it on the
 * target, and returns an unbinder that keeps the target. unbind nulls the field and drops the
 * target, and a second call throws.
 */
package com.velnono.mobile.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.velnono.mobile.R;

@SuppressWarnings("ALL") public class PopCitySelectContentAdapter$ViewHolderHeaderList$$ViewBinder<T extends PopCitySelectContentAdapter.ViewHolderHeaderList> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The quoted field name shows up in the failure message when the layout lacks this id.
    view = finder.findRequiredView(source, R.id.city_select_title, "field 'citySelectTitle'");
    target.citySelectTitle = finder.castView(view, R.id.city_select_title, "field 'citySelectTitle'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends PopCitySelectContentAdapter.ViewHolderHeaderList> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Protected, so a subclass returned from createUnbinder can override it to clear further
     * fields.
     */
    protected void unbind(T target) {
      target.citySelectTitle = null;
    }
  }
}
