/*
 * Wires the broker visit tab screen's tab layout, three text views and back button to
 * BrokerVisitTabListActivity, and removes that wiring again. bind finds each required view in the
 * source, casts the text views, and gives the back button a listener that calls the activity's
 * onClick. The returned InnerUnbinder keeps that button, so unbind can detach its listener after
 * nulling the activity's fields.
 */
package com.velnono.mobile.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.velnono.mobile.R;

public class BrokerVisitTabListActivity$$ViewBinder<T extends BrokerVisitTabListActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // tabParentView is stored as a plain View, so no cast is done here, unlike the three TextView
    // fields below.
    view = finder.findRequiredView(source, R.id.tab_layout, "field 'tabParentView'");
    target.tabParentView = view;
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.all_visit_count, "field 'all_visit_count'");
    target.all_visit_count = finder.castView(view, R.id.all_visit_count, "field 'all_visit_count'");
    view = finder.findRequiredView(source, R.id.call_tel_count, "field 'call_tel_count'");
    target.call_tel_count = finder.castView(view, R.id.call_tel_count, "field 'call_tel_count'");
    view = finder.findRequiredView(source, R.id.btn_left, "method 'onClick'");
    unbinder.btnLeftView = view;
    // The debouncing listener filters out rapid repeat clicks before forwarding to the activity's
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends BrokerVisitTabListActivity> implements Unbinder {
    private T target;

    View btnLeftView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call fails here, because target is set to null after the first one
      // finishes.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.tabParentView = null;
      target.title = null;
      target.all_visit_count = null;
      target.call_tel_count = null;

      // The button is held by the unbinder rather than by the activity, so its listener can still
      // be removed after the activity's fields are nulled.
      btnLeftView.setOnClickListener(null);
    }
  }
}
