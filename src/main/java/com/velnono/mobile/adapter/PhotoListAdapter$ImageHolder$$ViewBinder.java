/*
 * Wires the two views of a photo-list row holder to its fields and later clears them. bind looks
 * up each view by id in the source through the Finder, casts it to the field's type, stores it on
 * the target, and returns an InnerUnbinder that keeps the target. Calling unbind on that object
 * nulls both fields and drops the target.
 */
package com.velnono.mobile.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.velnono.mobile.R;

@SuppressWarnings("ALL") public class PhotoListAdapter$ImageHolder$$ViewBinder<T extends PhotoListAdapter.ImageHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The quoted field name is used in the failure message when the layout has no view with this
    // id.
    view = finder.findRequiredView(source, R.id.image_name, "field 'image_name'");
    target.image_name = finder.castView(view, R.id.image_name, "field 'image_name'");
    view = finder.findRequiredView(source, R.id.image_list, "field 'image_list'");
    target.image_list = finder.castView(view, R.id.image_list, "field 'image_list'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends PhotoListAdapter.ImageHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // After the first call the target is null, so a second call throws and each unbinder works
      // once only.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.image_name = null;
      target.image_list = null;
    }
  }
}
