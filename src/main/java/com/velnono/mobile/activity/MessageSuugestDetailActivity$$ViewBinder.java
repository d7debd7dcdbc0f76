/*
 * Binds a MessageSuugestDetailActivity to its layout. bind finds nine views by id (the title, the
 * category list, the content and count texts, and the client, broker and house fields), casts them
 * into the activity's fields, and connects the back button to the activity's onClick through a
 * debouncing listener. The returned InnerUnbinder reverses this once: unbind nulls the same nine
 * fields and removes the click listener.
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

public class MessageSuugestDetailActivity$$ViewBinder<T extends MessageSuugestDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // Each lookup must succeed, so every id here has to exist in the layout. castView must also
    // fit the field's declared type, which is RecyclerView for category_list and TextView for the
    // others.
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.category_list, "field 'category_list'");
    target.category_list = finder.castView(view, R.id.category_list, "field 'category_list'");
    view = finder.findRequiredView(source, R.id.content_et, "field 'content_et'");
    target.content_et = finder.castView(view, R.id.content_et, "field 'content_et'");
    view = finder.findRequiredView(source, R.id.count_tv, "field 'count_tv'");
    target.count_tv = finder.castView(view, R.id.count_tv, "field 'count_tv'");
    view = finder.findRequiredView(source, R.id.client_name, "field 'client_name'");
    target.client_name = finder.castView(view, R.id.client_name, "field 'client_name'");
    view = finder.findRequiredView(source, R.id.client_phone, "field 'client_phone'");
    target.client_phone = finder.castView(view, R.id.client_phone, "field 'client_phone'");
    view = finder.findRequiredView(source, R.id.broker_name, "field 'broker_name'");
    target.broker_name = finder.castView(view, R.id.broker_name, "field 'broker_name'");
    view = finder.findRequiredView(source, R.id.broker_phone, "field 'broker_phone'");
    target.broker_phone = finder.castView(view, R.id.broker_phone, "field 'broker_phone'");
    view = finder.findRequiredView(source, R.id.house_name, "field 'house_name'");
    target.house_name = finder.castView(view, R.id.house_name, "field 'house_name'");
    view = finder.findRequiredView(source, R.id.btn_left, "method 'onClick'");
    // The button is kept on the unbinder because the activity has no field for it, and unbind
    // needs it to clear the listener.
    unbinder.btnLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  /**
   * bind gets its unbinder through this overridable factory.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends MessageSuugestDetailActivity> implements Unbinder {
    private T target;

    View btnLeftView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is cleared after the first unbind, so a second call throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      // The fields nulled here must match those set in bind; a field set there but not here would
      // keep its view after unbind.
      target.title = null;
      target.category_list = null;
      target.content_et = null;
      target.count_tv = null;
      target.client_name = null;
      target.client_phone = null;
      target.broker_name = null;
      target.broker_phone = null;
      target.house_name = null;

      btnLeftView.setOnClickListener(null);
    }
  }
}
