/*
 * Wires the search screen's input field, result list and failure view, and routes the cancel and
 * clean buttons through debouncing listeners into the activity's onClick. bind assigns the fields
 * and records both button views on the returned unbinder. unbind later nulls the fields and
 * detaches the listeners, and it can run only once.
 */
package com.velnono.mobile.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.velnono.mobile.R;

public class WXBuildingCommunitySearchActivity$$ViewBinder<T extends com.velnono.mobile.activity.WXBuildingCommunitySearchActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder exists before the lookups so each button view can be stored on it when its
    // listener is set.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.search_content, "field 'search_content'");
    // castView converts the found view to the EditText field type. findRequiredView fails if the
    // id is missing, naming the field by the quoted text.
    target.search_content = finder.castView(view, R.id.search_content, "field 'search_content'");
    view = finder.findRequiredView(source, R.id.building_list, "field 'building_list'");
    target.building_list = finder.castView(view, R.id.building_list, "field 'building_list'");
    view = finder.findRequiredView(source, R.id.fail_view, "field 'fail_view'");
    // fail_view is a plain View field, so it is assigned without a cast.
    target.fail_view = view;
    view = finder.findRequiredView(source, R.id.cancel_btn, "method 'onClick'");
    unbinder.cancelBtnView = view;
    // Repeated taps arriving before the previous tap is handled are dropped, so onClick runs once
    // per burst.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.clean_btn, "method 'onClick'");
    unbinder.cleanBtnView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  /**
   * Protected so a subclass binder can return its own unbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends com.velnono.mobile.activity.WXBuildingCommunitySearchActivity> implements Unbinder {
    private T target;

    View cancelBtnView;

    View cleanBtnView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
  public final void unbind() {
      // Guards against a second unbind after the target has already been released.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.search_content = null;
      target.building_list = null;
      target.fail_view = null;

      // Detaching the listeners releases the anonymous listeners that hold the target activity.
      cancelBtnView.setOnClickListener(null);
      cleanBtnView.setOnClickListener(null);
    }
  }
}
