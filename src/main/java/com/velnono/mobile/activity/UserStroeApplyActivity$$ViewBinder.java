/*
 * Connects the views of UserStroeApplyActivity to its fields and click handler, and later undoes
 * that. bind looks up each required view by id in source, casts it to the field's type and stores
 * it on the target. The five clickable views get listeners that all forward to target.onClick,
 * which tells them apart by id. The returned InnerUnbinder keeps those five views so that unbind
 * can later remove the listeners and null the fields, and it allows only one unbind call.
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

public class UserStroeApplyActivity$$ViewBinder<T extends UserStroeApplyActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is made first so each clickable view can be recorded on it as soon as it is
    // found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the quoted description when the id is missing from source, and
    // castView fails when the view is not of the field's type, so a layout change surfaces at bind
    // time.
    view = finder.findRequiredView(source, R.id.name_tv, "field 'name_tv'");
    target.name_tv = finder.castView(view, R.id.name_tv, "field 'name_tv'");
    view = finder.findRequiredView(source, R.id.phone_tv, "field 'phone_tv'");
    target.phone_tv = finder.castView(view, R.id.phone_tv, "field 'phone_tv'");
    view = finder.findRequiredView(source, R.id.store_name, "field 'store_name'");
    target.store_name = finder.castView(view, R.id.store_name, "field 'store_name'");
    view = finder.findRequiredView(source, R.id.city_name, "field 'city_name'");
    target.city_name = finder.castView(view, R.id.city_name, "field 'city_name'");
    // bind_store_name is both a field and a click target, so it is stored on the target and also
    // kept on the unbinder.
    view = finder.findRequiredView(source, R.id.bind_store_name, "field 'bind_store_name' and method 'onClick'");
    target.bind_store_name = finder.castView(view, R.id.bind_store_name, "field 'bind_store_name'");
    unbinder.bindStoreNameView = view;
    // Each listener captures target; unbind removes these listeners so the views stop holding the
    // activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.btn_left, "method 'onClick'");
    unbinder.btnLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.finish_btn, "method 'onClick'");
    unbinder.finishBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.add_contect, "method 'onClick'");
    unbinder.addContectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.city_select, "method 'onClick'");
    unbinder.citySelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  /**
   * A subclass can override this to return its own InnerUnbinder that clears more in unbind(T).
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends UserStroeApplyActivity> implements Unbinder {
    private T target;

    View bindStoreNameView;

    View btnLeftView;

    View finishBtnView;

    View addContectView;

    View citySelectView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target marks an unbinder already used, so a second call fails instead of clearing
      // again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    /**
     * Clears the six fields and the five listeners set in bind; views that only got a listener
     * have no field to clear.
     */
    protected void unbind(T target) {
      target.name_tv = null;
      target.phone_tv = null;
      target.store_name = null;
      target.city_name = null;
      bindStoreNameView.setOnClickListener(null);
      target.bind_store_name = null;
      target.title = null;
      btnLeftView.setOnClickListener(null);
      finishBtnView.setOnClickListener(null);
      addContectView.setOnClickListener(null);
      citySelectView.setOnClickListener(null);
    }
  }
}
