/*
 * Wires the wx_number editing screen to its activity: bind finds the required wx_number field and
 * the btn_left and right_btn buttons in the source, assigns the field to the target and forwards
 * button clicks to target.onClick through debouncing listeners. The returned unbinder keeps the
 * two button views so that unbind can remove their listeners and null the field, and it can run
 * only once.
 */
package com.velnono.mobile.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.velnono.mobile.R;

public class UserUpdateWxNumberActivity$$ViewBinder<T extends UserUpdateWxNumberActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // createUnbinder is a protected hook, so a subclass binder can return its own unbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.wx_number, "field 'wx_number'");
    target.wx_number = finder.castView(view, R.id.wx_number, "field 'wx_number'");
    view = finder.findRequiredView(source, R.id.btn_left, "method 'onClick'");
    unbinder.btnLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.right_btn, "method 'onClick'");
    unbinder.rightBtn = view;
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

  protected static class InnerUnbinder<T extends UserUpdateWxNumberActivity> implements Unbinder {
    private T target;

    View btnLeft;

    View rightBtn;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Calling unbind twice throws here, because the first call nulls target after clearing the
      // bindings.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.wx_number = null;

      btnLeft.setOnClickListener(null);
      rightBtn.setOnClickListener(null);
    }
  }
}
