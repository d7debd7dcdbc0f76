/*
 * Wires the visitor detail screen's views and click handlers to its fields, and returns an
 * unbinder that can undo that wiring. bind looks up each view by resource id in the source, casts
 * it where the field needs a specific type, and assigns it to the target's field. Four clickable
 * ids also get a listener that forwards to target.onClick. Those four views are kept on the
 * InnerUnbinder, because the target has no fields for them and unbind must still remove their
 * listeners.
 */
package com.velnono.mobile.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.velnono.mobile.R;
import com.velnono.mobile.view.RoundedImageView;

public class VisitDetailActivity$$ViewBinder<T extends VisitDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the given description if the id is missing from the source.
    // castView does the same if the view is not of the field's type.
    view = (View) finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = (TextView) finder.castView(view, R.id.title, "field 'title'");
    view = (View) finder.findRequiredView(source, R.id.name_tv, "field 'name_tv'");
    target.name_tv = (TextView) finder.castView(view, R.id.name_tv, "field 'name_tv'");
    view = (View) finder.findRequiredView(source, R.id.header_iv, "field 'header_iv'");
    target.header_iv = (RoundedImageView) finder.castView(view, R.id.header_iv, "field 'header_iv'");
    view = (View) finder.findRequiredView(source, R.id.phone_tv, "field 'phone_tv'");
    target.phone_tv = (TextView) finder.castView(view, R.id.phone_tv, "field 'phone_tv'");
    view = (View) finder.findRequiredView(source, R.id.wx_bing_state, "field 'wx_bing_state'");
    target.wx_bing_state = (TextView) finder.castView(view, R.id.wx_bing_state, "field 'wx_bing_state'");
    view = (View) finder.findRequiredView(source, R.id.history_list, "field 'history_list'");
    target.history_list = (RecyclerView) finder.castView(view, R.id.history_list, "field 'history_list'");
    view = (View) finder.findRequiredView(source, R.id.fail_view, "field 'fail_view'");
    // fail_view is declared as a plain View, so it is assigned without a cast.
    target.fail_view = view;
    view = (View) finder.findRequiredView(source, R.id.btn_left, "method 'onClick'");
    // The unbinder keeps this view because the activity holds no field for it, and unbind must
    // clear its listener.
    unbinder.btnLeftView = view;
    // The Butterknife debouncing listener filters rapid repeat taps before it calls the shared
    // onClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.edit_layout, "method 'onClick'");
    unbinder.editLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.remark_btn, "method 'onClick'");
    unbinder.remarkBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tel_btn, "method 'onClick'");
    unbinder.telBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  /**
   * This is an overridable hook. bind records the clickable views on whatever unbinder this
   * returns.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target until it is unbound, along with the four clickable views whose listeners must
   * be removed.
   */
  protected static class InnerUnbinder<T extends VisitDetailActivity> implements Unbinder {
    private T target;

    View btnLeftView;

    View editLayoutView;

    View remarkBtnView;

    View telBtnView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind fails here, because the target was set to null by the first one.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls every bound field so the activity stops referring to its views, then removes the four
     * click listeners through the views kept during bind.
     */
    protected void unbind(T target) {
      target.title = null;
      target.name_tv = null;
      target.header_iv = null;
      target.phone_tv = null;
      target.wx_bing_state = null;
      target.history_list = null;
      target.fail_view = null;

      btnLeftView.setOnClickListener(null);
      editLayoutView.setOnClickListener(null);
      remarkBtnView.setOnClickListener(null);
      telBtnView.setOnClickListener(null);
    }
  }
}
