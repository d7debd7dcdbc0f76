/*
 * Binds a MineCpsInfoActivity's two amount labels, trade list and empty-data tip to its fields. It
 * sends back-button clicks, filtered by a debouncing listener, to the activity's onClick. Each
 * lookup uses findRequiredView, so a layout missing one of these ids fails binding with the quoted
 * description. The returned InnerUnbinder keeps the back-button view so that unbind can clear its
 * listener together with the four fields.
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

public class MineCpsInfoActivity$$ViewBinder<T extends com.velnono.mobile.activity.MineCpsInfoActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.has_cps_amount, "field 'has_cps_amount'");
    target.has_cps_amount = (TextView) finder.castView(view, R.id.has_cps_amount, "field 'has_cps_amount'");
    view = finder.findRequiredView(source, R.id.pre_cps_amount, "field 'pre_cps_amount'");
    target.pre_cps_amount = (TextView) finder.castView(view, R.id.pre_cps_amount, "field 'pre_cps_amount'");
    view = finder.findRequiredView(source, R.id.list, "field 'list'");
    target.list = (RecyclerView) finder.castView(view, R.id.list, "field 'list'");
    view = finder.findRequiredView(source, R.id.empty_data_tips, "field 'empty_data_tips'");
    target.empty_data_tips = (TextView) finder.castView(view, R.id.empty_data_tips, "field 'empty_data_tips'");
    view = finder.findRequiredView(source, R.id.btn_left, "method 'onClick'");
    unbinder.btnLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.velnono.mobile.activity.MineCpsInfoActivity> implements Unbinder {
    /**
     * Non-null until the first unbind. That call clears it, so any later unbind throws
     * IllegalStateException.
     */
    private T target;

    View btnLeftView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Removing the listener breaks the back button's reference to the activity through the click
     * closure. Nulling the fields drops the activity's references to its views.
     */
    protected void unbind(T target) {
      target.has_cps_amount = null;
      target.pre_cps_amount = null;
      target.list = null;
      target.empty_data_tips = null;

      btnLeftView.setOnClickListener(null);
    }
  }
}
