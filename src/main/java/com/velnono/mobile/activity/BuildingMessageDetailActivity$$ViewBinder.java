/*
 * Binds the back button, content text, title text and image list of a
 * BuildingMessageDetailActivity to its fields, and sends back-button clicks to the activity's
 * onClick through a debouncing listener. The back button is stored both on the activity and in the
 * InnerUnbinder. The unbinder keeps its own reference so that the listener can still be removed
 * after the activity field is nulled. unbind clears the listener and the four fields once, and a
 * second call throws IllegalStateException.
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

public class BuildingMessageDetailActivity$$ViewBinder<T extends com.velnono.mobile.activity.BuildingMessageDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // This single lookup serves both the field and the click binding, so the same view ends up in
    // both places.
    view = finder.findRequiredView(source, R.id.btn_left, "field 'btn_left' and method 'onClick'");
    target.btn_left = view;
    unbinder.btnLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Every lookup is required, so a layout missing any of these ids fails during binding.
    view = finder.findRequiredView(source, R.id.content, "field 'content'");
    target.content = finder.castView(view, R.id.content, "field 'content'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.image_list, "field 'image_list'");
    target.image_list = finder.castView(view, R.id.image_list, "field 'image_list'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.velnono.mobile.activity.BuildingMessageDetailActivity> implements Unbinder {
    private T target;

    View btnLeft;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      // The listener is removed through the unbinder's own copy of the view, before the activity's
      // field is nulled.
      btnLeft.setOnClickListener(null);
      target.btn_left = null;
      target.content = null;
      target.title = null;
      target.image_list = null;
    }
  }
}
