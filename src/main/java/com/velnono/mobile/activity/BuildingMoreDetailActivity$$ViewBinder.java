/*
 * Binds the detail screen's tab bar, scroll view and text fields into the activity and makes the
 * back button call its onClick. It returns an unbinder that clears them. bind resolves every view
 * by id from source and casts the scroll view and text fields to their field types, while the tab
 * bar and back button stay plain views. The unbinder holds the target until its first unbind,
 * which nulls every bound field and removes the back button's listener. A second unbind throws.
 */
package com.velnono.mobile.activity;

import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.velnono.mobile.R;

/**
 * The bound on T lets a subclass of the activity reuse this binder.
 */
public class BuildingMoreDetailActivity$$ViewBinder<T extends BuildingMoreDetailActivity> implements ViewBinder<T> {

  /**
   * If an id is missing from source, findRequiredView fails and binding stops there. Fields bound
   * before it stay set and later ones stay null.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> inner = createUnbinder(target);
    target.tabParentView = finder.findRequiredView(source, R.id.tab_layout, "field 'tabParentView'");
    // The quoted description is used only in the error raised when the view is missing or castView
    // finds a different type.
    target.scrollView = (NestedScrollView) finder.castView(finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'"), R.id.scrollView, "field 'scrollView'");
    target.building_address = (TextView) finder.castView(finder.findRequiredView(source, R.id.building_address, "field 'building_address'"), R.id.building_address, "field 'building_address'");
    target.ave_price = (TextView) finder.castView(finder.findRequiredView(source, R.id.ave_price, "field 'ave_price'"), R.id.ave_price, "field 'ave_price'");
    target.open_time = (TextView) finder.castView(finder.findRequiredView(source, R.id.open_time, "field 'open_time'"), R.id.open_time, "field 'open_time'");
    target.close_time = (TextView) finder.castView(finder.findRequiredView(source, R.id.close_time, "field 'close_time'"), R.id.close_time, "field 'close_time'");
    target.current_sale = (TextView) finder.castView(finder.findRequiredView(source, R.id.current_sale, "field 'current_sale'"), R.id.current_sale, "field 'current_sale'");
    target.building_id = (TextView) finder.castView(finder.findRequiredView(source, R.id.building_id, "field 'building_id'"), R.id.building_id, "field 'building_id'");
    target.developers = (TextView) finder.castView(finder.findRequiredView(source, R.id.developers, "field 'developers'"), R.id.developers, "field 'developers'");
    target.developers_brand = (TextView) finder.castView(finder.findRequiredView(source, R.id.developers_brand, "field 'developers_brand'"), R.id.developers_brand, "field 'developers_brand'");
    target.property_company = (TextView) finder.castView(finder.findRequiredView(source, R.id.property_company, "field 'property_company'"), R.id.property_company, "field 'property_company'");
    target.sale_tel = (TextView) finder.castView(finder.findRequiredView(source, R.id.sale_tel, "field 'sale_tel'"), R.id.sale_tel, "field 'sale_tel'");
    target.structure = (TextView) finder.castView(finder.findRequiredView(source, R.id.structure, "field 'structure'"), R.id.structure, "field 'structure'");
    target.plot = (TextView) finder.castView(finder.findRequiredView(source, R.id.plot, "field 'plot'"), R.id.plot, "field 'plot'");
    target.greening = (TextView) finder.castView(finder.findRequiredView(source, R.id.greening, "field 'greening'"), R.id.greening, "field 'greening'");
    target.total_number = (TextView) finder.castView(finder.findRequiredView(source, R.id.total_number, "field 'total_number'"), R.id.total_number, "field 'total_number'");
    target.car_number = (TextView) finder.castView(finder.findRequiredView(source, R.id.car_number, "field 'car_number'"), R.id.car_number, "field 'car_number'");
    target.car_number_than = (TextView) finder.castView(finder.findRequiredView(source, R.id.car_number_than, "field 'car_number_than'"), R.id.car_number_than, "field 'car_number_than'");
    target.property_type = (TextView) finder.castView(finder.findRequiredView(source, R.id.property_type, "field 'property_type'"), R.id.property_type, "field 'property_type'");
    target.property_fee = (TextView) finder.castView(finder.findRequiredView(source, R.id.property_fee, "field 'property_fee'"), R.id.property_fee, "field 'property_fee'");
    target.building_types = (TextView) finder.castView(finder.findRequiredView(source, R.id.building_types, "field 'building_types'"), R.id.building_types, "field 'building_types'");
    target.period_int = (TextView) finder.castView(finder.findRequiredView(source, R.id.period_int, "field 'period_int'"), R.id.period_int, "field 'period_int'");
    target.title2 = (TextView) finder.castView(finder.findRequiredView(source, R.id.title2, "field 'title2'"), R.id.title2, "field 'title2'");
    // The back button is kept in the unbinder rather than in an activity field, because only its
    // listener needs undoing later.
    inner.btnLeftView = finder.findRequiredView(source, R.id.btn_left, "method 'onClick'");
    // Clicks pass through the debouncing listener, which ignores a repeat click that arrives
    // before the first has been handled. It then calls target.onClick with the clicked view.
    inner.btnLeftView.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return inner;
  }

  /**
   * A subclass can override this to return an InnerUnbinder subclass that clears extra fields in
   * unbind(T).
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends BuildingMoreDetailActivity> implements Unbinder {
    View btnLeftView;

    /**
     * Non-null until the first unbind, which is how a second call is detected.
     */
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Rejects a second unbind, since the fields were already nulled.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls every field that bind set, in the same order, so the activity holds no views once
     * unbound. An override that skips super leaves these fields set.
     */
    protected void unbind(T target) {
      target.tabParentView = null;
      target.scrollView = null;
      target.building_address = null;
      target.ave_price = null;
      target.open_time = null;
      target.close_time = null;
      target.current_sale = null;
      target.building_id = null;
      target.developers = null;
      target.developers_brand = null;
      target.property_company = null;
      target.sale_tel = null;
      target.structure = null;
      target.plot = null;
      target.greening = null;
      target.total_number = null;
      target.car_number = null;
      target.car_number_than = null;
      target.property_type = null;
      target.property_fee = null;
      target.building_types = null;
      target.period_int = null;
      target.title2 = null;
      // Removing the listener drops the button's reference to target, which the anonymous listener
      // captured.
      btnLeftView.setOnClickListener(null);
    }
  }
}
