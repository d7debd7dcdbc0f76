/*
 * Shows a list of rules fetched for one house. start passes a house id and an allowFlash flag as
 * extras; initData reads them back, sets up the RecyclerView over the shared settmentRules list
 * and requests the rules once. The request asks for page 1 with up to 100 entries, appends every
 * returned rule to settmentRules and notifies the adapter, which reads from that same list. A
 * progress dialog covers the request and is hidden on success and on failure. youg_layout's
 * visibility is set from allowFlash only when the request returns rules.
 */
package com.velnono.mobile.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velnono.mobile.R;
import com.velnono.mobile.adapter.SettmentRuleListAdapter;
import com.velnono.mobile.model.SettmentRuleListResult;
import com.velnono.mobile.presenter.SettmentRuleListPresenter;
import com.velnono.mobile.utils.Utils;
import com.velnono.mobile.view.LoadingDataView;

import java.util.ArrayList;

public class SettmentRuleListActivity extends BaseActivity {
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.yong_rule)
    TextView yong_rule;
    @BindView(R.id.youg_layout)
    LinearLayout youg_layout;
    @BindView(R.id.title)
    TextView title;

    String houseid;
    boolean allowFlash;
    SettmentRuleListAdapter settmentRuleListAdapter;

    /**
     * Shared with the adapter through setData, so appending here and calling notifyDataSetChanged
     * is how new rows appear.
     */
    ArrayList<SettmentRuleListResult.SettmentRule> settmentRules = new ArrayList<>();


    public static void start(Context context, boolean allowFlash, String houseid) {
        Intent intent = new Intent(context, SettmentRuleListActivity.class);
        intent.putExtra("houseid", houseid);
        intent.putExtra("allowFlash", allowFlash);
        context.startActivity(intent);
    }

    private void getSettmentRuleList() {
        LoadingDataView.getInstance().showProgressDialog(this);

        new SettmentRuleListPresenter() {
            @Override
            public void onSuccess(SettmentRuleListResult data) {
                super.onSuccess(data);
                if (com.velnono.mobile.client.T.isSuccess(data)) {

                    // A missing or empty list leaves both the rule list and youg_layout untouched.
                    if (Utils.notNull(data.result) && Utils.notNullWithListSize(data.result.list)) {
                        settmentRules.addAll(data.result.list);
                        settmentRuleListAdapter.notifyDataSetChanged();

                        youg_layout.setVisibility(allowFlash ? View.VISIBLE : View.GONE);
                    }
                }
                // Outside the success check so a response that fails T.isSuccess still dismisses
                // the dialog.
                LoadingDataView.getInstance().hideProgressDialog(SettmentRuleListActivity.this);

            }

            @Override
            public void onFail(Exception exception) {
                super.onFail(exception);
                LoadingDataView.getInstance().hideProgressDialog(SettmentRuleListActivity.this);
            }

            @Override
            public String gethouseId() {
                return houseid;
            }

            @Override
            public int getPageNo() {
                // Always the first page with room for 100 rules; no further pages are requested.
                return 1;
            }

            @Override
            public int getCount() {
                return 100;
            }
        }.async();
    }

    @Override
    public void initData() {
        title.setText("佣金方案");

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        recyclerview.setHasFixedSize(true);
        recyclerview.setLayoutManager(linearLayoutManager);

        // Attached before any data arrives, so the list starts empty and fills when the request
        // succeeds.
        settmentRuleListAdapter = new SettmentRuleListAdapter(this);
        settmentRuleListAdapter.setData(settmentRules);

        recyclerview.setAdapter(settmentRuleListAdapter);

        // Read before the request because gethouseId and the success callback use houseid and
        // allowFlash; a missing allowFlash defaults to false, so youg_layout is then set to GONE.
        houseid = getIntent().getStringExtra("houseid");
        allowFlash = getIntent().getBooleanExtra("allowFlash", false);
        getSettmentRuleList();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public int getContentViewId() {
        return R.layout.layout_settment_rule_list;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @OnClick({R.id.btn_left, R.id.youg_layout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_left:
                finish();
                break;
        }
    }

}
