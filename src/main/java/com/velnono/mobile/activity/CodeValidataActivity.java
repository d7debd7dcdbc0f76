/*
 * Logs a user in with an SMS code. On start it reads the phone, open id, optional nickname and
 * from flag from the launching Intent, shows the phone, requests a code and starts a countdown on
 * send_status. When the code input reports a finished entry, that text goes to a login request
 * along with the stored phone, open id and nickname. A successful reply saves the user and session
 * token, opens the next screen and closes this one. Tapping send_status requests another code and
 * starts a new countdown.
 */
package com.velnono.mobile.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velnono.mobile.R;
import com.velnono.mobile.client.APP;
import com.velnono.mobile.client.T;
import com.velnono.mobile.client.TResult;
import com.velnono.mobile.client.TToast;
import com.velnono.mobile.model.UserResult;
import com.velnono.mobile.presenter.LoginPresenter;
import com.velnono.mobile.presenter.SendSmsPresenter;
import com.velnono.mobile.utils.Utils;
import com.velnono.mobile.view.LoadingDataView;
import com.velnono.mobile.view.widget.CountDownView;
import com.lkx.library.CodeEditView;

import wrishband.rio.core.U;
import wrishband.rio.utils.ToastUtils;

public class CodeValidataActivity extends BaseActivity {

	/**
	 * These are copied from Intent extras in initData and read later inside the request callbacks.
	 */
	String phone;
	String opengId;
	String weixinNickName;
	int from;

	@BindView(R.id.code)
	CodeEditView codeEditView;
	@BindView(R.id.tips)
	TextView tips;
	@BindView(R.id.send_status)
	TextView send_status;


	public static void start(Context context, String phone,String opengId,int from) {
		Intent i = new Intent(context, CodeValidataActivity.class);
		i.putExtra("phone", phone);
		i.putExtra("opengId", opengId);
		i.putExtra("from", from);
		context.startActivity(i);
	}

	/**
	 * This works like the four-argument start but also passes a nickname, which initData keeps
	 * only when Utils.notNull accepts it.
	 */
	public static void start(Context context, String phone,String opengId,String weixinNickName,int from) {
		Intent i = new Intent(context, CodeValidataActivity.class);
		i.putExtra("phone", phone);
		i.putExtra("opengId", opengId);
		i.putExtra("weixinNickName", weixinNickName);
		i.putExtra("from", from);
		context.startActivity(i);
	}

	@Override
	public int getContentViewId() {
		return R.layout.validate_layout;
	}

	@Override
	public void initData() {
		phone = getIntent().getStringExtra("phone");
		opengId = getIntent().getStringExtra("opengId");
		// from is 1 when the Intent has no from extra.
		from = getIntent().getIntExtra("from", 1);
		if (Utils.notNull(getIntent().getStringExtra("weixinNickName"))) {
			weixinNickName = getIntent().getStringExtra("weixinNickName");
		}
		tips.setText(String.valueOf(phone));
		send_status.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				sendSms();
			}
		});
		// input receives the complete entered code and sends it straight to login;
		// afterTextChanged does nothing.
		codeEditView.setOnInputEndCallBack(new CodeEditView.inputEndListener() {
			@Override
			public void input(String text) {
				getLoginPresenter(text);
			}
			@Override
			public void afterTextChanged(String s) {

			}
		});
		sendSms();
	}
	private void sendSms(){
		sendSmsPresenter(phone);
		// 60000 ms with 1000 ms ticks gives a 60-step countdown on send_status; every send creates
		// and starts a new one.
		CountDownView mCountDownTimerUtils = new CountDownView (send_status,60000, 1000);
		mCountDownTimerUtils.start();
	}

	private void sendSmsPresenter(final String phone){
		new SendSmsPresenter(){
			public String getPhone() {
				return phone;
			}
			@Override
			public void onSuccess(TResult data) {
				super.onSuccess(data);
				// A delivered reply that T.isSuccess rejects shows the server message as a toast;
				// request failures go only to the superclass handler.
				if(!T.isSuccess(data)){
					TToast.show(data.message);
				}
			}
			@Override
			public void onFail(Exception t) {
				super.onFail(t);
			}

		}.async();

	}

	private void getLoginPresenter(final String code){
		// The dialog is hidden in both onSuccess and onFail, so it closes however the request
		// ends.
		LoadingDataView.getInstance().showProgressDialog(this);
		new LoginPresenter(){
			public String getweixinNickName() {
				return weixinNickName;
			}
			public String getopenId() {
				return opengId;
			}
			public String getCode() {
				return code;
			}
			@Override
			public String getPhone() {
				return phone;
			}
			@Override
			public void onSuccess(UserResult data) {
				super.onSuccess(data);
				LoadingDataView.getInstance().hideProgressDialog(CodeValidataActivity.this);
				// After a successful login, a missing city goes to city selection, otherwise a
				// missing real name goes to name entry, and otherwise the main screen opens.
				// finish runs for any reply that passes T.isSuccess, even one with no result.
				if (T.isSuccess(data)) {
					if (U.notNull(data) && U.notNull(data.result)) {
						APP.getPref().setUser(data.result);
						// The session token is the result's accessToken and is saved next to the
						// user record.
						APP.getPref().setSessionToken(data.result.accessToken);
						if(U.isNull(data.result.cityName)){
							UserSelectedCityActivity.start(CodeValidataActivity.this,0);
						}else if(U.isNull(data.result.realName)){
							UserUpdateNameActivity.start(CodeValidataActivity.this);
						}else {
							MainActivity.start(CodeValidataActivity.this);
						}
					}
					finish();
				}else {
					ToastUtils.showToast("验证码错误");
				}

			}
			@Override
			public void onFail(Exception t) {
				super.onFail(t);
				ToastUtils.showToast("验证码错误");
				LoadingDataView.getInstance().hideProgressDialog(CodeValidataActivity.this);
			}
		}.async();
	}

	@OnClick({ R.id.btn_left })
	public void onClick(View view) {
		switch (view.getId()) {
		case  R.id.btn_left:
			finish();
			break;

		}
	}
}
