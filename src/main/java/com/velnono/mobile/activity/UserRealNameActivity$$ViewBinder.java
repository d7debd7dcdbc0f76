/*
 * Connects the real-name overview screen's views to UserRealNameActivity and sends three clicks to
 * its onClick. bind fills the title, real_name and card_certification fields from source. It also
 * attaches listeners to the back button and the two row layouts, which have no fields of their
 * own. The clickable views are kept in an InnerUnbinder so their listeners can be removed later.
 * The returned Unbinder works once; a repeat unbind throws.
 */
package com.velnono.mobile.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.velnono.mobile.R;

public class UserRealNameActivity$$ViewBinder<T extends UserRealNameActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.real_name, "field 'real_name'");
    target.real_name = finder.castView(view, R.id.real_name, "field 'real_name'");
    // Only the status text inside the certification row is a field; the row layout itself is bound
    // separately, for clicks only.
    view = finder.findRequiredView(source, R.id.card_certification, "field 'card_certification'");
    target.card_certification = finder.castView(view, R.id.card_certification, "field 'card_certification'");
    view = finder.findRequiredView(source, R.id.btn_left, "method 'onClick'");
    unbinder.btnLeftView = view;
    // Each listener forwards to the activity's onClick, which picks the action by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This row has no activity field, so the unbinder's reference is the only way to detach its
    // listener.
    view = finder.findRequiredView(source, R.id.real_name_layout, "method 'onClick'");
    unbinder.realNameLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.card_certification_layout, "method 'onClick'");
    unbinder.cardCertificationLayoutView = view;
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
   * The stored views are set by bind after construction; the target is nulled by unbind to mark
   * the binding as cleared.
   */
  protected static class InnerUnbinder<T extends UserRealNameActivity> implements Unbinder {
    private T target;

    View btnLeftView;

    View realNameLayoutView;

    View cardCertificationLayoutView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind fails here instead of touching fields that were already cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Undoes bind in full: three fields nulled and three listeners removed.
     */
    protected void unbind(T target) {
      target.title = null;
      target.real_name = null;
      target.card_certification = null;
      btnLeftView.setOnClickListener(null);
      realNameLayoutView.setOnClickListener(null);
      cardCertificationLayoutView.setOnClickListener(null);
    }
  }
}
