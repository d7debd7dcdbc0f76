/*
 * Connects the WeChat binding screen's layout to its fields and click handler, and later
 * disconnects it. bind fills the bind button, unbind button, status label and name label. It sends
 * clicks on the bind button, the unbind button and the back button to the activity's one onClick
 * through debouncing listeners. The three clicked views are kept on the unbinder, which on unbind
 * clears their listeners and nulls the four fields.
 */
package com.velnono.mobile.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.velnono.mobile.R;

public class UserWxNumberBingActivity$$ViewBinder<T extends UserWxNumberBingActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Every lookup is required, so a layout missing any of these ids fails inside bind instead of
    // later in the activity.
    view = finder.findRequiredView(source, R.id.bing_btn, "field 'bing_btn' and method 'onClick'");
    target.bing_btn = finder.castView(view, R.id.bing_btn, "field 'bing_btn'");
    unbinder.bingBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.unbing_btn, "field 'unbing_btn' and method 'onClick'");
    target.unbing_btn = finder.castView(view, R.id.unbing_btn, "field 'unbing_btn'");
    unbinder.unbingBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bing_state, "field 'bing_state'");
    target.bing_state = finder.castView(view, R.id.bing_state, "field 'bing_state'");
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
    // The back button is not a field on the activity; it is kept only on the unbinder so that its
    // listener can be removed.
    view = finder.findRequiredView(source, R.id.btn_left, "method 'onClick'");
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

  protected static class InnerUnbinder<T extends UserWxNumberBingActivity> implements Unbinder {
    private T target;

    View bingBtnView;

    View unbingBtnView;

    View btnLeftView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // unbind works once; the target is nulled after the first call, so a repeat throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      bingBtnView.setOnClickListener(null);
      target.bing_btn = null;
      unbingBtnView.setOnClickListener(null);
      target.unbing_btn = null;
      target.bing_state = null;
      target.name = null;

      btnLeftView.setOnClickListener(null);

    }
  }
}
