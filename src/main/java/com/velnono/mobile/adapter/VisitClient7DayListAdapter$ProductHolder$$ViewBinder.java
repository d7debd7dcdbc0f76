/*
 * Fills the view fields of a VisitClient7DayListAdapter.ProductHolder from a row's view tree, and
 * returns an Unbinder that later clears them. bind looks up each id in source through the Finder,
 * casts the view to the field's type and stores it on the target. The returned InnerUnbinder keeps
 * that same target until unbind is called once, and that call nulls every field bind set. The
 * thirteen fields bound here match the thirteen fields nulled in InnerUnbinder.unbind, so adding a
 * view means editing both lists.
 */
package com.velnono.mobile.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.velnono.mobile.R;
import com.velnono.mobile.view.RoundedImageView;

public class VisitClient7DayListAdapter$ProductHolder$$ViewBinder<T extends VisitClient7DayListAdapter.ProductHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup. If a lookup throws partway through, bind returns
    // nothing, and the fields already set stay on the target.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws an exception naming the quoted field when the id is not in source,
    // so the item layout must contain every id bound below.
    view = finder.findRequiredView(source, R.id.client_image, "field 'client_image'");
    target.client_image = finder.castView(view, R.id.client_image, "field 'client_image'");
    view = finder.findRequiredView(source, R.id.client_name, "field 'client_name'");
    target.client_name = finder.castView(view, R.id.client_name, "field 'client_name'");
    view = finder.findRequiredView(source, R.id.enterName, "field 'enterName'");
    target.enterName = finder.castView(view, R.id.enterName, "field 'enterName'");
    view = finder.findRequiredView(source, R.id.building_layout, "field 'building_layout'");
    // building_layout and client_layout are declared as plain View, so no cast is needed. The
    // other fields go through castView, which fails if the found view is not of the field's
    // declared type.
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
   * Protected so that a subclass can return an InnerUnbinder subclass whose unbind(T) also clears
   * the fields it adds.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends VisitClient7DayListAdapter.ProductHolder> implements Unbinder {
    /**
     * Holds the bound holder until the first unbind. Null afterwards marks the bindings as
     * cleared.
     */
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws instead of passing silently, because the first call already nulled
      // target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the reference also lets go of the holder, not just its views.
      target = null;
    }

    /**
     * Nulls exactly the fields bind assigned, so the holder no longer keeps the row's views
     * reachable.
     */
    protected void unbind(T target) {
      target.client_image = null;
      target.client_name = null;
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
