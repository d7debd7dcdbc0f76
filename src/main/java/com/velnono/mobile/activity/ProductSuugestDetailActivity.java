/*
 * Shows one feedback item together with its reply. The caller passes the item as a Serializable
 * "bean" extra; initData reads it and, only when it is present, getData requests the detail for
 * that item's id. bindData runs on every outcome of the request: success, an unsuccessful result,
 * or failure. It hides the progress dialog and fills logo, reply author, reply time, reply text
 * and original content. The data comes from the server when the result was successful with a
 * non-null body, and otherwise from the passed item.
 */
package com.velnono.mobile.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velnono.mobile.R;
import com.velnono.mobile.client.T;
import com.velnono.mobile.model.SuugestDetailResult;
import com.velnono.mobile.model.SuugestListResult;
import com.velnono.mobile.presenter.GetProductSuugestDetailPresenter;
import com.velnono.mobile.utils.Utils;
import com.velnono.mobile.view.LoadingDataView;
import com.velnono.mobile.view.RoundedImageView;

public class ProductSuugestDetailActivity extends BaseActivity {

    /**
     * The item travels as an extra under the key "bean" and is read back with
     * getSerializableExtra, so it must be Serializable.
     */
    public static void start(Context context, SuugestListResult.Suugest bean) {
        Intent intent = new Intent(context, ProductSuugestDetailActivity.class);
        intent.putExtra("bean", bean);
        context.startActivity(intent);
    }

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.content)
    TextView content;
    @BindView(R.id.icon_product)
    RoundedImageView icon_product;
    @BindView(R.id.name_tv)
    TextView name_tv;
    @BindView(R.id.date_tv)
    TextView date_tv;
    @BindView(R.id.reply_content)
    TextView reply_content;


    /**
     * Starts as the passed item and is replaced by the server's detail only on a successful,
     * non-null response.
     */
    SuugestListResult.Suugest suugest;

    /**
     * Step 1: initData
     */
    @Override
    public void initData() {
        title.setText("反馈详情");
        // Without the extra, no request is made and the detail views stay as the layout defines
        // them.
        if (Utils.notNull(getIntent().getSerializableExtra("bean"))) {
            suugest = (SuugestListResult.Suugest) getIntent().getSerializableExtra("bean");
            getData();

        }

    }

    /**
     * Step 2: return resource layout file id for activity
     */
    @Override
    public int getContentViewId() {
        return R.layout.layout_suugest_detail;
    }

    @OnClick({R.id.btn_left})
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.btn_left:
                finish();
                break;


            default:
                break;
        }

    }

    /*
    clear work
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void getData() {
        LoadingDataView.getInstance().showProgressDialog(this);
        new GetProductSuugestDetailPresenter() {
            @Override
            public void onSuccess(SuugestDetailResult data) {
                super.onSuccess(data);
                if (T.isSuccess(data) && Utils.notNull(data.result)) {

                    // Replacing the passed item means later reads, such as bindData, use the
                    // server's fields.
                    suugest = data.result;
                    bindData();
                } else {
                    // fall back to the passed-in item so the loading dialog is dismissed
                    bindData();
                }

            }

            @Override
            public void onFail(Exception ex) {
                super.onFail(ex);
                // A failed request still binds the passed item, so the dialog shown in getData is
                // hidden.
                bindData();
            }

            @Override
            public String getId() {
                // Supplies the id of the item that is current at the time of the call, which
                // before any response is the one passed in the extra.
                return suugest.id;
            }
        }.async();
    }

    private void bindData() {
        // Hiding the dialog here, rather than in each callback, closes it on all three paths that
        // call bindData.
        LoadingDataView.getInstance().hideProgressDialog(ProductSuugestDetailActivity.this);
        T.setImage(icon_product, suugest.logo);
        name_tv.setText(suugest.answerUserName);
        date_tv.setText(suugest.answerTime);
        reply_content.setText(suugest.answer);
        content.setText(suugest.content);
    }
}
