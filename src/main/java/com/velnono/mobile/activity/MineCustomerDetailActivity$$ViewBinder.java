/*
 * Connects MineCustomerDetailActivity to its layout. bind looks up eight text views by resource ID
 * and stores them in the activity's fields, then attaches click listeners to five more views that
 * all forward to the activity's single onClick. InnerUnbinder holds those five views so that
 * unbind can remove their listeners, and it nulls the activity's fields. Its target is cleared
 * afterwards, so a second unbind throws instead of acting again.
 */
package com.velnono.mobile.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.velnono.mobile.R;

public class MineCustomerDetailActivity$$ViewBinder<T extends com.velnono.mobile.activity.MineCustomerDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each lookup is required, so a missing ID ends bind with an exception whose message names the
    // field or method being bound. castView checks that the view matches the field's TextView
    // type.
    view = finder.findRequiredView(source, R.id.header_tv, "field 'header_tv'");
    target.header_tv = finder.castView(view, R.id.header_tv, "field 'header_tv'");
    view = finder.findRequiredView(source, R.id.name_tv, "field 'name_tv'");
    target.name_tv = finder.castView(view, R.id.name_tv, "field 'name_tv'");
    view = finder.findRequiredView(source, R.id.sex_tv, "field 'sex_tv'");
    target.sex_tv = finder.castView(view, R.id.sex_tv, "field 'sex_tv'");
    view = finder.findRequiredView(source, R.id.new_house, "field 'new_house'");
    target.new_house = finder.castView(view, R.id.new_house, "field 'new_house'");
    view = finder.findRequiredView(source, R.id.level_tv, "field 'level_tv'");
    target.level_tv = finder.castView(view, R.id.level_tv, "field 'level_tv'");
    view = finder.findRequiredView(source, R.id.phone_tv, "field 'phone_tv'");
    target.phone_tv = finder.castView(view, R.id.phone_tv, "field 'phone_tv'");
    view = finder.findRequiredView(source, R.id.des_tv, "field 'des_tv'");
    target.des_tv = finder.castView(view, R.id.des_tv, "field 'des_tv'");
    view = finder.findRequiredView(source, R.id.remark_tv, "field 'remark_tv'");
    target.remark_tv = finder.castView(view, R.id.remark_tv, "field 'remark_tv'");
    // btn_left, remark_tel, visit_btn, tel_btn and add_new_remark all route to onClick, which
    // tells them apart by view ID, and the debouncing wrapper filters rapid repeated clicks first.
    view = finder.findRequiredView(source, R.id.btn_left, "method 'onClick'");
    unbinder.btnLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.remark_tel, "method 'onClick'");
    // The view is kept on the unbinder, not the activity, since the activity declares no field for
    // it and unbind still needs it to detach the listener.
    unbinder.remarkTelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.visit_btn, "method 'onClick'");
    unbinder.visitBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tel_btn, "method 'onClick'");
    unbinder.telBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.add_new_remark, "method 'onClick'");
    unbinder.addNewRemarkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  /**
   * createUnbinder is protected, so a subclass binder can return its own InnerUnbinder subclass.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends com.velnono.mobile.activity.MineCustomerDetailActivity> implements Unbinder {
    private T target;

    View btnLeftView;

    View remarkTelView;

    View visitBtnView;

    View telBtnView;

    View addNewRemarkView;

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
     * Clears the activity's fields and the listeners but keeps the unbinder's own view references.
     * The outer unbind's null target is what blocks reuse.
     */
    protected void unbind(T target) {
      target.header_tv = null;
      target.name_tv = null;
      target.sex_tv = null;
      target.new_house = null;
      target.level_tv = null;
      target.phone_tv = null;
      target.des_tv = null;
      target.remark_tv = null;

      btnLeftView.setOnClickListener(null);
      remarkTelView.setOnClickListener(null);
      visitBtnView.setOnClickListener(null);
      telBtnView.setOnClickListener(null);
      addNewRemarkView.setOnClickListener(null);
    }
  }
}
