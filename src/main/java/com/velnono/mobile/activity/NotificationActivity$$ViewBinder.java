/*
 * Binds the three text views of a NotificationActivity. It also routes clicks on the back button,
 * the wx_common view and the system_notify view to the activity's single onClick through
 * debouncing listeners. The returned InnerUnbinder keeps those three views, since the activity
 * holds no fields for them, so unbind can remove their listeners after nulling the bound fields.
 * Every lookup uses findRequiredView, so the layout must hold all six ids.
 */
package com.velnono.mobile.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.velnono.mobile.R;

public class NotificationActivity$$ViewBinder<T extends NotificationActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.phone_type, "field 'phone_type'");
    target.phone_type = finder.castView(view, R.id.phone_type, "field 'phone_type'");
    view = finder.findRequiredView(source, R.id.switch_text, "field 'switch_text'");
    target.switch_text = finder.castView(view, R.id.switch_text, "field 'switch_text'");
    view = finder.findRequiredView(source, R.id.btn_left, "method 'onClick'");
    unbinder.btn_left = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    // The same onClick handles all three clickable views; the activity tells them apart by view
    // id.
    view = finder.findRequiredView(source, R.id.wx_common, "method 'onClick'");
    unbinder.wx_common = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.system_notify, "method 'onClick'");
    unbinder.system_notify = view;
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

  protected static class InnerUnbinder<T extends NotificationActivity> implements Unbinder {
    private T target;

    View btn_left;
    View wx_common;
    View system_notify;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The guard makes unbinding single-use: the first call clears target, and any later call
      // throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * This clears only the fields that bind set, then detaches the listeners from the views kept
     * on this unbinder.
     */
    protected void unbind(T target) {
      target.title = null;
      target.phone_type = null;
      target.switch_text = null;

      btn_left.setOnClickListener(null);
      wx_common.setOnClickListener(null);
      system_notify.setOnClickListener(null);
    }
  }
}
