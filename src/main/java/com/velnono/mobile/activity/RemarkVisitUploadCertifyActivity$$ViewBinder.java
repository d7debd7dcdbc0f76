/*
 * Connects RemarkVisitUploadCertifyActivity to its layout through ButterKnife. bind looks up six
 * required views by id and casts them into the activity's fields. It also routes clicks on four
 * more views to the activity's single onClick. The returned InnerUnbinder keeps those four click
 * views so unbind can detach their listeners and null the six fields again. bind must run before
 * the activity touches its bound fields, and unbind may run only once per bind.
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

public class RemarkVisitUploadCertifyActivity$$ViewBinder<T extends RemarkVisitUploadCertifyActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is built first so each click view can be stored on it as soon as that view is
    // found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails on a missing id rather than returning null, and the quoted text names
    // the field or method in that failure message.
    view = finder.findRequiredView(source, R.id.container, "field 'container'");
    target.container = view;
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.visit_time, "field 'visit_time'");
    target.visit_time = finder.castView(view, R.id.visit_time, "field 'visit_time'");
    view = finder.findRequiredView(source, R.id.certificate_image_list, "field 'certificate_image_list'");
    target.certificate_image_list = finder.castView(view, R.id.certificate_image_list, "field 'certificate_image_list'");
    view = finder.findRequiredView(source, R.id.content_et, "field 'content_et'");
    target.content_et = finder.castView(view, R.id.content_et, "field 'content_et'");
    view = finder.findRequiredView(source, R.id.count_tv, "field 'count_tv'");
    target.count_tv = finder.castView(view, R.id.count_tv, "field 'count_tv'");
    // Click-only views are not kept on the activity, so the unbinder is the only holder unbind can
    // use to remove their listeners.
    view = finder.findRequiredView(source, R.id.btn_left, "method 'onClick'");
    unbinder.btnLeftView = view;
    // DebouncingOnClickListener drops repeated clicks that arrive in quick succession, then
    // forwards the clicked view to the activity's onClick, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.cancel_btn, "method 'onClick'");
    unbinder.cancelBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.visit_layout, "method 'onClick'");
    unbinder.visitLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.apply_btn, "method 'onClick'");
    unbinder.applyBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends RemarkVisitUploadCertifyActivity> implements Unbinder {
    private T target;

    View btnLeftView;

    View cancelBtnView;

    View visitLayoutView;

    View applyBtnView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Clearing target below is what marks the bindings as released, so a second unbind call
      // fails here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Overridable hook that nulls the six view fields and removes the four click listeners; the
     * four stored views are set by bind, so this must only follow a completed bind.
     */
    protected void unbind(T target) {
      target.container = null;
      target.title = null;
      target.visit_time = null;
      target.certificate_image_list = null;
      target.content_et = null;
      target.count_tv = null;

      btnLeftView.setOnClickListener(null);
      cancelBtnView.setOnClickListener(null);
      visitLayoutView.setOnClickListener(null);
      applyBtnView.setOnClickListener(null);
    }
  }
}
