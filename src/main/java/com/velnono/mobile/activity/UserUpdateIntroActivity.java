/*
 * Edits the user's introduction text and saves it. start passes the current text as the "content"
 * extra; initData puts it in the field, and a watcher keeps the counter label showing the length
 * against the field's current maximum. The right button sends the trimmed text through a
 * UserIntroPresenter, which reads it from getintroduction, and the screen closes after a result
 * that T.isSuccess accepts.
 */
package com.velnono.mobile.activity;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velnono.mobile.R;
import com.velnono.mobile.client.T;
import com.velnono.mobile.client.TResult;
import com.velnono.mobile.presenter.UserIntroPresenter;
import com.velnono.mobile.utils.Utils;
import com.velnono.mobile.view.ExpressionEditText;
import com.velnono.mobile.view.LoadingDataView;

import wrishband.rio.core.U;

/**
 * 编辑用户简介
 */
public class UserUpdateIntroActivity extends BaseActivity {

    @BindView(R.id.content_et)
    ExpressionEditText content_et;

    @BindView(R.id.count_tv)
    TextView count_tv;

    public static void start(Context context,String content) {
        Intent intent = new Intent(context, UserUpdateIntroActivity.class);
        intent.putExtra("content",content);
        context.startActivity(intent);
    }

    @Override
    public void initData() {
        // The watcher is added before the prefilled text is set, so the counter already reflects
        // that text when the screen opens.
        content_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence c, int start, int before, int count) {

            }

            @Override
            public void onTextChanged(CharSequence c, int start, int before, int count) {

            }
            @Override
            public void afterTextChanged(Editable editable) {
                // Counts raw length, including spaces and line breaks. The saved value is trimmed.
                // The field's own text is counted: when ExpressionEditText cuts an over-long text,
                // this call still gets the uncut one.
                int num = content_et.length();
                count_tv.setText(num + "/" + content_et.getCurrentMaxCount());
            }
        });

        // The extra is read twice, once for the check and once for the value set into the field.
        if(Utils.notNull(getIntent().getStringExtra("content"))) {
            content_et.setText(getIntent().getStringExtra("content"));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    public int getContentViewId() {
        return R.layout.layout_user_intro;
    }

    @OnClick({R.id.btn_left,R.id.right_btn})
    public void onClick(View view){
        switch (view.getId()) {
            case R.id.btn_left:
                finish();
                break;
            case R.id.right_btn:
                // The trimmed text is passed to U.isNull; when that returns true a toast is shown
                // and no request is made.
                if (U.isNull(content_et.getText().toString().trim())) {
                    Utils.showToast(this,"请填写内容");
                }else {
                    LoadingDataView.getInstance().showProgressDialog(this);
                    new UserIntroPresenter()
                    {
                        @Override
                        public void onSuccess(TResult data) {
                            super.onSuccess(data);
                            // The dialog is hidden in both callbacks; when T.isSuccess rejects the
                            // result, the screen stays open with no message.
                            LoadingDataView.getInstance().hideProgressDialog(UserUpdateIntroActivity.this);
                            if (T.isSuccess(data)) {
                                finish();
                            }
                        }
                        @Override
                        public void onFail(Exception e) {
                            super.onFail(e);
                            LoadingDataView.getInstance().hideProgressDialog(UserUpdateIntroActivity.this);
                            Utils.showToast(UserUpdateIntroActivity.this,"保存失败");
                        }

                        @Override
                        public String getintroduction() {
                            // Read when the presenter asks, so it sends the field's text as it is
                            // at that moment, trimmed.
                            return content_et.getText().toString().trim();
                        }
                    }.async();
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
