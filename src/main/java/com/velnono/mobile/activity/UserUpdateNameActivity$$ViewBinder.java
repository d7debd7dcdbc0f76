/*
 * Wires the name-update screen's views to its activity: bind looks up each required view in the
 * source, stores the text field on the target and routes clicks on btn_left and login_btn to
 * target.onClick through debouncing listeners. The returned unbinder keeps both button views so
 * that unbind can detach their listeners and clear the target field, and it can run only once.
 */
package com.velnono.mobile.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.velnono.mobile.R;

public class UserUpdateNameActivity$$ViewBinder<T extends UserUpdateNameActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // createUnbinder is a protected hook, so a subclass binder can supply its own unbinder type.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.login_user, "field 'login_user'");
    target.login_user = finder.castView(view, R.id.login_user, "field 'login_user'");
    view = finder.findRequiredView(source, R.id.login_btn, "method 'onClick'");
    unbinder.loginBtn = view;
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
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends UserUpdateNameActivity> implements Unbinder {
    private T target;

    View loginBtn;

    View btnLeft;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call finds target already nulled and throws instead of touching the views again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.login_user = null;

      loginBtn.setOnClickListener(null);
      btnLeft.setOnClickListener(null);
    }
  }
}
