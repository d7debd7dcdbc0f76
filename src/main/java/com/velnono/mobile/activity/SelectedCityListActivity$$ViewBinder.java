/*
 * Binds SelectedCityListActivity through ButterKnife. bind fills popCitySelect from its required
 * view and forwards debounced clicks on btn_left to the activity's onClick, storing that view on
 * the returned unbinder. unbind clears the field and the listener, and because it nulls its
 * target, a second call throws.
 */
package com.velnono.mobile.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.velnono.mobile.R;

import me.yokeyword.indexablerv.IndexableLayout;

public class SelectedCityListActivity$$ViewBinder<T extends SelectedCityListActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.pop_city_select, "field 'popCitySelect'");
    target.popCitySelect = finder.<IndexableLayout>castView(view, R.id.pop_city_select, "field 'popCitySelect'");
    view = finder.findRequiredView(source, R.id.btn_left, "method 'onClick'");
    unbinder.btnLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends SelectedCityListActivity> implements Unbinder {
    private T target;

    View btnLeftView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * btnLeftView is set during bind, so this must only follow a completed bind.
     */
    protected void unbind(T target) {
      target.popCitySelect = null;

      btnLeftView.setOnClickListener(null);
    }
  }
}
