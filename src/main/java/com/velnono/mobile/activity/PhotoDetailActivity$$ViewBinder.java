/*
 * Binds the photo_vp pager of a PhotoDetailActivity and routes back-button clicks to its onClick
 * through a debouncing listener. The returned InnerUnbinder keeps the button view so unbind can
 * remove its listener after nulling photo_vp, and a second unbind throws.
 */
package com.velnono.mobile.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.velnono.mobile.R;
import com.velnono.mobile.view.PermitScrollViewPager;

public class PhotoDetailActivity$$ViewBinder<T extends PhotoDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.photo_vp, "field 'photo_vp'");
    // castView returns the found view as the field's PermitScrollViewPager type and fails with the
    // given description if the layout holds another view type under this id.
    target.photo_vp = finder.castView(view, R.id.photo_vp, "field 'photo_vp'");
    view = finder.findRequiredView(source, R.id.btn_left, "method 'onClick'");
    unbinder.btn_left = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends PhotoDetailActivity> implements Unbinder {
    private T target;

    View btn_left;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.photo_vp = null;

      btn_left.setOnClickListener(null);
    }
  }
}
