/*
 * Binds SelectPhotosActivity's grid and complete-button fields, and sends clicks on three views
 * (the complete button, btn_left and select_preview_tv) to onModeClick. bind finds each required
 * view, stores the two field views in the target, keeps all three clickable views in the returned
 * InnerUnbinder, and attaches a debouncing listener to each. unbind detaches the three listeners
 * and nulls the two fields, and it can run only once.
 */
package com.velnono.mobile.selectimg;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.velnono.mobile.R;

public class SelectPhotosActivity$$ViewBinder<T extends SelectPhotosActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.select_photos_rv, "field 'selectPhotosImageRV'");
    target.selectPhotosImageRV = finder.castView(view, R.id.select_photos_rv, "field 'selectPhotosImageRV'");
    // The complete button is both a field and a click source, so its view is stored in the target
    // and also in the unbinder.
    view = finder.findRequiredView(source, R.id.select_photos_complete_btn, "field 'selectPhotosCompleteBtn' and method 'onModeClick'");
    target.selectPhotosCompleteBtn = finder.castView(view, R.id.select_photos_complete_btn, "field 'selectPhotosCompleteBtn'");
    unbinder.view2131689667 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onModeClick(p0);
      }
    });
    // Only a listener is bound here. The activity keeps no field for this view, so the unbinder's
    // reference is the only way to detach it later.
    view = finder.findRequiredView(source, R.id.btn_left, "method 'onModeClick'");
    unbinder.view2131689650 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onModeClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.select_preview_tv, "method 'onModeClick'");
    unbinder.view2131689666 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onModeClick(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds every clickable view so unbind can clear listeners, including on views the target never
   * stores.
   */
  protected static class InnerUnbinder<T extends SelectPhotosActivity> implements Unbinder {
    private T target;

    View view2131689667;

    View view2131689650;

    View view2131689666;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // The first unbind nulls target, so a repeated call throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.selectPhotosImageRV = null;

      view2131689667.setOnClickListener(null);
      target.selectPhotosCompleteBtn = null;

      view2131689650.setOnClickListener(null);
      view2131689666.setOnClickListener(null);
    }
  }
}
