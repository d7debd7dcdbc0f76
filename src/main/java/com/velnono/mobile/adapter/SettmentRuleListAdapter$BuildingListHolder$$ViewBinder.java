/*
 * Binds each view field of a SettmentRuleListAdapter.BuildingListHolder to the view with the
 * matching id in a source, and returns an unbinder that later clears those fields. bind looks up
 * every required view through the Finder, casts it to the field's type and stores it on the
 * target. The returned InnerUnbinder holds the target until unbind is called once; a second call
 * throws.
 */
package com.velnono.mobile.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.velnono.mobile.R;

public class SettmentRuleListAdapter$BuildingListHolder$$ViewBinder<T extends SettmentRuleListAdapter.BuildingListHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, T target, Object source) {
    // The unbinder is created before any lookup and captures the same target that the following
    // steps fill in. Because createUnbinder is protected, it can be overridden to return a
    // subclass of InnerUnbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each lookup passes a field description that the Finder uses in its error when the id is
    // absent or the view has the wrong type.
    view = finder.findRequiredView(source, R.id.title_tv, "field 'title_tv'");
    target.title_tv = finder.castView(view, R.id.title_tv, "field 'title_tv'");
    view = finder.findRequiredView(source, R.id.content_key_tv, "field 'content_key_tv'");
    target.content_key_tv = finder.castView(view, R.id.content_key_tv, "field 'content_key_tv'");
    view = finder.findRequiredView(source, R.id.content_value_tv, "field 'content_value_tv'");
    target.content_value_tv = finder.castView(view, R.id.content_value_tv, "field 'content_value_tv'");
    view = finder.findRequiredView(source, R.id.before_cps, "field 'before_cps'");
    target.before_cps = finder.castView(view, R.id.before_cps, "field 'before_cps'");
    view = finder.findRequiredView(source, R.id.after_cps, "field 'after_cps'");
    target.after_cps = finder.castView(view, R.id.after_cps, "field 'after_cps'");
    view = finder.findRequiredView(source, R.id.des_tv, "field 'des_tv'");
    target.des_tv = finder.castView(view, R.id.des_tv, "field 'des_tv'");
    // line is declared as a plain View, so it is assigned directly without castView.
    view = finder.findRequiredView(source, R.id.line, "field 'line'");
    target.line = view;
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends SettmentRuleListAdapter.BuildingListHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // After the fields are cleared, target is set to null, which marks the unbinder as spent. A
      // repeated unbind therefore fails here instead of clearing again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.title_tv = null;
      target.content_key_tv = null;
      target.content_value_tv = null;
      target.before_cps = null;
      target.after_cps = null;
      target.des_tv = null;
      target.line = null;
    }
  }
}
