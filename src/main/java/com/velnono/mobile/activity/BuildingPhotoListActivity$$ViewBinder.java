/*
 * Connects BuildingPhotoListActivity to its layout. bind puts the image_list view into the
 * activity's field and routes btn_left clicks, through a debouncing listener, to the activity's
 * onClick. The returned InnerUnbinder holds that button so that unbind can clear its listener as
 * well as the field.
 */
package com.velnono.mobile.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.velnono.mobile.R;

public class BuildingPhotoListActivity$$ViewBinder<T extends com.velnono.mobile.activity.BuildingPhotoListActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.image_list, "field 'image_list'");
    // findRequiredView fails if the id is missing, and castView fails if the view with this id is
    // not a RecyclerView.
    target.image_list = (RecyclerView) finder.castView(view, R.id.image_list, "field 'image_list'");
    view = finder.findRequiredView(source, R.id.btn_left, "method 'onClick'");
    // Kept only on the unbinder, since the activity has no field for the button, so the listener
    // can be detached in unbind.
    unbinder.leftButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.velnono.mobile.activity.BuildingPhotoListActivity> implements Unbinder {
    private T target;

    View leftButtonView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first unbind, so calling it again throws rather than clearing
      // fields twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.image_list = null;

      leftButtonView.setOnClickListener(null);
    }
  }
}
