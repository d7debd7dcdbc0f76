/*
 * Connects the ID-card update screen's views to UserIDCardUpdateActivity and sends three clicks to
 * its onClick. bind looks up each required view in source and casts it into the matching target
 * field. The views that get a click listener are also stored in an InnerUnbinder, so the listeners
 * can still be removed after the target's fields are nulled. The returned Unbinder is single-use:
 * unbind clears the fields and listeners, and a second call throws.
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

public class UserIDCardUpdateActivity$$ViewBinder<T extends UserIDCardUpdateActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.real_name, "field 'real_name'");
    target.real_name = finder.castView(view, R.id.real_name, "field 'real_name'");
    view = finder.findRequiredView(source, R.id.idcard_tv, "field 'idcard_tv'");
    target.idcard_tv = finder.castView(view, R.id.idcard_tv, "field 'idcard_tv'");
    // This view is both a field and a click target, so the description names both; it is what the
    // error message shows if the id is missing from the layout.
    view = finder.findRequiredView(source, R.id.id_card_image, "field 'id_card_image' and method 'onClick'");
    target.id_card_image = finder.castView(view, R.id.id_card_image, "field 'id_card_image'");
    // Kept on the unbinder because unbind nulls target.id_card_image and still needs this view to
    // detach its listener.
    unbinder.idCardImageView = view;
    // Each listener forwards the clicked view to the activity's single onClick, which tells the
    // buttons apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // btn_left has no field on the activity; only its click listener is bound, and the view is
    // kept for unbind.
    view = finder.findRequiredView(source, R.id.btn_left, "method 'onClick'");
    unbinder.btnLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.right_btn, "method 'onClick'");
    unbinder.rightBtnView = view;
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
   * Holds the target and the clickable views between bind and unbind; the view fields are filled
   * by bind, not by the constructor.
   */
  protected static class InnerUnbinder<T extends UserIDCardUpdateActivity> implements Unbinder {
    private T target;

    View idCardImageView;

    View btnLeftView;

    View rightBtnView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first unbind, so this check makes unbind one-shot.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls each bound field and detaches every listener set in bind; a new binding must update
     * both bind and this method.
     */
    protected void unbind(T target) {
      target.title = null;
      target.real_name = null;
      target.idcard_tv = null;
      idCardImageView.setOnClickListener(null);
      target.id_card_image = null;
      btnLeftView.setOnClickListener(null);
      rightBtnView.setOnClickListener(null);
    }
  }
}
