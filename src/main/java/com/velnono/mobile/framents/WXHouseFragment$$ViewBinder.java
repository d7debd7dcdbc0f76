/*
 * Wires each view of the WXHouseFragment layout to its matching field, and sends taps on nine
 * views to the fragment's single onClick handler. bind looks up every id in source through the
 * Finder. It casts a view wherever the field type is narrower than View, and records each
 * clickable view in an InnerUnbinder so that its listener can be removed later. The returned
 * unbinder must be called once when the views go away: it nulls the fragment's fields and detaches
 * the listeners, and a second call throws. createUnbinder is the hook that lets a subclass supply
 * its own InnerUnbinder.
 */
package com.velnono.mobile.framents;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.velnono.mobile.R;

@SuppressWarnings("UnusedDeclaration")
public class WXHouseFragment$$ViewBinder<T extends WXHouseFragment> implements ViewBinder<T> {
  /**
   * Every lookup goes through findRequiredView, so a layout missing any of these ids makes binding
   * fail instead of leaving a null field. The description string only labels that failure.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    // castView checks the found view against the field's declared type (TextView here), and
    // reports a mismatch with the same description.
    target.name = finder.castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.head_portrait_icon, "field 'head_portrait_icon'");
    target.head_portrait_icon = finder.castView(view, R.id.head_portrait_icon, "field 'head_portrait_icon'");
    view = finder.findRequiredView(source, R.id.head_portrait_defulat, "field 'head_portrait_defulat'");
    target.head_portrait_defulat = finder.castView(view, R.id.head_portrait_defulat, "field 'head_portrait_defulat'");
    view = finder.findRequiredView(source, R.id.phone, "field 'phone'");
    target.phone = finder.castView(view, R.id.phone, "field 'phone'");
    view = finder.findRequiredView(source, R.id.wx_number, "field 'wx_number'");
    target.wx_number = finder.castView(view, R.id.wx_number, "field 'wx_number'");
    view = finder.findRequiredView(source, R.id.address, "field 'address'");
    target.address = finder.castView(view, R.id.address, "field 'address'");
    view = finder.findRequiredView(source, R.id.day_visit_count, "field 'day_visit_count'");
    target.day_visit_count = finder.castView(view, R.id.day_visit_count, "field 'day_visit_count'");
    view = finder.findRequiredView(source, R.id.extension_count, "field 'extension_count'");
    target.extension_count = finder.castView(view, R.id.extension_count, "field 'extension_count'");
    view = finder.findRequiredView(source, R.id.like_me, "field 'like_me'");
    target.like_me = finder.castView(view, R.id.like_me, "field 'like_me'");
    view = finder.findRequiredView(source, R.id.all_visit_count, "field 'all_visit_count'");
    target.all_visit_count = finder.castView(view, R.id.all_visit_count, "field 'all_visit_count'");
    view = finder.findRequiredView(source, R.id.window_edit, "field 'window_edit' and method 'onClick'");
    // window_edit is declared as a plain View, so no cast is needed. The view is also kept in the
    // unbinder so its listener can still be cleared after the field is nulled.
    target.window_edit = view;
    unbinder.windowEditView = view;
    // DebouncingOnClickListener drops further clicks until the main thread has run again, so a
    // quick double tap does not open the same screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.house_edit, "field 'house_edit' and method 'onClick'");
    target.house_edit = view;
    unbinder.houseEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.window_recyclerview, "field 'window_recyclerview'");
    target.window_recyclerview = finder.castView(view, R.id.window_recyclerview, "field 'window_recyclerview'");
    view = finder.findRequiredView(source, R.id.house_recyclerview, "field 'house_recyclerview'");
    target.house_recyclerview = finder.castView(view, R.id.house_recyclerview, "field 'house_recyclerview'");
    view = finder.findRequiredView(source, R.id.new_house_count, "field 'new_house_count'");
    target.new_house_count = finder.castView(view, R.id.new_house_count, "field 'new_house_count'");
    view = finder.findRequiredView(source, R.id.add_house_layout, "field 'add_house_layout'");
    target.add_house_layout = view;
    view = finder.findRequiredView(source, R.id.window_count, "field 'window_count'");
    target.window_count = finder.castView(view, R.id.window_count, "field 'window_count'");
    view = finder.findRequiredView(source, R.id.house_count, "field 'house_count'");
    target.house_count = finder.castView(view, R.id.house_count, "field 'house_count'");
    view = finder.findRequiredView(source, R.id.wx_parent, "field 'wx_parent'");
    target.wx_parent = view;
    view = finder.findRequiredView(source, R.id.wx_left, "field 'wx_left'");
    target.wx_left = view;
    // edit_card has only a click handler and no field on the fragment, so the unbinder holds the
    // only reference to the view.
    view = finder.findRequiredView(source, R.id.edit_card, "method 'onClick'");
    unbinder.editCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.add_house, "method 'onClick'");
    unbinder.addHouseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.all_house_layout, "method 'onClick'");
    unbinder.allHouseLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.day_visit_layout, "method 'onClick'");
    unbinder.dayVisitLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.like_me_layout, "method 'onClick'");
    unbinder.likeMeLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.all_visit_layout, "method 'onClick'");
    unbinder.allVisitLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.view_house, "method 'onClick'");
    unbinder.viewHouseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The unbinder now holds the target and all nine clickable views, which its unbind needs.
    return unbinder;
  }

  /**
   * Overridable factory, so a subclass can return an InnerUnbinder subclass that clears extra
   * bindings.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the fragment until unbind. The package-private view fields are filled by bind and read
   * by unbind(T) to remove click listeners.
   */
  protected static class InnerUnbinder<T extends WXHouseFragment> implements Unbinder {
    private T target;

    View windowEditView;

    View houseEditView;

    View editCardView;

    View addHouseView;

    View allHouseLayoutView;

    View dayVisitLayoutView;

    View likeMeLayoutView;

    View allVisitLayoutView;

    View viewHouseView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target marks bindings already cleared, so calling unbind twice throws instead of
      // touching views again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      unbind(target);
      // Dropping the target releases this unbinder's reference to the fragment and arms the
      // double-call check above.
      target = null;
    }

    /**
     * Sets each bound fragment field back to null and detaches the listeners from the nine click
     * views. It relies on bind having filled every stored view, because a null one would throw
     * NullPointerException here.
     */
    protected void unbind(T target) {
      target.name = null;
      target.head_portrait_icon = null;
      target.head_portrait_defulat = null;
      target.phone = null;
      target.wx_number = null;
      target.address = null;
      target.day_visit_count = null;
      target.extension_count = null;
      target.like_me = null;
      target.all_visit_count = null;
      windowEditView.setOnClickListener(null);
      target.window_edit = null;
      houseEditView.setOnClickListener(null);
      target.house_edit = null;
      target.window_recyclerview = null;
      target.house_recyclerview = null;
      target.new_house_count = null;
      target.add_house_layout = null;
      target.window_count = null;
      target.house_count = null;
      target.wx_parent = null;
      target.wx_left = null;
      editCardView.setOnClickListener(null);
      addHouseView.setOnClickListener(null);
      allHouseLayoutView.setOnClickListener(null);
      dayVisitLayoutView.setOnClickListener(null);
      likeMeLayoutView.setOnClickListener(null);
      allVisitLayoutView.setOnClickListener(null);
      viewHouseView.setOnClickListener(null);
    }
  }
}
