/*
 * Fills the view fields of AllVisitClientListAdapter.ProductHolder from a row layout and returns
 * an Unbinder that later clears them. bind looks up each of the seven ids with findRequiredView.
 * Fields typed as specific widgets go through castView, while fields typed as View are assigned
 * directly. The returned InnerUnbinder keeps the holder until unbind nulls every field, and unbind
 * may run only once.
 */
package com.velnono.mobile.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.velnono.mobile.R;
import com.velnono.mobile.view.RoundedImageView;

public class AllVisitClientListAdapter$ProductHolder$$ViewBinder<T extends AllVisitClientListAdapter.ProductHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before the lookups and holds the target so its fields can be cleared
    // later.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // ButterKnife's findRequiredView throws when the id is absent from the row; the description
    // string names the field in that error.
    view = finder.findRequiredView(source, R.id.client_image, "field 'client_image'");
    target.client_image = finder.castView(view, R.id.client_image, "field 'client_image'");
    view = finder.findRequiredView(source, R.id.client_name, "field 'client_name'");
    target.client_name = finder.castView(view, R.id.client_name, "field 'client_name'");
    view = finder.findRequiredView(source, R.id.weixun, "field 'weixun'");
    target.weixun = finder.castView(view, R.id.weixun, "field 'weixun'");
    view = finder.findRequiredView(source, R.id.visit_time, "field 'visit_time'");
    target.visit_time = finder.castView(view, R.id.visit_time, "field 'visit_time'");
    view = finder.findRequiredView(source, R.id.coyp_wx, "field 'coyp_wx'");
    // The field is declared as a plain View, so no cast is needed.
    target.coyp_wx = view;
    view = finder.findRequiredView(source, R.id.call_tel_line, "field 'call_tel_line'");
    target.call_tel_line = view;
    view = finder.findRequiredView(source, R.id.call_tel, "field 'call_tel'");
    target.call_tel = view;
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends AllVisitClientListAdapter.ProductHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Guards against a second unbind, which is detected because the first one cleared target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Protected so a subclass can clear further fields as part of the same unbind.
     */
    protected void unbind(T target) {
      target.client_image = null;
      target.client_name = null;
      target.weixun = null;
      target.visit_time = null;
      target.coyp_wx = null;
      target.call_tel_line = null;
      target.call_tel = null;
    }
  }
}
