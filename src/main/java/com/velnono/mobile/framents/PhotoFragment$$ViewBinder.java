/*
 * Binds PhotoFragment's pager and counter fields to views in its layout and clears them again.
 * bind finds and casts both required views, failing if either id is missing; the returned
 * InnerUnbinder nulls both fields once, and a second unbind throws IllegalStateException.
 */
package com.velnono.mobile.framents;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.velnono.mobile.R;
import com.velnono.mobile.view.PermitScrollViewPager;

public class PhotoFragment$$ViewBinder<T extends com.velnono.mobile.framents.PhotoFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.photo_vp, "field 'photo_vp'");
    target.photo_vp = (PermitScrollViewPager) finder.castView(view, R.id.photo_vp, "field 'photo_vp'");
    view = finder.findRequiredView(source, R.id.count, "field 'count'");
    target.count = (TextView) finder.castView(view, R.id.count, "field 'count'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.velnono.mobile.framents.PhotoFragment> implements Unbinder {
    /**
     * Holds the fragment until unbind runs; null marks the bindings as already cleared.
     */
    private T target;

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
      target.count = null;
    }
  }
}
