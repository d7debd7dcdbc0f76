/*
 * Wires SettmentRuleListActivity's layout: bind stores the list, the rule text, the youg_layout
 * row and the title on the target, and routes clicks on youg_layout and btn_left to
 * target.onClick. youg_layout is both a field and a click source, so it is cast and stored and
 * also kept on the InnerUnbinder. The returned InnerUnbinder clears the four fields and both
 * listeners once, and a second unbind throws IllegalStateException.
 */
package com.velnono.mobile.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.velnono.mobile.R;

public class SettmentRuleListActivity$$ViewBinder<T extends SettmentRuleListActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerview'");
    target.recyclerview = finder.castView(view, R.id.recyclerview, "field 'recyclerview'");
    view = finder.findRequiredView(source, R.id.yong_rule, "field 'yong_rule'");
    target.yong_rule = finder.castView(view, R.id.yong_rule, "field 'yong_rule'");
    // One lookup serves both uses of this id, and the description names both so a missing view
    // reports the field and the method together.
    view = finder.findRequiredView(source, R.id.youg_layout, "field 'youg_layout' and method 'onClick'");
    target.youg_layout = finder.castView(view, R.id.youg_layout, "field 'youg_layout'");
    unbinder.yougLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.btn_left, "method 'onClick'");
    unbinder.btnLeftView = view;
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
   * Keeps the two views whose listeners must be removed at unbind, plus the target until the first
   * unbind.
   */
  protected static class InnerUnbinder<T extends SettmentRuleListActivity> implements Unbinder {
    private T target;

    View yougLayoutView;

    View btnLeftView;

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
      target.recyclerview = null;
      target.yong_rule = null;
      // The listener is removed through the unbinder's own reference, so nulling
      // target.youg_layout on the next line does not affect it.
      yougLayoutView.setOnClickListener(null);
      target.youg_layout = null;
      target.title = null;
      btnLeftView.setOnClickListener(null);
    }
  }
}
