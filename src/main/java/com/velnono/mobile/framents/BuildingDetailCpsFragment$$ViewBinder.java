/*
 * Wires the views of BuildingDetailCpsFragment's layout into its fields and routes clicks on two
 * of them to its onClick. bind looks up each id in source, casts it into the matching target
 * field, and records the two clickable views in an InnerUnbinder. That unbinder later nulls every
 * field and detaches both listeners. Each lookup is required, so a layout lacking any id fails
 * during bind rather than leaving a null field. unbind may run once per bind; a second call throws
 * IllegalStateException.
 */
package com.velnono.mobile.framents;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.velnono.mobile.R;

public class BuildingDetailCpsFragment$$ViewBinder<T extends BuildingDetailCpsFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so the click views below can be stored on it as they are
    // bound.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description string is used only in the error raised when the id is missing or has the
    // wrong type.
    view = finder.findRequiredView(source, R.id.building_name_tv, "field 'building_name_tv'");
    target.building_name_tv = finder.<TextView>castView(view, R.id.building_name_tv, "field 'building_name_tv'");
    view = finder.findRequiredView(source, R.id.icon_product, "field 'icon_product'");
    target.icon_product = finder.<ImageView>castView(view, R.id.icon_product, "field 'icon_product'");
    view = finder.findRequiredView(source, R.id.cps_amount, "field 'cps_amount'");
    target.cps_amount = finder.<TextView>castView(view, R.id.cps_amount, "field 'cps_amount'");
    view = finder.findRequiredView(source, R.id.sale_image, "field 'sale_image'");
    target.sale_image = finder.<ImageView>castView(view, R.id.sale_image, "field 'sale_image'");
    view = finder.findRequiredView(source, R.id.sale_name, "field 'sale_name'");
    target.sale_name = finder.<TextView>castView(view, R.id.sale_name, "field 'sale_name'");
    view = finder.findRequiredView(source, R.id.intro, "field 'intro'");
    target.intro = finder.<TextView>castView(view, R.id.intro, "field 'intro'");
    view = finder.findRequiredView(source, R.id.max_count_text, "field 'max_count_text'");
    target.max_count_text = finder.<TextView>castView(view, R.id.max_count_text, "field 'max_count_text'");
    view = finder.findRequiredView(source, R.id.remark_tag, "field 'remark_tag'");
    target.remark_tag = finder.<LinearLayout>castView(view, R.id.remark_tag, "field 'remark_tag'");
    view = finder.findRequiredView(source, R.id.rule_a, "field 'ruleA'");
    target.ruleA = finder.<RadioButton>castView(view, R.id.rule_a, "field 'ruleA'");
    view = finder.findRequiredView(source, R.id.remark_date, "field 'remark_date'");
    target.remark_date = finder.<TextView>castView(view, R.id.remark_date, "field 'remark_date'");
    view = finder.findRequiredView(source, R.id.des, "field 'des'");
    target.des = finder.<TextView>castView(view, R.id.des, "field 'des'");
    view = finder.findRequiredView(source, R.id.rule_b, "field 'ruleB'");
    target.ruleB = finder.<RadioButton>castView(view, R.id.rule_b, "field 'ruleB'");
    view = finder.findRequiredView(source, R.id.remark_visit_space_time, "field 'remark_visit_space_time'");
    target.remark_visit_space_time = finder.<TextView>castView(view, R.id.remark_visit_space_time, "field 'remark_visit_space_time'");
    view = finder.findRequiredView(source, R.id.visit_space_period, "field 'visit_space_period'");
    target.visit_space_period = finder.<TextView>castView(view, R.id.visit_space_period, "field 'visit_space_period'");
    view = finder.findRequiredView(source, R.id.visit_des, "field 'visit_des'");
    target.visit_des = finder.<TextView>castView(view, R.id.visit_des, "field 'visit_des'");
    view = finder.findRequiredView(source, R.id.rule_c, "field 'ruleC'");
    target.ruleC = finder.<RadioButton>castView(view, R.id.rule_c, "field 'ruleC'");
    view = finder.findRequiredView(source, R.id.settment_type, "field 'settment_type'");
    target.settment_type = finder.<TextView>castView(view, R.id.settment_type, "field 'settment_type'");
    // rule_1 to rule_3 are plain View fields, so they are assigned without a cast.
    view = finder.findRequiredView(source, R.id.rule_1, "field 'rule_1'");
    target.rule_1 = view;
    view = finder.findRequiredView(source, R.id.rule_2, "field 'rule_2'");
    target.rule_2 = view;
    view = finder.findRequiredView(source, R.id.rule_3, "field 'rule_3'");
    target.rule_3 = view;
    view = finder.findRequiredView(source, R.id.more, "field 'more'");
    target.more = finder.<TextView>castView(view, R.id.more, "field 'more'");
    // cps_amount_layout is both a field and a click source, so the view is also kept on the
    // unbinder, where its listener can be cleared later.
    view = finder.findRequiredView(source, R.id.cps_amount_layout, "field 'cps_amount_layout' and method 'onClick'");
    target.cps_amount_layout = view;
    unbinder.cpsAmountLayoutView = view;
    // The debouncing listener suppresses rapid repeat clicks before forwarding the tapped view to
    // target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tel_btn has no field on the fragment and is bound only for its click, so the unbinder is the
    // only holder of it.
    view = finder.findRequiredView(source, R.id.tel_btn, "method 'onClick'");
    unbinder.telBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The returned unbinder is the only handle for releasing these bindings.
    return unbinder;
  }

  /**
   * This factory is protected, so a subclass binder can supply its own InnerUnbinder subclass.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the target and the two click views between bind and unbind.
   */
  protected static class InnerUnbinder<T extends BuildingDetailCpsFragment> implements Unbinder {
    private T target;

    View cpsAmountLayoutView;

    View telBtnView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first unbind, so a repeat call throws instead of clearing
      // twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears every bound field so the fragment drops its view references.
     */
    protected void unbind(T target) {
      target.building_name_tv = null;
      target.icon_product = null;
      target.cps_amount = null;
      target.sale_image = null;
      target.sale_name = null;
      target.intro = null;
      target.max_count_text = null;
      target.remark_tag = null;
      target.ruleA = null;
      target.remark_date = null;
      target.des = null;
      target.ruleB = null;
      target.remark_visit_space_time = null;
      target.visit_space_period = null;
      target.visit_des = null;
      target.ruleC = null;
      target.settment_type = null;
      target.rule_1 = null;
      target.rule_2 = null;
      target.rule_3 = null;
      target.more = null;

      // The listener is removed through the unbinder's own reference, which stays usable even
      // though the fragment field is nulled next.
      cpsAmountLayoutView.setOnClickListener(null);
      target.cps_amount_layout = null;

      // tel_btn had no field to clear, so only its listener is detached.
      telBtnView.setOnClickListener(null);
    }
  }
}
