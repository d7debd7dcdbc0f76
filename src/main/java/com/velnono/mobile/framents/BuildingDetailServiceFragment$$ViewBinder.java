/*
 * Binds BuildingDetailServiceFragment's four views to its fields. No view here has a click
 * listener, so the unbinder only nulls the fields and refuses a second unbind.
 */
package com.velnono.mobile.framents;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.velnono.mobile.R;

public class BuildingDetailServiceFragment$$ViewBinder<T extends BuildingDetailServiceFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // Created before the lookups to match the other binders' order, though no view is recorded on
    // it here.
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.remcomend_building_list, "field 'remcomend_building_list'");
    target.remcomend_building_list = finder.castView(view, R.id.remcomend_building_list, "field 'remcomend_building_list'");
    view = finder.findRequiredView(source, R.id.hot, "field 'hot'");
    target.hot = finder.castView(view, R.id.hot, "field 'hot'");
    view = finder.findRequiredView(source, R.id.day_count, "field 'day_count'");
    target.day_count = finder.castView(view, R.id.day_count, "field 'day_count'");
    view = finder.findRequiredView(source, R.id.remcomend_layout, "field 'remcomend_layout'");
    // remcomend_layout is a plain View, so no cast is needed.
    target.remcomend_layout = view;
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends BuildingDetailServiceFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means unbind already ran, so a repeat call throws instead of nulling the
      // fields twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.remcomend_building_list = null;
      target.hot = null;
      target.day_count = null;
      target.remcomend_layout = null;
    }
  }
}
