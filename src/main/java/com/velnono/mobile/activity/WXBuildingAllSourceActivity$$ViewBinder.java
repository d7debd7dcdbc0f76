/*
 * Binds the building list activity's views for ButterKnife. bind looks up each required view in
 * the source and assigns the list and failure view to the activity's fields. Clicks on four
 * buttons are routed to the activity's onClick through debouncing listeners. The returned
 * InnerUnbinder keeps the button views so that unbind can null the fields and detach the
 * listeners. unbind works once; a second call throws IllegalStateException.
 */
package com.velnono.mobile.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.handmark.pulltorefresh.library.PullToRefreshRecyclerView;
import com.velnono.mobile.R;

public class WXBuildingAllSourceActivity$$ViewBinder<T extends com.velnono.mobile.activity.WXBuildingAllSourceActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created first so that each clickable view can be recorded on it as the view
    // is wired.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is missing from the source, and the description string
    // names the member in that failure.
    view = finder.findRequiredView(source, R.id.pull_refresh_list, "field 'mPullToRefreshListView'");
    // castView fails if the view found under this id is not a PullToRefreshRecyclerView.
    target.mPullToRefreshListView = (PullToRefreshRecyclerView) finder.castView(view, R.id.pull_refresh_list, "field 'mPullToRefreshListView'");
    view = finder.findRequiredView(source, R.id.fail_view, "field 'fail_view'");
    target.fail_view = view;
    view = finder.findRequiredView(source, R.id.btn_left, "method 'onClick'");
    // The activity has no field for this button, so the view is stored here for unbind to detach
    // its listener later.
    unbinder.btnLeft = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap reaches onClick
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four buttons call the same activity onClick, which tells them apart by view id.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.search_btn, "method 'onClick'");
    unbinder.searchBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.add_btn, "method 'onClick'");
    unbinder.addBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.manager, "method 'onClick'");
    unbinder.manager = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target and the clickable views between bind and unbind.
   */
  protected static class InnerUnbinder<T extends com.velnono.mobile.activity.WXBuildingAllSourceActivity> implements Unbinder {
    private T target;

    View btnLeft;

    View searchBtn;

    View addBtn;

    View manager;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is set to null after the first unbind, so a second call fails here rather than
      // touching views that were already cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mPullToRefreshListView = null;
      target.fail_view = null;

      // Removing the listeners drops their captured reference to the target activity.
      btnLeft.setOnClickListener(null);
      searchBtn.setOnClickListener(null);
      addBtn.setOnClickListener(null);
      manager.setOnClickListener(null);
    }
  }
}
