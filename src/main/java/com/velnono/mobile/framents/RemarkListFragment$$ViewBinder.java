/*
 * Connects RemarkListFragment's four view fields to views found by id in the given source and
 * sends clicks on the add_remark view to the fragment's onClick. bind creates the unbinder first,
 * fills the fields, and returns that unbinder. Calling unbind later clears every field and removes
 * the click listener, and it may be called only once.
 */
package com.velnono.mobile.framents;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.handmark.pulltorefresh.library.PullToRefreshRecyclerView;
import com.velnono.mobile.R;

public class RemarkListFragment$$ViewBinder<T extends RemarkListFragment>
    implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails the whole bind if an id is missing from the layout, and the
    // description string names the field in that error.
    view = finder.findRequiredView(source, R.id.pull_refresh_list, "field 'refreshRecyclerView'");
    target.refreshRecyclerView = finder.castView(view, R.id.pull_refresh_list, "field 'refreshRecyclerView'");
    view = finder.findRequiredView(source, R.id.fail_view, "field 'fail_view'");
    target.fail_view = view;
    view = finder.findRequiredView(source, R.id.search_ev, "field 'search_ev'");
    target.search_ev = finder.castView(view, R.id.search_ev, "field 'search_ev'");
    view = finder.findRequiredView(source, R.id.add_remark, "field 'add_remark' and method 'onClick'");
    target.add_remark = view;
    // The unbinder keeps its own reference because unbind nulls target.add_remark but still needs
    // the view to remove its listener.
    unbinder.addRemark = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends RemarkListFragment> implements Unbinder {
    private T target;

    View addRemark;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call throws, because target is set to null after the first.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.refreshRecyclerView = null;
      target.fail_view = null;
      target.search_ev = null;
      addRemark.setOnClickListener(null);
      target.add_remark = null;
    }
  }
}
