/*
 * Binds the batch-management activity's views for ButterKnife. It assigns the list, failure view,
 * title and select-all checkbox to the activity's fields. Clicks on the checkbox, the back button
 * and the delete button go to the activity's onClick. The checkbox is both a field and a click
 * source, so it is also recorded on the unbinder. InnerUnbinder.unbind clears those fields and
 * listeners, and a second call throws.
 */
package com.velnono.mobile.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.handmark.pulltorefresh.library.PullToRefreshRecyclerView;
import com.velnono.mobile.R;

public class WXBuildingAllSourceManagerActivity$$ViewBinder<T extends com.velnono.mobile.activity.WXBuildingAllSourceManagerActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // Created first so that each clickable view can be stored on it as it is wired.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.pull_refresh_list, "field 'mPullToRefreshListView'");
    target.mPullToRefreshListView = (PullToRefreshRecyclerView) finder.castView(view, R.id.pull_refresh_list, "field 'mPullToRefreshListView'");
    view = finder.findRequiredView(source, R.id.fail_view, "field 'fail_view'");
    target.fail_view = view;
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = (TextView) finder.castView(view, R.id.title, "field 'title'");
    // The description names both the field and the method, since this one lookup serves both.
    view = finder.findRequiredView(source, R.id.select_state, "field 'select_state' and method 'onClick'");
    // castView fails if the view with this id is not a CheckBox.
    target.select_state = (CheckBox) finder.castView(view, R.id.select_state, "field 'select_state'");
    unbinder.selectState = view;
    // CompoundButton toggles before calling its click listener, so the activity's onClick sees the
    // newly chosen checked state.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_left, "method 'onClick'");
    unbinder.btnLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The delete button has no field; only the unbinder keeps it.
    view = finder.findRequiredView(source, R.id.del_btn, "method 'onClick'");
    unbinder.delBtn = view;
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
   * Keeps the target and clickable views between bind and unbind.
   */
  protected static class InnerUnbinder<T extends com.velnono.mobile.activity.WXBuildingAllSourceManagerActivity> implements Unbinder {
    private T target;

    View selectState;

    View btnLeft;

    View delBtn;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first unbind, so a repeat call fails here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mPullToRefreshListView = null;
      target.fail_view = null;
      target.title = null;

      // The listener is removed through the unbinder's own reference, which stays valid even
      // though the field is cleared on the next line.
      selectState.setOnClickListener(null);
      target.select_state = null;
      btnLeft.setOnClickListener(null);
      delBtn.setOnClickListener(null);
    }
  }
}
