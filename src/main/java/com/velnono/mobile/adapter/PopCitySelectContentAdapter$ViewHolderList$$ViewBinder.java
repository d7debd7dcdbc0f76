/*
 * Binds the one city-name view of a city-list row holder to citySelectName and clears it again.
 * bind looks the view up by id, casts it to TextView and stores it. It returns an unbinder whose
 * single allowed unbind call nulls the field and releases the holder.
 */
package com.velnono.mobile.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.velnono.mobile.R;

@SuppressWarnings("ALL") public class PopCitySelectContentAdapter$ViewHolderList$$ViewBinder<T extends PopCitySelectContentAdapter.ViewHolderList> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails for a missing id instead of leaving the field null.
    view = finder.findRequiredView(source, R.id.city_select_name, "field 'citySelectName'");
    target.citySelectName = finder.castView(view, R.id.city_select_name, "field 'citySelectName'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends PopCitySelectContentAdapter.ViewHolderList> implements Unbinder {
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
     * Nulls the field so the holder stops referencing its view after unbinding.
     */
    protected void unbind(T target) {
      target.citySelectName = null;
    }
  }
}
