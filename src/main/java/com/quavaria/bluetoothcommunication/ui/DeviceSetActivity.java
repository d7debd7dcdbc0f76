/*
 * Drives the control screen for one Bluetooth LE device: a grid of 24 programmable keys, three
 * brightness seek bars, a received-data view and an RSSI readout. onCreate resets the key and
 * interval lists shared through AppContext, merges saved key data from DatabaseManager and binds
 * BluetoothLeService, whose connection then starts a connect to the address from the Intent.
 * Broadcasts from the service drive the rest: service discovery picks the outbound and inbound
 * characteristics, stores them in static GattAttributes fields and starts a polling timer, while
 * data broadcasts append hex text to the screen. Seek bar moves scale a stored hex maximum and
 * send it through GattAttributes.sendMessage, and key-setting mode blinks the grid until it is
 * saved back to the database.
 */
package com.quavaria.bluetoothcommunication.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.GridView;
import android.widget.SeekBar;
import android.widget.SeekBar.OnSeekBarChangeListener;
import android.widget.TextView;

import com.quavaria.bluetoothcommunication.AppContext;
import com.quavaria.bluetoothcommunication.adapter.ButtonAdapter;
import com.quavaria.bluetoothcommunication.db.DatabaseManager;
import com.quavaria.bluetoothcommunication.object.ButtonInfo;
import com.quavaria.bluetoothcommunication.object.IntervalInfo;
import com.quavaria.bluetoothcommunication.service.BluetoothLeService;
import com.quavaria.bluetoothcommunication.time.BluetoothTimerTask;
import com.quavaria.bluetoothcommunication.util.GattAttributes;
import com.quavaria.bluetoothcommunication.util.IKeyPositionListener;
import com.velnono.mobile.R;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 设备详情界面
 */
public class DeviceSetActivity extends Activity implements OnClickListener,
		IKeyPositionListener {
	private final static String TAG = "qh";

	/**
	 * Intent extra keys read in onCreate; the address is used both to connect and as the database
	 * key for saved buttons and seek bar limits.
	 */
	public static final String EXTRAS_DEVICE_NAME = "DEVICE_NAME";
	public static final String EXTRAS_DEVICE_ADDRESS = "DEVICE_ADDRESS";

	private TextView equipmentlist, keysetting, RX;
	private TextView resciveMsg;
	private Context mContext;

	private String mDeviceName;
	private String mDeviceAddress;
	/**
	 * Rebuilt from scratch on each service discovery, with one inner list of characteristics per
	 * matching service.
	 */
	private ArrayList<ArrayList<BluetoothGattCharacteristic>> mGattCharacteristics = new ArrayList<ArrayList<BluetoothGattCharacteristic>>();
	private BluetoothLeService mBluetoothLeService;
	private BluetoothGattCharacteristic mNotifyCharacteristic;
	private boolean mConnected = false;
	private TextView mTvRSSI;
	private Button mBtnRed, mBtnBlue, mBtnGreen;
	private Button gorge;

	private GridView mGridView;
	private SeekBar mSbBlue, mSbRed, mSbGreen;
	private ButtonAdapter mButtonAdapter;
	private List<ButtonInfo> mButtonInfoList;
	private AppContext mAppContext;
	/**
	 * 数据库管理类
	 */
	private DatabaseManager mDatabaseManager;
	/**
	 * A java.util.Timer cannot be rescheduled after cancel(), so every cancel of mTimer also sets
	 * it to null, and startTimer creates a new one on its next call.
	 */
	private Timer mTimer;
	private BluetoothTimerTask mBluetoothTimerTask;
	/**
	 * Guards against scheduling the polling task twice; it is cleared only on disconnect and in
	 * onDestroy.
	 */
	private boolean isRun = false;

	/**
	 * Accumulates received bytes as "XX " triplets, three characters per byte, which the receiver
	 * relies on to count bytes.
	 */
	private String dataString = "";

	/*** 服务连接 **/
	private final ServiceConnection mServiceConnection = new ServiceConnection() {
		@Override
		public void onServiceConnected(ComponentName componentName,
				IBinder service) {
			mBluetoothLeService = ((BluetoothLeService.LocalBinder) service)
					.getService();
			GattAttributes.mBluetoothLeService = mBluetoothLeService;
			// When initialize() fails the activity is told to finish, but the connect call below
			// still runs because there is no return.
			if (!mBluetoothLeService.initialize()) {
				Log.e(TAG, "Unable to initialize Bluetooth");
				finish();
			}
			// Automatically connects to the device upon successful start-up
			// initialization.
			mBluetoothLeService.connect(mDeviceAddress);
		}

		@Override
		public void onServiceDisconnected(ComponentName componentName) {
			Log.e(TAG, "Unable to initialize Bluetooth");
			mBluetoothLeService = null;
			GattAttributes.mBluetoothLeService = null;
		}
	};

	private Handler mHandler = new Handler() {
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
		}
	};
	/**
	 * Map keys for the name and UUID entries that displayGattServices builds for each service and
	 * characteristic.
	 */
	private final String LIST_NAME = "NAME";
	private final String LIST_UUID = "UUID";

	/**
	 * Alias of AppContext.mIntervalList; index 0 feeds the red bar, 1 the green bar and 2 the blue
	 * bar, matching the ids passed to SeekBarSetActivity in onClick.
	 */
	private List<IntervalInfo> mInterList = null;

	/**
	 * 启动定时任务，用于读取与写入数据
	 */
	private void startTimer() {
		// The timer is created lazily, but the task is built only once a service is bound, and it
		// takes whatever inbound characteristic GattAttributes holds at that moment, so that field
		// must be assigned before this method is called.
		if (mTimer == null) {
			mTimer = new Timer();
		}

		if (mBluetoothTimerTask == null && mBluetoothLeService != null) {
			mBluetoothTimerTask = new BluetoothTimerTask(mBluetoothLeService,
					GattAttributes.equipmentToMobileCharacteristic);
		}

		// Polls every 1000 ms after a 1000 ms delay. A TimerTask can be scheduled only once, which
		// is why the receiver drops the task on disconnect.
		if (mTimer != null && mBluetoothTimerTask != null
				&& mBluetoothLeService != null && !isRun) {
			mTimer.schedule(mBluetoothTimerTask, 1000, 1000);
		}

		// isRun becomes true even when scheduling was skipped because the service was null, so
		// later calls schedule nothing until a disconnect or onDestroy resets it.
		isRun = true;
	}

	/**
	 * 初始化设备
	 */
	private void initDeviceCompment() {
		// Clearing before replacing also empties the old list object for any holder that still
		// references it, such as an adapter built earlier.
		if (AppContext.mButtonInfoList != null) {
			AppContext.mButtonInfoList.clear();
			AppContext.mButtonInfoList = null;
		}
		AppContext.mButtonInfoList = new ArrayList<ButtonInfo>();
		
		
		if ( null != AppContext.mIntervalList ){
			AppContext.mIntervalList.clear();
			AppContext.mIntervalList = null;
		}
		AppContext.mIntervalList = new ArrayList<IntervalInfo>();
		
		
		// Builds keys with ids 0 to 23 and labels "OFF-1" to "OFF-24"; asyncButton matches
		// database rows to them by id.
		for (int i = 0; i < 24; i++) {
			String label = "OFF-" + (i + 1);
			ButtonInfo mButtonView = new ButtonInfo(i, false, "00", label, false);
			AppContext.mButtonInfoList.add(mButtonView);
		}
		
		// Three interval slots with ids 0, 1 and 2, one for each colour bar.
		for ( int i = 0; i < 3; i++ ){
			IntervalInfo info = new IntervalInfo(null, "0", null, i);
			AppContext.mIntervalList.add(info);
		}
	}

	/**
	 * 从数据库同步按钮数据
	 */
	private void asyncButton() {
		// For each in-memory key, every database row with the same id is copied in, so with
		// duplicate ids the last row wins. The stored up and press data fill both the data and the
		// message fields.
		int size = AppContext.mButtonInfoList.size();
		ArrayList<ButtonInfo> dataBaseBtnInfoList = mDatabaseManager
				.selectButtonInfo(mDeviceAddress);
		for (int i = 0; i < size; i++) {
			ButtonInfo info = AppContext.mButtonInfoList.get(i);
			for (int j = 0; j < dataBaseBtnInfoList.size(); j++) {
				ButtonInfo tempInfo = dataBaseBtnInfoList.get(j);
				if (info.getId() == tempInfo.getId()) {
					String tempupString = tempInfo.getmUpData();
					String temppressString = tempInfo.getmPressData();

					info.setmPressData(tempInfo.getmPressData());
					info.setmUpData(tempInfo.getmUpData());
					
					info.setmUpMessage(tempupString);
					info.setmPressMessage(temppressString);
					info.setRocker(tempInfo.isRocker());
					info.setmIsSet(tempInfo.ismIsSet());
				}
			}
		}
		// A new adapter is built over the shared list and attached to the grid, so setViewUP and
		// initDeviceCompment must both run first.
		mButtonAdapter = new ButtonAdapter(this, AppContext.mButtonInfoList,
				mDeviceAddress);
		mGridView.setAdapter(mButtonAdapter);
	}

	/**
	 * 从数据库同步滑动条数据并更新滑动条状态
	 */
	private void asyncSeekBar() {
		// Copies each stored maxHex into both maxHex and max, so generationHexData scales against
		// the saved limit. The bars are then enabled or disabled by whether a limit exists.
		ArrayList<IntervalInfo> intevalListDatabase = mDatabaseManager
				.selectSeekbarInfo(mDeviceAddress);
	
		List<IntervalInfo> intervalApplication =   AppContext.mIntervalList;

		for (int i = 0; i < intervalApplication.size(); i++) {
			IntervalInfo info = intervalApplication.get(i);
			
			for (int j = 0; j < intevalListDatabase.size(); j++) {
				IntervalInfo tempInfo = intevalListDatabase.get(j);
				if (info.getId() == tempInfo.getId()) {
					info.setMaxHex(tempInfo.getMaxHex());
					info.setMax(tempInfo.getMaxHex());
				}
			}
		}

		for (int i = 0; i < intervalApplication.size(); i++) {
			IntervalInfo info = intervalApplication.get(i);
			int type = info.getId();
			String max = info.getMaxHex();
			if ( max != null && !max.equals("") ) { //如果有数值就让seekbar可用
				if (max != null && !max.equals("")) {
					if (info.getId() == 0) {
						mSbRed.setEnabled(true);
					} else if (info.getId() == 1) {
						mSbGreen.setEnabled(true);
					} else if (info.getId() == 2) {
						mSbBlue.setEnabled(true);
					}
				}
			} else {  //如果没有数值就置灰设置进度0为最暗状态的seekbar
				// setProgress(0) can fire the change listener that onCreate registered, so this
				// step runs through the same send path as a user drag.
				if (type == 0) {
					mSbRed.setProgress(0);
					mSbRed.setEnabled(false);
				} else if (type == 1) {
					mSbGreen.setProgress(0);
					mSbGreen.setEnabled(false);
				} else if (type == 2) {
					mSbBlue.setProgress(0);
					mSbBlue.setEnabled(false);
				}
			}
		}
	}

	/**
	 * Looks up every view and registers click listeners; all other methods assume these fields are
	 * set.
	 */
	private void setViewUP() {
		RX = (TextView) findViewById(R.id.bt_rx);
		mTvRSSI = (TextView) findViewById(R.id.bt_rssi);
		mBtnRed = (Button) findViewById(R.id.bt_red_set);
		mBtnBlue = (Button) findViewById(R.id.bt_blue_set);
		mBtnGreen = (Button) findViewById(R.id.bt_green_set);

		mGridView = (GridView) findViewById(R.id.bt_key_grid);
		equipmentlist = (TextView) findViewById(R.id.bt_device_back);
		mSbBlue = (SeekBar) findViewById(R.id.bt_blue_bar);
		mSbRed = (SeekBar) findViewById(R.id.bt_red_bar);
		mSbGreen = (SeekBar) findViewById(R.id.bt_green_bar);
		equipmentlist.setOnClickListener(this);

		keysetting = (TextView) findViewById(R.id.bt_key_setting);
		keysetting.setOnClickListener(this);

		resciveMsg = (TextView) findViewById(R.id.bt_received);
		gorge = (Button) findViewById(R.id.bt_open_port);
		gorge.setOnClickListener(this);

		mBtnRed.setOnClickListener(this);
		mBtnBlue.setOnClickListener(this);
		mBtnGreen.setOnClickListener(this);

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(com.velnono.mobile.R.layout.bt_device_set);

		mContext = this;
		// Both extras are read before any database access or binding, since those steps use
		// mDeviceAddress.
		final Intent intent = getIntent();
		mDeviceName = intent.getStringExtra(EXTRAS_DEVICE_NAME);
		mDeviceAddress = intent.getStringExtra(EXTRAS_DEVICE_ADDRESS);

		mDatabaseManager = DatabaseManager.getInstance(mContext);
		setViewUP();
		initDeviceCompment();
		// mInterList must be set before the seek bar listeners below can fire, because each one
		// indexes into it.
		mInterList = AppContext.mIntervalList;
		asyncButton();

		mGridView.setOnTouchListener(new OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					break;
				// When the finger lifts anywhere on the grid, the adapter's repeat-send timer is
				// cancelled and the grid redrawn. Returning false leaves the event to the grid's
				// own handling.
				case MotionEvent.ACTION_UP:
					Timer timer = mButtonAdapter.getmSendMessageTimer();
					if (null != timer) {
						timer.cancel();
					}
					mButtonAdapter.notifyDataSetChanged();
					break;
				}
				return false;
			}
		});

		Intent gattServiceIntent = new Intent(this, BluetoothLeService.class);
		// Binding is asynchronous: the service reference arrives later in mServiceConnection, so
		// at this point mBluetoothLeService is still null.
		bindService(gattServiceIntent, mServiceConnection, BIND_AUTO_CREATE);

		mSbRed.setOnSeekBarChangeListener(new OnSeekBarChangeListener() {

			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {
			}

			// Sends on every change, including programmatic ones, because fromUser is not checked.
			@Override
			public void onProgressChanged(SeekBar seekBar, int progress,
					boolean fromUser) {

				IntervalInfo info = mInterList.get(0);
				String str = generationHexData(progress, info);
				// Pads to an even number of hex digits so the payload is whole bytes, e.g. "a"
				// becomes "0A" and the message sent is "01010A".
				if (str != null && str.length() % 2 != 0) {
					str = "0" + str;
				}

				if (str != null) {
					GattAttributes.sendMessage("0101" + str.toUpperCase());
					Log.i("jjf", "red-->onProgressChanged()");
				}

				Log.i(TAG, "progress = " + progress);
			}
		});
		mSbBlue.setOnSeekBarChangeListener(new OnSeekBarChangeListener() {

			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {
			}

			@Override
			public void onProgressChanged(SeekBar seekBar, int progress,
					boolean fromUser) {

				// Blue reads interval slot 2 and prefixes "0103", while red uses slot 0 with
				// "0101".
				IntervalInfo info = mInterList.get(2);
				String str = generationHexData(progress, info);
				if (str != null && str.length() % 2 != 0) {
					str = "0" + str;
				}

				if (str != null) {
					GattAttributes.sendMessage("0103" + str.toUpperCase());
				}
				Log.i(TAG, "progress = " + progress);
			}
		});

		mSbGreen.setOnSeekBarChangeListener(new OnSeekBarChangeListener() {

			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {
			}

			@Override
			public void onProgressChanged(SeekBar seekBar, int progress,
					boolean fromUser) {

				// Green reads interval slot 1 and prefixes "0102".
				IntervalInfo info = mInterList.get(1);
				String str = generationHexData(progress, info);
				if (str != null && str.length() % 2 != 0) {
					str = "0" + str;
				}

				if (str != null) {
					str = "0102" + str.toUpperCase();
					GattAttributes.sendMessage(str);
				}
				Log.i(TAG, "str ================ " + str);
			}
		});

	}

	/**
	 * 按进度百分比将最大值换算为十六进制数据，没有最大值时返回null
	 */
	private String generationHexData(int progress, IntervalInfo info) {
		String result = null;
		if (info.getMax() != null) {
			BigInteger orgBig = new BigInteger(info.getMax(), 16);
			BigDecimal orgDecimal = new BigDecimal(orgBig.toString());
			BigDecimal pecentDecimal = orgDecimal.divide(new BigDecimal("100"));
			BigDecimal absSendBigDecimal = pecentDecimal.multiply(
					new BigDecimal(String.valueOf(progress))).setScale(0,
					RoundingMode.HALF_UP);
			BigInteger sendBigInteger = new BigInteger(
					absSendBigDecimal.toString());
			result = sendBigInteger.toString(16);
		}
		return result;
	}

	@Override
	protected void onResume() {
		super.onResume();
		mContext = this;
		// Registered here and unregistered in onPause, so broadcasts are handled only while the
		// activity is in the foreground.
		registerReceiver(mGattUpdateReceiver, makeGattUpdateIntentFilter());
		Log.v(TAG, "Connect request result=");
		// On the first resume the service is not bound yet and onServiceConnected makes the
		// connect call. On later resumes this reconnects.
		if (mBluetoothLeService != null) {
			final boolean result = mBluetoothLeService.connect(mDeviceAddress);
			Log.v(TAG, "Connect request result=" + result);
		}
		// The key adapter and the seek bars are refreshed on every resume, so changes made in
		// SeekBarSetActivity show up on return. mInterList is re-read because
		// AppContext.mIntervalList may have been replaced.
		mButtonAdapter.notifyDataSetChanged();
		mInterList = AppContext.mIntervalList;
		asyncSeekBar();
	}

	@Override
	protected void onPause() {
		super.onPause();
		unregisterReceiver(mGattUpdateReceiver);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Releases the binding and clears the static service reference so GattAttributes stops
		// sending. Both timers are cancelled and nulled, since cancelled timers cannot be reused.
		unbindService(mServiceConnection);
		mBluetoothLeService = null;
		GattAttributes.mBluetoothLeService = null;

		if (mBtnTimer != null) {
			mBtnTimer.cancel();
			mBtnTimer = null;
		}

		if (mTimer != null) {
			mTimer.cancel();
			mTimer = null;
			isRun = false;
		}
	}

	/**
	 * Only services whose UUID string starts with "00001000" are processed. Within them, the
	 * "00001001" characteristic becomes the outbound one and the "00001002" characteristic the
	 * inbound one, and both are stored in GattAttributes.
	 */
	private void displayGattServices(List<BluetoothGattService> gattServices) {
		if (gattServices == null)
			return;
		String uuid = null;
		String unknownServiceString = getResources().getString(R.string.bt_unknown_service);
		String unknownCharaString = getResources().getString(R.string.bt_unknown_characteristic);
		ArrayList<HashMap<String, String>> gattServiceData = new ArrayList<HashMap<String, String>>();
		ArrayList<ArrayList<HashMap<String, String>>> gattCharacteristicData = new ArrayList<ArrayList<HashMap<String, String>>>();
		mGattCharacteristics = new ArrayList<ArrayList<BluetoothGattCharacteristic>>();

		for (BluetoothGattService gattService : gattServices) {
			if (gattService.getUuid().toString().startsWith("00001000")) {
				HashMap<String, String> currentServiceData = new HashMap<String, String>();
				uuid = gattService.getUuid().toString();
				currentServiceData.put(LIST_NAME,
						GattAttributes.lookup(uuid, unknownServiceString));
				currentServiceData.put(LIST_UUID, uuid);
				gattServiceData.add(currentServiceData);

				ArrayList<HashMap<String, String>> gattCharacteristicGroupData = new ArrayList<HashMap<String, String>>();
				List<BluetoothGattCharacteristic> gattCharacteristics = gattService
						.getCharacteristics();
				ArrayList<BluetoothGattCharacteristic> charas = new ArrayList<BluetoothGattCharacteristic>();
				for (BluetoothGattCharacteristic gattCharacteristic : gattCharacteristics) {
					charas.add(gattCharacteristic);
					HashMap<String, String> currentCharaData = new HashMap<String, String>();
					uuid = gattCharacteristic.getUuid().toString();
					currentCharaData.put(LIST_NAME,
							GattAttributes.lookup(uuid, unknownCharaString));
					currentCharaData.put(LIST_UUID, uuid);
					gattCharacteristicGroupData.add(currentCharaData);

					if (gattCharacteristic.getUuid().toString()
							.startsWith("00001001")) {
						gattCharacteristic.setWriteType(18);
						Log.e("liujw",
								"###################1001 : "
										+ gattCharacteristic.getUuid()
												.toString());
						// Saved as the outbound characteristic, and notification is enabled
						// through the service.
						GattAttributes.mobileToEquipmentCharacteristic = gattCharacteristic;
						mBluetoothLeService.setServiceCharacteristicNotification(
								gattCharacteristic, true);
					} else if (gattCharacteristic.getUuid().toString()
							.startsWith("00001002")) {
						final int charaProp = gattCharacteristic
								.getProperties();
						Log.e("liujw",
								"###################1002 : "
										+ gattCharacteristic.getUuid()
												.toString());
						// The inbound characteristic is adopted only if it supports notify. Of the
						// two setWriteType calls that follow, the second one sets the final value.
						if ((charaProp & BluetoothGattCharacteristic.PROPERTY_NOTIFY) > 0) {
							mNotifyCharacteristic = gattCharacteristic;
							gattCharacteristic.setWriteType(20);
							mNotifyCharacteristic
									.setWriteType(BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE);
							mBluetoothLeService
									.setClientCharacteristicNotification(
											mNotifyCharacteristic, true);
							GattAttributes.equipmentToMobileCharacteristic = gattCharacteristic;
						}
						// Polling starts whenever a "00001002" characteristic is found, whether or
						// not it supports notify, and runs after the GattAttributes assignment
						// above so the task sees it.
						startTimer();
					}
				}
				mGattCharacteristics.add(charas);
				gattCharacteristicData.add(gattCharacteristicGroupData);
			}
		}
	}

	private final BroadcastReceiver mGattUpdateReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			final String action = intent.getAction();
			if ("com.example.bluetooth.le.ACTION_GATT_CONNECTED".equals(action)) {
				mConnected = true;
			} else if ("com.example.bluetooth.le.ACTION_GATT_DISCONNECTED"
					.equals(action)) {
				// Clears the shared references in GattAttributes, so it cannot use a dropped
				// connection. Resetting isRun and the task lets the next service discovery start
				// polling again.
				mConnected = false;
				GattAttributes.mBluetoothLeService = null;
				GattAttributes.equipmentToMobileCharacteristic = null;
				GattAttributes.mobileToEquipmentCharacteristic = null;
				if (mTimer != null) {
					mTimer.cancel();
					mTimer = null;
					isRun = false;
				}
				mBluetoothTimerTask = null;
			} else if ("com.example.bluetooth.le.ACTION_GATT_SERVICES_DISCOVERED"
					.equals(action)) {
				// The service reference is republished in case it was cleared on a previous
				// disconnect, before characteristics are chosen again.
				if (mBluetoothLeService != null) {
					GattAttributes.mBluetoothLeService = mBluetoothLeService;
					displayGattServices(mBluetoothLeService
							.getSupportedGattServices());
				}
			} else if ("com.example.bluetooth.le.ACTION_DATA_AVAILABLE".equals(action)) {

				Log.v(TAG, "dataString:" + dataString.length());
				// The buffer is cleared before appending once it exceeds 40 characters, which is
				// more than 13 bytes. For example, 14 bytes (42 characters) are shown until the
				// next packet arrives, which then replaces them.
				if (dataString.length() > 40) {
					dataString = "";
				}
				final byte[] value = intent
						.getByteArrayExtra("com.example.bluetooth.le.EXTRA_DATA");
				if (value != null) {
					final StringBuilder stringBuilder = new StringBuilder(
							value.length);
					for (byte byteChar : value) {
						stringBuilder.append(String.format("%02X ", byteChar));
					}
					dataString = dataString + stringBuilder.toString();
					resciveMsg.setText(dataString + "");
					// Divides by three because each byte takes three characters, so 42 characters
					// display as 14 bytes.
					RX.setText(getString(R.string.bt_rx) + dataString.length() / 3
							+ ".0bytes");
				}
			} else if ("com.example.bluetooth.le.ACTION_GATT_RSSI".equals(action)) {
				// The RSSI arrives in the same extra key as data, with 0 shown when the extra is
				// missing.
				int rssi = intent
						.getIntExtra("com.example.bluetooth.le.EXTRA_DATA", 0);
				mTvRSSI.setText(String.valueOf(String.valueOf(rssi)) + " dBm");
			}
		}
	};

	/**
	 * These action strings must match the ones BluetoothLeService broadcasts and the comparisons
	 * in mGattUpdateReceiver, or the events are dropped.
	 */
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
		case R.id.bt_device_back:
			DeviceSetActivity.this.finish();
			break;
		case R.id.bt_key_setting:
			// The button text doubles as the mode flag: "保存" means edit mode is active. Saving
			// stops the blink, restores "OFF-" labels, clears each key's edit flag and commits the
			// whole list for this device.
			if (keysetting.getText().equals("保存")) {
				mBtnTimer.cancel();
				mBtnTimer = null;
				keysetting.setText(mContext.getText(R.string.bt_key_setting));
				mButtonAdapter.updateDataSet("OFF-", R.color.bt_key_text);
				for (int i = 0; i < AppContext.mButtonInfoList.size(); i++) {
					ButtonInfo buttonInfo = AppContext.mButtonInfoList.get(i);
					buttonInfo.setmIsSan(false);
				}
				mDatabaseManager.commitTransDatabase(
						AppContext.mButtonInfoList, mDeviceAddress);
			} else {
				AlertDialog.Builder mBuilder = new AlertDialog.Builder(mContext);
				mBuilder.setMessage(mContext.getString(R.string.bt_key_setting_confirm));
				mBuilder.setTitle("提示");
				mBuilder.setPositiveButton("确认",
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								// On confirm, every key enters edit mode and a timer starts
								// ticking every 200 ms. The timer posts to handler rather than
								// touching views, because TimerTask runs off the main thread.
								for (int i = 0; i < AppContext.mButtonInfoList
										.size(); i++) {
									ButtonInfo buttonInfo = AppContext.mButtonInfoList
											.get(i);
									buttonInfo.setmIsSan(true);
								}
								keysetting.setText("保存");
								mBtnTimer = new Timer();
								mBtnTimer.schedule(new TimerTask() {
									@Override
									public void run() {
										handler.sendEmptyMessage(0);
									}
								}, 0, 200);
								dialog.dismiss();

							}
						});
				mBuilder.setNegativeButton("取消",
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								dialog.dismiss();
							}
						});
				AlertDialog dialog = mBuilder.create();
				dialog.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
				mBuilder.show();
			}
			break;
		// The id passed to SeekBarSetActivity is the interval slot index: red 0, blue 2, green 1.
		case R.id.bt_red_set:
			Intent intent = new Intent(DeviceSetActivity.this,
					SeekBarSetActivity.class);
			intent.putExtra("id", 0);
			intent.putExtra("address", mDeviceAddress);
			startActivity(intent);
			break;
		case R.id.bt_blue_set:
			intent = new Intent(DeviceSetActivity.this,
					SeekBarSetActivity.class);
			intent.putExtra("id", 2);
			intent.putExtra("address", mDeviceAddress);
			startActivity(intent);
			break;
		case R.id.bt_green_set:
			intent = new Intent(DeviceSetActivity.this,
					SeekBarSetActivity.class);
			intent.putExtra("id", 1);
			intent.putExtra("address", mDeviceAddress);
			startActivity(intent);
			break;
		case R.id.bt_open_port:
			intent = new Intent(DeviceSetActivity.this,
					AccessPortActivity.class);
			startActivity(intent);
			break;

		default:
			break;
		}
	}

	/**
	 * Blink state: each tick uses colors[currentColor % 2], so the keys alternate between the
	 * blink and normal colours and complete one cycle every two 200 ms ticks.
	 */
	private int currentColor = 0;
	final int[] colors = new int[] { R.color.bt_key_blink,
			R.color.bt_key_text };
	/**
	 * Runs on the main thread, where the adapter may update views. It relabels keys with "SET-"
	 * and advances the colour index.
	 */
	Handler handler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			mButtonAdapter.updateDataSet("SET-",
					colors[currentColor % colors.length]);
			currentColor++;
			super.handleMessage(msg);
		}

	};

	@Override
	public void getKeyPosition(int position) {
		// Stores the key position reported through IKeyPositionListener.
		mPosition = position;
	}

	/**
	 * Non-null only while key-setting mode is active; it is created on confirm and cancelled on
	 * save or in onDestroy.
	 */
	Timer mBtnTimer = null;

	private int mPosition = 0;
}
