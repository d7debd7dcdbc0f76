/*
 * Wires StoreDetailActivity to its layout: bind looks up ten views cast to their field types, plus
 * person_layout, which is stored as a plain View. Clicks on the back button and on store_unbing
 * are routed to the activity's onClick. The returned InnerUnbinder holds those two clicked views,
 * and its one allowed unbind nulls all eleven fields and removes both listeners.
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

public class StoreDetailActivity$$ViewBinder<T extends StoreDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so the click-target views can be recorded on it as
    // they are found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each findRequiredView throws if the id is missing from source, and its quoted text names the
    // field in that error. castView converts the view to the field's declared type.
    view = finder.findRequiredView(source, R.id.store_name, "field 'store_name'");
    target.store_name = finder.castView(view, R.id.store_name, "field 'store_name'");
    view = finder.findRequiredView(source, R.id.store_code, "field 'store_code'");
    target.store_code = finder.castView(view, R.id.store_code, "field 'store_code'");
    view = finder.findRequiredView(source, R.id.store_address, "field 'store_address'");
    target.store_address = finder.castView(view, R.id.store_address, "field 'store_address'");
    view = finder.findRequiredView(source, R.id.store_num, "field 'store_num'");
    target.store_num = finder.castView(view, R.id.store_num, "field 'store_num'");
    view = finder.findRequiredView(source, R.id.store_manager, "field 'store_manager'");
    target.store_manager = finder.castView(view, R.id.store_manager, "field 'store_manager'");
    view = finder.findRequiredView(source, R.id.store_tel, "field 'store_tel'");
    target.store_tel = finder.castView(view, R.id.store_tel, "field 'store_tel'");
    view = finder.findRequiredView(source, R.id.company, "field 'company'");
    target.company = finder.castView(view, R.id.company, "field 'company'");
    // bing_stote is bound as a field rather than as a click target, because this screen only
    // changes its visibility.
    view = finder.findRequiredView(source, R.id.bing_stote, "field 'bing_stote'");
    target.bing_stote = finder.castView(view, R.id.bing_stote, "field 'bing_stote'");
    view = finder.findRequiredView(source, R.id.store_count, "field 'store_count'");
    target.store_count = finder.castView(view, R.id.store_count, "field 'store_count'");
    // castView here yields a RecyclerView rather than a TextView, because the cast follows the
    // declared type of person_list.
    view = finder.findRequiredView(source, R.id.person_list, "field 'person_list'");
    target.person_list = finder.castView(view, R.id.person_list, "field 'person_list'");
    view = finder.findRequiredView(source, R.id.person_layout, "field 'person_layout'");
    // person_layout is declared as View, so the found view is assigned without a cast.
    target.person_layout = view;
    view = finder.findRequiredView(source, R.id.btn_left, "method 'onClick'");
    unbinder.btnLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // store_unbing is a click target with no field, so keeping it on the unbinder lets unbind
    // remove its listener.
    view = finder.findRequiredView(source, R.id.store_unbing, "method 'onClick'");
    unbinder.storeUnbing = view;
    // The debouncing listener suppresses taps in quick succession before forwarding to onClick,
    // which dispatches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  /**
   * A subclass binder can override this to supply an InnerUnbinder whose unbind(T) clears further
   * bindings.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends StoreDetailActivity> implements Unbinder {
    private T target;

    View btnLeft;

    View storeUnbing;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first call, so calling unbind again throws instead of clearing
      // the bindings twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.store_name = null;
      target.store_code = null;
      target.store_address = null;
      target.store_num = null;
      target.store_manager = null;
      target.store_tel = null;
      target.company = null;
      target.bing_stote = null;
      target.store_count = null;
      target.person_list = null;
      target.person_layout = null;

      // Removing both listeners drops the views' references to the anonymous classes that capture
      // the activity.
      btnLeft.setOnClickListener(null);
      storeUnbing.setOnClickListener(null);
    }
  }
}
