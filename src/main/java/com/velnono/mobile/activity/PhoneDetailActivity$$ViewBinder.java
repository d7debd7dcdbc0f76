/*
 * Looks up and casts the seven views of a PhoneDetailActivity, one rounded image view and six text
 * views, into its fields. Clicks on the back button and on phone_layout go to the activity's
 * onClick through debouncing listeners. The InnerUnbinder it returns holds those two clickable
 * views, because the activity has no fields for them; unbind uses them to remove the listeners
 * after nulling the seven fields. findRequiredView fails for any id missing from the layout, so
 * all nine ids must be present.
 */
package com.velnono.mobile.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.velnono.mobile.R;
import com.velnono.mobile.view.RoundedImageView;

public class PhoneDetailActivity$$ViewBinder<T extends PhoneDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.icon_product, "field 'icon_product'");
    // castView casts the found view to the field's type, here RoundedImageView, and fails with the
    // given description if the view in the layout has another type.
    target.icon_product = finder.castView(view, R.id.icon_product, "field 'icon_product'");
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.name_property, "field 'name_property'");
    target.name_property = finder.castView(view, R.id.name_property, "field 'name_property'");
    view = finder.findRequiredView(source, R.id.open_time, "field 'open_time'");
    target.open_time = finder.castView(view, R.id.open_time, "field 'open_time'");
    view = finder.findRequiredView(source, R.id.phone_info, "field 'phone_info'");
    target.phone_info = finder.castView(view, R.id.phone_info, "field 'phone_info'");
    view = finder.findRequiredView(source, R.id.phone_tv, "field 'phone_tv'");
    target.phone_tv = finder.castView(view, R.id.phone_tv, "field 'phone_tv'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.btn_left, "method 'onClick'");
    unbinder.btn_left = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    // phone_layout gets its own listener instance, but it calls the same onClick, which switches
    // on the view id.
    view = finder.findRequiredView(source, R.id.phone_layout, "method 'onClick'");
    unbinder.phone_layout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends PhoneDetailActivity> implements Unbinder {
    private T target;

    View btn_left;
    View phone_layout;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The guard makes unbinding single-use: the first call clears target, and a second call
      // throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.icon_product = null;
      target.name = null;
      target.name_property = null;
      target.open_time = null;
      target.phone_info = null;
      target.phone_tv = null;
      target.title = null;

      // The listeners are removed through the views kept on the unbinder, since the target fields
      // are nulled above and never held these views.
      btn_left.setOnClickListener(null);
      phone_layout.setOnClickListener(null);
    }
  }
}
