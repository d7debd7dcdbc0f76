/*
 * Binds the message fragment's three view fields and four click views from a source, and returns
 * an unbinder that later clears them. bind looks up each view by id and assigns the title,
 * empty-tip and list fields on the target. Each of the four click views gets a debouncing listener
 * that forwards to target.onClick and is also stored in the unbinder. unbind sets the three fields
 * to null and removes the four listeners; a second call throws instead of touching views again.
 */
package com.velnono.mobile.framents;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.handmark.pulltorefresh.library.PullToRefreshRecyclerView;
import com.velnono.mobile.R;

public class MessageFragment$$ViewBinder<T extends MessageFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created first so each click view can be stored in it as soon as it is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description string names the member being bound and is passed along with the lookup for
    // use in the binder's messages.
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.empty_data_tips, "field 'empty_data_tips'");
    // empty_data_tips is a plain View, so no castView step is needed.
    target.empty_data_tips = view;
    view = finder.findRequiredView(source, R.id.list, "field 'refreshRecyclerView'");
    target.refreshRecyclerView = finder.castView(view, R.id.list, "field 'refreshRecyclerView'");
    view = finder.findRequiredView(source, R.id.system_msg, "method 'onClick'");
    // The fragment has no field for this view, so the unbinder keeps it to be able to remove the
    // listener later.
    unbinder.systemMsgView = view;
    // All four click views forward to the same target.onClick, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.header_msg, "method 'onClick'");
    unbinder.headerMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.activity_notify, "method 'onClick'");
    unbinder.activityNotifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.building_dynamic, "method 'onClick'");
    unbinder.buildingDynamicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  /**
   * Protected so a subclass of this binder can return its own unbinder type.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the target until the first unbind, plus the four click views whose listeners it must
   * remove.
   */
  protected static class InnerUnbinder<T extends MessageFragment> implements Unbinder {
    View systemMsgView;
    View headerMsgView;
    View activityNotifyView;
    View buildingDynamicView;
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is set to null after the first unbind, so a repeat call fails here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.title = null;
      target.empty_data_tips = null;
      target.refreshRecyclerView = null;

      // Listeners are removed through the views stored in bind, since the fragment has no fields
      // for them.
      systemMsgView.setOnClickListener(null);
      headerMsgView.setOnClickListener(null);
      activityNotifyView.setOnClickListener(null);
      buildingDynamicView.setOnClickListener(null);
    }
  }
}
