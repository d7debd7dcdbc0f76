/*
 * Binds a HomeFragment to its layout. bind() asks the ButterKnife Finder for each required view in
 * the source, casts it, and stores it in the fragment's fields. It also attaches debounced click
 * listeners that all call target.onClick. The views that carry listeners are kept on an
 * InnerUnbinder, which bind() returns. Calling unbind() on that object nulls the fragment's fields
 * and detaches every listener, and a second call throws because the target reference has been
 * cleared.
 */
package com.velnono.mobile.framents;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.velnono.mobile.R;
import com.velnono.mobile.view.RoundedImageView;
import com.velnono.mobile.view.ViewFlow;

/**
 * The type parameter is bounded by HomeFragment so the binder can write that fragment's
 * package-private fields directly.
 */
public class HomeFragment$$ViewBinder<T extends HomeFragment> implements ViewBinder<T> {
  /**
   * Views are looked up in a fixed order. The description string passed with each id is what the
   * Finder puts in its error when the id is missing or the cast fails, so binding stops at the
   * first absent view.
   */
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup so each click view can be recorded on it as soon
    // as it is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // castView checks the view's type against the field's type and reports a mismatch with the
    // same description.
    view = finder.findRequiredView(source, R.id.pull_refresh_list, "field 'mPullToRefreshListView'");
    target.mPullToRefreshListView = (PullToRefreshScrollView) finder.castView(view, R.id.pull_refresh_list, "field 'mPullToRefreshListView'");
    view = finder.findRequiredView(source, R.id.adv_layout, "field 'mAdvertView'");
    // The ad container is stored as a plain View, so no cast is needed.
    target.mAdvertView = view;
    view = finder.findRequiredView(source, R.id.adViewPager, "field 'mViewFlow'");
    target.mViewFlow = (ViewFlow) finder.castView(view, R.id.adViewPager, "field 'mViewFlow'");
    view = finder.findRequiredView(source, R.id.indicator, "field 'mIndicator'");
    target.mIndicator = (RadioGroup) finder.castView(view, R.id.indicator, "field 'mIndicator'");
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = (TextView) finder.castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.icon_product, "field 'icon_product'");
    target.icon_product = (RoundedImageView) finder.castView(view, R.id.icon_product, "field 'icon_product'");
    view = finder.findRequiredView(source, R.id.phone, "field 'phone'");
    target.phone = (TextView) finder.castView(view, R.id.phone, "field 'phone'");
    view = finder.findRequiredView(source, R.id.company, "field 'company'");
    target.company = (TextView) finder.castView(view, R.id.company, "field 'company'");
    view = finder.findRequiredView(source, R.id.card_percentage, "field 'card_percentage'");
    target.card_percentage = (TextView) finder.castView(view, R.id.card_percentage, "field 'card_percentage'");
    view = finder.findRequiredView(source, R.id.preparation_count, "field 'preparation_count'");
    target.preparation_count = (TextView) finder.castView(view, R.id.preparation_count, "field 'preparation_count'");
    view = finder.findRequiredView(source, R.id.take_look_count, "field 'take_look_count'");
    target.take_look_count = (TextView) finder.castView(view, R.id.take_look_count, "field 'take_look_count'");
    view = finder.findRequiredView(source, R.id.deal_count, "field 'deal_count'");
    target.deal_count = (TextView) finder.castView(view, R.id.deal_count, "field 'deal_count'");
    // This view is both a field and a click target, which is why its description names both and
    // why it is stored on the fragment and on the unbinder.
    view = finder.findRequiredView(source, R.id.dialog_content, "field 'dialog_content' and method 'onClick'");
    target.dialog_content = view;
    unbinder.dialogContentView = view;
    // ButterKnife's debouncing listener drops a tap that arrives before its pending re-enable has
    // run on the main thread. That debounce is shared across all these listeners, so two quick
    // taps on different views fire only once.
    unbinder.dialogContentView.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // Every listener routes to the same onClick, which tells the views apart by id.
        target.onClick(p0);
      }
    });
    // Views bound only for clicks are not stored on the fragment. The unbinder keeps them solely
    // so their listeners can be removed later.
    view = finder.findRequiredView(source, R.id.bottom_crad, "method 'onClick'");
    unbinder.bottomCradView = view;
    unbinder.bottomCradView.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.top_card, "method 'onClick'");
    unbinder.topCardView = view;
    unbinder.topCardView.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mine_cps_layout, "method 'onClick'");
    unbinder.mineCpsLayoutView = view;
    unbinder.mineCpsLayoutView.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.add, "method 'onClick'");
    unbinder.addView = view;
    unbinder.addView.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.new_house_layout, "method 'onClick'");
    unbinder.newHouseLayoutView = view;
    unbinder.newHouseLayoutView.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.newhouse_upload, "method 'onClick'");
    unbinder.newhouseUploadView = view;
    unbinder.newhouseUploadView.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.wxhouse, "method 'onClick'");
    unbinder.wxhouseView = view;
    unbinder.wxhouseView.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mine_service, "method 'onClick'");
    unbinder.mineServiceView = view;
    unbinder.mineServiceView.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.search_tv, "method 'onClick'");
    unbinder.searchTvView = view;
    unbinder.searchTvView.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.wx_house_layout, "method 'onClick'");
    unbinder.wxHouseLayoutView = view;
    unbinder.wxHouseLayoutView.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.add_coustmer, "method 'onClick'");
    unbinder.addCoustmerView = view;
    unbinder.addCoustmerView.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.newhouse_remark, "method 'onClick'");
    unbinder.newhouseRemarkView = view;
    unbinder.newhouseRemarkView.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.new_house_cps_layout, "method 'onClick'");
    unbinder.newHouseCpsLayoutView = view;
    unbinder.newHouseCpsLayoutView.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.finish_layout, "method 'onClick'");
    unbinder.finishLayoutView = view;
    unbinder.finishLayoutView.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.remark_layout, "method 'onClick'");
    unbinder.remarkLayoutView = view;
    unbinder.remarkLayoutView.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.visit_layout, "method 'onClick'");
    unbinder.visitLayoutView = view;
    unbinder.visitLayoutView.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The returned unbinder is the caller's only handle for releasing these bindings.
    return unbinder;
  }

  /**
   * A subclass of this binder can override this hook to supply its own InnerUnbinder subclass that
   * clears extra state.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target and every click view between bind and unbind.
   */
  protected static class InnerUnbinder<T extends HomeFragment> implements Unbinder {
    /**
     * Doubles as the "already unbound" flag: it is set to null once unbinding finishes.
     */
    private T target;

    /**
     * The view fields are package-private so bind() can assign them directly. Each one must be
     * non-null before unbind(target) runs.
     */
    View dialogContentView;

    View bottomCradView;

    View topCardView;

    View mineCpsLayoutView;

    View addView;

    View newHouseLayoutView;

    View newhouseUploadView;

    View wxhouseView;

    View mineServiceView;

    View searchTvView;

    View wxHouseLayoutView;

    View addCoustmerView;

    View newhouseRemarkView;

    View newHouseCpsLayoutView;

    View finishLayoutView;

    View remarkLayoutView;

    View visitLayoutView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind() call fails here, because the first call left target null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // Fields are cleared while target is still set, and only then is the reference dropped.
      unbind(target);
      target = null;
    }

    /**
     * Overridable step that does the clearing. It assumes bind() completed, because it calls
     * setOnClickListener on every stored view without a null check.
     */
    protected void unbind(T target) {
      // The fragment's view fields are nulled so the fragment no longer holds views from a layout
      // it has released.
      target.mPullToRefreshListView = null;

      target.mAdvertView = null;
      target.mViewFlow = null;
      target.mIndicator = null;
      target.name = null;
      target.icon_product = null;
      target.phone = null;
      target.company = null;
      target.card_percentage = null;
      target.preparation_count = null;
      target.take_look_count = null;
      target.deal_count = null;
      // Removing the listener breaks the link from the view back to the fragment held by the
      // anonymous listener.
      dialogContentView.setOnClickListener(null);
      target.dialog_content = null;
      bottomCradView.setOnClickListener(null);
      topCardView.setOnClickListener(null);
      mineCpsLayoutView.setOnClickListener(null);
      addView.setOnClickListener(null);
      newHouseLayoutView.setOnClickListener(null);
      newhouseUploadView.setOnClickListener(null);
      wxhouseView.setOnClickListener(null);
      mineServiceView.setOnClickListener(null);
      searchTvView.setOnClickListener(null);
      wxHouseLayoutView.setOnClickListener(null);
      addCoustmerView.setOnClickListener(null);
      newhouseRemarkView.setOnClickListener(null);
      newHouseCpsLayoutView.setOnClickListener(null);
      finishLayoutView.setOnClickListener(null);
      remarkLayoutView.setOnClickListener(null);
      visitLayoutView.setOnClickListener(null);
    }
  }
}
