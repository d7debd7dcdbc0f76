/*
 * Binds the eight TextView fields of a remark row holder to views found by id in a source, and
 * returns an unbinder that later clears them. bind must run before the holder's fields are read.
 * The returned InnerUnbinder keeps the holder until unbind is called once, and after that the
 * fields are null again.
 */
package com.velnono.mobile.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.velnono.mobile.R;

public class RemarkListAdapter$RemarkHolder$$ViewBinder<T extends RemarkListAdapter.RemarkHolder> implements ViewBinder<T> {
	/**
	 * Each id is looked up with findRequiredView and then cast to the field's type, in field order
	 * from icon to visit_btn. An id missing from the layout makes the required lookup fail at that
	 * field.
	 */
	@Override public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.icon, "field 'icon'");
    target.icon = finder.castView(view, R.id.icon, "field 'icon'");
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.phone, "field 'phone'");
    target.phone = finder.castView(view, R.id.phone, "field 'phone'");
    view = finder.findRequiredView(source, R.id.des, "field 'des'");
    target.des = finder.castView(view, R.id.des, "field 'des'");
    view = finder.findRequiredView(source, R.id.time, "field 'time'");
    target.time = finder.castView(view, R.id.time, "field 'time'");
    view = finder.findRequiredView(source, R.id.building_name, "field 'building_name'");
    target.building_name = finder.castView(view, R.id.building_name, "field 'building_name'");
    view = finder.findRequiredView(source, R.id.state, "field 'state'");
    target.state = finder.castView(view, R.id.state, "field 'state'");
    view = finder.findRequiredView(source, R.id.visit_btn, "field 'visit_btn'");
    target.visit_btn = finder.castView(view, R.id.visit_btn, "field 'visit_btn'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends RemarkListAdapter.RemarkHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // A second unbind call finds target already null and throws, so each unbinder clears its
      // holder only once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.icon = null;
      target.name = null;
      target.phone = null;
      target.des = null;
      target.time = null;
      target.building_name = null;
      target.state = null;
      target.visit_btn = null;
    }
  }
}
