/*
 * Binds UserUpdateIntroActivity's text field and counter label to its fields and routes the back
 * and right buttons to target.onClick. The returned InnerUnbinder keeps the two button views, and
 * its one allowed unbind call clears their listeners and nulls both fields.
 */
package com.velnono.mobile.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.velnono.mobile.R;
import com.velnono.mobile.view.ExpressionEditText;

public class UserUpdateIntroActivity$$ViewBinder<T extends UserUpdateIntroActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.content_et, "field 'content_et'");
    // castView fails here unless the view with this id is an ExpressionEditText, the type of the
    // target field.
    target.content_et = finder.castView(view, R.id.content_et, "field 'content_et'");
    view = finder.findRequiredView(source, R.id.count_tv, "field 'count_tv'");
    target.count_tv = finder.castView(view, R.id.count_tv, "field 'count_tv'");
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
    // The caller holds this unbinder; calling unbind on it a second time throws.
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends UserUpdateIntroActivity> implements Unbinder {
    private T target;

    View btnLeftView;

    View rightBtnView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping target makes the check above fail on a repeat call.
      this.target = null;
    }

    protected void unbind(T target) {
      // Both fields and both listeners are cleared, so neither side keeps the other after
      // unbinding.
      target.content_et = null;
      target.count_tv = null;
      btnLeftView.setOnClickListener(null);
      rightBtnView.setOnClickListener(null);
    }
  }
}
