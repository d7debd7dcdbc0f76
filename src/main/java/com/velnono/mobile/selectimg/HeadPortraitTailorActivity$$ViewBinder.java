/*
 * Connects HeadPortraitTailorActivity's three view fields to the views found in a source, and
 * sends clicks on the close and complete views to onModeViewClick. bind looks up each required
 * view, casts it into the target's field, records the two clickable views in an InnerUnbinder and
 * returns that unbinder. A later unbind reverses these steps, and it can do so only once. The
 * unbinder keeps its own references to the clickable views, so it can detach their listeners
 * without reading fields on the target.
 */
package com.velnono.mobile.selectimg;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.velnono.mobile.R;
import com.velnono.mobile.view.QCSImageLayout;

public class HeadPortraitTailorActivity$$ViewBinder<T extends HeadPortraitTailorActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The required lookup throws when the layout lacks this id, so the field is never left null
    // after bind returns.
    view = finder.findRequiredView(source, R.id.head_portrait_tailor_il, "field 'headPortraitTailorIl'");
    target.headPortraitTailorIl = finder.castView(view, R.id.head_portrait_tailor_il, "field 'headPortraitTailorIl'");
    view = finder.findRequiredView(source, R.id.head_portait_tailor_close, "field 'headPortaitTailorClose' and method 'onModeViewClick'");
    target.headPortaitTailorClose = finder.castView(view, R.id.head_portait_tailor_close, "field 'headPortaitTailorClose'");
    // Kept here so unbind can remove this listener through its own reference, independent of the
    // target's field.
    unbinder.view2131689643 = view;
    // The debouncing listener ignores further clicks until the main thread has run again, so a
    // quick double tap reaches onModeViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onModeViewClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.head_portait_tailor_complete, "field 'headPortaitTailorComplete' and method 'onModeViewClick'");
    target.headPortaitTailorComplete = finder.castView(view, R.id.head_portait_tailor_complete, "field 'headPortaitTailorComplete'");
    unbinder.view2131689644 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onModeViewClick(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends HeadPortraitTailorActivity> implements Unbinder {
    private T target;

    View view2131689643;

    View view2131689644;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // target is set to null after the first unbind, so a second call throws instead of clearing
      // views again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.headPortraitTailorIl = null;

      view2131689643.setOnClickListener(null);
      target.headPortaitTailorClose = null;

      view2131689644.setOnClickListener(null);
      target.headPortaitTailorComplete = null;

    }
  }
}
