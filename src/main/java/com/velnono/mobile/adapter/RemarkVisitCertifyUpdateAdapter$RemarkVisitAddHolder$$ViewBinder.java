/*
 * Binds the add_certify image field of the add-button holder to its view by id and returns an
 * unbinder that sets it back to null. Binding fails at findRequiredView when the layout lacks that
 * id. The unbinder may be used once; a second unbind finds no target and throws
 * IllegalStateException.
 */
package com.velnono.mobile.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.velnono.mobile.R;

public class RemarkVisitCertifyUpdateAdapter$RemarkVisitAddHolder$$ViewBinder<T extends RemarkVisitCertifyUpdateAdapter.RemarkVisitAddHolder> implements ViewBinder<T> {
	@Override public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.add_certify, "field 'add_certify'");
    target.add_certify = finder.castView(view, R.id.add_certify, "field 'add_certify'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    // Protected factory, so a subclass can supply its own unbinder.
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends RemarkVisitCertifyUpdateAdapter.RemarkVisitAddHolder> implements Unbinder {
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
      target.add_certify = null;
    }
  }
}
