/*
 * Connects the customer search screen's layout to its activity through ButterKnife. bind looks up
 * each required view by id, casts it to the field's type and stores it on the activity, and it
 * makes the back button call the activity's onClick. The returned InnerUnbinder keeps the one view
 * that got a listener, so that unbind can later null every bound field and detach that listener.
 */
package com.velnono.mobile.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.velnono.mobile.R;

public class MineCustomerSearchActivity$$ViewBinder<T extends MineCustomerSearchActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);

    View view;
    // The quoted description names the field in the error raised when the layout lacks this id, so
    // a renamed id fails at bind time.
    view = finder.findRequiredView(source, R.id.pull_refresh_list, "field 'hot_list'");
    target.hot_list = finder.castView(view, R.id.pull_refresh_list, "field 'hot_list'");
    view = finder.findRequiredView(source, R.id.search_content, "field 'search_content'");
    target.search_content = finder.castView(view, R.id.search_content, "field 'search_content'");
    view = finder.findRequiredView(source, R.id.fail_view, "field 'fail_view'");
    // The field is a plain View, so no cast is needed.
    target.fail_view = view;
    view = finder.findRequiredView(source, R.id.tv_fail_image, "field 'tv_fail_image'");
    target.tv_fail_image = finder.castView(view, R.id.tv_fail_image, "field 'tv_fail_image'");
    view = finder.findRequiredView(source, R.id.tv_fail_content, "field 'tv_fail_content'");
    target.tv_fail_content = finder.castView(view, R.id.tv_fail_content, "field 'tv_fail_content'");
    view = finder.findRequiredView(source, R.id.btn_left, "method 'onClick'");
    // The unbinder keeps this view so that unbind can remove the listener set next.
    unbinder.btnLeftView = view;
    // The debouncing listener collapses rapid repeat taps into a single onClick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  /**
   * Subclasses can override this to return their own unbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends MineCustomerSearchActivity> implements Unbinder {
    private T target;

    View btnLeftView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target is nulled after the first unbind, so a second call throws instead of touching
      // the views again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.hot_list = null;
      target.search_content = null;
      target.fail_view = null;
      target.tv_fail_image = null;
      target.tv_fail_content = null;
      btnLeftView.setOnClickListener(null);
    }
  }
}
