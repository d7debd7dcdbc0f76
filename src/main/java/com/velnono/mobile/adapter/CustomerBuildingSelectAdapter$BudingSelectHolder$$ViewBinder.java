/*
 * Fills the name, distance, amount and selection-mark fields of a building row holder from its
 * item view, and empties them again on unbind.
 */
package com.velnono.mobile.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.velnono.mobile.R;

public class CustomerBuildingSelectAdapter$BudingSelectHolder$$ViewBinder<T extends CustomerBuildingSelectAdapter.BudingSelectHolder>
        implements ViewBinder<T> {
  /**
   * Each id is looked up as a required view and cast to the field's type, so a layout that lacks
   * one of them fails here at bind time instead of leaving a null field.
   */
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.name_tv, "field 'name_tv'");
    target.name_tv = finder.castView(view, R.id.name_tv, "field 'name_tv'");
    view = finder.findRequiredView(source, R.id.distance, "field 'distance'");
    target.distance = finder.castView(view, R.id.distance, "field 'distance'");
    view = finder.findRequiredView(source, R.id.cps_amount, "field 'cps_amount'");
    target.cps_amount = finder.castView(view, R.id.cps_amount, "field 'cps_amount'");
    view = finder.findRequiredView(source, R.id.select_state, "field 'select_state'");
    target.select_state = finder.castView(view, R.id.select_state, "field 'select_state'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends CustomerBuildingSelectAdapter.BudingSelectHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // The target is dropped after the first unbind, so a second call throws instead of clearing
      // twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Leaves the holder without references to its row's views.
     */
    protected void unbind(T target) {
      target.name_tv = null;
      target.distance = null;
      target.cps_amount = null;
      target.select_state = null;
    }
  }
}
