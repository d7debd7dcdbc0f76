/*
 * Connects MineCustomerAreaSelectActivity to its layout. bind looks up five views by resource ID,
 * stores them in the activity's fields, and attaches click listeners to the back and save buttons
 * that forward to the activity's onClick. The returned InnerUnbinder keeps the two clicked views
 * so that unbind can detach their listeners and null the activity's fields, and it refuses a
 * second unbind.
 */
package com.velnono.mobile.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.velnono.mobile.R;

public class MineCustomerAreaSelectActivity$$ViewBinder<T extends com.velnono.mobile.activity.MineCustomerAreaSelectActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with an exception naming the field when the ID is absent from the
    // layout, so each of these views must exist in the layout.
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.aear_list, "field 'aear_list'");
    target.aear_list = finder.castView(view, R.id.aear_list, "field 'aear_list'");
    view = finder.findRequiredView(source, R.id.fail_view, "field 'fail_view'");
    target.fail_view = view;
    view = finder.findRequiredView(source, R.id.content_layout, "field 'content_layout'");
    target.content_layout = view;
    view = finder.findRequiredView(source, R.id.street_list, "field 'street_list'");
    target.street_list = finder.castView(view, R.id.street_list, "field 'street_list'");
    view = finder.findRequiredView(source, R.id.btn_left, "method 'onClick'");
    unbinder.btnLeftView = view;
    // Both buttons share the activity's single onClick, which tells them apart by view ID, and the
    // debouncing wrapper filters rapid repeat clicks before forwarding.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.save_btn, "method 'onClick'");
    unbinder.saveBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends com.velnono.mobile.activity.MineCustomerAreaSelectActivity> implements Unbinder {
    private T target;

    View btnLeftView;

    View saveBtnView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Clearing target after the first unbind is what makes a repeated call throw here instead of
      // touching stale views.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.title = null;
      target.aear_list = null;
      target.fail_view = null;
      target.content_layout = null;
      target.street_list = null;

      btnLeftView.setOnClickListener(null);
      saveBtnView.setOnClickListener(null);
    }
  }
}
