/*
 * Connects BuildingSearchActivity to its layout. bind fills the eight view fields from their ids,
 * casting only those the activity declares more narrowly than View. It routes the cancel,
 * delete-history and clear buttons to the activity's single onClick through debouncing listeners.
 * The InnerUnbinder it returns holds those three buttons, because the activity keeps no fields for
 * them, so that unbind can clear both the fields and the listeners. The unbinder works once, and a
 * second unbind throws.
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

public class BuildingSearchActivity$$ViewBinder<T extends com.velnono.mobile.activity.BuildingSearchActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.history_layout, "field 'history_layout'");
    // history_layout, hot_layout and fail_view are declared as plain View, so they are assigned
    // directly without castView.
    target.history_layout = view;
    view = finder.findRequiredView(source, R.id.hot_layout, "field 'hot_layout'");
    target.hot_layout = view;
    view = finder.findRequiredView(source, R.id.history_list, "field 'history_list'");
    target.history_list = (RecyclerView) finder.castView(view, R.id.history_list, "field 'history_list'");
    view = finder.findRequiredView(source, R.id.pull_refresh_list, "field 'hot_list'");
    // The pull_refresh_list id backs the field named hot_list; the error text passed on names the
    // field, not the id.
    target.hot_list = (RecyclerView) finder.castView(view, R.id.pull_refresh_list, "field 'hot_list'");
    view = finder.findRequiredView(source, R.id.search_content, "field 'search_content'");
    target.search_content = (EditText) finder.castView(view, R.id.search_content, "field 'search_content'");
    view = finder.findRequiredView(source, R.id.fail_view, "field 'fail_view'");
    target.fail_view = view;
    view = finder.findRequiredView(source, R.id.tv_fail_image, "field 'tv_fail_image'");
    target.tv_fail_image = (ImageView) finder.castView(view, R.id.tv_fail_image, "field 'tv_fail_image'");
    view = finder.findRequiredView(source, R.id.tv_fail_content, "field 'tv_fail_content'");
    target.tv_fail_content = (TextView) finder.castView(view, R.id.tv_fail_content, "field 'tv_fail_content'");
    // Each click view is required, so bind fails if any of the three button ids is missing from
    // the layout.
    view = finder.findRequiredView(source, R.id.cancel_btn, "method 'onClick'");
    // Stored on the unbinder because unbind needs each button again to remove its listener.
    unbinder.cancelButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.del_world, "method 'onClick'");
    unbinder.delButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.clean_btn, "method 'onClick'");
    unbinder.cleanButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    return unbinder;
  }

  /**
   * Subclasses can override this to return their own unbinder for the same target.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.velnono.mobile.activity.BuildingSearchActivity> implements Unbinder {
    private T target;

    View cancelButtonView;

    View delButtonView;

    View cleanButtonView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first unbind, so a repeat call throws here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Runs once, from unbind. The stored button views are non-null because bind found each of them
     * as a required view before setting any listener.
     */
    protected void unbind(T target) {
      target.history_layout = null;
      target.hot_layout = null;
      target.history_list = null;
      target.hot_list = null;
      target.search_content = null;
      target.fail_view = null;
      target.tv_fail_image = null;
      target.tv_fail_content = null;

      cancelButtonView.setOnClickListener(null);
      delButtonView.setOnClickListener(null);
      cleanButtonView.setOnClickListener(null);
    }
  }
}
