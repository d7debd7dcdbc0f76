/*
 * Binds RemarkVisitDetailActivity's annotated fields and click handler to views found in a source
 * object, and later undoes that binding. bind looks up each required view by id through the
 * Finder. Where the field is narrower than View, it casts the view to the field's type, then
 * stores it on the target. It attaches debounced click listeners that call target.onClick for the
 * upload-certificate view and the back button. It returns an InnerUnbinder holding those two
 * clickable views, so that unbind can detach their listeners and null every field bind set; unbind
 * works once per returned unbinder.
 */
package com.velnono.mobile.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.velnono.mobile.R;

/**
 * Generic over the activity type, so a subclass of RemarkVisitDetailActivity can be bound through
 * the same code.
 */
public class RemarkVisitDetailActivity$$ViewBinder<T extends RemarkVisitDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created first so each clickable view can be recorded on it as it is bound;
    // createUnbinder is protected so it can be overridden to supply another InnerUnbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each lookup passes a description naming the field or method, which ButterKnife uses in the
    // error it raises when a required id is absent from the source, so every one of these ids must
    // exist in the layout.
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.building_name, "field 'building_name'");
    target.building_name = finder.castView(view, R.id.building_name, "field 'building_name'");
    view = finder.findRequiredView(source, R.id.state, "field 'state'");
    target.state = finder.castView(view, R.id.state, "field 'state'");
    view = finder.findRequiredView(source, R.id.order_sn, "field 'order_sn'");
    target.order_sn = finder.castView(view, R.id.order_sn, "field 'order_sn'");
    view = finder.findRequiredView(source, R.id.client_name, "field 'client_name'");
    target.client_name = finder.castView(view, R.id.client_name, "field 'client_name'");
    view = finder.findRequiredView(source, R.id.client_tel, "field 'client_tel'");
    target.client_tel = finder.castView(view, R.id.client_tel, "field 'client_tel'");
    view = finder.findRequiredView(source, R.id.broker, "field 'broker'");
    target.broker = finder.castView(view, R.id.broker, "field 'broker'");
    view = finder.findRequiredView(source, R.id.ceater_time, "field 'ceater_time'");
    target.ceater_time = finder.castView(view, R.id.ceater_time, "field 'ceater_time'");
    // This view is both a field and a click target, so its description names both; the same View
    // is kept on the unbinder so its listener can be removed later.
    view = finder.findRequiredView(source, R.id.upload_certificate, "field 'upload_certificate' and method 'onClick'");
    target.upload_certificate = finder.castView(view, R.id.upload_certificate, "field 'upload_certificate'");
    unbinder.uploadCertificateView = view;
    // DebouncingOnClickListener ignores clicks that arrive too close together and otherwise calls
    // doClick with the clicked view, which lets the activity's onClick switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.upload_time, "field 'upload_time'");
    target.upload_time = finder.castView(view, R.id.upload_time, "field 'upload_time'");
    view = finder.findRequiredView(source, R.id.visit_time, "field 'visit_time'");
    target.visit_time = finder.castView(view, R.id.visit_time, "field 'visit_time'");
    view = finder.findRequiredView(source, R.id.certificate_des, "field 'certificate_des'");
    target.certificate_des = finder.castView(view, R.id.certificate_des, "field 'certificate_des'");
    view = finder.findRequiredView(source, R.id.certificate_image_list, "field 'certificate_image_list'");
    target.certificate_image_list = finder.castView(view, R.id.certificate_image_list, "field 'certificate_image_list'");
    view = finder.findRequiredView(source, R.id.certificate_layout, "field 'certificate_layout'");
    // certificate_layout, not_upload_certificate, take_look_layout and qr_layout are declared as
    // plain View, so the found view is assigned without a cast.
    target.certificate_layout = view;
    view = finder.findRequiredView(source, R.id.not_upload_certificate, "field 'not_upload_certificate'");
    target.not_upload_certificate = view;
    view = finder.findRequiredView(source, R.id.qr_code, "field 'qr_code'");
    target.qr_code = finder.castView(view, R.id.qr_code, "field 'qr_code'");
    // The layout id visit_look_layout fills the field take_look_layout; the description string
    // uses the field's name, not the id's.
    view = finder.findRequiredView(source, R.id.visit_look_layout, "field 'take_look_layout'");
    target.take_look_layout = view;
    view = finder.findRequiredView(source, R.id.qr_layout, "field 'qr_layout'");
    target.qr_layout = view;
    view = finder.findRequiredView(source, R.id.visit_look_code, "field 'take_look_code'");
    target.take_look_code = finder.castView(view, R.id.visit_look_code, "field 'take_look_code'");
    // btn_left has no field, only the click handler, so the view is kept solely on the unbinder
    // for listener removal.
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
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the target until unbind; a null target marks the bindings as already cleared.
   */
  protected static class InnerUnbinder<T extends RemarkVisitDetailActivity> implements Unbinder {
    private T target;

    /**
     * Set during bind so unbind can remove the click listener attached there.
     */
    View uploadCertificateView;

    View btnLeftView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws instead of clearing the fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls every field bind assigned and detaches both click listeners so the views no longer
     * call into the activity; protected so it can be overridden.
     */
    protected void unbind(T target) {
      target.title = null;
      target.building_name = null;
      target.state = null;
      target.order_sn = null;
      target.client_name = null;
      target.client_tel = null;
      target.broker = null;
      target.ceater_time = null;
      uploadCertificateView.setOnClickListener(null);
      target.upload_certificate = null;
      target.upload_time = null;
      target.visit_time = null;
      target.certificate_des = null;
      target.certificate_image_list = null;
      target.certificate_layout = null;
      target.not_upload_certificate = null;
      target.qr_code = null;
      target.take_look_layout = null;
      target.qr_layout = null;
      target.take_look_code = null;
      btnLeftView.setOnClickListener(null);
    }
  }
}
