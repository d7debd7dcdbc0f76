/*
 * Fills the view fields of a VisitHistoryListAdapter.ProductHolder from a row's view tree, and
 * returns an Unbinder that later clears them. bind finds each required id in source through the
 * Finder, casts it where the field needs a narrower type, and stores it on the target. The
 * returned InnerUnbinder keeps the target until its single allowed unbind call, and that call
 * nulls the same thirteen fields bind set. The two lists must change together whenever a view is
 * added or removed.
 */
package com.velnono.mobile.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.velnono.mobile.R;

public class VisitHistoryListAdapter$ProductHolder$$ViewBinder<T extends VisitHistoryListAdapter.ProductHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // Created before the lookups. If any lookup throws, bind returns nothing, and the fields
    // already assigned remain on the target.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // top_lines and bottom_lines are the timeline connectors. Like the two card layouts, they are
    // declared as plain View, so no castView step is needed.
    view = finder.findRequiredView(source, R.id.top_lines, "field 'top_lines'");
    target.top_lines = view;
    view = finder.findRequiredView(source, R.id.bottom_lines, "field 'bottom_lines'");
    target.bottom_lines = view;
    // findRequiredView throws an exception naming the quoted field if the id is not in
    // item_visit_history_list, and castView throws if the view is not a TextView.
    view = finder.findRequiredView(source, R.id.enterName, "field 'enterName'");
    target.enterName = finder.castView(view, R.id.enterName, "field 'enterName'");
    view = finder.findRequiredView(source, R.id.building_layout, "field 'building_layout'");
    target.building_layout = view;
    view = finder.findRequiredView(source, R.id.building_image, "field 'building_image'");
    target.building_image = finder.castView(view, R.id.building_image, "field 'building_image'");
    view = finder.findRequiredView(source, R.id.building_name, "field 'building_name'");
    target.building_name = finder.castView(view, R.id.building_name, "field 'building_name'");
    view = finder.findRequiredView(source, R.id.price_tv, "field 'price_tv'");
    target.price_tv = finder.castView(view, R.id.price_tv, "field 'price_tv'");
    view = finder.findRequiredView(source, R.id.layout, "field 'layout'");
    target.layout = finder.castView(view, R.id.layout, "field 'layout'");
    view = finder.findRequiredView(source, R.id.client_layout, "field 'client_layout'");
    target.client_layout = view;
    view = finder.findRequiredView(source, R.id.user_image, "field 'user_image'");
    target.user_image = finder.castView(view, R.id.user_image, "field 'user_image'");
    view = finder.findRequiredView(source, R.id.user_name, "field 'user_name'");
    target.user_name = finder.castView(view, R.id.user_name, "field 'user_name'");
    view = finder.findRequiredView(source, R.id.date_tv, "field 'date_tv'");
    target.date_tv = finder.castView(view, R.id.date_tv, "field 'date_tv'");
    view = finder.findRequiredView(source, R.id.count_tv, "field 'count_tv'");
    target.count_tv = finder.castView(view, R.id.count_tv, "field 'count_tv'");
    return unbinder;
  }

  /**
   * Protected so that a subclass can return an InnerUnbinder subclass that clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends VisitHistoryListAdapter.ProductHolder> implements Unbinder {
    /**
     * Set at construction and nulled by the first unbind. It doubles as the already-cleared flag.
     */
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A repeated unbind fails loudly because the first call already nulled target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Mirrors the assignments in bind field for field, so the holder keeps no row views after
     * unbinding.
     */
    protected void unbind(T target) {
      target.top_lines = null;
      target.bottom_lines = null;
      target.enterName = null;
      target.building_layout = null;
      target.building_image = null;
      target.building_name = null;
      target.price_tv = null;
      target.layout = null;
      target.client_layout = null;
      target.user_image = null;
      target.user_name = null;
      target.date_tv = null;
      target.count_tv = null;
    }
  }
}
