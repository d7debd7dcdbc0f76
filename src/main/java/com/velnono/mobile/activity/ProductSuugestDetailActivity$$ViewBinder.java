/*
 * Binds the feedback-detail screen's six display views to the activity's fields and attaches a
 * debounced listener to the back button that forwards to target.onClick. Only the back button's
 * view is stored on the InnerUnbinder, because it is the one view whose listener has to be removed
 * later. unbind clears the six fields and detaches that listener, and a second call throws because
 * the target reference is nulled after the first.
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

public class ProductSuugestDetailActivity$$ViewBinder<T extends com.velnono.mobile.activity.ProductSuugestDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder exists before the lookups so the back button can be recorded on it once found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each lookup fails with the given description when the id is missing from source, so every
    // one of these views must exist in the layout.
    view = finder.findRequiredView(source, R.id.content, "field 'content'");
    target.content = finder.castView(view, R.id.content, "field 'content'");
    view = finder.findRequiredView(source, R.id.icon_product, "field 'icon_product'");
    target.icon_product = finder.castView(view, R.id.icon_product, "field 'icon_product'");
    view = finder.findRequiredView(source, R.id.name_tv, "field 'name_tv'");
    target.name_tv = finder.castView(view, R.id.name_tv, "field 'name_tv'");
    view = finder.findRequiredView(source, R.id.date_tv, "field 'date_tv'");
    target.date_tv = finder.castView(view, R.id.date_tv, "field 'date_tv'");
    view = finder.findRequiredView(source, R.id.reply_content, "field 'reply_content'");
    target.reply_content = finder.castView(view, R.id.reply_content, "field 'reply_content'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    // The back button is bound only to the click method and gets no field.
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

  protected static class InnerUnbinder<T extends com.velnono.mobile.activity.ProductSuugestDetailActivity> implements Unbinder {
    private T target;

    View btnLeftView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The guard plus nulling target below make unbind single-use.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clearing the fields releases the views from the activity, and removing the listener stops
     * clicks from reaching it after unbind.
     */
    protected void unbind(T target) {
      target.content = null;
      target.icon_product = null;
      target.name_tv = null;
      target.date_tv = null;
      target.reply_content = null;
      target.title = null;
      btnLeftView.setOnClickListener(null);
    }
  }
}
