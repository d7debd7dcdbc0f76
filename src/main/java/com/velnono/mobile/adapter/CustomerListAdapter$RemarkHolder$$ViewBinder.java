/*
 * Binds the name and level text views of a customer row holder by id, failing at bind time if
 * either is missing or of the wrong type, and nulls them again on unbind.
 */
package com.velnono.mobile.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.velnono.mobile.R;

public class CustomerListAdapter$RemarkHolder$$ViewBinder<T extends CustomerListAdapter.RemarkHolder>
        implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.name_tv, "field 'name_tv'");
    target.name_tv = finder.castView(view, R.id.name_tv, "field 'name_tv'");
    view = finder.findRequiredView(source, R.id.level_tv, "field 'level_tv'");
    target.level_tv = finder.castView(view, R.id.level_tv, "field 'level_tv'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends CustomerListAdapter.RemarkHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // A second unbind finds the target already null and throws IllegalStateException.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Leaves the holder without references to its row's views.
     */
    protected void unbind(T target) {
      target.name_tv = null;
      target.level_tv = null;
    }
  }
}
