/*
 * Binds the verification-code screen's views to its fields and sends taps on the left button to
 * the activity's onClick. It returns an unbinder that undoes this binding. bind finds each view by
 * id, casts it into the matching field, and keeps the button on the unbinder so its listener can
 * be removed later. unbind may run only once; a second call throws.
 */
package com.velnono.mobile.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.velnono.mobile.R;
import com.lkx.library.CodeEditView;

public class CodeValidataActivity$$ViewBinder<T extends CodeValidataActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created first so the button view can be stored on it while binding goes on.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tips, "field 'tips'");
    target.tips = finder.castView(view, R.id.tips, "field 'tips'");
    view = finder.findRequiredView(source, R.id.send_status, "field 'send_status'");
    target.send_status = finder.castView(view, R.id.send_status, "field 'send_status'");
    view = finder.findRequiredView(source, R.id.code, "field 'codeEditView'");
    target.codeEditView = finder.castView(view, R.id.code, "field 'codeEditView'");
    view = finder.findRequiredView(source, R.id.btn_left, "method 'onClick'");
    unbinder.btnLeftView = view;
    // The debouncing listener drops rapid repeat clicks and passes each accepted click to the
    // activity's onClick, which closes the screen for this id.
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

  protected static class InnerUnbinder<T extends CodeValidataActivity> implements Unbinder {
    private T target;

    View btnLeftView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is set to null after the first unbind, so a second call fails here instead of
      // touching views that were already released.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.tips = null;
      target.send_status = null;
      target.codeEditView = null;

      btnLeftView.setOnClickListener(null);
    }
  }
}
