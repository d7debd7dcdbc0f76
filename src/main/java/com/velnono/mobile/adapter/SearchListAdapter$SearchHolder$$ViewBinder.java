/*
 * Binds the name_tv text field of a search row holder to its view by id and returns an unbinder
 * that nulls it again. A missing id makes findRequiredView fail during bind. Each unbinder works
 * once; a second unbind finds the target already cleared and throws IllegalStateException.
 */
package com.velnono.mobile.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.velnono.mobile.R;

public class SearchListAdapter$SearchHolder$$ViewBinder<T extends SearchListAdapter.SearchHolder> implements ViewBinder<T> {
	@Override public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.name_tv, "field 'name_tv'");
    target.name_tv = finder.castView(view, R.id.name_tv, "field 'name_tv'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    // Each bind makes a fresh unbinder tied to this target.
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends SearchListAdapter.SearchHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.name_tv = null;
    }
  }
}
