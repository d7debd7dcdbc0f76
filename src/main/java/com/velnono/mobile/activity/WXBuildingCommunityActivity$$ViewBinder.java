/*
 * Wires the building screen's two RecyclerView lists, their two empty-state views and its back and
 * add buttons to the activity. bind looks up each required view by id in source and assigns the
 * fields. Clicks on the three buttons go through debouncing listeners into the activity's onClick.
 * The button views are kept on the returned unbinder so that unbind can detach their listeners
 * after nulling the fields. unbind can run only once.
 */
package com.velnono.mobile.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.velnono.mobile.R;

public class WXBuildingCommunityActivity$$ViewBinder<T extends com.velnono.mobile.activity.WXBuildingCommunityActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so each button view can be recorded on it as soon
    // as its listener is attached.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails if the layout lacks the id, and the quoted text names the field in
    // that error.
    view = finder.findRequiredView(source, R.id.top_list, "field 'top_list'");
    // castView converts the found View to the RecyclerView type of the field.
    target.top_list = finder.castView(view, R.id.top_list, "field 'top_list'");
    view = finder.findRequiredView(source, R.id.top_tips, "field 'top_tips'");
    // The tips fields are declared as plain View, so no cast is needed.
    target.top_tips = view;
    view = finder.findRequiredView(source, R.id.bottom_list, "field 'bottom_list'");
    target.bottom_list = finder.castView(view, R.id.bottom_list, "field 'bottom_list'");
    view = finder.findRequiredView(source, R.id.bottom_tips, "field 'bottom_tips'");
    target.bottom_tips = view;
    view = finder.findRequiredView(source, R.id.btn_left, "method 'onClick'");
    unbinder.btnLeftView = view;
    // The debouncing listener drops a repeated tap that arrives before the previous one is
    // handled, so a double tap calls onClick once.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.add_top_btn, "method 'onClick'");
    unbinder.addTopBtnView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.add_bottom_btn, "method 'onClick'");
    unbinder.addBottomBtnView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  /**
   * Protected so a subclass binder can supply its own unbinder type.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends com.velnono.mobile.activity.WXBuildingCommunityActivity> implements Unbinder {
    private T target;

    View btnLeftView;

    View addTopBtnView;

    View addBottomBtnView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
  public final void unbind() {
      // A null target means the bindings were already cleared, so a second unbind fails instead of
      // touching released views.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.top_list = null;
      target.top_tips = null;
      target.bottom_list = null;
      target.bottom_tips = null;

      // Removing the listeners stops the button views from holding the anonymous listeners, which
      // reference the target activity.
      btnLeftView.setOnClickListener(null);
      addTopBtnView.setOnClickListener(null);
      addBottomBtnView.setOnClickListener(null);
    }
  }
}
