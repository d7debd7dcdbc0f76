/*
 * Wires a SettingActivity's layout to its fields and click handler. bind looks up five text views
 * by id and stores them on the target, then looks up nine clickable views and routes each one's
 * clicks to target.onClick. The clickable views are kept on an InnerUnbinder, which bind returns,
 * and calling unbind on it later clears the five fields and detaches the nine listeners. Every
 * lookup is required, so a layout missing any of these ids fails during bind instead of leaving a
 * null field. The description strings passed to the finder only label the field or method in that
 * failure's message.
 */
package com.velnono.mobile.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.velnono.mobile.R;

/**
 * Generic over T so the same binder serves SettingActivity and any subclass, whose fields and
 * onClick are reached through the bound type.
 */
public class SettingActivity$$ViewBinder<T extends SettingActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Created first so each clickable view can be recorded on it as it is found; createUnbinder is
    // the hook a subclass binder can override to supply its own unbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws if the id is absent from source, and castView casts the view to the
    // field's declared type, TextView here; the same pair repeats for the other four fields.
    view = finder.findRequiredView(source, R.id.aap_name_tv, "field 'aap_name_tv'");
    target.aap_name_tv = finder.castView(view, R.id.aap_name_tv, "field 'aap_name_tv'");
    view = finder.findRequiredView(source, R.id.phone_tv, "field 'phone_tv'");
    target.phone_tv = finder.castView(view, R.id.phone_tv, "field 'phone_tv'");
    view = finder.findRequiredView(source, R.id.service_tel, "field 'service_tel'");
    target.service_tel = finder.castView(view, R.id.service_tel, "field 'service_tel'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.men_size, "field 'men_size'");
    target.men_size = finder.castView(view, R.id.men_size, "field 'men_size'");
    view = finder.findRequiredView(source, R.id.btn_left, "method 'onClick'");
    // Stored before its listener is set so unbind can reach the view and clear the listener
    // without looking it up again.
    unbinder.btnLeftView = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still being
    // dispatched, so a double tap reaches onClick once; all nine views share target.onClick, which
    // tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.binding_phone_layout, "method 'onClick'");
    unbinder.bindingPhoneLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.delete_account, "method 'onClick'");
    unbinder.deleteAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.version_layout, "method 'onClick'");
    unbinder.versionLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.webView1_layout, "method 'onClick'");
    unbinder.webView1LayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.webView2_layout, "method 'onClick'");
    unbinder.webView2LayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.service_tel_layout, "method 'onClick'");
    unbinder.serviceTelLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.clean_layout, "method 'onClick'");
    unbinder.cleanLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.logout, "method 'onClick'");
    unbinder.logoutView = view;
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

  /**
   * Holds the target and the nine clickable views from one bind call, and is single-use because
   * unbind nulls target.
   */
  protected static class InnerUnbinder<T extends SettingActivity> implements Unbinder {
    private T target;

    View btnLeftView;

    View bindingPhoneLayoutView;

    View deleteAccountView;

    View versionLayoutView;

    View webView1LayoutView;

    View webView2LayoutView;

    View serviceTelLayoutView;

    View cleanLayoutView;

    View logoutView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call lands here because the first one set target to null, and it throws
      // instead of touching the views again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Cleared after the per-view work so the guard above rejects any later call.
      target = null;
    }

    /**
     * Protected so a subclass unbinder can extend it; nulls the five text view fields on the
     * activity and removes the nine listeners, which also drops each anonymous listener's
     * reference to target.
     */
    protected void unbind(T target) {
      target.aap_name_tv = null;
      target.phone_tv = null;
      target.service_tel = null;
      target.title = null;
      target.men_size = null;
      btnLeftView.setOnClickListener(null);
      bindingPhoneLayoutView.setOnClickListener(null);
      deleteAccountView.setOnClickListener(null);
      versionLayoutView.setOnClickListener(null);
      webView1LayoutView.setOnClickListener(null);
      webView2LayoutView.setOnClickListener(null);
      serviceTelLayoutView.setOnClickListener(null);
      cleanLayoutView.setOnClickListener(null);
      logoutView.setOnClickListener(null);
    }
  }
}
