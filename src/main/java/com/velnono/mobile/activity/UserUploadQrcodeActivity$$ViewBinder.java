/*
 * Wires the QR upload screen's views to the activity's fields and click handler, and later undoes
 * that wiring. bind looks up the upload label and the QR image as required views and casts them
 * into the activity's fields. It sends clicks on the upload label and on the back button to the
 * activity's single onClick through debouncing listeners. The two clicked views are kept on the
 * returned unbinder, so unbind can detach their listeners and null the fields.
 */
package com.velnono.mobile.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.velnono.mobile.R;

public class UserUploadQrcodeActivity$$ViewBinder<T extends UserUploadQrcodeActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created first so that each clickable view can be recorded on it as soon as
    // it is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.upload_image, "field 'upload_image' and method 'onClick'");
    target.upload_image = finder.castView(view, R.id.upload_image, "field 'upload_image'");
    unbinder.uploadImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.qr_code_image, "field 'qr_code_image'");
    target.qr_code_image = finder.castView(view, R.id.qr_code_image, "field 'qr_code_image'");
    // The back button has no field on the activity, so the unbinder is the only place that keeps
    // it for later listener removal.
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
   * Holds the target until the first unbind; a second call finds it null and throws, so unbinding
   * works once only.
   */
  protected static class InnerUnbinder<T extends UserUploadQrcodeActivity> implements Unbinder {
    private T target;

    View uploadImageView;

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
     * Listeners come off the two views recorded in bind, and both activity fields are nulled.
     */
    protected void unbind(T target) {
      uploadImageView.setOnClickListener(null);
      target.upload_image = null;
      target.qr_code_image = null;

      btnLeftView.setOnClickListener(null);

    }
  }
}
