/*
 * Binds the success screen's text views and click handlers to a RemarkSuccessActivity and returns
 * an Unbinder that releases them. bind finds each required view by id, casts it into the matching
 * field, and attaches debouncing listeners to the clickable ones. Each listener forwards to
 * target.onClick, and each clickable view is recorded on the unbinder. unbind() can run once; a
 * second call throws IllegalStateException.
 */
package com.velnono.mobile.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.velnono.mobile.R;

public class RemarkSuccessActivity$$ViewBinder<T extends RemarkSuccessActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so that click-bound views can be stored on it as
    // they are found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // A missing id makes findRequiredView fail, with the description naming the field. castView
    // converts the view to the field's declared type.
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.phone, "field 'phone'");
    target.phone = finder.castView(view, R.id.phone, "field 'phone'");
    view = finder.findRequiredView(source, R.id.building_name, "field 'building_name'");
    target.building_name = finder.castView(view, R.id.building_name, "field 'building_name'");
    view = finder.findRequiredView(source, R.id.visit_time, "field 'visit_time'");
    target.visit_time = finder.castView(view, R.id.visit_time, "field 'visit_time'");
    view = finder.findRequiredView(source, R.id.project_name, "field 'project_name'");
    target.project_name = finder.castView(view, R.id.project_name, "field 'project_name'");
    // project_tel is a field and also a click target. Its raw view is kept on the unbinder so that
    // its listener can be detached.
    view = finder.findRequiredView(source, R.id.project_tel, "field 'project_tel' and method 'onClick'");
    target.project_tel = finder.castView(view, R.id.project_tel, "field 'project_tel'");
    unbinder.projectTelView = view;
    // Butter Knife's DebouncingOnClickListener passes only the first of rapid repeated taps to
    // doClick. All handlers share target.onClick, which dispatches by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.remark_visit_time, "field 'remark_visit_time'");
    target.remark_visit_time = finder.castView(view, R.id.remark_visit_time, "field 'remark_visit_time'");
    view = finder.findRequiredView(source, R.id.visit_period, "field 'visit_period'");
    target.visit_period = finder.castView(view, R.id.visit_period, "field 'visit_period'");
    view = finder.findRequiredView(source, R.id.visit_qrcode, "field 'visit_qrcode'");
    target.visit_qrcode = finder.castView(view, R.id.visit_qrcode, "field 'visit_qrcode'");
    // These four ids are bound only for clicks and have no activity field.
    view = finder.findRequiredView(source, R.id.btn_left, "method 'onClick'");
    unbinder.btnLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.continue_btn, "method 'onClick'");
    unbinder.continueBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.finish_btn, "method 'onClick'");
    unbinder.finishBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.wx_share_layout, "method 'onClick'");
    unbinder.wxShareLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.wx_btn, "method 'onClick'");
    unbinder.wxBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  /**
   * This protected hook lets a subclass binder supply its own InnerUnbinder subtype.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Keeps the activity and each view that got a click listener, so that unbind can clear the
   * listeners later.
   */
  protected static class InnerUnbinder<T extends RemarkSuccessActivity> implements Unbinder {
    private T target;

    View projectTelView;

    View wxShareLayoutView;

    View btnLeftView;

    View wxBtnView;

    View continueBtnView;

    View finishBtnView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Nulling target after the field cleanup marks the unbinder as used, so a repeated unbind is
      // rejected here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Listeners are cleared through the stored views because the click-only views have no field
     * that could reach them.
     */
    protected void unbind(T target) {
      target.title = null;
      target.name = null;
      target.phone = null;
      target.building_name = null;
      target.visit_time = null;
      target.project_name = null;
      projectTelView.setOnClickListener(null);
      target.project_tel = null;
      target.remark_visit_time = null;
      target.visit_period = null;
      target.visit_qrcode = null;
      btnLeftView.setOnClickListener(null);
      continueBtnView.setOnClickListener(null);
      finishBtnView.setOnClickListener(null);
      wxShareLayoutView.setOnClickListener(null);
      wxBtnView.setOnClickListener(null);
    }
  }
}
