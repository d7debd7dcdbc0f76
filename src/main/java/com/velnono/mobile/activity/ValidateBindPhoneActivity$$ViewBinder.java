/*
 * Binds the phone-verification screen's phone label, send-code button, code input and title to the
 * activity's fields. Clicks on the back and finish buttons go to the activity's onClick through
 * debouncing listeners. The send-code view is bound only as a field, because the activity attaches
 * its click listener itself. The unbinder keeps the two clicked views so that unbind can detach
 * their listeners and null the four fields.
 */
package com.velnono.mobile.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.velnono.mobile.R;

public class ValidateBindPhoneActivity$$ViewBinder<T extends ValidateBindPhoneActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each required lookup fails during bind if its id is missing from the layout.
    view = finder.findRequiredView(source, R.id.login_user, "field 'login_user'");
    target.login_user = finder.castView(view, R.id.login_user, "field 'login_user'");
    view = finder.findRequiredView(source, R.id.send_code, "field 'send_code'");
    target.send_code = finder.castView(view, R.id.send_code, "field 'send_code'");
    view = finder.findRequiredView(source, R.id.code, "field 'code'");
    target.code = finder.castView(view, R.id.code, "field 'code'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    // Back and finish have no fields on the activity; keeping them on the unbinder is how their
    // listeners get cleared later.
    view = finder.findRequiredView(source, R.id.btn_left, "method 'onClick'");
    unbinder.btnLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.finish_btn, "method 'onClick'");
    unbinder.finishBtnView = view;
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

  protected static class InnerUnbinder<T extends ValidateBindPhoneActivity> implements Unbinder {
    private T target;

    View btnLeftView;

    View finishBtnView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws, because the first one nulled the target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Listeners are removed only from the two views recorded in bind, while all four fields are
     * nulled.
     */
    protected void unbind(T target) {
      target.login_user = null;
      target.send_code = null;
      target.code = null;
      target.title = null;

      btnLeftView.setOnClickListener(null);

      finishBtnView.setOnClickListener(null);

    }
  }
}
