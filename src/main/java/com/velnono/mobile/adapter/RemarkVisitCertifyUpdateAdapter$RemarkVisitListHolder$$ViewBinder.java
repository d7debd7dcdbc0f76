/*
 * Binds the two fields of an image row holder, the rounded image and its close icon, to views
 * found by id, image first. It returns an unbinder that nulls both. Each field needs its id
 * present in the row layout and a view of a castable type. The unbinder clears the fields only
 * once, and a later unbind throws IllegalStateException.
 */
package com.velnono.mobile.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.velnono.mobile.R;
import com.velnono.mobile.view.RoundedImageView;

public class RemarkVisitCertifyUpdateAdapter$RemarkVisitListHolder$$ViewBinder<T extends RemarkVisitCertifyUpdateAdapter.RemarkVisitListHolder> implements ViewBinder<T> {
	@Override public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.image, "field 'image'");
    target.image = finder.castView(view, R.id.image, "field 'image'");
    view = finder.findRequiredView(source, R.id.image_close, "field 'image_close'");
    target.image_close = finder.castView(view, R.id.image_close, "field 'image_close'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends RemarkVisitCertifyUpdateAdapter.RemarkVisitListHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // A null target means unbind already ran for this holder.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.image = null;
      target.image_close = null;
    }
  }
}
