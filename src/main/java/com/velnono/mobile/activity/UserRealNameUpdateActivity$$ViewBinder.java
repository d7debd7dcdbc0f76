/*
 * Connects the name editor's views to UserRealNameUpdateActivity. bind fills the title and
 * real_name fields and attaches listeners on the back and right buttons that forward to onClick.
 * Those two buttons have no fields; they are kept in an InnerUnbinder so unbind can remove their
 * listeners. The returned Unbinder clears everything once and throws if used again.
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

public class UserRealNameUpdateActivity$$ViewBinder<T extends UserRealNameUpdateActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.real_name, "field 'real_name'");
    target.real_name = finder.castView(view, R.id.real_name, "field 'real_name'");
    // The buttons are bound for clicks only; the view reference goes to the unbinder rather than
    // the activity.
    view = finder.findRequiredView(source, R.id.btn_left, "method 'onClick'");
    unbinder.btnLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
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

  /**
   * Keeps the target and the two button views from bind until unbind.
   */
  protected static class InnerUnbinder<T extends UserRealNameUpdateActivity> implements Unbinder {
    private T target;

    View btnLeftView;

    View rightBtnView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Nulling target after the first run makes a second unbind throw here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls both fields and detaches both button listeners, matching everything bind set.
     */
    protected void unbind(T target) {
      target.title = null;
      target.real_name = null;
      btnLeftView.setOnClickListener(null);
      rightBtnView.setOnClickListener(null);
    }
  }
}
