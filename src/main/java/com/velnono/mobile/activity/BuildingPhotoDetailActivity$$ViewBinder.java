/*
 * Connects BuildingPhotoDetailActivity to its layout. bind looks up each required view by id and
 * casts it into the matching field of the activity. It also wires the left and right buttons to
 * the activity's single onClick through debouncing listeners, which drop clicks that arrive in
 * quick succession. It returns an InnerUnbinder that keeps the two button views so their listeners
 * can be removed later. bind must run before the activity reads these fields, and unbind may be
 * called only once.
 */
package com.velnono.mobile.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.velnono.mobile.R;
import com.velnono.mobile.view.PermitScrollViewPager;
import com.velnono.mobile.view.SlidingTabLayout;

public class BuildingPhotoDetailActivity$$ViewBinder<T extends com.velnono.mobile.activity.BuildingPhotoDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails if the id is absent from the layout, and castView fails if the view
    // found is not a SlidingTabLayout.
    view = finder.findRequiredView(source, R.id.photo_iv, "field 'mIndicatorV'");
    target.mIndicatorV = (SlidingTabLayout) finder.castView(view, R.id.photo_iv, "field 'mIndicatorV'");
    view = finder.findRequiredView(source, R.id.photo_vp, "field 'viewPager'");
    target.viewPager = (PermitScrollViewPager) finder.castView(view, R.id.photo_vp, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.count_tv, "field 'count_tv'");
    target.count_tv = (TextView) finder.castView(view, R.id.count_tv, "field 'count_tv'");
    view = finder.findRequiredView(source, R.id.btn_left, "method 'onClick'");
    // The button is kept on the unbinder rather than the activity, which has no field for it, so
    // that unbind can still reach it to drop the listener.
    unbinder.leftButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_right, "method 'onClick'");
    unbinder.rightButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    return unbinder;
  }

  /**
   * Subclasses can override this to supply their own unbinder type for the same target.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.velnono.mobile.activity.BuildingPhotoDetailActivity> implements Unbinder {
    private T target;

    View leftButtonView;

    View rightButtonView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first call, so a second unbind throws instead of touching
      // fields that were already cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      // Nulling the fields lets the views be released with the activity, and dropping the
      // listeners breaks the references from the buttons back to it.
      target.mIndicatorV = null;
      target.viewPager = null;
      target.count_tv = null;

      leftButtonView.setOnClickListener(null);
      rightButtonView.setOnClickListener(null);
    }
  }
}
