/*
 * Binds the four views of a building-select row holder, three TextViews and one ImageView, to its
 * fields and clears them later. bind finds each view by id through the Finder, casts it to its
 * field's type and stores it. It returns an unbinder that keeps the holder, and the unbinder's
 * single allowed unbind call nulls every field and drops the holder.
 */
package com.velnono.mobile.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.velnono.mobile.R;

@SuppressWarnings("ALL") public class RemarkBuildingSelectAdapter$BudingSelectHolder$$ViewBinder<T extends RemarkBuildingSelectAdapter.BudingSelectHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The quoted field name identifies the failed binding in the error raised for a missing id.
    view = finder.findRequiredView(source, R.id.name_tv, "field 'name_tv'");
    target.name_tv = finder.castView(view, R.id.name_tv, "field 'name_tv'");
    view = finder.findRequiredView(source, R.id.address_area, "field 'address_area'");
    target.address_area = finder.castView(view, R.id.address_area, "field 'address_area'");
    view = finder.findRequiredView(source, R.id.cps_amount, "field 'cps_amount'");
    target.cps_amount = finder.castView(view, R.id.cps_amount, "field 'cps_amount'");
    // This one is cast to ImageView because select_state is declared as ImageView; a view of
    // another type fails here.
    view = finder.findRequiredView(source, R.id.select_state, "field 'select_state'");
    target.select_state = finder.castView(view, R.id.select_state, "field 'select_state'");
    return unbinder;
  }

  /**
   * Protected so a subclass can return its own InnerUnbinder that clears more fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends RemarkBuildingSelectAdapter.BudingSelectHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // Guards against a second unbind, since the first one sets target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Runs before target is cleared, so every field is reset while the holder is still known.
     */
    protected void unbind(T target) {
      target.name_tv = null;
      target.address_area = null;
      target.cps_amount = null;
      target.select_state = null;
    }
  }
}
