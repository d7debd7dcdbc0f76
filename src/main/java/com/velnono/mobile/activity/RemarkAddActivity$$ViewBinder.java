/*
 * Connects RemarkAddActivity to its layout. bind looks up thirteen views by id and stores them in
 * the activity's fields. It then attaches debounced click listeners to five more views, and each
 * listener forwards to the activity's single onClick. The returned InnerUnbinder keeps those five
 * clickable views, because the activity has no fields for them. unbind later clears the fields and
 * detaches the listeners, and it may run only once per bind.
 */
package com.velnono.mobile.activity;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.velnono.mobile.R;
import com.velnono.mobile.view.ExpressionEditText;

public class RemarkAddActivity$$ViewBinder<T extends RemarkAddActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so that each clickable view can be recorded in it
    // as soon as it is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails at once when the id is absent from source, and the quoted description
    // names the member in that error. container is stored as a plain View, so it needs no cast.
    view = finder.findRequiredView(source, R.id.container, "field 'container'");
    target.container = view;
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    // castView checks the found view against the declared widget type, so a layout that uses
    // another widget for this id fails here rather than on first use.
    target.title = finder.<TextView>castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.<TextView>castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.phone, "field 'phone'");
    target.phone = finder.<TextView>castView(view, R.id.phone, "field 'phone'");
    view = finder.findRequiredView(source, R.id.sex, "field 'sex'");
    target.sex = finder.<RadioGroup>castView(view, R.id.sex, "field 'sex'");
    view = finder.findRequiredView(source, R.id.sex1, "field 'sex1'");
    target.sex1 = finder.<RadioButton>castView(view, R.id.sex1, "field 'sex1'");
    view = finder.findRequiredView(source, R.id.sex2, "field 'sex2'");
    target.sex2 = finder.<RadioButton>castView(view, R.id.sex2, "field 'sex2'");
    view = finder.findRequiredView(source, R.id.sex3, "field 'sex3'");
    target.sex3 = finder.<RadioButton>castView(view, R.id.sex3, "field 'sex3'");
    view = finder.findRequiredView(source, R.id.content_et, "field 'content_et'");
    target.content_et = finder.<ExpressionEditText>castView(view, R.id.content_et, "field 'content_et'");
    view = finder.findRequiredView(source, R.id.count_tv, "field 'count_tv'");
    target.count_tv = finder.<TextView>castView(view, R.id.count_tv, "field 'count_tv'");
    view = finder.findRequiredView(source, R.id.idcard_tv, "field 'idcard_tv'");
    target.idcard_tv = finder.<TextView>castView(view, R.id.idcard_tv, "field 'idcard_tv'");
    view = finder.findRequiredView(source, R.id.building_name, "field 'building_name'");
    target.building_name = finder.<TextView>castView(view, R.id.building_name, "field 'building_name'");
    view = finder.findRequiredView(source, R.id.visit_time, "field 'visit_time'");
    target.visit_time = finder.<TextView>castView(view, R.id.visit_time, "field 'visit_time'");
    // Click targets have no activity field. The view is kept in the unbinder only so that its
    // listener can be removed later.
    view = finder.findRequiredView(source, R.id.btn_left, "method 'onClick'");
    unbinder.btnLeftView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before it re-enables, then calls
    // doClick, which forwards to the activity's onClick; that method switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.selcted_buinding, "method 'onClick'");
    unbinder.selctedBuindingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.apply_btn, "method 'onClick'");
    unbinder.applyBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.add_user, "method 'onClick'");
    unbinder.addUserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.visit_time_layout, "method 'onClick'");
    unbinder.visitTimeLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The caller must keep this unbinder to release the bindings later.
    return unbinder;
  }

  /**
   * This hook is protected so that a subclass binder can return its own InnerUnbinder subclass
   * with extra cleanup.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends RemarkAddActivity> implements Unbinder {
    /**
     * This is set to null after the first unbind, which is how a second call is detected.
     */
    private T target;

    View btnLeftView;

    View selctedBuindingView;

    View applyBtnView;

    View addUserView;

    View visitTimeLayoutView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * The method is final so the once-only check cannot be skipped; the overridable work is in
     * unbind(T).
     */
    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulling the view fields drops the activity's references to its views. Clearing the listeners
     * also drops the anonymous listeners, each of which holds the target.
     */
    protected void unbind(T target) {
      target.container = null;
      target.title = null;
      target.name = null;
      target.phone = null;
      target.sex = null;
      target.sex1 = null;
      target.sex2 = null;
      target.sex3 = null;
      target.content_et = null;
      target.count_tv = null;
      target.idcard_tv = null;
      target.building_name = null;
      target.visit_time = null;

      btnLeftView.setOnClickListener(null);

      selctedBuindingView.setOnClickListener(null);

      applyBtnView.setOnClickListener(null);

      addUserView.setOnClickListener(null);

      visitTimeLayoutView.setOnClickListener(null);

    }
  }
}
