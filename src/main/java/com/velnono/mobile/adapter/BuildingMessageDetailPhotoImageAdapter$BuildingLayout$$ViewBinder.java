/*
 * Sets the image field of a BuildingMessageDetailPhotoImageAdapter.BuildingLayout from its source
 * view and returns an Unbinder that later nulls it. bind stops with an error if R.id.image is
 * missing or of the wrong type, and unbind succeeds once and throws on any later call.
 */
package com.velnono.mobile.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.velnono.mobile.R;

public class BuildingMessageDetailPhotoImageAdapter$BuildingLayout$$ViewBinder<T extends BuildingMessageDetailPhotoImageAdapter.BuildingLayout> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.image, "field 'image'");
    target.image = finder.castView(view, R.id.image, "field 'image'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends BuildingMessageDetailPhotoImageAdapter.BuildingLayout> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target is null only after an earlier unbind, which is the case this check detects.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.image = null;
    }
  }
}
