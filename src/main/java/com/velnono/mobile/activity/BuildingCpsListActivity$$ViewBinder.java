/*
 * Connects BuildingCpsListActivity's list and filter views, and four clickable views, to the
 * activity, and removes that wiring again. bind finds each required view by id and casts the list
 * and filter views into the activity's fields. The back button, search button, remark button and
 * search field each get a listener that calls the activity's shared onClick, which branches on the
 * view id. The InnerUnbinder holds those four views, so unbind can detach their listeners after
 * nulling the two fields.
 */
package com.velnono.mobile.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.velnono.mobile.R;
import com.velnono.mobile.view.BuildingChooseView;

public class BuildingCpsListActivity$$ViewBinder<T extends BuildingCpsListActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the given description if the id is missing from the layout, so
    // the layout and these fields must stay in step.
    view = finder.findRequiredView(source, R.id.pull_refresh_list, "field 'mPullToRefreshListView'");
    target.mPullToRefreshListView = finder.castView(view, R.id.pull_refresh_list, "field 'mPullToRefreshListView'");
    view = finder.findRequiredView(source, R.id.top_filter_layout, "field 'buildingChooseView'");
    target.buildingChooseView = finder.castView(view, R.id.top_filter_layout, "field 'buildingChooseView'");
    // All four clickable views call the same onClick, so the handler has to tell them apart by
    // view id.
    view = finder.findRequiredView(source, R.id.btn_left, "method 'onClick'");
    unbinder.btnLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.search_action, "method 'onClick'");
    unbinder.searchActionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.add_remark, "method 'onClick'");
    unbinder.addRemarkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.search_content, "method 'onClick'");
    unbinder.searchContentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Subclasses can override unbind(T) to clear more, while the public unbind is final, so its
   * check against a second call cannot be skipped.
   */
  protected static class InnerUnbinder<T extends BuildingCpsListActivity> implements Unbinder {
    private T target;

    View btnLeftView;

    View searchActionView;

    View addRemarkView;

    View searchContentView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call throws, since target is nulled after the first.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mPullToRefreshListView = null;
      target.buildingChooseView = null;

      // These views are held here rather than on the activity, so their listeners can be cleared
      // even though the activity has no fields for them.
      btnLeftView.setOnClickListener(null);
      searchActionView.setOnClickListener(null);
      addRemarkView.setOnClickListener(null);
      searchContentView.setOnClickListener(null);
    }
  }
}
