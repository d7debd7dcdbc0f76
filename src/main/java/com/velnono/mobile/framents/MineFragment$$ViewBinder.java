/*
 * Wires MineFragment's view fields and click handlers to the views of a bound layout, and undoes
 * that wiring later. bind looks up seven views into the fragment's fields, then attaches a
 * listener to thirteen clickable views, each forwarding to the fragment's single onClick, and
 * records those thirteen views in an InnerUnbinder. The returned InnerUnbinder is the only handle
 * for reversal: its unbind nulls the seven fields and detaches the thirteen listeners, and it may
 * run once per bind.
 */
package com.velnono.mobile.framents;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.velnono.mobile.R;
import com.velnono.mobile.view.RoundedImageView;
import com.velnono.mobile.view.ViewFlow;

public class MineFragment$$ViewBinder<T extends com.velnono.mobile.framents.MineFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created first so that each clickable view can be recorded in it as soon as
    // its listener is attached.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws when the id is absent from source, and the quoted text names the
    // field in that error, so a layout missing any of these ids fails the whole bind.
    view = finder.findRequiredView(source, R.id.name_tv, "field 'name_tv'");
    // castView checks the found view against the field type and reports a mismatch using the same
    // quoted text rather than a bare ClassCastException.
    target.name_tv = (TextView) finder.castView(view, R.id.name_tv, "field 'name_tv'");
    view = finder.findRequiredView(source, R.id.company_tv, "field 'company_tv'");
    target.company_tv = (TextView) finder.castView(view, R.id.company_tv, "field 'company_tv'");
    view = finder.findRequiredView(source, R.id.real_name_state, "field 'real_name_state'");
    target.real_name_state = (TextView) finder.castView(view, R.id.real_name_state, "field 'real_name_state'");
    view = finder.findRequiredView(source, R.id.personal_setting_arrow_icon, "field 'personal_setting_arrow_icon'");
    target.personal_setting_arrow_icon = (RoundedImageView) finder.castView(view, R.id.personal_setting_arrow_icon, "field 'personal_setting_arrow_icon'");
    view = finder.findRequiredView(source, R.id.adv_layout, "field 'mAdvertView'");
    // mAdvertView is declared as a plain View on the fragment, so it is assigned without a cast.
    target.mAdvertView = view;
    view = finder.findRequiredView(source, R.id.adViewPager, "field 'mViewFlow'");
    target.mViewFlow = (ViewFlow) finder.castView(view, R.id.adViewPager, "field 'mViewFlow'");
    view = finder.findRequiredView(source, R.id.indicator, "field 'mIndicator'");
    target.mIndicator = (RadioGroup) finder.castView(view, R.id.indicator, "field 'mIndicator'");
    // Click-only views get no field on the fragment; the unbinder keeps them so unbind can clear
    // their listeners later.
    view = finder.findRequiredView(source, R.id.upload_head_layout, "method 'onClick'");
    unbinder.uploadHeadLayout = view;
    // The listener hands the tapped view to target.onClick, which dispatches on its id;
    // DebouncingOnClickListener filters rapid repeat taps before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.newhouse_cps, "method 'onClick'");
    unbinder.newhouseCps = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.contion, "method 'onClick'");
    unbinder.contion = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mine_like_building, "method 'onClick'");
    unbinder.mineLikeBuilding = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mine_suggest, "method 'onClick'");
    unbinder.mineSuggest = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.conection_service_layout, "method 'onClick'");
    unbinder.conectionServiceLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.product_suggest_layout, "method 'onClick'");
    unbinder.productSuggestLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.user_phone_layout, "method 'onClick'");
    unbinder.userPhoneLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.notify_layout, "method 'onClick'");
    unbinder.notifyLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.wx_qrcode_layout, "method 'onClick'");
    unbinder.wxQrcodeLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.out_phone_layout, "method 'onClick'");
    // MineFragment.onClick has no case for this id, so taps on this view reach its default branch
    // and do nothing.
    unbinder.outPhoneLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.my_store_layout, "method 'onClick'");
    unbinder.myStoreLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.setting_layout, "method 'onClick'");
    unbinder.settingLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  /**
   * Protected so that a subclass binder can supply an InnerUnbinder subclass that releases extra
   * bindings.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the fragment and every view that got a click listener, so that unbind can reach them
   * after bind has returned.
   */
  protected static class InnerUnbinder<T extends com.velnono.mobile.framents.MineFragment> implements Unbinder {
    /**
     * Nulled after the first unbind, so it doubles as the already-released flag.
     */
    private T target;

    View uploadHeadLayout;

    View newhouseCps;

    View contion;

    View mineLikeBuilding;

    View mineSuggest;

    View conectionServiceLayout;

    View productSuggestLayout;

    View userPhoneLayout;

    View notifyLayout;

    View wxQrcodeLayout;

    View outPhoneLayout;

    View myStoreLayout;

    View settingLayout;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call throws rather than touching the views of a layout that was already released.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Does the actual clearing; a subclass overriding it should call super so that these fields
     * and listeners are still released.
     */
    protected void unbind(T target) {
      target.name_tv = null;
      target.company_tv = null;
      target.real_name_state = null;
      target.personal_setting_arrow_icon = null;
      target.mAdvertView = null;
      target.mViewFlow = null;
      target.mIndicator = null;

      // Each forwarding listener holds a reference to target, so detaching them stops these views
      // from keeping the fragment reachable.
      uploadHeadLayout.setOnClickListener(null);
      newhouseCps.setOnClickListener(null);
      contion.setOnClickListener(null);
      mineLikeBuilding.setOnClickListener(null);
      mineSuggest.setOnClickListener(null);
      conectionServiceLayout.setOnClickListener(null);
      productSuggestLayout.setOnClickListener(null);
      userPhoneLayout.setOnClickListener(null);
      notifyLayout.setOnClickListener(null);
      wxQrcodeLayout.setOnClickListener(null);
      outPhoneLayout.setOnClickListener(null);
      myStoreLayout.setOnClickListener(null);
      settingLayout.setOnClickListener(null);
    }
  }
}
