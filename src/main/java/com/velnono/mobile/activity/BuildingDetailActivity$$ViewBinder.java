/*
 * Binds the views and the shared click handler of BuildingDetailActivity through ButterKnife's
 * Finder, and returns an Unbinder that undoes that binding. bind looks up every required view by
 * id inside source and casts it where the field is narrower than View. For the seven clickable
 * views it attaches a listener that forwards to target.onClick, and it records each of those views
 * on the unbinder. unbind can run only once: it nulls the activity's view fields and detaches the
 * seven listeners.
 */
package com.velnono.mobile.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.velnono.mobile.R;

public class BuildingDetailActivity$$ViewBinder<T extends BuildingDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so that each clickable view can be recorded on it
    // as soon as it is found; createUnbinder is the overridable hook that builds it.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with an error built from the description string when the id is absent
    // from source, so a layout missing any of these ids stops binding here.
    view = finder.findRequiredView(source, R.id.tab_layout, "field 'tabParentView'");
    // Fields declared as plain View are assigned directly and need no castView.
    target.tabParentView = view;
    view = finder.findRequiredView(source, R.id.container, "field 'container'");
    target.container = view;
    view = finder.findRequiredView(source, R.id.fail_view, "field 'fail_view'");
    target.fail_view = view;
    view = finder.findRequiredView(source, R.id.main_bottom_layout, "field 'main_bottom_layout'");
    target.main_bottom_layout = view;
    view = finder.findRequiredView(source, R.id.building_name, "field 'building_name'");
    // castView converts the found view to the field's declared type (TextView here) and uses the
    // same description when the view has another type.
    target.building_name = finder.castView(view, R.id.building_name, "field 'building_name'");
    view = finder.findRequiredView(source, R.id.blue_tag, "field 'blue_tag'");
    target.blue_tag = finder.castView(view, R.id.blue_tag, "field 'blue_tag'");
    view = finder.findRequiredView(source, R.id.image_viewpage, "field 'image_viewpage'");
    target.image_viewpage = finder.castView(view, R.id.image_viewpage, "field 'image_viewpage'");
    view = finder.findRequiredView(source, R.id.price_tv, "field 'price_tv'");
    target.price_tv = finder.castView(view, R.id.price_tv, "field 'price_tv'");
    view = finder.findRequiredView(source, R.id.total_count, "field 'total_count'");
    target.total_count = finder.castView(view, R.id.total_count, "field 'total_count'");
    // One lookup serves both the field and the click handler, which is why the description names
    // both.
    view = finder.findRequiredView(source, R.id.address_location, "field 'address_location' and method 'onClick'");
    target.address_location = finder.castView(view, R.id.address_location, "field 'address_location'");
    // The view is kept on the unbinder as well, because unbind nulls the activity field but still
    // has to remove this listener.
    unbinder.addressLocationView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // released on the main thread, so quick taps on any bound view reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.add_store, "field 'add_store' and method 'onClick'");
    target.add_store = finder.castView(view, R.id.add_store, "field 'add_store'");
    unbinder.addStoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.like_image, "field 'like_image' and method 'onClick'");
    target.like_image = finder.castView(view, R.id.like_image, "field 'like_image'");
    unbinder.likeImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Method-only bindings: the activity has no field for these views, so the unbinder's reference
    // is the only one kept.
    view = finder.findRequiredView(source, R.id.btn_left, "method 'onClick'");
    unbinder.btnLeftView = view;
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
    view = finder.findRequiredView(source, R.id.tel, "method 'onClick'");
    unbinder.telView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.share_image, "method 'onClick'");
    unbinder.shareImageView = view;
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

  /**
   * Holds the target until unbind and keeps the seven views whose listeners must be removed.
   */
  protected static class InnerUnbinder<T extends BuildingDetailActivity> implements Unbinder {
    private T target;

    View addressLocationView;

    View addStoreView;

    View likeImageView;

    View btnLeftView;

    View applyBtnView;

    View telView;

    View shareImageView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call fails here, because target was cleared by the first.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Cleared only after the fields are nulled, so the check above catches any repeat call.
      target = null;
    }

    /**
     * Overridable step that does the actual clearing; it removes each listener before nulling the
     * matching field, and the four views that are bound only for clicks just lose their listener.
     */
    protected void unbind(T target) {
      target.tabParentView = null;
      target.container = null;
      target.fail_view = null;
      target.main_bottom_layout = null;
      target.building_name = null;
      target.blue_tag = null;
      target.image_viewpage = null;
      target.price_tv = null;
      target.total_count = null;
      addressLocationView.setOnClickListener(null);
      target.address_location = null;
      addStoreView.setOnClickListener(null);
      target.add_store = null;
      likeImageView.setOnClickListener(null);
      target.like_image = null;
      btnLeftView.setOnClickListener(null);
      applyBtnView.setOnClickListener(null);
      telView.setOnClickListener(null);
      shareImageView.setOnClickListener(null);
    }
  }
}
