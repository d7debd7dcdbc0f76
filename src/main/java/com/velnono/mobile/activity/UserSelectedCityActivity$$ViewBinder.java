/*
 * Wires UserSelectedCityActivity. bind looks up the required pop_city_select view into
 * popCitySelect and gives btn_left a debouncing listener that forwards each click to
 * target.onClick. The InnerUnbinder keeps the btn_left view because the target has no field for
 * it. unbind clears the field and that listener once; a second call throws IllegalStateException.
 */
package com.velnono.mobile.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.velnono.mobile.R;

import me.yokeyword.indexablerv.IndexableLayout;

public class UserSelectedCityActivity$$ViewBinder<T extends UserSelectedCityActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.pop_city_select, "field 'popCitySelect'");
    target.popCitySelect = (IndexableLayout) finder.castView(view, R.id.pop_city_select, "field 'popCitySelect'");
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
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends UserSelectedCityActivity> implements Unbinder {
    private T target;

    View btnLeftView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target doubles as the cleared flag: it is set to null only after unbind(target) has
      // finished.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.popCitySelect = null;
      btnLeftView.setOnClickListener(null);
    }
  }
}
