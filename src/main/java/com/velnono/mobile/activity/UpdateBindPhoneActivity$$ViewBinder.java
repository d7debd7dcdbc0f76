/*
 * Connects the change-phone screen's views to its fields and sends clicks on the back and finish
 * buttons to the activity's onClick. bind finds each required view by id, casts it and stores it
 * on the activity. The two clickable views are kept in the unbinder, so unbind can detach their
 * listeners after clearing the fields. unbind may run only once.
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

public class UpdateBindPhoneActivity$$ViewBinder<T extends UpdateBindPhoneActivity>
    implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each findRequiredView throws if the id is missing from the inflated layout, and castView
    // throws if the view is not of the field's type.
    view = finder.findRequiredView(source, R.id.login_user, "field 'login_user'");
    target.login_user = finder.castView(view, R.id.login_user, "field 'login_user'");
    view = finder.findRequiredView(source, R.id.send_code, "field 'send_code'");
    target.send_code = finder.castView(view, R.id.send_code, "field 'send_code'");
    view = finder.findRequiredView(source, R.id.code, "field 'code'");
    target.code = finder.castView(view, R.id.code, "field 'code'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.btn_left, "method 'onClick'");
    // Kept only for unbind; the activity has no field for this button.
    unbinder.view2131689650 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Both buttons share one onClick method, which tells them apart by view id.
    view = finder.findRequiredView(source, R.id.finish_btn, "method 'onClick'");
    unbinder.view2131690133 = view;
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

  protected static class InnerUnbinder<T extends UpdateBindPhoneActivity> implements Unbinder {
    private T target;

    View view2131689650;

    View view2131690133;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is set to null after the first unbind, so a repeated call fails here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.login_user = null;
      target.send_code = null;
      target.code = null;
      target.title = null;

      // Removing the listeners drops the references their anonymous classes hold to the activity.
      view2131689650.setOnClickListener(null);

      view2131690133.setOnClickListener(null);
    }
  }
}
