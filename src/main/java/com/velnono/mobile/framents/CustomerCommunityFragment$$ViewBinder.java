/*
 * Wires the community search fragment's five view fields to views in its inflated layout, looked
 * up by id and cast to each field's type. No click listeners are attached. The returned unbinder
 * nulls every field. A second unbind throws.
 */
package com.velnono.mobile.framents;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.velnono.mobile.R;

public class CustomerCommunityFragment$$ViewBinder<T extends CustomerCommunityFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recyclerview, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.search_content, "field 'search_content'");
    target.search_content = finder.castView(view, R.id.search_content, "field 'search_content'");
    view = finder.findRequiredView(source, R.id.fail_view, "field 'fail_view'");
    target.fail_view = view;
    view = finder.findRequiredView(source, R.id.tv_fail_image, "field 'tv_fail_image'");
    target.tv_fail_image = finder.castView(view, R.id.tv_fail_image, "field 'tv_fail_image'");
    view = finder.findRequiredView(source, R.id.tv_fail_content, "field 'tv_fail_content'");
    target.tv_fail_content = finder.castView(view, R.id.tv_fail_content, "field 'tv_fail_content'");
    return unbinder;
  }

  /**
   * Protected so that a subclass of the binder can supply its own unbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends CustomerCommunityFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first unbind, so any later call fails here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mRecyclerView = null;
      target.search_content = null;
      target.fail_view = null;
      target.tv_fail_image = null;
      target.tv_fail_content = null;
    }
  }
}
