/*
 * Fills the image field of a BuildingDetailPhotoImageAdapter.BuildingLayout from its source view
 * and returns an Unbinder that later clears it. The unbinder keeps the target until unbind runs
 * once, and a second call throws because the target is then null.
 */
package com.velnono.mobile.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.velnono.mobile.R;

public class BuildingDetailPhotoImageAdapter$BuildingLayout$$ViewBinder<T extends BuildingDetailPhotoImageAdapter.BuildingLayout> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails instead of returning null when the source has no view with
    // R.id.image.
    view = finder.findRequiredView(source, R.id.image, "field 'image'");
    target.image = finder.castView(view, R.id.image, "field 'image'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends BuildingDetailPhotoImageAdapter.BuildingLayout> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the reference both releases the holder and marks the bindings as cleared for the
      // check above.
      target = null;
    }

    protected void unbind(T target) {
      target.image = null;
    }
  }
}
