/*
 * Binds the add-customer screen's views into the activity's fields with Butter Knife and sends
 * clicks on seven views to the activity's single onClick method. bind looks up each required view,
 * casts it to the field's type and stores it, adding a debouncing click listener where a click is
 * wanted, and records every clickable view in an InnerUnbinder. The returned unbinder later nulls
 * the fields and removes those listeners, and it can be used only once.
 */
package com.velnono.mobile.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.velnono.mobile.R;

// Generated code from Butter Knife. Do not modify!
public class MineCustomerAddActivity$$ViewBinder<T extends MineCustomerAddActivity> implements ViewBinder<T> {
  /**
   * Each findRequiredView throws if the layout lacks that id, with the quoted description in the
   * message, so a removed or renamed layout id fails here rather than later as a null field.
   * Lookups run in field order, so a failure partway leaves the earlier fields set and the later
   * ones null.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so each clickable view can be recorded on it as soon as its
    // listener is attached.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    // castView casts to the declared field type, so a layout view of another class under this id
    // makes binding throw instead of storing a wrong type.
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.name, "field 'name_tv'");
    target.name_tv = finder.castView(view, R.id.name, "field 'name_tv'");
    view = finder.findRequiredView(source, R.id.sex, "field 'sex'");
    target.sex = finder.castView(view, R.id.sex, "field 'sex'");
    view = finder.findRequiredView(source, R.id.sex1, "field 'sex1'");
    target.sex1 = finder.castView(view, R.id.sex1, "field 'sex1'");
    view = finder.findRequiredView(source, R.id.sex2, "field 'sex2'");
    target.sex2 = finder.castView(view, R.id.sex2, "field 'sex2'");
    view = finder.findRequiredView(source, R.id.levels, "field 'levels'");
    target.levels = finder.castView(view, R.id.levels, "field 'levels'");
    view = finder.findRequiredView(source, R.id.levelA, "field 'levelA'");
    target.levelA = finder.castView(view, R.id.levelA, "field 'levelA'");
    view = finder.findRequiredView(source, R.id.levelB, "field 'levelB'");
    target.levelB = finder.castView(view, R.id.levelB, "field 'levelB'");
    view = finder.findRequiredView(source, R.id.levelC, "field 'levelC'");
    target.levelC = finder.castView(view, R.id.levelC, "field 'levelC'");
    view = finder.findRequiredView(source, R.id.phone, "field 'phone'");
    target.phone = finder.castView(view, R.id.phone, "field 'phone'");
    view = finder.findRequiredView(source, R.id.min_price, "field 'min_price'");
    target.min_price = finder.castView(view, R.id.min_price, "field 'min_price'");
    view = finder.findRequiredView(source, R.id.max_price, "field 'max_price'");
    target.max_price = finder.castView(view, R.id.max_price, "field 'max_price'");
    view = finder.findRequiredView(source, R.id.size_building, "field 'size_building'");
    target.size_building = finder.castView(view, R.id.size_building, "field 'size_building'");
    view = finder.findRequiredView(source, R.id.area_building, "field 'area_building'");
    target.area_building = finder.castView(view, R.id.area_building, "field 'area_building'");
    view = finder.findRequiredView(source, R.id.area_tv, "field 'area_tv'");
    target.area_tv = finder.castView(view, R.id.area_tv, "field 'area_tv'");
    view = finder.findRequiredView(source, R.id.not_building_tv, "field 'not_building_tv'");
    target.not_building_tv = finder.castView(view, R.id.not_building_tv, "field 'not_building_tv'");
    view = finder.findRequiredView(source, R.id.building_selected, "field 'building_selected' and method 'onClick'");
    // building_selected is a plain View field, so it is stored without a cast; it is both a field
    // and a click target, which is why its description names both.
    target.building_selected = view;
    unbinder.buildingSelectedView = view;
    // The debouncing listener drops a click that follows another one too closely, so a double tap
    // reaches onClick once; the clicked view is passed on so onClick can tell the sources apart by
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.building_type, "field 'building_type'");
    target.building_type = finder.castView(view, R.id.building_type, "field 'building_type'");
    view = finder.findRequiredView(source, R.id.building_name, "field 'building_name'");
    target.building_name = finder.castView(view, R.id.building_name, "field 'building_name'");
    view = finder.findRequiredView(source, R.id.more_tv, "field 'more_tv'");
    target.more_tv = finder.castView(view, R.id.more_tv, "field 'more_tv'");
    // btn_left and the views after it have no activity field, so the unbinder's reference is the
    // only one kept and is what lets unbind remove their listeners.
    view = finder.findRequiredView(source, R.id.btn_left, "method 'onClick'");
    unbinder.btnLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.conection, "method 'onClick'");
    unbinder.conectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.save_btn, "method 'onClick'");
    unbinder.saveBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.area_layout, "method 'onClick'");
    unbinder.areaLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.building_layout, "method 'onClick'");
    unbinder.buildingLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.more_layout, "method 'onClick'");
    unbinder.moreLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  /**
   * Protected so a subclass binder can supply its own InnerUnbinder that clears further bindings.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends MineCustomerAddActivity> implements Unbinder {
    private T target;

    View buildingSelectedView;

    View btnLeftView;

    View conectionView;

    View saveBtnView;

    View areaLayoutView;

    View buildingLayoutView;

    View moreLayoutView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first call, so a second unbind throws rather than running
      // unbind(T) on cleared bindings.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulling the fields drops the activity's references to its views. Listeners are removed
     * through the unbinder's own references because the anonymous listeners capture target and
     * would otherwise keep it reachable from those views.
     */
    protected void unbind(T target) {
      target.title = null;
      target.name_tv = null;
      target.sex = null;
      target.sex1 = null;
      target.sex2 = null;
      target.levels = null;
      target.levelA = null;
      target.levelB = null;
      target.levelC = null;
      target.phone = null;
      target.min_price = null;
      target.max_price = null;
      target.size_building = null;
      target.area_building = null;
      target.area_tv = null;
      target.not_building_tv = null;
      buildingSelectedView.setOnClickListener(null);
      target.building_selected = null;
      target.building_type = null;
      target.building_name = null;
      target.more_tv = null;
      btnLeftView.setOnClickListener(null);
      conectionView.setOnClickListener(null);
      saveBtnView.setOnClickListener(null);
      areaLayoutView.setOnClickListener(null);
      buildingLayoutView.setOnClickListener(null);
      moreLayoutView.setOnClickListener(null);
    }
  }
}
