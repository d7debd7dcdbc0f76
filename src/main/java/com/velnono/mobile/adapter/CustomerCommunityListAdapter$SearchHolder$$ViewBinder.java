/*
 * Binds the name and address text views of a community row holder, failing at bind time if either
 * is missing or of the wrong type, and clears both on unbind.
 */
package com.velnono.mobile.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.velnono.mobile.R;

public class CustomerCommunityListAdapter$SearchHolder$$ViewBinder<T extends CustomerCommunityListAdapter.SearchHolder>
        implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.name_tv, "field 'name_tv'");
    target.name_tv = finder.castView(view, R.id.name_tv, "field 'name_tv'");
    view = finder.findRequiredView(source, R.id.address_tv, "field 'address_tv'");
    target.address_tv = finder.castView(view, R.id.address_tv, "field 'address_tv'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends CustomerCommunityListAdapter.SearchHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // Once cleared, the target is null, so a second unbind throws IllegalStateException rather
      // than doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls both fields, so the holder no longer references its row's views.
     */
    protected void unbind(T target) {
      target.name_tv = null;
      target.address_tv = null;
    }
  }
}
