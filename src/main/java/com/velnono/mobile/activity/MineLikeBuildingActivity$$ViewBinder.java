/*
 * Connects the liked-buildings screen to its activity through ButterKnife. bind stores the
 * pull-to-refresh list and the empty-state view on the activity, and it routes taps on both the
 * back button and the add-remark button to the activity's onClick. The returned InnerUnbinder
 * keeps those two buttons so that unbind can null both fields and detach both listeners.
 */
package com.velnono.mobile.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.handmark.pulltorefresh.library.PullToRefreshRecyclerView;
import com.velnono.mobile.R;

public class MineLikeBuildingActivity$$ViewBinder<T extends MineLikeBuildingActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);

    View view;
    view = finder.findRequiredView(source, R.id.pull_refresh_list, "field 'mPullToRefreshListView'");
    // The explicit type argument casts the found view to the pull-to-refresh list type.
    target.mPullToRefreshListView = finder.<PullToRefreshRecyclerView>castView(view, R.id.pull_refresh_list, "field 'mPullToRefreshListView'");
    view = finder.findRequiredView(source, R.id.fail_view, "field 'fail_view'");
    target.fail_view = view;
    view = finder.findRequiredView(source, R.id.btn_left, "method 'onClick'");
    unbinder.btnLeftView = view;
    // Rapid repeat taps collapse into one onClick call. Both buttons share this handler, which
    // tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.add_remark, "method 'onClick'");
    // The unbinder keeps this button so that unbind can remove its listener along with the back
    // button's.
    unbinder.addRemarkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends MineLikeBuildingActivity> implements Unbinder {
    private T target;

    View btnLeftView;

    View addRemarkView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target is nulled after the first unbind, so a second call throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mPullToRefreshListView = null;
      target.fail_view = null;
      btnLeftView.setOnClickListener(null);
      addRemarkView.setOnClickListener(null);
    }
  }
}
