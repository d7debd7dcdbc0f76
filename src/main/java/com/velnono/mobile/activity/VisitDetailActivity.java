/*
 * Shows one visitor's profile and visit history, looked up by the openId passed through the launch
 * Intent. initData sets up the history list and, when an openId is present, starts two
 * asynchronous presenter requests. The detail request stores its result in detail, and setData
 * copies it into the header views. The history request stores rows in list, and bindListData
 * chooses between the list and the fail view. Both callbacks call their binding method on failure
 * as well, so the progress dialog is hidden and the empty view is shown. onClick sends the buttons
 * to go back, edit, add a remark, or open a call/WeChat popup that reads detail.
 */
package com.velnono.mobile.activity;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velnono.mobile.R;
import com.velnono.mobile.adapter.VisitHistoryListAdapter;
import com.velnono.mobile.model.BrokerFollowResult;
import com.velnono.mobile.model.BrokerIdIn7DayResult;
import com.velnono.mobile.model.BrokerVisitDetailResult;
import com.velnono.mobile.model.BrokerVisitHistoryResult;
import com.velnono.mobile.presenter.BrokerVisitDetailPresenter;
import com.velnono.mobile.presenter.BrokerVisitHistoryPresenter;
import com.velnono.mobile.utils.Utils;
import com.velnono.mobile.view.LoadingDataView;
import com.velnono.mobile.view.RoundedImageView;
import com.velnono.mobile.view.SelectVisitPopupWindow;

import java.util.ArrayList;

public class VisitDetailActivity extends BaseActivity {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.name_tv)
    TextView name_tv;
    @BindView(R.id.header_iv)
    RoundedImageView header_iv;
    @BindView(R.id.phone_tv)
    TextView phone_tv;
    @BindView(R.id.wx_bing_state)
    TextView wx_bing_state;
    @BindView(R.id.history_list)
    RecyclerView history_list;
    @BindView(R.id.fail_view)
    View fail_view;

    VisitHistoryListAdapter mVisitHistoryListAdapter;
    /**
     * Stays null until a successful history reply carries at least one row. bindListData treats
     * null and empty the same way.
     */
    ArrayList<BrokerIdIn7DayResult.BrokerIdIn7DayDetail> list;
    /**
     * Stays null until a successful detail reply arrives. setData and the edit and tel branches of
     * onClick check for that.
     */
    BrokerFollowResult.BrokerFollowDetail detail;
    String openId;

    @Override
    public int getContentViewId() {
        return R.layout.layout_visit_detail;
    }

    /**
     * The extra key "openId" must match the key that initData reads back.
     */
    public static void start(Context context, String openId) {
        Intent intent = new Intent(context, VisitDetailActivity.class);
        intent.putExtra("openId", openId);
        context.startActivity(intent);
    }

    @Override
    public void initData() {
        title.setText("访客详情");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        history_list.setHasFixedSize(true);
        history_list.setLayoutManager(linearLayoutManager);
        mVisitHistoryListAdapter = new VisitHistoryListAdapter(this);
        history_list.setAdapter(mVisitHistoryListAdapter);
        // With no openId, no request is made and no progress dialog is shown. The list and
        // fail_view then keep their layout visibility.
        if (Utils.notNull(getIntent().getStringExtra("openId"))){
            openId=getIntent().getStringExtra("openId");
            getData();
            getHistoryList();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        
    }
    /**
     * Asks for page 1 with a count of 100 in one request. This screen has no further paging, so
     * rows beyond that count are not fetched.
     */
    private void getHistoryList() {
        new BrokerVisitHistoryPresenter() {
            public String getopenId() {
                return openId;
            }

            @Override
            public int getCount() {
                return 100;
            }

            @Override
            public int getPageNo() {
                return 1;
            }

            @Override
            public void onSuccess(BrokerVisitHistoryResult data) {
                super.onSuccess(data);
                // list is replaced only by a successful reply with a non-empty list. Otherwise it
                // keeps its previous value, which is null on the first call.
                if (com.velnono.mobile.client.T.isSuccess(data)) {
                    if (Utils.notNull(data.result)) {
                        if (Utils.notNullWithListSize(data.result.list)) {
                            list = data.result.list;
                        }
                    }
                }
                // Runs whatever the reply held, so an empty or failed status also switches to the
                // fail view.
                bindListData();
            }

            @Override
            public void onFail(Exception exception) {
                super.onFail(exception);
                bindListData();
            }
        }.async();
    }

    /**
     * Shows the rows when list has any, for example 3 rows: adapter filled, list visible, fail
     * view gone. Otherwise it hides the list and shows fail_view.
     */
    private void bindListData() {
        if (Utils.notNullWithListSize(list)) {
            mVisitHistoryListAdapter.setData(list);
            history_list.setVisibility(View.VISIBLE);
            fail_view.setVisibility(View.GONE);
        } else {
            history_list.setVisibility(View.GONE);
            fail_view.setVisibility(View.VISIBLE);
        }
    }

    private void getData() {
        // The dialog shown here is hidden in setData, which both the success and failure callbacks
        // call.
        LoadingDataView.getInstance().showProgressDialog(this);
        new BrokerVisitDetailPresenter() {
            public String getopenId() {
                return openId;
            }

            @Override
            public void onFail(Exception exception) {
                super.onFail(exception);
                setData();
            }

            @Override
            public void onSuccess(BrokerVisitDetailResult data) {
                super.onSuccess(data);
                if (com.velnono.mobile.client.T.isSuccess(data)) {
                    if (Utils.notNull(data.result)) {
                        detail = data.result;
                    }
                }
                // Also runs when the status check fails, so the dialog still closes.
                setData();

            }
        }.async();
    }

    /**
     * Hides the dialog before checking detail, so a failed load also dismisses it. A null detail
     * leaves the header texts as the layout set them.
     */
    private void setData() {
        LoadingDataView.getInstance().hideProgressDialog(this);
        if (Utils.notNull(detail)) {
            if (Utils.notNull(detail.name)) {
                name_tv.setText(detail.name);
            }
            // A non-null weixinTel shows the number with the linked label on a green background. A
            // null one shows the placeholder text with the unlinked label on a gray background.
            if (Utils.notNull(detail.weixinTel)) {
                phone_tv.setText(detail.weixinTel);
                wx_bing_state.setText("已关联");
                wx_bing_state.setBackgroundResource(R.drawable.icon_visit_green);
            } else {
                phone_tv.setText("暂无手机号码");
                wx_bing_state.setText("未关联");
                wx_bing_state.setBackgroundResource(R.drawable.icon_visit_gray);
            }
            com.velnono.mobile.client.T.setImage(header_iv, detail.logoUrl);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * One handler serves all four clickable ids, dispatching on the view id.
     */
    @OnClick({R.id.btn_left, R.id.edit_layout, R.id.remark_btn, R.id.tel_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_left:
                finish();
                break;
            case R.id.edit_layout:
                // Passes the loaded name and number, or empty text when none is on record.
                String editName = detail != null && Utils.notNull(detail.name) ? detail.name : "";
                String editPhone = detail != null && Utils.notNull(detail.weixinTel) ? detail.weixinTel : "";
                MineCustomerAddActivity.start(VisitDetailActivity.this, editName, editPhone);
                break;
            case R.id.remark_btn:
                RemarkAddActivity.start(VisitDetailActivity.this);
                break;
            case R.id.tel_btn:
                // the visitor's details may not have loaded
                if (detail == null) {
                    break;
                }
                // The popup gets the loaded number. Its listener reads detail again when an option
                // is picked.
                SelectVisitPopupWindow visitPopupWindow = new SelectVisitPopupWindow(VisitDetailActivity.this, detail.weixinTel);
                visitPopupWindow.setOnSelectImagWindowListener(new SelectVisitPopupWindow.SelectVisitPopupWindowListener() {
                    @Override
                    public void onTelClick(SelectVisitPopupWindow popupWindow) {
                        Utils.openTelDialog(VisitDetailActivity.this,detail.weixinTel);
                    }

                    @Override
                    public void onWxClick(SelectVisitPopupWindow popupWindow) {
                        // Puts detail.name on the clipboard, shows a toast, then asks
                        // Utils.getWechatApi to open WeChat.
                        ClipboardManager tvCopy = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                        tvCopy.setText(detail.name);
                        Utils.showToast(VisitDetailActivity.this, "复制微信成功，正在跳转微信");
                        Utils.getWechatApi(VisitDetailActivity.this);
                    }
                });
                visitPopupWindow.show();

                break;
        }
    }
}
