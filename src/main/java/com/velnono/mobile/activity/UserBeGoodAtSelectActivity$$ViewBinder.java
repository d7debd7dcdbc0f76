/*
 * Connects the speciality picker's container layout to its field and sends back and apply clicks
 * to the activity's onClick. bind stores the found views and keeps the two clickable ones in the
 * unbinder. unbind clears the field and detaches both listeners, and may run only once.
 */
package com.velnono.mobile.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.velnono.mobile.R;

public class UserBeGoodAtSelectActivity$$ViewBinder<T extends UserBeGoodAtSelectActivity>
    implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The activity later casts every child of this layout to CheckBox, so the layout bound here
    // must hold only check boxes.
    view = finder.findRequiredView(source, R.id.service_layout, "field 'service_layout'");
    target.service_layout = finder.castView(view, R.id.service_layout, "field 'service_layout'");
    view = finder.findRequiredView(source, R.id.btn_left, "method 'onClick'");
    unbinder.view2131689650 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.apply_btn, "method 'onClick'");
    // Kept only so that unbind can detach the apply button's listener.
    unbinder.view2131689746 = view;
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

  protected static class InnerUnbinder<T extends UserBeGoodAtSelectActivity> implements Unbinder {
    private T target;

    View view2131689650;

    View view2131689746;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call fails here because target was set to null by the first.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.service_layout = null;

      view2131689650.setOnClickListener(null);

      view2131689746.setOnClickListener(null);
    }
  }
}
