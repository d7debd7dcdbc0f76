/*
 * Lists nearby Bluetooth LE devices and opens the control screen for the one picked. Scanning
 * starts once the needed permissions are held, after asking for them on Android 6 and later, and
 * only when Bluetooth is on. mDevices and the adapter rows are added in step, so a row's position
 * picks its device. The scan stops when a device is picked and when the screen is destroyed.
 */
package com.quavaria.bluetoothcommunication.ui;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import com.velnono.mobile.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 蓝牙设备列表：搜索蓝牙LE设备，点击一台打开它的控制界面 DeviceSetActivity；关于、使用指南打开 AboutVersionActivity
 */
public class DeviceScanActivity extends Activity implements AdapterView.OnItemClickListener {
    private BluetoothAdapter mBluetoothAdapter;
    private boolean mScanning;
    private final List<BluetoothDevice> mDevices = new ArrayList<BluetoothDevice>();
    private ArrayAdapter<String> mAdapter;

    /**
     * The scan callback may arrive off the main thread, so list changes are posted to it. contains
     * skips a device that is already shown and is found again in later advertisements.
     */
    private final BluetoothAdapter.LeScanCallback mLeScanCallback = new BluetoothAdapter.LeScanCallback() {
        @Override
        public void onLeScan(final BluetoothDevice device, int rssi, byte[] scanRecord) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (!mDevices.contains(device)) {
                        mDevices.add(device);
                        // Row text is the name, a line break and the address; a null name shows as
                        // "null".
                        mAdapter.add(device.getName() + "\n" + device.getAddress());
                    }
                }
            });
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bt_device_scan);
        ListView list = (ListView) findViewById(R.id.bt_scan_list);
        mAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1);
        list.setAdapter(mAdapter);
        list.setOnItemClickListener(this);

        // From API 31, scanning and connecting need their own runtime permissions along with
        // location; earlier versions need only fine location for LE scanning.
        String[] permissions = Build.VERSION.SDK_INT >= 31
                ? new String[]{Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT,
                        Manifest.permission.ACCESS_FINE_LOCATION}
                : new String[]{Manifest.permission.ACCESS_FINE_LOCATION};
        // Below API 23, permissions are granted at install, so the scan starts directly.
        if (Build.VERSION.SDK_INT >= 23 && !granted(permissions)) {
            requestPermissions(permissions, 1);
        } else {
            startScan();
        }
    }

    /**
     * True only if every permission is held; an empty array gives true.
     */
    private boolean granted(String[] permissions) {
        for (String permission : permissions) {
            if (checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Checks the current grants again instead of reading grantResults. An empty permissions
        // array, as when the request is cancelled, counts as refused.
        if (permissions.length > 0 && granted(permissions)) {
            startScan();
        } else {
            Toast.makeText(this, "没有蓝牙权限，无法搜索设备", Toast.LENGTH_LONG).show();
        }
    }

    private void startScan() {
        mBluetoothAdapter = ((BluetoothManager) getSystemService(BLUETOOTH_SERVICE)).getAdapter();
        // With no adapter or Bluetooth off, only a toast is shown and no scan runs.
        if (mBluetoothAdapter == null || !mBluetoothAdapter.isEnabled()) {
            Toast.makeText(this, "请先打开蓝牙", Toast.LENGTH_LONG).show();
            return;
        }
        // mScanning records whether the scan really started, so stopScan calls stopLeScan only in
        // that case.
        mScanning = mBluetoothAdapter.startLeScan(mLeScanCallback);
    }

    private void stopScan() {
        if (mScanning) {
            mBluetoothAdapter.stopLeScan(mLeScanCallback);
            mScanning = false;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The scan stops before the control screen opens, and nothing on this screen starts it
        // again on return.
        stopScan();
        BluetoothDevice device = mDevices.get(position);
        Intent intent = new Intent(this, DeviceSetActivity.class);
        intent.putExtra(DeviceSetActivity.EXTRAS_DEVICE_NAME, device.getName());
        intent.putExtra(DeviceSetActivity.EXTRAS_DEVICE_ADDRESS, device.getAddress());
        startActivity(intent);
    }

    /** The layout's 关于 and 使用指南 buttons: AboutVersionActivity with "flag" 1 (about) or 2 (guide). */
    public void showAbout(View button) {
        startActivity(new Intent(this, AboutVersionActivity.class)
                .putExtra("flag", button.getId() == R.id.bt_scan_about ? 1 : 2));
    }

    @Override
    protected void onDestroy() {
        // Stops a scan that is still running, so its callback no longer posts to this destroyed
        // screen.
        stopScan();
        super.onDestroy();
    }
}
