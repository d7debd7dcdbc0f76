/*
 * Shows the feedback list screen. After the layout is bound, initData sets the title, attaches a
 * vertical RecyclerView with an adapter over mList, and starts a request through
 * SuugestListPresenter. The presenter's callbacks refill mList and then call bindData, which hides
 * the progress dialog and shows either the list or the empty-data tips. The back button closes the
 * screen, the add button opens ProductSuugestAddActivity, and a RESULT_OK activity result runs the
 * same request again.
 */
package com.velnono.mobile.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velnono.mobile.R;
import com.velnono.mobile.adapter.SuuegstListAdapter;
import com.velnono.mobile.client.T;
import com.velnono.mobile.model.SuugestListResult;
import com.velnono.mobile.presenter.SuugestListPresenter;
import com.velnono.mobile.utils.Utils;
import com.velnono.mobile.view.LoadingDataView;

import java.util.ArrayList;

public class ProductSuugestListActivity extends BaseActivity{

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.list)
    RecyclerView mRecyclerView;
    @BindView(R.id.empty_data_tips)
    View empty_data_tips;

    /**
     * Created in initData before the first request starts, because bindData calls
     * notifyDataSetChanged on it.
     */
    SuuegstListAdapter suuegstListAdapter = null;

    /**
     * This one list instance is handed to the adapter, and each request clears and refills it in
     * place rather than replacing it.
     */
    ArrayList<SuugestListResult.Suugest> mList = new ArrayList<SuugestListResult.Suugest>();

    public static void start(Context context){
        Intent intent = new Intent(context, ProductSuugestListActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getContentViewId() {
        return R.layout.layout_suugest_list;
    }

    @Override
    public void initData() {
        title.setText("产品反馈");


        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        //优化列表
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(linearLayoutManager);


        suuegstListAdapter = new SuuegstListAdapter(this);
        suuegstListAdapter.setData(mList);
        mRecyclerView.setAdapter(suuegstListAdapter);

        getUserList();

    }

    /**
     * 获取反馈列表
     */
    private void getUserList(){
        // Both callbacks end in bindData, which hides this dialog, so each request shows it and
        // hides it once.
        LoadingDataView.getInstance().showProgressDialog(this);
        SuugestListPresenter mDataPresenter = new SuugestListPresenter() {

            @Override
            public void onFail(Exception e) {
                // mList is not cleared on failure, so items from an earlier successful load stay
                // visible.
                super.onFail(e);
                bindData();
            }

            @Override
            public void onSuccess(SuugestListResult data) {
                super.onSuccess(data);
                // The list is cleared before the checks, so a response that fails T.isSuccess or
                // carries no list ends with an empty list and the empty tips shown.
                mList.clear();
                if(T.isSuccess(data)){
                    if (Utils.notNull(data.result) && Utils.notNullWithListSize(data.result.list)){
                        mList.addAll(data.result.list);
                    }
                }
                bindData();
            }
        };
        mDataPresenter.async();
    }


    private void bindData(){
        LoadingDataView.getInstance().hideProgressDialog(this);
        // Example: three loaded items make the list visible and hide the tips, while zero items
        // hide the RecyclerView and show the tips instead.
        if (Utils.notNullWithListSize(mList)) {
            suuegstListAdapter.notifyDataSetChanged();
            mRecyclerView.setVisibility(View.VISIBLE);
            empty_data_tips.setVisibility(View.GONE);
        } else {
            mRecyclerView.setVisibility(View.GONE);
            empty_data_tips.setVisibility(View.VISIBLE);
        }
    }


    @OnClick({
            R.id.btn_left,
            R.id.add_suuegst,
    })
    public void onClick(View view) {
        final int i = view.getId();
        switch (i) {
            case R.id.btn_left:
                finish();
                break;
            case R.id.add_suuegst: //添加反馈
                ProductSuugestAddActivity.start(this);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK result reloads the list; any other result keeps the current items.
        if (resultCode==RESULT_OK){
            //刷新列表
            getUserList();
        }
    }
}
