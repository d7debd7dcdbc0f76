/*
 * Binds UserTagSelectActivity's two tag containers to its fields and routes its back and right
 * buttons to target.onClick. The InnerUnbinder keeps the two button views so unbind can drop their
 * listeners and null the two fields, and it refuses a second call.
 */
package com.velnono.mobile.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.velnono.mobile.R;

public class UserTagSelectActivity$$ViewBinder<T extends UserTagSelectActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each lookup fails at bind time if the id is missing or the view is not a LinearLayout.
    view = finder.findRequiredView(source, R.id.top_layout, "field 'top_layout'");
    target.top_layout = finder.castView(view, R.id.top_layout, "field 'top_layout'");
    view = finder.findRequiredView(source, R.id.bottom_layout, "field 'bottom_layout'");
    target.bottom_layout = finder.castView(view, R.id.bottom_layout, "field 'bottom_layout'");
    view = finder.findRequiredView(source, R.id.btn_left, "method 'onClick'");
    unbinder.btnLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Both buttons share one handler; onClick tells them apart by id.
    view = finder.findRequiredView(source, R.id.right_btn, "method 'onClick'");
    unbinder.rightBtnView = view;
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

  protected static class InnerUnbinder<T extends UserTagSelectActivity> implements Unbinder {
    private T target;

    View btnLeftView;

    View rightBtnView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means unbind already ran.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    /**
     * Nulling the fields and removing the listeners ends the references between the activity and
     * these views.
     */
    protected void unbind(T target) {
      target.top_layout = null;
      target.bottom_layout = null;
      btnLeftView.setOnClickListener(null);
      rightBtnView.setOnClickListener(null);
    }
  }
}
