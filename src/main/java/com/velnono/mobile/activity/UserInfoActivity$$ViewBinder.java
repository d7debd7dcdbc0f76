/*
 * Binds UserInfoActivity's view fields and click handlers from a layout source, and returns an
 * unbinder that undoes both. bind looks up each required view through the Finder, casts it to the
 * field's declared type and assigns it to the target. For sixteen clickable rows it installs a
 * DebouncingOnClickListener that forwards to target.onClick, and records that view in the
 * InnerUnbinder so the listener can be removed later. InnerUnbinder.unbind may run only once: it
 * nulls all twenty-six bound fields, clears the sixteen listeners and then drops its target
 * reference.
 */
package com.velnono.mobile.activity;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.velnono.mobile.R;
import com.velnono.mobile.view.LineBreakLayout;
import com.velnono.mobile.view.RoundedImageView;

/**
 * The type bound lets a subclass of UserInfoActivity reuse these bindings, and the fields are
 * written directly, so the binder must stay in the activity's package while the fields are
 * package-private.
 */
public class UserInfoActivity$$ViewBinder<T extends UserInfoActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so that each click view can be stored in it as
    // soon as it is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // content_layout is declared as a plain View, so no cast is needed. The description string is
    // what findRequiredView puts in its exception when the id is missing from source, so a layout
    // without this id fails here at bind time rather than later with a null field.
    view = finder.findRequiredView(source, R.id.content_layout, "field 'content_layout'");
    target.content_layout = view;
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    // castView checks the found view against the field's type, TextView here, and fails with the
    // same description on a mismatch. Changing a field's type in the activity therefore requires
    // the layout element to match.
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.amount_seekbar, "field 'amount_seekbar'");
    target.amount_seekbar = finder.castView(view, R.id.amount_seekbar, "field 'amount_seekbar'");
    view = finder.findRequiredView(source, R.id.finish_part, "field 'finish_part'");
    target.finish_part = finder.castView(view, R.id.finish_part, "field 'finish_part'");
    view = finder.findRequiredView(source, R.id.personal_setting_arrow_icon, "field 'personal_setting_arrow_icon'");
    target.personal_setting_arrow_icon = finder.castView(view, R.id.personal_setting_arrow_icon, "field 'personal_setting_arrow_icon'");
    view = finder.findRequiredView(source, R.id.real_name_tag, "field 'real_name_tag'");
    target.real_name_tag = finder.castView(view, R.id.real_name_tag, "field 'real_name_tag'");
    view = finder.findRequiredView(source, R.id.real_name, "field 'real_name'");
    target.real_name = finder.castView(view, R.id.real_name, "field 'real_name'");
    view = finder.findRequiredView(source, R.id.birthday, "field 'birthday'");
    target.birthday = finder.castView(view, R.id.birthday, "field 'birthday'");
    view = finder.findRequiredView(source, R.id.company, "field 'company'");
    target.company = finder.castView(view, R.id.company, "field 'company'");
    view = finder.findRequiredView(source, R.id.card_certification, "field 'card_certification'");
    target.card_certification = finder.castView(view, R.id.card_certification, "field 'card_certification'");
    view = finder.findRequiredView(source, R.id.user_phone, "field 'user_phone'");
    target.user_phone = finder.castView(view, R.id.user_phone, "field 'user_phone'");
    view = finder.findRequiredView(source, R.id.serice_city, "field 'serice_city'");
    target.serice_city = finder.castView(view, R.id.serice_city, "field 'serice_city'");
    view = finder.findRequiredView(source, R.id.wx_bing_tag, "field 'wx_bing_tag'");
    target.wx_bing_tag = finder.castView(view, R.id.wx_bing_tag, "field 'wx_bing_tag'");
    view = finder.findRequiredView(source, R.id.wx_bing, "field 'wx_bing'");
    target.wx_bing = finder.castView(view, R.id.wx_bing, "field 'wx_bing'");
    view = finder.findRequiredView(source, R.id.wx_no, "field 'wx_no'");
    target.wx_no = finder.castView(view, R.id.wx_no, "field 'wx_no'");
    view = finder.findRequiredView(source, R.id.wx_qrcode, "field 'wx_qrcode'");
    target.wx_qrcode = finder.castView(view, R.id.wx_qrcode, "field 'wx_qrcode'");
    view = finder.findRequiredView(source, R.id.work_year, "field 'work_year'");
    target.work_year = finder.castView(view, R.id.work_year, "field 'work_year'");
    view = finder.findRequiredView(source, R.id.most_serice, "field 'most_serice'");
    target.most_serice = finder.castView(view, R.id.most_serice, "field 'most_serice'");
    view = finder.findRequiredView(source, R.id.most_serice_tag, "field 'most_serice_tag'");
    target.most_serice_tag = finder.castView(view, R.id.most_serice_tag, "field 'most_serice_tag'");
    view = finder.findRequiredView(source, R.id.most_district, "field 'most_district'");
    target.most_district = finder.castView(view, R.id.most_district, "field 'most_district'");
    view = finder.findRequiredView(source, R.id.most_district_tag, "field 'most_district_tag'");
    target.most_district_tag = finder.castView(view, R.id.most_district_tag, "field 'most_district_tag'");
    view = finder.findRequiredView(source, R.id.hometown, "field 'hometown'");
    target.hometown = finder.castView(view, R.id.hometown, "field 'hometown'");
    view = finder.findRequiredView(source, R.id.tag, "field 'tag'");
    target.tag = finder.castView(view, R.id.tag, "field 'tag'");
    view = finder.findRequiredView(source, R.id.tag_tag, "field 'tag_tag'");
    target.tag_tag = finder.castView(view, R.id.tag_tag, "field 'tag_tag'");
    view = finder.findRequiredView(source, R.id.intro, "field 'intro'");
    target.intro = finder.castView(view, R.id.intro, "field 'intro'");
    view = finder.findRequiredView(source, R.id.intro_content, "field 'intro_content'");
    target.intro_content = finder.castView(view, R.id.intro_content, "field 'intro_content'");
    // Click bindings begin here. The description names the method, not a field, because a missing
    // id is reported against onClick. Each view is saved in the unbinder before its listener is
    // set, which is what lets unbind detach it.
    view = finder.findRequiredView(source, R.id.btn_left, "method 'onClick'");
    unbinder.btnLeftView = view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a rapid double
    // tap runs doClick once rather than opening two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every one of the sixteen listeners forwards to the same target.onClick, which tells the
        // rows apart by view id. The final target is captured, so each listener keeps the activity
        // reachable until unbind clears it.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.upload_head_layout, "method 'onClick'");
    unbinder.uploadHeadLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.real_name_layout, "method 'onClick'");
    unbinder.realNameLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.birthday_layout, "method 'onClick'");
    unbinder.birthdayLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.card_certification_layout, "method 'onClick'");
    unbinder.cardCertificationLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.company_layout, "method 'onClick'");
    unbinder.companyLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.wx_bing_layout, "method 'onClick'");
    unbinder.wxBingLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.wx_no_layout, "method 'onClick'");
    unbinder.wxNoLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.wx_qrcode_layout, "method 'onClick'");
    unbinder.wxQrcodeLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.work_year_layout, "method 'onClick'");
    unbinder.workYearLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.most_serice_layout, "method 'onClick'");
    unbinder.mostSericeLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.most_district_layout, "method 'onClick'");
    unbinder.mostDistrictLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.hometown_layout, "method 'onClick'");
    unbinder.hometownLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.serice_city_layout, "method 'onClick'");
    unbinder.sericeCityLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tag_layout, "method 'onClick'");
    unbinder.tagLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.intro_layout, "method 'onClick'");
    unbinder.introLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The returned unbinder is the only handle for undoing these bindings. A caller that discards
    // it cannot clear the fields or listeners afterwards.
    return unbinder;
  }

  /**
   * Subclasses can override this to return their own InnerUnbinder subclass, which can then extend
   * unbind(T) with extra cleanup.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the bound activity and every view that received a click listener, so that all bindings
   * can be reversed together.
   */
  protected static class InnerUnbinder<T extends UserInfoActivity> implements Unbinder {
    /**
     * Doubles as the bound/unbound flag: it is non-null from construction until unbind runs, and
     * null afterwards.
     */
    private T target;

    /**
     * These package-private view fields are assigned by bind, one for each click binding, and are
     * read only by unbind(T) to detach listeners.
     */
    View btnLeftView;

    View uploadHeadLayoutView;

    View realNameLayoutView;

    View birthdayLayoutView;

    View cardCertificationLayoutView;

    View companyLayoutView;

    View wxBingLayoutView;

    View wxNoLayoutView;

    View wxQrcodeLayoutView;

    View workYearLayoutView;

    View mostSericeLayoutView;

    View mostDistrictLayoutView;

    View hometownLayoutView;

    View sericeCityLayoutView;

    View tagLayoutView;

    View introLayoutView;

    /**
     * Only the target is set here; the view fields are filled in afterwards by bind.
     */
    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call throws instead of silently doing nothing, so a double unbind surfaces as an
      // error.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // Cleanup runs before the reference is dropped, because unbind(T) needs the target to null
      // its fields.
      unbind(target);
      target = null;
    }

    /**
     * Nulls every bound field so that the activity no longer holds views after unbinding. It then
     * detaches the click listeners, whose anonymous classes capture the target.
     */
    protected void unbind(T target) {
      target.content_layout = null;
      target.title = null;
      target.amount_seekbar = null;
      target.finish_part = null;
      target.personal_setting_arrow_icon = null;
      target.real_name_tag = null;
      target.real_name = null;
      target.birthday = null;
      target.company = null;
      target.card_certification = null;
      target.user_phone = null;
      target.serice_city = null;
      target.wx_bing_tag = null;
      target.wx_bing = null;
      target.wx_no = null;
      target.wx_qrcode = null;
      target.work_year = null;
      target.most_serice = null;
      target.most_serice_tag = null;
      target.most_district = null;
      target.most_district_tag = null;
      target.hometown = null;
      target.tag = null;
      target.tag_tag = null;
      target.intro = null;
      target.intro_content = null;

      // Setting the listener to null removes the forwarding listener from the view. The view
      // references in this unbinder stay set, but the released target is no longer reachable
      // through them.
      btnLeftView.setOnClickListener(null);

      uploadHeadLayoutView.setOnClickListener(null);

      realNameLayoutView.setOnClickListener(null);

      birthdayLayoutView.setOnClickListener(null);

      cardCertificationLayoutView.setOnClickListener(null);

      companyLayoutView.setOnClickListener(null);

      wxBingLayoutView.setOnClickListener(null);

      wxNoLayoutView.setOnClickListener(null);

      wxQrcodeLayoutView.setOnClickListener(null);

      workYearLayoutView.setOnClickListener(null);

      mostSericeLayoutView.setOnClickListener(null);

      mostDistrictLayoutView.setOnClickListener(null);

      hometownLayoutView.setOnClickListener(null);

      sericeCityLayoutView.setOnClickListener(null);

      tagLayoutView.setOnClickListener(null);

      introLayoutView.setOnClickListener(null);
    }
  }
}
