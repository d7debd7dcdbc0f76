/*
 * Shows and edits the signed-in user's profile. initData sets the title and starts a chain that
 * loads two showcase lists, communities and then buildings, into the shared list, which
 * bindShowBudilingCommunity renders as tags; a RefreshEvent runs that chain again. onResume
 * fetches the user while isReLoading is set, stores it in user and in preferences, renders it with
 * setUserInfo and posts a UserRefreshEvent. onClick dispatches each bound row to a child screen, a
 * picker popup or the image chooser. The picker, upload and activity-result paths send an update,
 * and on success they call getUserInfo again so that the screen shows the server's values.
 */
package com.velnono.mobile.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velnono.mobile.R;
import com.velnono.mobile.client.APP;
import com.velnono.mobile.client.T;
import com.velnono.mobile.client.TResult;
import com.velnono.mobile.event.RefreshEvent;
import com.velnono.mobile.event.UserRefreshEvent;
import com.velnono.mobile.model.BuildingResult;
import com.velnono.mobile.model.CityBean;
import com.velnono.mobile.model.ShowBuildingResult;
import com.velnono.mobile.model.UserResult;
import com.velnono.mobile.model.WheelBean;
import com.velnono.mobile.presenter.GetUserInfoPresenter;
import com.velnono.mobile.presenter.GetWxShowBuildingListPresenter;
import com.velnono.mobile.presenter.GetWxShowcommunityListPresenter;
import com.velnono.mobile.presenter.UserUpdateBirthdayPresenter;
import com.velnono.mobile.presenter.UserUpdateEmployerPresenter;
import com.velnono.mobile.presenter.UserUpdateHometownPresenter;
import com.velnono.mobile.utils.FileParams;
import com.velnono.mobile.utils.UploadApiUtils;
import com.velnono.mobile.utils.Utils;
import com.velnono.mobile.view.BirthdaySelectPopupWindow;
import com.velnono.mobile.view.LineBreakLayout;
import com.velnono.mobile.view.LoadingDataView;
import com.velnono.mobile.view.RoundedImageView;
import com.velnono.mobile.view.SelectImagPopupWindow;
import com.velnono.mobile.view.widget.SelectedListtener;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import com.android.volley.VolleyError;
import wrishband.rio.helper.json.G;

/**
 * Fields are package-private because UserInfoActivity$$ViewBinder assigns them directly; they are
 * null before binding and after unbinding.
 */
public class UserInfoActivity extends BaseActivity {

    @BindView(R.id.content_layout)
    View content_layout;

    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.amount_seekbar)
    SeekBar amount_seekbar;

    @BindView(R.id.finish_part)
    TextView finish_part;

    @BindView(R.id.personal_setting_arrow_icon)
    RoundedImageView personal_setting_arrow_icon;

    @BindView(R.id.real_name_tag)
    TextView real_name_tag;
    @BindView(R.id.real_name)
    TextView real_name;

    @BindView(R.id.birthday)
    TextView birthday;

    @BindView(R.id.company)
    TextView company;

    @BindView(R.id.card_certification)
    TextView card_certification;

    @BindView(R.id.user_phone)
    TextView user_phone;

    @BindView(R.id.serice_city)
    TextView serice_city;

    @BindView(R.id.wx_bing_tag)
    TextView wx_bing_tag;

    @BindView(R.id.wx_bing)
    TextView wx_bing;

    @BindView(R.id.wx_no)
    TextView wx_no;

    @BindView(R.id.wx_qrcode)
    TextView wx_qrcode;

    @BindView(R.id.work_year)
    TextView work_year;

    @BindView(R.id.most_serice)
    TextView most_serice;

    @BindView(R.id.most_serice_tag)
    LineBreakLayout most_serice_tag;

    @BindView(R.id.most_district)
    TextView most_district;

    @BindView(R.id.most_district_tag)
    LineBreakLayout most_district_tag;

    @BindView(R.id.hometown)
    TextView hometown;

    @BindView(R.id.tag)
    TextView tag;

    @BindView(R.id.tag_tag)
    LineBreakLayout tag_tag;

    @BindView(R.id.intro)
    TextView intro;

    @BindView(R.id.intro_content)
    TextView intro_content;

    /**
     * Stays null until the first successful fetch, which is why onClick checks Utils.notNull(user)
     * before reading any of its fields.
     */
    UserResult.User user = null;

    /**
     * Guards the reload in onResume. onResume also runs when the user returns from a child screen,
     * so edits made there show up when this screen resumes.
     */
    boolean isReLoading = true;

    /**
     * Starts the screen with no extras and no request code, so onActivityResult is not reached
     * through this entry point.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, UserInfoActivity.class);
        context.startActivity(intent);
    }

    /**
     * The layout must contain every id that the view binder requires, or binding fails when the
     * content is set.
     */
    @Override
    public int getContentViewId() {
        return R.layout.layout_user_info;
    }

    /**
     * Only the showcase lists are loaded here. The user itself is loaded by onResume, which the
     * Activity lifecycle runs after creation.
     */
    @Override
    public void initData() {
        title.setText("我的资料");
        getShowCommmunityList();
    }


    @Override
    protected void onResume() {
        super.onResume();
        if (isReLoading) {
            getUserInfo();
        }
    }

    /**
     * Runs asynchronously. A response is accepted only when T.isSuccess passes and result is
     * non-null; otherwise the screen keeps whatever it showed before. onFail only defers to the
     * presenter's default handling.
     */
    private void getUserInfo() {
        new GetUserInfoPresenter() {
            @Override
            public void onSuccess(UserResult data) {
                super.onSuccess(data);
                if (T.isSuccess(data) && Utils.notNull(data.result)) {
                    // The field is written first because setUserInfo reads user rather than taking
                    // a parameter. The event is posted only after the preference write.
                    UserInfoActivity.this.user = data.result;
                    APP.getPref().setUser(user);
                    setUserInfo();
                    EventBus.getDefault().post(new UserRefreshEvent());
                }
            }

            @Override
            public void onFail(Exception exception) {
                super.onFail(exception);
            }
        }.async();
    }

    /**
     * Copies user into the views. Progress is updated only for a positive infoPercent: 60 sets the
     * seek bar to 60 and the text to 资料完成度60%, while 0 or null leaves both as they were.
     */
    private void setUserInfo() {
        if (Utils.notNull(user)) {
            if (Utils.notNull(user.infoPercent) && user.infoPercent > 0) {
                amount_seekbar.setProgress(user.infoPercent);
                finish_part.setText("资料完成度" + user.infoPercent + "%");
            }

            T.setHeadImage(personal_setting_arrow_icon, user.userLogo);

            real_name.setText(user.realName);
            // Only nameAuditing == 1 shows the verified label; every other value, including 0,
            // shows the unverified one. businessCardAuditing below follows the same rule.
            real_name_tag.setText((user.nameAuditing == 1) ? "已实名认证" : "未实名认证");
            birthday.setText(user.birthday);

            company.setText(user.companyName);
            card_certification.setText((user.businessCardAuditing == 1) ? "已认证" : "未认证");
            user_phone.setText(user.tel);
            serice_city.setText(user.cityName);
            // The bound/unbound label depends on openId, while the nickname row is shown only when
            // weixinNickName is present, so the two can disagree.
            wx_bing_tag.setText(Utils.notNull(user.openId) ? "已绑定" : "未绑定");
            if (Utils.notNull(user.weixinNickName)) {
                wx_bing.setText(user.weixinNickName);
                wx_bing.setVisibility(View.VISIBLE);
            } else {
                wx_bing.setVisibility(View.GONE);
            }
            wx_no.setText(user.weixinNo);
            wx_qrcode.setText(Utils.notNull(user.weixinQrUrl) ? "已上传" : "");

            work_year.setText(user.enterProfessionDate);

            // The row label reads 修改 when a value exists and is blank otherwise; the tag and intro
            // rows below use the same pattern.
            most_serice.setText((Utils.notNull(user.beGoodAt)) ? "修改" : "");

            if (Utils.notNull(user.beGoodAt)) {
                // beGoodAt is a comma-separated string: "a,b" becomes the labels a and b.
                // Arrays.asList returns a fixed-size list, which is passed straight to setLables.
                List<String> list = Arrays.asList(user.beGoodAt.split(","));
                most_serice_tag.setVisibility(View.VISIBLE);
                most_serice_tag.setLables(2, list);
            } else {
                most_serice_tag.setVisibility(View.GONE);
            }

        }
        hometown.setText(user.homeTown);

        tag.setText((Utils.notNull(user.tag)) ? "修改" : "");

        if (Utils.notNull(user.tag)) {
            List<String> tagList = new ArrayList<>();
            // Tags are split on "-" first and then each part on ",": "a,b-c" gives "a,b" and "c",
            // then a, b and c, so both separators produce a flat list of labels.
            List<String> list = Arrays.asList(user.tag.split("-"));
            if (Utils.notNullWithListSize(list)) {
                for (String part : list) {
                    tagList.addAll(Arrays.asList(part.split(",")));
                }
            }
            tag_tag.setVisibility(View.VISIBLE);
            tag_tag.setLables(2, tagList);
        } else {
            tag_tag.setVisibility(View.GONE);
        }

        intro.setText((Utils.notNull(user.introduction)) ? "修改" : "");
        // The intro text is shown only when present, and the row collapses otherwise. onClick
        // later reads this TextView back when opening the intro editor.
        if (Utils.notNull(user.introduction)) {
            intro_content.setText(user.introduction);
            intro_content.setVisibility(View.VISIBLE);
        } else {
            intro_content.setVisibility(View.GONE);
        }
    }

    /**
     * Receives the image paths chosen through the chooser in the base activity; a null list skips
     * the upload.
     */
    @Override
    public void onSelectImageCallback(ArrayList<String> pathImages) {
        super.onSelectImageCallback(pathImages);
        if (Utils.notNull(pathImages)) {
            imageUpLoad(pathImages);
        }
    }

    private void imageUpLoad(ArrayList<String> pathImages) {
        // Each path becomes a FileParams with the form field userlogo and the file name head.png,
        // and all of them go in a single upload request.
        ArrayList<FileParams> list = new ArrayList();
        for (String pathImage : pathImages) {
            list.add(new FileParams(pathImage, "userlogo", "head.png"));
        }
        // The progress dialog is hidden on both the response path and the error path, so it cannot
        // stay on screen after the request ends.
        LoadingDataView.getInstance().showProgressDialog(UserInfoActivity.this);
        UploadApiUtils.uploadImg(list, "/brokerapp/my/updateuserlogo", new UploadApiUtils.ResponseListener() {
            @Override
            public void onResponse(String response) {
                LoadingDataView.getInstance().hideProgressDialog(UserInfoActivity.this);
                // The raw response is parsed into TResult. On success the user is fetched again,
                // so the new logo appears through setHeadImage in setUserInfo.
                TResult data = G.toObject(response, TResult.class);
                if (T.isSuccess(data)) {
                    getUserInfo();
                    Utils.showToast(UserInfoActivity.this, "上传成功");
                } else {
                    Utils.showToast(UserInfoActivity.this, "图片上传失败");
                }
            }

            @Override
            public void onErrorResponse(VolleyError error) {
                Utils.showToast(UserInfoActivity.this, "图片上传失败!");
                LoadingDataView.getInstance().hideProgressDialog(UserInfoActivity.this);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    /**
     * 弹出选择图片框
     */
    public void showPopupWindow() {
        SelectImagPopupWindow window = new SelectImagPopupWindow(UserInfoActivity.this);
        window.setOnSelectImagWindowListener(new SelectImagPopupWindow.SelectImagWindowListener() {
            @Override
            public void onCamerClick(SelectImagPopupWindow pw) {
                checkCameraPremission();
            }

            @Override
            public void onPicClick(SelectImagPopupWindow pw) {
                checkPhotoPremission();
            }

            @Override
            public void onCancelClick(SelectImagPopupWindow pw) {

            }

            @Override
            public void onPopWindowDismiss(SelectImagPopupWindow pw) {

            }
        });
        window.show();
    }


    private void selectedBirthday() {
        // The popup is preset with the birthday currently shown. onSelect has no work to do,
        // because the date comes through onBirthDaySelect.
        BirthdaySelectPopupWindow birthdaySelectPopupWindow = new BirthdaySelectPopupWindow(UserInfoActivity.this, new SelectedListtener() {
            @Override
            public void onSelect(WheelBean bean) {

            }

            @Override
            public void onBirthDaySelect(String yeah, final String month, final String day) {
                // The TextView is written before the update is sent because getBirthday reads the
                // value back from it; for example, 1990, 05 and 01 give 1990-05-01.
                birthday.setText(yeah + "-" + month + "-" + day);

                // The update runs through sync() rather than async(). On success the whole user is
                // fetched again.
                new UserUpdateBirthdayPresenter() {
                    @Override
                    public void onSuccess(TResult data) {
                        super.onSuccess(data);
                        if (T.isSuccess(data)) {
                            getUserInfo();
                        }
                    }

                    @Override
                    public void onFail(Exception exception) {
                        super.onFail(exception);
                    }

                    @Override
                    public String getBirthday() {
                        return birthday.getText().toString();
                    }
                }.sync();
            }
        }, birthday.getText().toString());
        birthdaySelectPopupWindow.showAtLocation(content_layout, Gravity.BOTTOM, 0, 0);
    }

    private void selectedEmployer() {
        // Reuses the birthday date popup to choose the date the user entered the profession,
        // preset from the text of work_year.
        BirthdaySelectPopupWindow birthdaySelectPopupWindow = new BirthdaySelectPopupWindow(UserInfoActivity.this, new SelectedListtener() {
            @Override
            public void onSelect(WheelBean bean) {

            }

            @Override
            public void onBirthDaySelect(String yeah, final String month, final String day) {


                // Unlike the birthday path, work_year is not written here. The value is built from
                // the selected parts, and the row changes only when getUserInfo re-renders it
                // after a successful update.
                new UserUpdateEmployerPresenter() {
                    @Override
                    public void onSuccess(TResult data) {
                        super.onSuccess(data);
                        if (T.isSuccess(data)) {
                            getUserInfo();
                        }
                    }

                    @Override
                    public void onFail(Exception exception) {
                        super.onFail(exception);
                    }

                    @Override
                    public String getenterprofessiondate() {
                        return yeah + "-" + month + "-" + day;
                    }
                }.sync();
            }
        }, work_year.getText().toString());
        birthdaySelectPopupWindow.showAtLocation(content_layout, Gravity.BOTTOM, 0, 0);
    }

    /**
     * The listed ids must match the click bindings in the view binder. Each case reads user
     * through a null check and passes null to the child screen when a value is missing.
     */
    @OnClick({R.id.btn_left, R.id.wx_qrcode_layout, R.id.real_name_layout, R.id.birthday_layout,
            R.id.card_certification_layout, R.id.company_layout, R.id.wx_bing_layout, R.id.upload_head_layout,
            R.id.wx_no_layout, R.id.work_year_layout, R.id.most_serice_layout, R.id.most_district_layout,
            R.id.hometown_layout, R.id.serice_city_layout, R.id.tag_layout, R.id.intro_layout})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_left:
                finish();
                break;
            case R.id.wx_qrcode_layout:
                // The QR-code screen receives the current URL, or null when none is uploaded.
                String url = null;
                if (Utils.notNull(user) && Utils.notNull(user.weixinQrUrl)) {
                    url = user.weixinQrUrl;
                }
                UserUploadQrcodeActivity.start(UserInfoActivity.this, url);
                break;
            case R.id.real_name_layout:
                UserRealNameActivity.start(UserInfoActivity.this);
                break;
            case R.id.card_certification_layout:
                UserUploadCardActivity.start(UserInfoActivity.this, Utils.notNull(user) ? user.businessCardUrl : null,
                        Utils.notNull(user) ? user.companyName : null);
                break;
            case R.id.upload_head_layout:
                showPopupWindow();
                break;
            case R.id.birthday_layout:
                selectedBirthday();
                break;
            case R.id.company_layout:
                // A user who has a store name and an org id opens that store's detail screen;
                // anyone else, including a null user, opens the store selection list.
                if (Utils.notNull(user) && Utils.notNull(user.storeName) && Utils.notNull(user.orgId)) {
                    StoreDetailActivity.start(this, user.orgId);
                } else {
                    UserSelecteStoreListActivity.start(UserInfoActivity.this);
                }
                break;
            case R.id.wx_bing_layout:
                String openId = null;
                if (Utils.notNull(user) && Utils.notNull(user.openId)) {
                    openId = user.openId;
                }
                UserWxNumberBingActivity.start(UserInfoActivity.this, Utils.notNull(user) ? user.weixinNickName : null, openId);
                break;
            case R.id.wx_no_layout:

                String no = null;
                if (Utils.notNull(user) && Utils.notNull(user.weixinNo)) {
                    no = user.weixinNo;
                }
                UserUpdateWxNumberActivity.start(UserInfoActivity.this, no);
                break;
            case R.id.work_year_layout:
                selectedEmployer();
                break;
            case R.id.most_serice_layout:
                String beGoodAt = null;
                if (Utils.notNull(user) && Utils.notNull(user.beGoodAt)) {
                    beGoodAt = user.beGoodAt;
                }
                UserBeGoodAtSelectActivity.start(UserInfoActivity.this, beGoodAt);
                break;
            case R.id.most_district_layout:
                WXBuildingCommunityActivity.start(UserInfoActivity.this);
                break;
            case R.id.hometown_layout:
                SelectedCityListActivity.start(UserInfoActivity.this, Utils.notNull(user) ? user.cityName : null);
                break;
            case R.id.tag_layout:
                UserTagSelectActivity.start(UserInfoActivity.this, Utils.notNull(user) ? user.tag : null);
                break;
            case R.id.intro_layout:
                // Passes the text the intro row is displaying rather than user.introduction.
                UserUpdateIntroActivity.start(UserInfoActivity.this, intro_content.getText().toString());
                break;
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Acts only on RESULT_OK with request code 777 and a cityBean extra; any other result is
        // left to the base class call above.
        if (resultCode == Activity.RESULT_OK && requestCode == 777
                && Utils.notNull(data.getSerializableExtra("cityBean"))) {//家乡
            final CityBean cityBean = (CityBean) data.getSerializableExtra("cityBean");
            // The chosen city appears at once, before the server confirms it. A successful update
            // then fetches the user again so the row reflects the stored value.
            hometown.setText(cityBean.cityName);

            new UserUpdateHometownPresenter() {
                @Override
                public void onSuccess(TResult data) {
                    super.onSuccess(data);
                    if (T.isSuccess(data)) {
                        getUserInfo();
                    }
                }

                @Override
                public void onFail(Exception exception) {
                    super.onFail(exception);
                }

                @Override
                public String gethometown() {
                    return cityBean.cityName;
                }
            }.async();
        }
    }

    private void getShowCommmunityList() {
        // Both outcomes clear list and then call getShowBuildingList, so the two requests run one
        // after the other. A failed community request still lets the building list load.
        new GetWxShowcommunityListPresenter() {
            @Override
            public void onFail(Exception exception) {
                super.onFail(exception);
                list.clear();
                getShowBuildingList();
            }

            @Override
            public void onSuccess(ShowBuildingResult data) {
                super.onSuccess(data);
                list.clear();
                if (T.isSuccess(data) && Utils.notNullWithListSize(data.result)) {
                    for (BuildingResult.BuildingDetail buildingDetail : data.result) {
                        list.add(buildingDetail);
                    }
                }
                getShowBuildingList();
            }
        }.async();
    }

    /**
     * Shared by the two loaders and read by bindShowBudilingCommunity. The community step fills it
     * first and the building step appends, so two communities and three buildings give five names.
     */
    ArrayList<BuildingResult.BuildingDetail> list = new ArrayList<>();

    /**
     * Appends without clearing and relies on the community step having done so. Rendering runs on
     * failure too, so the row still reflects whatever the community step left in list.
     */
    private void getShowBuildingList() {
        new GetWxShowBuildingListPresenter() {
            @Override
            public void onFail(Exception exception) {
                super.onFail(exception);
                bindShowBudilingCommunity();
            }

            @Override
            public void onSuccess(ShowBuildingResult data) {
                super.onSuccess(data);
                if (T.isSuccess(data) && Utils.notNullWithListSize(data.result)) {
                    list.addAll(data.result);
                }
                bindShowBudilingCommunity();
            }
        }.async();
    }

    /**
     * Builds one label per entry, in list order, from its name. An empty list hides the tag layout
     * and blanks the row label.
     */
    private void bindShowBudilingCommunity() {
        most_district.setText((Utils.notNullWithListSize(list)) ? "修改" : "");
        if (Utils.notNullWithListSize(list)) {
            most_district_tag.setVisibility(View.VISIBLE);
            ArrayList<String> arrayList = new ArrayList<>();
            for (BuildingResult.BuildingDetail detail : list) {
                arrayList.add(detail.name);
            }
            most_district_tag.setLables(2, arrayList);
        } else {
            most_district_tag.setVisibility(View.GONE);
        }
    }

    /**
     * EventBus calls this on the main thread, as its method name requests. It reruns only the
     * showcase-list chain; the user profile is not fetched again.
     */
    public void onEventMainThread(RefreshEvent event) {
        getShowCommmunityList();
    }
}
