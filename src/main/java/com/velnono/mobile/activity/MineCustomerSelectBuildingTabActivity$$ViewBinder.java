/*
 * Connects the building-selection tab screen to its activity through ButterKnife. bind stores the
 * tab container view in tabParentView and makes the back button call onClick. The returned
 * InnerUnbinder keeps that button so that unbind can null the field and detach the button's
 * listener.
 */
package com.velnono.mobile.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.velnono.mobile.R;

public class MineCustomerSelectBuildingTabActivity$$ViewBinder<T extends MineCustomerSelectBuildingTabActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);

    View view;
    view = finder.findRequiredView(source, R.id.tab_layout, "field 'tabParentView'");
    target.tabParentView = view;
    view = finder.findRequiredView(source, R.id.btn_left, "method 'onClick'");
    unbinder.btnLeftView = view;
    // Rapid repeat taps collapse into one onClick call.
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

  protected static class InnerUnbinder<T extends MineCustomerSelectBuildingTabActivity> implements Unbinder {
    private T target;

    View btnLeftView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target is nulled after the first unbind, so a second call throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.tabParentView = null;
      btnLeftView.setOnClickListener(null);
    }
  }
}
