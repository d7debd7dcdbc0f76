/*
 * Binds the single image field of an image row holder to its view and returns an unbinder that
 * nulls it again. The unbinder holds the holder until its one permitted unbind call. A second call
 * throws IllegalStateException because the stored target is already null.
 */
package com.velnono.mobile.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.velnono.mobile.R;
import com.velnono.mobile.view.RoundedImageView;

public class RemarkVisitCertifyListAdapter$BuildingLayout$$ViewBinder<T extends RemarkVisitCertifyListAdapter.BuildingLayout> implements ViewBinder<T> {
	@Override public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Required lookup, then a cast. The layout must hold an image view assignable to
    // RoundedImageView.
    view = finder.findRequiredView(source, R.id.image, "field 'image'");
    target.image = finder.castView(view, R.id.image, "field 'image'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends RemarkVisitCertifyListAdapter.BuildingLayout> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the reference marks the unbinder as used and releases the holder.
      target = null;
    }

    protected void unbind(T target) {
      target.image = null;
    }
  }
}
