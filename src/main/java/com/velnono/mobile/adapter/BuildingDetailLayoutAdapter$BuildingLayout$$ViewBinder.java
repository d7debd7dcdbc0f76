/*
 * Fills a BuildingLayout holder's three view fields from the given source and returns an unbinder
 * that clears them again. bind looks up each required view by id and casts it to the field's type;
 * the unbinder nulls those same fields and can be used only once.
 */
package com.velnono.mobile.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.velnono.mobile.R;
import com.velnono.mobile.view.RoundedImageView;

public class BuildingDetailLayoutAdapter$BuildingLayout$$ViewBinder<T extends BuildingDetailLayoutAdapter.BuildingLayout> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.image, "field 'image'");
    target.image = finder.castView(view, R.id.image, "field 'image'");
    view = finder.findRequiredView(source, R.id.sale_price, "field 'sale_price'");
    target.sale_price = finder.castView(view, R.id.sale_price, "field 'sale_price'");
    view = finder.findRequiredView(source, R.id.layout_type, "field 'layout_type'");
    target.layout_type = finder.castView(view, R.id.layout_type, "field 'layout_type'");
    return unbinder;
  }

  /**
   * Protected so a subclass can return its own InnerUnbinder that clears more fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends BuildingDetailLayoutAdapter.BuildingLayout> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call throws, because the target reference is dropped after the first unbind.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.image = null;
      target.sale_price = null;
      target.layout_type = null;
    }
  }
}
