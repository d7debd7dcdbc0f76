/*
 * Binds the detail screen's views and click handlers to a RemarkDetailActivity and returns an
 * Unbinder that later releases them. bind looks up each required view in the source by id and
 * casts it into the matching activity field. Clickable views also get a debouncing listener that
 * forwards to target.onClick, and each of these views is stored on the unbinder. Calling unbind()
 * once detaches those listeners and nulls the fields; a second call throws IllegalStateException.
 */
package com.velnono.mobile.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.velnono.mobile.R;

public class RemarkDetailActivity$$ViewBinder<T extends RemarkDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created first so that each click-bound view can be recorded on it as soon as
    // it is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails if the id is absent, and the description string names the field in
    // that error. castView then converts the view to the field's declared type.
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.surname, "field 'surname'");
    target.surname = finder.castView(view, R.id.surname, "field 'surname'");
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.tel, "field 'tel'");
    target.tel = finder.castView(view, R.id.tel, "field 'tel'");
    view = finder.findRequiredView(source, R.id.building_name, "field 'building_name'");
    target.building_name = finder.castView(view, R.id.building_name, "field 'building_name'");
    view = finder.findRequiredView(source, R.id.state, "field 'state'");
    target.state = finder.castView(view, R.id.state, "field 'state'");
    view = finder.findRequiredView(source, R.id.project_name, "field 'project_name'");
    target.project_name = finder.castView(view, R.id.project_name, "field 'project_name'");
    // project_tel is both a field and a click target, so its description names both roles. The raw
    // view is also kept on the unbinder so that its listener can be removed later.
    view = finder.findRequiredView(source, R.id.project_tel, "field 'project_tel' and method 'onClick'");
    target.project_tel = finder.castView(view, R.id.project_tel, "field 'project_tel'");
    unbinder.projectTelView = view;
    // Butter Knife's DebouncingOnClickListener lets only the first of several rapid taps reach
    // doClick. Every handler here forwards to the one target.onClick, which switches on the view
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.customer_name, "field 'customer_name'");
    target.customer_name = finder.castView(view, R.id.customer_name, "field 'customer_name'");
    view = finder.findRequiredView(source, R.id.visit_time, "field 'visit_time'");
    target.visit_time = finder.castView(view, R.id.visit_time, "field 'visit_time'");
    view = finder.findRequiredView(source, R.id.create_time, "field 'create_time'");
    target.create_time = finder.castView(view, R.id.create_time, "field 'create_time'");
    view = finder.findRequiredView(source, R.id.visit_btn, "field 'visit_btn' and method 'onClick'");
    // visit_btn is declared as a plain View, so the found view is assigned without castView.
    target.visit_btn = view;
    unbinder.visitBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // fail_view and content_layout have no click handler, so they are not recorded on the
    // unbinder.
    view = finder.findRequiredView(source, R.id.fail_view, "field 'fail_view'");
    target.fail_view = view;
    view = finder.findRequiredView(source, R.id.content_layout, "field 'content_layout'");
    target.content_layout = view;
    // The remaining ids are bound only for clicks and have no activity field. The unbinder's
    // reference is the only one kept for each of them.
    view = finder.findRequiredView(source, R.id.btn_left, "method 'onClick'");
    unbinder.btnLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.remark_msg, "method 'onClick'");
    unbinder.remarkMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.remark_tel, "method 'onClick'");
    unbinder.remarkTelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.add_remark, "method 'onClick'");
    unbinder.addRemarkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.wxremark_btn, "method 'onClick'");
    unbinder.wxremarkBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.remark2_btn, "method 'onClick'");
    unbinder.remark2BtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.building_layout, "method 'onClick'");
    unbinder.buildingLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  /**
   * This is a protected factory, so a subclass binder can return its own InnerUnbinder subtype.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the bound activity and every view that received a click listener. unbind() uses these to
   * detach each listener.
   */
  protected static class InnerUnbinder<T extends RemarkDetailActivity> implements Unbinder {
    private T target;

    View btnLeftView;

    View wxremarkBtnView;

    View visitBtnView;

    View addRemarkView;

    View remarkTelView;

    View remarkMsgView;

    View projectTelView;

    View remark2BtnView;

    View buildingLayoutView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target marks bindings that were already cleared. The target is nulled only after
      // unbind(target) finishes, so a second call throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Each stored view has its listener set to null before or alongside nulling the related field.
     * A view bound without a field would otherwise keep its listener and its reference to the
     * activity.
     */
    protected void unbind(T target) {
      target.title = null;
      target.surname = null;
      target.name = null;
      target.tel = null;
      target.building_name = null;
      target.state = null;
      target.project_name = null;
      projectTelView.setOnClickListener(null);
      target.project_tel = null;
      target.customer_name = null;
      target.visit_time = null;
      target.create_time = null;
      visitBtnView.setOnClickListener(null);
      target.visit_btn = null;
      target.fail_view = null;
      target.content_layout = null;
      btnLeftView.setOnClickListener(null);
      remarkMsgView.setOnClickListener(null);
      remarkTelView.setOnClickListener(null);
      addRemarkView.setOnClickListener(null);
      wxremarkBtnView.setOnClickListener(null);
      remark2BtnView.setOnClickListener(null);
      buildingLayoutView.setOnClickListener(null);
    }
  }
}
