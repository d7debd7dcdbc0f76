/*
 * Connects each TextView field of a MineCpsListAdapter.ImageHolder to the view with the matching
 * id in a row, and later clears those fields. bind looks up each required view in source, casts it
 * to the field's type and assigns it, then returns an unbinder that holds the target. Unbinding
 * nulls the same seven fields and drops the target, so a second unbind throws.
 */
package com.velnono.mobile.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.velnono.mobile.R;

public class MineCpsListAdapter$ImageHolder$$ViewBinder<T extends MineCpsListAdapter.ImageHolder>
  implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    // Created before any lookup and returned at the end. It keeps the target for unbind.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with a message that names the field when the id is missing, so a
    // layout without one of these ids fails here instead of later in onBindViewHolder.
    view = finder.findRequiredView(source, R.id.name_tv, "field 'name_tv'");
    // castView converts the found view to the field's declared type and uses the same field
    // description if that does not work.
    target.name_tv = finder.castView(view, R.id.name_tv, "field 'name_tv'");
    view = finder.findRequiredView(source, R.id.state_tv, "field 'state_tv'");
    target.state_tv = finder.castView(view, R.id.state_tv, "field 'state_tv'");
    view = finder.findRequiredView(source, R.id.buildingName, "field 'buildingName'");
    target.buildingName = finder.castView(view, R.id.buildingName, "field 'buildingName'");
    view = finder.findRequiredView(source, R.id.buildingDate, "field 'buildingDate'");
    target.buildingDate = finder.castView(view, R.id.buildingDate, "field 'buildingDate'");
    view = finder.findRequiredView(source, R.id.total_amount, "field 'total_amount'");
    target.total_amount = finder.castView(view, R.id.total_amount, "field 'total_amount'");
    view = finder.findRequiredView(source, R.id.has_cps_amount, "field 'has_cps_amount'");
    target.has_cps_amount =
      finder.castView(view, R.id.has_cps_amount, "field 'has_cps_amount'");
    view = finder.findRequiredView(source, R.id.pre_cps_amount, "field 'pre_cps_amount'");
    target.pre_cps_amount =
      finder.castView(view, R.id.pre_cps_amount, "field 'pre_cps_amount'");
    return unbinder;
  }

  /**
   * Protected so that a subclass can return its own unbinder that clears more fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends MineCpsListAdapter.ImageHolder>
    implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // target is nulled after the first unbind, which is how a repeated call is detected.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Must clear exactly the fields that bind assigns.
     */
    protected void unbind(T target) {
      target.name_tv = null;
      target.state_tv = null;
      target.buildingName = null;
      target.buildingDate = null;
      target.total_amount = null;
      target.has_cps_amount = null;
      target.pre_cps_amount = null;
    }
  }
}
