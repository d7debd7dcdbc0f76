/*
 * Provides a serial-terminal screen over a Bluetooth LE link: typed text is sent through
 * GattAttributes once or repeatedly on a Timer, and incoming data arrives as broadcasts that are
 * appended to a received-text buffer. A BroadcastReceiver registered in onCreate and unregistered
 * in onDestroy tracks connection state, received data and RSSI. It posts to handler to refresh the
 * received text and RX count. The sent-byte total times is updated from both the UI thread and the
 * timer thread under a lock on the activity, and mHandler redraws it on the UI thread via message
 * 1000. isClick marks a running timed send and blocks single sends until it is stopped.
 */
package com.quavaria.bluetoothcommunication.ui;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.velnono.mobile.R;
import com.quavaria.bluetoothcommunication.util.GattAttributes;
import com.quavaria.bluetoothcommunication.util.MyTextWatcher;
import com.quavaria.bluetoothcommunication.util.encodeUtil;

import java.util.Timer;
import java.util.TimerTask;

public class AccessPortActivity extends Activity implements View.OnClickListener {

	private TextView reciveMsg;
	private boolean mConnected = false;

	private TextView mTvRSSI;

	private Button send;

	private TextView RX, TX; // 发送与接受计数

	private EditText inputMsg; // 发送信息 文本

	private Button sendcancel; // 清空接收数据与计数

	private Button tasksend; // 定时发送

	private EditText inputByte; // 发送间隔

	private TextView timesStr; // 记录发送的字节数

	private String dataString = "";

	/**
	 * Interval in milliseconds of the running timed send, accepted only in the range 1 to 5000.
	 */
	int intputData;

	boolean isClick;

	/**
	 * Running total of sent bytes as reported by GattAttributes.getLength; guarded by the
	 * activity's monitor because the timer thread also adds to it.
	 */
	private int times = 0;

	/**
	 * Received byte count, taken as two decoded characters per byte, so a 10-character chunk adds
	 * 5.
	 */
	private int allCount = 0;

	private Handler mHandler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			super.handleMessage(msg);

			switch (msg.what) {
			case 1000:
				timesStr.setText("发送bytes：" + times);
				break;

			}
		};
	};
	private final BroadcastReceiver mGattUpdateReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			final String action = intent.getAction();
			if ("com.example.bluetooth.le.ACTION_GATT_CONNECTED".equals(action)) {
				mConnected = true;
			} else if ("com.example.bluetooth.le.ACTION_GATT_DISCONNECTED"
					.equals(action)) {
				mConnected = false;
			} else if ("com.example.bluetooth.le.ACTION_GATT_SERVICES_DISCOVERED"
					.equals(action)) {
				// 服务发现后无需处理
			} else if ("com.example.bluetooth.le.ACTION_DATA_AVAILABLE".equals(action)) {

				// The buffer is emptied before appending once it exceeds 300 characters, which
				// keeps the shown text short; a 301-character buffer plus a new chunk leaves only
				// the chunk.
				if (dataString.length() > 300) {
					dataString = "";
				}
				byte[] byteReceiver = intent.getByteArrayExtra(
						"com.example.bluetooth.le.EXTRA_DATA");
				if (byteReceiver != null) {
					String ss = encodeUtil.decodeMessage(byteReceiver);
					dataString = dataString + ss;
					allCount = allCount + ss.length() / 2;
					handler.sendEmptyMessage(0);
					Log.e("btlog", "#####################allCount : "
							+ allCount);
				}
			} else if ("com.example.bluetooth.le.ACTION_GATT_RSSI".equals(action)) {
				// The RSSI arrives under the same extra key used for data bytes, read here as an
				// int with 0 when absent.
				int rssi = intent.getIntExtra("com.example.bluetooth.le.EXTRA_DATA", 0);
				mTvRSSI.setText(String.valueOf(rssi));
			}
		}
	};
	/**
	 * Runs on the main thread so the receiver's buffer and count are drawn from there; the message
	 * code is ignored.
	 */
	Handler handler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			reciveMsg.setText("" + dataString);
			RX.setText(getString(R.string.bt_rx) + allCount + ".0bytes");
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
				WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		setContentView(R.layout.bt_access_port);

		reciveMsg = (TextView) findViewById(R.id.bt_port_received);
		mTvRSSI = (TextView) findViewById(R.id.bt_port_rssi);

		send = (Button) findViewById(R.id.bt_port_send);
		tasksend = (Button) findViewById(R.id.bt_port_timed_send);
		sendcancel = (Button) findViewById(R.id.bt_port_clear);

		TX = (TextView) findViewById(R.id.bt_port_tx);
		RX = (TextView) findViewById(R.id.bt_rx);
		inputByte = (EditText) findViewById(R.id.bt_port_interval);
		timesStr = (TextView) findViewById(R.id.bt_port_sent_count);

		inputMsg = (EditText) findViewById(R.id.bt_port_input);

		MyTextWatcher mtw = new MyTextWatcher(inputMsg,
				"0123456789ABCDEFabcdef", TX, "is_tx_t", this);

		inputMsg.addTextChangedListener(mtw);
		tasksend.setOnClickListener(this);
		send.setOnClickListener(this);
		sendcancel.setOnClickListener(this);
		registerReceiver(mGattUpdateReceiver, makeGattUpdateIntentFilter());
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onPause() {
		Log.e("btlog", "#######################onPause");
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		// Cancelling the timer ends its background thread; the sent count is reset and redrawn
		// only when a timed send was running.
		if (mSendTimer != null) {
			mSendTimer.cancel(); // 退出程序时结束Timer线程
			mSendTimer = null;
			isClick = false;
			times = 0;
			Message msg = new Message();
			msg.what = 1000;
			mHandler.sendMessage(msg);
		}
		// Pairs with the registration in onCreate, so broadcasts are still handled while the
		// screen is paused.
		unregisterReceiver(mGattUpdateReceiver);
		Log.e("btlog", "#######################onPause");
		super.onDestroy();
	}

	private static IntentFilter makeGattUpdateIntentFilter() {
		final IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("com.example.bluetooth.le.ACTION_GATT_CONNECTED");
		intentFilter.addAction("com.example.bluetooth.le.ACTION_GATT_DISCONNECTED");
		intentFilter
				.addAction("com.example.bluetooth.le.ACTION_GATT_SERVICES_DISCOVERED");
		intentFilter.addAction("com.example.bluetooth.le.ACTION_DATA_AVAILABLE");
		intentFilter.addAction("com.example.bluetooth.le.ACTION_GATT_RSSI");
		return intentFilter;
	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		case R.id.bt_port_back:
			finish();
			break;

		// 发送
		case R.id.bt_port_send:
			if (!isClick) {
				String message = "" + inputMsg.getText().toString();
				synchronized (AccessPortActivity.this) {
					// Adds the length GattAttributes reports for this message length, whether or
					// not the send succeeds.
					times = times + GattAttributes.getLength(message.length());
				}
				GattAttributes.sendMessage(message);

				Message msg = new Message();
				msg.what = 1000;
				mHandler.sendMessage(msg);
			} else {
				Toast.makeText(this, "数据已经在发送！", Toast.LENGTH_LONG).show();
			}

			break;

		// 定时发送
		case R.id.bt_port_timed_send:
			if (!isClick) {
				String inputStr = inputByte.getText().toString();
				int data = 0;
				// Non-numeric input becomes 0, which, like values above 5000, falls through both
				// branches and starts nothing.
				if (inputStr != null && !inputStr.equals("")) {
					try {
						data = Integer.parseInt(inputStr);
					} catch (NumberFormatException e) {
						data = 0;
					}
				}
				if (inputStr == null || inputStr.equals("")) {
					Toast.makeText(this, "please input the data for ms!",
							Toast.LENGTH_LONG).show();
				}
				else if (data > 0 && data <= 5000) {
					InputMethodManager imm = (InputMethodManager) getSystemService(AccessPortActivity.this.INPUT_METHOD_SERVICE);

					imm.hideSoftInputFromWindow(AccessPortActivity.this
							.getCurrentFocus().getWindowToken(),
							InputMethodManager.HIDE_NOT_ALWAYS);
					isClick = true;
					tasksend.setText("定时发送开");
					inputByte.setEnabled(false);
					inputByte.setTextColor(Color.GRAY);
					intputData = data;
					mSendTimer = new Timer();
					// With delay 0 and period intputData the first send happens at once, then one
					// per interval; for example 200 gives about five sends a second. Each run
					// rereads the input box, so edits take effect on the next tick.
					mSendTimer.schedule(new TimerTask() {
						@Override
						public void run() {
							String message = "" + inputMsg.getText().toString();
							boolean flag = GattAttributes
									.sendMessage(message);
							Message msg = new Message();
							msg.what = 1000;
							if (flag) {
								// byteCount counts successful sends, not bytes, and is only
								// logged.
								byteCount++;
							}
							Log.e("btlog", "###############cout :    "
									+ byteCount);
							synchronized (AccessPortActivity.this) {
								times = times
										+ GattAttributes.getLength(message.length());
							}
							mHandler.sendMessage(msg);
						}

					}, 0, intputData);
				}

			} else {
				// A second press stops the timer and unlocks the interval field.
				if (mSendTimer != null) {
					mSendTimer.cancel(); // 停止定时发送
					mSendTimer = null;
					isClick = false;
					tasksend.setText("定时发送关");
					inputByte.setEnabled(true);
					inputByte.setTextColor(Color.BLACK);
				}
			}

			break;

		// 清空接收数据与计数
		case R.id.bt_port_clear:
			dataString = "";
			reciveMsg.setText("");
			synchronized (AccessPortActivity.this) {
				times = 0;
			}
			allCount = 0;
			Message m = new Message();
			m.what = 1000;
			mHandler.sendMessage(m);
			// dataString was just emptied, so this always shows zero.
			RX.setText(getString(R.string.bt_rx) + dataString.length() / 2
					+ ".0bytes");

		default:
			break;
		}

	}

	Timer mSendTimer = null;
	private int byteCount = 0;

}
