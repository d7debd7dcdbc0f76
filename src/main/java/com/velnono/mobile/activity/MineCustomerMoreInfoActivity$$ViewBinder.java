/*
 * Connects the activity's layout to its fields and click handler. bind looks up each required view
 * by id in the source, casts it and stores fifteen of them in the target's fields. It then gives
 * sixteen clickable ids (the back button, each *_layout row and the save button) a
 * DebouncingOnClickListener that forwards to the single target.onClick. Every view that gets a
 * listener is also kept in the returned InnerUnbinder, so unbind can null the target's fields and
 * detach each listener. The Unbinder works once: a second unbind throws.
 */
package com.velnono.mobile.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.velnono.mobile.R;

public class MineCustomerMoreInfoActivity$$ViewBinder<T extends MineCustomerMoreInfoActivity> implements ViewBinder<T> {
  /**
   * Steps run in order and stop at the first id missing from the layout, because findRequiredView
   * raises an error there, using the quoted description to name the field or method. In that case
   * no Unbinder is returned and fields assigned so far stay set.
   */
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    // Created before any lookup so that each listener view can be stored on it as soon as it is
    // bound.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // Scratch variable reused for every lookup. Its value only matters until the next assignment.
    View view;
    view = finder.findRequiredView(source, R.id.customer_from, "field 'customer_from'");
    // castView converts to the type of the field it is assigned to. That is TextView for most
    // fields and EditText for wx_nikename, so a layout view of another type fails here, not later.
    target.customer_from = finder.castView(view, R.id.customer_from, "field 'customer_from'");
    view = finder.findRequiredView(source, R.id.distance, "field 'distance'");
    target.distance = finder.castView(view, R.id.distance, "field 'distance'");
    view = finder.findRequiredView(source, R.id.fitment, "field 'fitment'");
    target.fitment = finder.castView(view, R.id.fitment, "field 'fitment'");
    view = finder.findRequiredView(source, R.id.floor, "field 'floor'");
    target.floor = finder.castView(view, R.id.floor, "field 'floor'");
    view = finder.findRequiredView(source, R.id.elevator, "field 'elevator'");
    target.elevator = finder.castView(view, R.id.elevator, "field 'elevator'");
    view = finder.findRequiredView(source, R.id.purchase, "field 'purchase'");
    target.purchase = finder.castView(view, R.id.purchase, "field 'purchase'");
    view = finder.findRequiredView(source, R.id.housing_purposes, "field 'housing_purposes'");
    target.housing_purposes = finder.castView(view, R.id.housing_purposes, "field 'housing_purposes'");
    view = finder.findRequiredView(source, R.id.building_structure, "field 'building_structure'");
    target.building_structure = finder.castView(view, R.id.building_structure, "field 'building_structure'");
    view = finder.findRequiredView(source, R.id.pay_type, "field 'pay_type'");
    target.pay_type = finder.castView(view, R.id.pay_type, "field 'pay_type'");
    view = finder.findRequiredView(source, R.id.buyer_id, "field 'buyer_id'");
    target.buyer_id = finder.castView(view, R.id.buyer_id, "field 'buyer_id'");
    view = finder.findRequiredView(source, R.id.name_property, "field 'name_property'");
    target.name_property = finder.castView(view, R.id.name_property, "field 'name_property'");
    view = finder.findRequiredView(source, R.id.residence, "field 'residence'");
    target.residence = finder.castView(view, R.id.residence, "field 'residence'");
    view = finder.findRequiredView(source, R.id.wx_nikename, "field 'wx_nikename'");
    target.wx_nikename = finder.castView(view, R.id.wx_nikename, "field 'wx_nikename'");
    view = finder.findRequiredView(source, R.id.population, "field 'population'");
    target.population = finder.castView(view, R.id.population, "field 'population'");
    view = finder.findRequiredView(source, R.id.marriage, "field 'marriage'");
    target.marriage = finder.castView(view, R.id.marriage, "field 'marriage'");
    // From here on, ids are bound only for clicks. No field of the target gets these views, so the
    // unbinder's fields are the only references kept to them.
    view = finder.findRequiredView(source, R.id.btn_left, "method 'onClick'");
    // Kept so that unbind can clear this listener. The same pattern repeats for each of the
    // sixteen click ids below.
    unbinder.btnLeftView = view;
    // The debouncing listener filters rapid repeat clicks before it calls doClick, so a double tap
    // on a row does not open two dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // Each of the sixteen listeners calls the same method, which picks its action from the
        // clicked view's id.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.customer_from_layout, "method 'onClick'");
    unbinder.customerFromLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.distance_layout, "method 'onClick'");
    unbinder.distanceLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.fitment_layout, "method 'onClick'");
    unbinder.fitmentLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.floor_layout, "method 'onClick'");
    unbinder.floorLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.elevator_layout, "method 'onClick'");
    unbinder.elevatorLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.purchase_layout, "method 'onClick'");
    unbinder.purchaseLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.housing_purposes_layout, "method 'onClick'");
    unbinder.housingPurposesLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.building_structure_layout, "method 'onClick'");
    unbinder.buildingStructureLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.pay_type_layout, "method 'onClick'");
    unbinder.payTypeLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.buyer_id_layout, "method 'onClick'");
    unbinder.buyerIdLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.name_property_layout, "method 'onClick'");
    unbinder.namePropertyLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.residence_layout, "method 'onClick'");
    unbinder.residenceLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.population_layout, "method 'onClick'");
    unbinder.populationLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.marriage_layout, "method 'onClick'");
    unbinder.marriageLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The save button is bound like the rows. The activity tells it apart only by its id inside
    // onClick.
    view = finder.findRequiredView(source, R.id.save_btn, "method 'onClick'");
    unbinder.saveBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The unbinder keeps the target alive until unbind is called.
    return unbinder;
  }

  /**
   * Overridable factory, so a subclass binder can return its own InnerUnbinder that clears more
   * bindings.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target and the sixteen listener views between bind and unbind.
   */
  protected static class InnerUnbinder<T extends MineCustomerMoreInfoActivity> implements Unbinder {
    /**
     * Non-null from construction until the first unbind. Setting it to null afterwards is what
     * marks the bindings as cleared.
     */
    private T target;

    /**
     * Package-private fields written directly by bind. All sixteen are set before bind returns an
     * unbinder, so unbind can dereference them without checks.
     */
    View btnLeftView;

    View customerFromLayoutView;

    View distanceLayoutView;

    View fitmentLayoutView;

    View floorLayoutView;

    View elevatorLayoutView;

    View purchaseLayoutView;

    View housingPurposesLayoutView;

    View buildingStructureLayoutView;

    View payTypeLayoutView;

    View buyerIdLayoutView;

    View namePropertyLayoutView;

    View residenceLayoutView;

    View populationLayoutView;

    View marriageLayoutView;

    View saveBtnView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // Guards against a second call: once target is null, calling again throws instead of
      // touching views that were already cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Cleared only after the protected unbind has finished, so a subclass override still
      // receives the live target.
      target = null;
    }

    /**
     * Nulls every field that bind assigned. It also removes the anonymous listeners, each of which
     * captured the target, so the views no longer hold a reference to the activity.
     */
    protected void unbind(T target) {
      target.customer_from = null;
      target.distance = null;
      target.fitment = null;
      target.floor = null;
      target.elevator = null;
      target.purchase = null;
      target.housing_purposes = null;
      target.building_structure = null;
      target.pay_type = null;
      target.buyer_id = null;
      target.name_property = null;
      target.residence = null;
      target.wx_nikename = null;
      target.population = null;
      target.marriage = null;

      // Setting the listener to null detaches the DebouncingOnClickListener. After this, clicks on
      // the view do nothing.
      btnLeftView.setOnClickListener(null);
      customerFromLayoutView.setOnClickListener(null);
      distanceLayoutView.setOnClickListener(null);
      fitmentLayoutView.setOnClickListener(null);
      floorLayoutView.setOnClickListener(null);
      elevatorLayoutView.setOnClickListener(null);
      purchaseLayoutView.setOnClickListener(null);
      housingPurposesLayoutView.setOnClickListener(null);
      buildingStructureLayoutView.setOnClickListener(null);
      payTypeLayoutView.setOnClickListener(null);
      buyerIdLayoutView.setOnClickListener(null);
      namePropertyLayoutView.setOnClickListener(null);
      residenceLayoutView.setOnClickListener(null);
      populationLayoutView.setOnClickListener(null);
      marriageLayoutView.setOnClickListener(null);
      saveBtnView.setOnClickListener(null);
    }
  }
}
