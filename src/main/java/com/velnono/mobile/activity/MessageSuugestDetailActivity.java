/*
 * Shows one feedback message. start passes the message's id as the "id" extra, and initData sets
 * up a three-column grid for the tags. When the extra passes Utils.notNull, get requests the
 * details asynchronously while a progress dialog shows. On success, setData fills the house,
 * client, broker and message views and hands the tag data to the adapter; on failure, a toast
 * appears. The dialog is hidden in both callbacks.
 */
package com.velnono.mobile.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velnono.mobile.R;
import com.velnono.mobile.adapter.MessageSuuegstTabAdapter;
import com.velnono.mobile.model.FeedbackMessageDetailResult;
import com.velnono.mobile.presenter.FeedBackDetailPresenter;
import com.velnono.mobile.utils.Utils;
import com.velnono.mobile.view.LoadingDataView;

public class MessageSuugestDetailActivity extends BaseActivity {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.category_list)
    RecyclerView category_list;
    @BindView(R.id.content_et)
    TextView content_et;
    @BindView(R.id.count_tv)
    TextView count_tv;
    @BindView(R.id.client_name)
    TextView client_name;
    @BindView(R.id.client_phone)
    TextView client_phone;
    @BindView(R.id.broker_name)
    TextView broker_name;
    @BindView(R.id.broker_phone)
    TextView broker_phone;
    @BindView(R.id.house_name)
    TextView house_name;
    /**
     * Holds the id read from the intent in initData; the presenter's getId returns it.
     */
    private String id;

    MessageSuuegstTabAdapter suuegstTabAdapter;

    /**
     * 入口
     *
     * @param context
     */
    public static void start(Context context, String id) {
        Intent intent = new Intent(context, MessageSuugestDetailActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    @Override
    public void initData() {
        title.setText("反馈信息");

        GridLayoutManager linearLayoutManager = new GridLayoutManager(this, 3);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        // Lays out the tag list with three items per row, top to bottom.
        GridLayoutManager manager = new GridLayoutManager(this, 3);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        //启用Item固定宽高，提升效率。
        category_list.setHasFixedSize(true);
        category_list.setLayoutManager(manager);
        suuegstTabAdapter = new MessageSuuegstTabAdapter(this);

        category_list.setAdapter(suuegstTabAdapter);

        // Without an id no request is sent, and the views keep their layout content.
        if (Utils.notNull(getIntent().getStringExtra("id"))) {
            id = getIntent().getStringExtra("id");
            get();
        }
    }

    @Override
    public int getContentViewId() {
        return R.layout.layout_message_suugest_detail;
    }

    @OnClick({R.id.btn_left})
    public void onClick(View view) {
        final int id = view.getId();
        switch (id) {
            case R.id.btn_left:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * 获取数据
     */
    private void get() {
        LoadingDataView.getInstance().showProgressDialog(this);

        // The progress dialog opened above is hidden only in onSuccess and onFail, so each path
        // must keep its hide call.
        new FeedBackDetailPresenter() {
            @Override
            public void onSuccess(FeedbackMessageDetailResult data) {
                super.onSuccess(data);
                // An unsuccessful response leaves the views unchanged and shows no toast; only
                // onFail reports an error to the user.
                if (com.velnono.mobile.client.T.isSuccess(data)) {
                    setData(data);
                }
                LoadingDataView.getInstance().hideProgressDialog(MessageSuugestDetailActivity.this);
            }

            @Override
            public void onFail(Exception e) {
                super.onFail(e);
                Utils.showToast(MessageSuugestDetailActivity.this, "获取失败!");
                LoadingDataView.getInstance().hideProgressDialog(MessageSuugestDetailActivity.this);
            }

            @Override
            public String getId() {
                return id;
            }
        }.async();
    }

    /**
     * 设置数据
     */
    private void setData(FeedbackMessageDetailResult result) {
        if (Utils.notNull(result)) {
            if (Utils.notNull(result.result)) {
                house_name.setText(result.result.buildingName);
                // The client and broker names get fixed prefixes, while the phones, house name and
                // message are set as received.
                client_name.setText("客户信息：" + result.result.name);
                client_phone.setText(result.result.tel);
                broker_name.setText("经纪人：" + result.result.brokerName);
                broker_phone.setText(result.result.brokerTel);
                content_et.setText(result.result.message);
                suuegstTabAdapter.setTag(result.result.tag);
            }
        }
    }

}
