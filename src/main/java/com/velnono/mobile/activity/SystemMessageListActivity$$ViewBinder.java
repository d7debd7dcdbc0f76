/*
 * Connects the system message screen's views to its fields and sends back-button clicks to the
 * activity's onClick. bind finds each required view in the source by id, casts it to the field's
 * type and stores it on the activity. It keeps the clickable view in the returned unbinder. That
 * unbinder's unbind clears the fields and detaches the click listener, and it may run only once
 * for each bind.
 */
package com.velnono.mobile.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.handmark.pulltorefresh.library.PullToRefreshRecyclerView;
import com.velnono.mobile.R;

public class SystemMessageListActivity$$ViewBinder<T extends SystemMessageListActivity>
    implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws if the layout lacks this id, so every listed id must exist in the
    // layout the activity inflates.
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.fail_view, "field 'fail_view'");
    target.fail_view = view;
    view = finder.findRequiredView(source, R.id.list, "field 'refreshRecyclerView'");
    target.refreshRecyclerView = finder.castView(view, R.id.list, "field 'refreshRecyclerView'");
    view = finder.findRequiredView(source, R.id.btn_left, "method 'onClick'");
    // Kept only so that unbind can remove the listener later; the activity has no field for this
    // button.
    unbinder.view2131689650 = view;
    // The debouncing listener forwards clicks to onClick and drops rapid repeats.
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

  protected static class InnerUnbinder<T extends SystemMessageListActivity> implements Unbinder {
    private T target;

    View view2131689650;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is set to null after the first unbind, so a second call fails here and does not
      // touch the detached activity again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.title = null;
      target.fail_view = null;
      target.refreshRecyclerView = null;

      view2131689650.setOnClickListener(null);
    }
  }
}
