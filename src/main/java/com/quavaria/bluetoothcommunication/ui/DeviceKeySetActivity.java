/*
 * Edits the press and release data and the rocker mode of one key, picked by the "position" extra,
 * in the shared AppContext.mButtonInfoList. The ButtonInfo is changed in place, so other code
 * reading that list sees the result after this screen closes. Both data fields get a MyTextWatcher
 * given the hex digit characters and a label view. The rocker toggle is applied at once, while the
 * data fields are written only when OK passes the length check.
 */
package com.quavaria.bluetoothcommunication.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.velnono.mobile.R;
import com.quavaria.bluetoothcommunication.AppContext;
import com.quavaria.bluetoothcommunication.db.DatabaseManager;
import com.quavaria.bluetoothcommunication.object.ButtonInfo;
import com.quavaria.bluetoothcommunication.util.MyTextWatcher;

import java.util.List;

public class DeviceKeySetActivity extends Activity implements View.OnClickListener {

	private static final String TAG = DeviceKeySetActivity.class
			.getSimpleName();

	private ImageView mIvBack;
	private Button mButtonOk;
	private Button mBtnColorSet;
	EditText et_up_data;
	EditText et_press_data;
	private TextView tv_title;
	private TextView tv_press_data;

	private TextView mTvTitle;
	private String mTitleKeySet;
	private String mDeviceAddress;

	private List<ButtonInfo> mButtonInfoList = null;
	private DatabaseManager mDatabaseManager;
	/**
	 * Index into the shared key list; a missing extra gives 0, and it must be a valid index or the
	 * get calls throw.
	 */
	private int mPosition;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.bt_device_key_set);
		mButtonInfoList = AppContext.mButtonInfoList;
		mDatabaseManager = DatabaseManager.getInstance(this);
		Intent intent = getIntent();
		mPosition = intent.getIntExtra("position", 0);
		mDeviceAddress = intent.getStringExtra("address");
		String titleParamKeySet = getResources()
				.getString(R.string.bt_key_set_title);
		// Keys are shown 1-based, so position 0 fills the title format with 1.
		mTitleKeySet = String.format(titleParamKeySet, mPosition + 1);
		initView();
	}

	private void initView() {
		mTvTitle = (TextView) findViewById(R.id.bt_key_set_title);
		mButtonOk = (Button) findViewById(R.id.bt_key_ok);
		mIvBack = (ImageView) findViewById(R.id.bt_key_back);
		mBtnColorSet = (Button) findViewById(R.id.bt_key_rocker);
		mBtnColorSet.setOnClickListener(this);
		ButtonInfo buttonInfo = mButtonInfoList.get(mPosition);
		if (buttonInfo.isRocker()) {
			mBtnColorSet.setText("翘板开");
		} else {
			mBtnColorSet.setText("翘板关");
		}

		et_up_data = (EditText) findViewById(R.id.bt_up_data);
		et_press_data = (EditText) findViewById(R.id.bt_press_data);

		tv_title = (TextView) findViewById(R.id.bt_up_data_label);
		tv_press_data = (TextView) findViewById(R.id.bt_press_data_label);

		MyTextWatcher mtw = new MyTextWatcher(et_up_data,
				"0123456789ABCDEFabcdef", tv_title, "is_key_set_title_t",
				this);

		et_up_data.addTextChangedListener(mtw);

		MyTextWatcher mtw1 = new MyTextWatcher(et_press_data,
				"0123456789ABCDEFabcdef", tv_press_data,
				"is_title_press_data_t", this);

		et_press_data.addTextChangedListener(mtw1);

		mIvBack.setOnClickListener(this);
		mButtonOk.setOnClickListener(this);
		mBtnColorSet.setOnClickListener(this);
		mTvTitle.setText(mTitleKeySet);
		// Null means nothing is configured, so the field stays empty instead of showing "null".
		if (buttonInfo.getmUpData() != null) {
			et_up_data.setText(String.valueOf(buttonInfo.getmUpData()));
		}
		if (buttonInfo.getmPressData() != null) {
			et_press_data.setText(String.valueOf(buttonInfo.getmPressData()));
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return true;
	}

	@Override
	public void onClick(View v) {
		ButtonInfo buttonInfo = mButtonInfoList.get(mPosition);
		switch (v.getId()) {
		// 返回按钮
		case R.id.bt_key_back:
			finish();
			break;
		// 确定按钮
		case R.id.bt_key_ok:
			Log.e("btkey", "position" + mPosition);
			String upString = et_up_data.getText().toString();
			String pressString = et_press_data.getText().toString();
			int upSize = upString.length();
			int pressSize = pressString.length();
			// Each field is limited to 38 characters; longer input keeps the screen open with a
			// toast.
			if (upSize > 38 || pressSize > 38) {
				Toast.makeText(this, "the data is too large.",
						Toast.LENGTH_LONG).show();

			} else {
				// Both fields empty unconfigures the key: every data and message field goes to
				// null and mIsSet to false.
				if (upString.equals("") && pressString.equals("")) {
					buttonInfo.setmPressData(null);
					buttonInfo.setmUpData(null);
					buttonInfo.setmUpMessage(null);
					buttonInfo.setmPressMessage(null);
					buttonInfo.setmIsSet(false);
				} else {
					// Otherwise both strings are stored as typed, an empty one as "" rather than
					// null, and the messages get the same values.
					String tempupString = upString;
					String temppressString = pressString;
					buttonInfo.setmPressData(pressString);
					buttonInfo.setmUpData(upString);
					buttonInfo.setmUpMessage(tempupString);
					buttonInfo.setmPressMessage(temppressString);
					buttonInfo.setmIsSet(true);
				}
				finish();
			}

			break;
		// 翘板按钮
		case R.id.bt_key_rocker:
			// The current state is read back from the button label, so the two labels here must
			// match those set in initView.
			if (mBtnColorSet.getText().equals("翘板关")) {
				mBtnColorSet.setText("翘板开");
				buttonInfo.setRocker(true);
			} else if (mBtnColorSet.getText().equals("翘板开")) {
				mBtnColorSet.setText("翘板关");
				// Leaving rocker mode also clears the pressed state, so no pressed state carries
				// over into normal mode.
				buttonInfo.setDown(false);
				buttonInfo.setRocker(false);
			}
			break;
		}
	}
}
