/*
 * Fills the three view fields of a VisitMineListAdapter.ProductHolder from a row's view tree, and
 * returns an Unbinder that nulls the same three fields later. Each lookup throws naming the quoted
 * field if its id is missing or the view has the wrong type. The returned InnerUnbinder accepts
 * exactly one unbind call, and it must clear every field that bind sets.
 */
package com.velnono.mobile.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.velnono.mobile.R;
import com.velnono.mobile.view.RoundedImageView;

public class VisitMineListAdapter$ProductHolder$$ViewBinder<T extends VisitMineListAdapter.ProductHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // Created before the lookups, so it exists before any field is set. A failed lookup still
    // leaves no unbinder for the caller.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.client_image, "field 'client_image'");
    target.client_image = finder.castView(view, R.id.client_image, "field 'client_image'");
    view = finder.findRequiredView(source, R.id.client_name, "field 'client_name'");
    target.client_name = finder.castView(view, R.id.client_name, "field 'client_name'");
    view = finder.findRequiredView(source, R.id.visit_time, "field 'visit_time'");
    target.visit_time = finder.castView(view, R.id.visit_time, "field 'visit_time'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends VisitMineListAdapter.ProductHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The first unbind nulls target, so any later call throws instead of running again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.client_image = null;
      target.client_name = null;
      target.visit_time = null;
    }
  }
}
