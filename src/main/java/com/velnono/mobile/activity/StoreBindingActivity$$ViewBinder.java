/*
 * Wires StoreBindingActivity to its layout: bind looks up eight TextViews by id and assigns them
 * to the activity's fields, then attaches click listeners to the back button and the bing_stote
 * view. Both listeners forward to the activity's onClick. The returned InnerUnbinder keeps the two
 * clicked views so that a single unbind call can null every bound field and detach both listeners.
 */
package com.velnono.mobile.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.velnono.mobile.R;

public class StoreBindingActivity$$ViewBinder<T extends StoreBindingActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so that the click-target views found below can be stored on it
    // as they are bound.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws if the id is absent from source, and the quoted description names
    // the field in that error. castView then casts the view to the field's declared TextView type.
    view = finder.findRequiredView(source, R.id.store_name, "field 'store_name'");
    target.store_name = finder.castView(view, R.id.store_name, "field 'store_name'");
    view = finder.findRequiredView(source, R.id.store_code, "field 'store_code'");
    target.store_code = finder.castView(view, R.id.store_code, "field 'store_code'");
    view = finder.findRequiredView(source, R.id.store_address, "field 'store_address'");
    target.store_address = finder.castView(view, R.id.store_address, "field 'store_address'");
    view = finder.findRequiredView(source, R.id.store_num, "field 'store_num'");
    target.store_num = finder.castView(view, R.id.store_num, "field 'store_num'");
    view = finder.findRequiredView(source, R.id.store_manager, "field 'store_manager'");
    target.store_manager = finder.castView(view, R.id.store_manager, "field 'store_manager'");
    view = finder.findRequiredView(source, R.id.store_tel, "field 'store_tel'");
    target.store_tel = finder.castView(view, R.id.store_tel, "field 'store_tel'");
    view = finder.findRequiredView(source, R.id.company, "field 'company'");
    target.company = finder.castView(view, R.id.company, "field 'company'");
    view = finder.findRequiredView(source, R.id.store_unbing, "field 'store_unbing'");
    target.store_unbing = finder.castView(view, R.id.store_unbing, "field 'store_unbing'");
    // The back button has no field on the activity, so its view is kept only on the unbinder,
    // where unbind can later remove its listener.
    view = finder.findRequiredView(source, R.id.btn_left, "method 'onClick'");
    unbinder.btnLeft = view;
    // The debouncing listener suppresses taps that arrive in quick succession before forwarding to
    // onClick, which picks the action by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bing_stote, "method 'onClick'");
    unbinder.bingStote = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  /**
   * This is a protected hook, so a subclass binder can return an InnerUnbinder subclass that
   * overrides unbind(T) to clear extra bindings.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends StoreBindingActivity> implements Unbinder {
    private T target;

    View btnLeft;

    View bingStote;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call throws because target was nulled after the first, so each unbinder clears
      // its bindings only once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.store_name = null;
      target.store_code = null;
      target.store_address = null;
      target.store_num = null;
      target.store_manager = null;
      target.store_tel = null;
      target.company = null;
      target.store_unbing = null;

      // Removing the listeners drops these views' references to the anonymous classes, which hold
      // the activity.
      btnLeft.setOnClickListener(null);
      bingStote.setOnClickListener(null);
    }
  }
}
