/*
 * Connects ProductSuugestListActivity to its layout. bind looks up each required view by id in the
 * given source, stores three of them in the activity's fields, and gives the back button and the
 * add button debounced click listeners that both call the activity's onClick. The returned
 * InnerUnbinder keeps those two buttons so that unbind can detach their listeners and clear the
 * fields again. bind must run before unbind, and unbind may run only once.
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

public class ProductSuugestListActivity$$ViewBinder<T extends ProductSuugestListActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so that each clickable view can be recorded in it as soon as
    // it is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = (View) finder.findRequiredView(source, R.id.list, "field 'mRecyclerView'");
    target.mRecyclerView = (RecyclerView) finder.castView(view, R.id.list, "field 'mRecyclerView'");
    view = (View) finder.findRequiredView(source, R.id.empty_data_tips, "field 'empty_data_tips'");
    target.empty_data_tips = view;
    view = (View) finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = (TextView) finder.castView(view, R.id.title, "field 'title'");
    view = (View) finder.findRequiredView(source, R.id.btn_left, "method 'onClick'");
    unbinder.btnLeftView = view;
    // DebouncingOnClickListener drops rapid repeat clicks before they reach onClick, so a double
    // tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.add_suuegst, "method 'onClick'");
    unbinder.addSuuegstView = view;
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

  protected static class InnerUnbinder<T extends ProductSuugestListActivity> implements Unbinder {
    private T target;

    View btnLeftView;

    View addSuuegstView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target marks the bindings as already cleared, so a second call fails here instead
      // of touching the views again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mRecyclerView = null;
      target.empty_data_tips = null;
      target.title = null;

      // The buttons have no activity fields, so their listeners can only be removed through the
      // references this unbinder kept.
      btnLeftView.setOnClickListener(null);
      addSuuegstView.setOnClickListener(null);
    }
  }
}
