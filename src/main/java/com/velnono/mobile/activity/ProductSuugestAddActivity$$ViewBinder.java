/*
 * Binds the feedback-creation screen's views to the activity's fields and wires its two buttons to
 * the activity's click handler. bind looks up each required view in source by id and casts it into
 * the matching field on target. The submit and back buttons get debounced listeners that both
 * forward to target.onClick. Those two views are also stored on the InnerUnbinder so that unbind
 * can detach their listeners after clearing the fields, and unbind can run only once.
 */
package com.velnono.mobile.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.velnono.mobile.R;
import com.velnono.mobile.view.ExpressionEditText;

public class ProductSuugestAddActivity$$ViewBinder<T extends com.velnono.mobile.activity.ProductSuugestAddActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so each clickable view can be recorded on it as
    // soon as it is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    // findRequiredView fails with an error built from this description when the id is absent from
    // source, so a layout missing any of these ids stops binding at that point.
    view = finder.findRequiredView(source, R.id.right_subimt_btn, "field 'right_subimt_btn' and method 'onClick'");
    target.right_subimt_btn = finder.castView(view, R.id.right_subimt_btn, "field 'right_subimt_btn'");
    // Kept only so unbind can later remove the listener set on the next line.
    unbinder.rightSubimtBtnView = view;
    // Butterknife's debouncing listener drops rapid repeat clicks, so a double tap on submit does
    // not start two saves.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.image_list, "field 'certificate_image_list'");
    target.certificate_image_list = finder.castView(view, R.id.image_list, "field 'certificate_image_list'");
    view = finder.findRequiredView(source, R.id.category_list, "field 'category_list'");
    target.category_list = finder.castView(view, R.id.category_list, "field 'category_list'");
    view = finder.findRequiredView(source, R.id.content_et, "field 'content_et'");
    target.content_et = finder.castView(view, R.id.content_et, "field 'content_et'");
    view = finder.findRequiredView(source, R.id.count_tv, "field 'count_tv'");
    target.count_tv = finder.castView(view, R.id.count_tv, "field 'count_tv'");
    // btn_left has a method binding but no field, so the view is held only by the unbinder.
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

  /**
   * Protected factory so a subclass binder can return its own unbinder type.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.velnono.mobile.activity.ProductSuugestAddActivity> implements Unbinder {
    private T target;

    View rightSubimtBtnView;

    View btnLeftView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first unbind, so a second call throws instead of touching views
      // that were already released.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Fields are cleared and both stored listeners detached, so the activity no longer holds the
     * views and the buttons no longer call back into it.
     */
    protected void unbind(T target) {
      target.title = null;
      rightSubimtBtnView.setOnClickListener(null);
      target.right_subimt_btn = null;
      target.certificate_image_list = null;
      target.category_list = null;
      target.content_et = null;
      target.count_tv = null;
      btnLeftView.setOnClickListener(null);
    }
  }
}
