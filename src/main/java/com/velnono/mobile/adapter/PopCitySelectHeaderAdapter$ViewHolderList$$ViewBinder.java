/*
 * Binds the three views of the city header row holder: the current-city text, a nested
 * RecyclerView and a second text. bind finds each view by id in the source, casts it to its
 * field's type and stores it, then returns an unbinder holding the target. That unbinder's one
 * allowed unbind call nulls all three fields and releases the target.
 */
package com.velnono.mobile.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.velnono.mobile.R;

@SuppressWarnings("ALL") public class PopCitySelectHeaderAdapter$ViewHolderList$$ViewBinder<T extends PopCitySelectHeaderAdapter.ViewHolderList> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.pop_city_curr, "field 'popCityCurr'");
    target.popCityCurr = finder.castView(view, R.id.pop_city_curr, "field 'popCityCurr'");
    view = finder.findRequiredView(source, R.id.pop_city_ls_rv, "field 'popCityLsRv'");
    // castView casts to the field's type, RecyclerView here, so a view of another type under this
    // id fails at bind time.
    target.popCityLsRv = finder.castView(view, R.id.pop_city_ls_rv, "field 'popCityLsRv'");
    view = finder.findRequiredView(source, R.id.pop_city_ls, "field 'popCityLs'");
    target.popCityLs = finder.castView(view, R.id.pop_city_ls, "field 'popCityLs'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends PopCitySelectHeaderAdapter.ViewHolderList> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // A cleared unbinder has a null target, which makes a repeat call throw here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clearing all three fields leaves the holder with no references to its views.
     */
    protected void unbind(T target) {
      target.popCityCurr = null;
      target.popCityLsRv = null;
      target.popCityLs = null;
    }
  }
}
