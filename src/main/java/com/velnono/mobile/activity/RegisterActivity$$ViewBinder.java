/*
 * Connects RegisterActivity to its layout. bind finds the login_user input and the login_btn
 * button by id, stores both in the activity, and gives login_btn and the back button debounced
 * listeners that call the activity's onClick. The returned InnerUnbinder keeps those two clickable
 * views, so a single unbind call can remove their listeners and null the fields.
 */
package com.velnono.mobile.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.velnono.mobile.R;

public class RegisterActivity$$ViewBinder<T extends RegisterActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = (View) finder.findRequiredView(source, R.id.login_user, "field 'login_user'");
    target.login_user = (EditText) finder.castView(view, R.id.login_user, "field 'login_user'");
    // login_btn is both a stored field and a click target, so the same view is cast for the field
    // and also recorded in the unbinder.
    view = (View) finder.findRequiredView(source, R.id.login_btn, "field 'login_btn' and method 'onClick'");
    target.login_btn = (Button) finder.castView(view, R.id.login_btn, "field 'login_btn'");
    unbinder.loginBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.btn_left, "method 'onClick'");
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

  /**
   * Holds the target only until the first unbind, along with the two views whose listeners it must
   * later clear.
   */
  protected static class InnerUnbinder<T extends RegisterActivity> implements Unbinder {
    private T target;

    View loginBtnView;

    View btnLeftView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Every call after the first fails here, because target is set to null once the first unbind
      // finishes.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.login_user = null;

      loginBtnView.setOnClickListener(null);
      target.login_btn = null;
      btnLeftView.setOnClickListener(null);
    }
  }
}
