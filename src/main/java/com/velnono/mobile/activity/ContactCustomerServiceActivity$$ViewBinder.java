/*
 * Binds the customer-service screen's image and three text views to the activity fields. Clicks on
 * the left button and on the tel view both go to the activity's single onClick. Each required view
 * is found by id and cast to its field type. The two clickable views are kept on the unbinder, so
 * unbind can remove their listeners after clearing the fields. A second unbind throws
 * IllegalStateException.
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

public class ContactCustomerServiceActivity$$ViewBinder<T extends ContactCustomerServiceActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.icon_product, "field 'icon_product'");
    target.icon_product = finder.castView(view, R.id.icon_product, "field 'icon_product'");
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.des, "field 'des'");
    target.des = finder.castView(view, R.id.des, "field 'des'");
    view = finder.findRequiredView(source, R.id.btn_left, "method 'onClick'");
    unbinder.btnLeftView = view;
    // Both clickable views share the same onClick, and the activity tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The tel view is stored in telView before its listener is set, so unbind can later clear that
    // listener.
    view = finder.findRequiredView(source, R.id.tel, "method 'onClick'");
    unbinder.telView = view;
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

  protected static class InnerUnbinder<T extends ContactCustomerServiceActivity> implements Unbinder {
    private T target;

    View btnLeftView;

    View telView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Only the first unbind does any work; target is then set to null to mark the bindings as
      // cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.icon_product = null;
      target.name = null;
      target.title = null;
      target.des = null;

      btnLeftView.setOnClickListener(null);
      telView.setOnClickListener(null);
    }
  }
}
