/*
 * Binds the card-upload screen. bind finds five required views and assigns id_card_image_add,
 * id_card_image and name to the target. It attaches debouncing listeners that forward clicks to
 * target.onClick for the two image views and for the btn_left and right_btn buttons. The returned
 * unbinder keeps the four clickable views so that unbind can detach their listeners and null the
 * three target fields. It can run only once.
 */
package com.velnono.mobile.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.velnono.mobile.R;

public class UserUploadCardActivity$$ViewBinder<T extends UserUploadCardActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each of the two image views is both a field and a click source, so it is stored on the
    // target and also in the unbinder.
    view = finder.findRequiredView(source, R.id.id_card_image_add, "field 'id_card_image_add' and method 'onClick'");
    target.id_card_image_add = finder.castView(view, R.id.id_card_image_add, "field 'id_card_image_add'");
    unbinder.idCardImageAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.id_card_image, "field 'id_card_image' and method 'onClick'");
    target.id_card_image = finder.castView(view, R.id.id_card_image, "field 'id_card_image'");
    unbinder.idCardImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // name is a field only, so it gets no listener and has no slot in the unbinder.
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.btn_left, "method 'onClick'");
    unbinder.btnLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.right_btn, "method 'onClick'");
    unbinder.rightBtn = view;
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

  protected static class InnerUnbinder<T extends UserUploadCardActivity> implements Unbinder {
    private T target;

    View idCardImageAdd;

    View idCardImage;

    View btnLeft;

    View rightBtn;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A repeated unbind throws, because target is nulled after the first one.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      idCardImageAdd.setOnClickListener(null);
      target.id_card_image_add = null;
      idCardImage.setOnClickListener(null);
      target.id_card_image = null;
      target.name = null;

      btnLeft.setOnClickListener(null);
      rightBtn.setOnClickListener(null);
    }
  }
}
