/*
 * Bound Android service that owns one GATT connection to a Bluetooth LE device. A caller binds,
 * calls initialize, then calls connect with an address. The GATT callback turns connection
 * changes, discovered services, read or notified values and signal strength into broadcasts with
 * the ACTION_ constants, and puts the data in EXTRA_DATA. getSupportedGattServices has something
 * to return only after ACTION_GATT_SERVICES_DISCOVERED. Reads and writes go through the stored
 * connection, which onUnbind closes and clears.
 */
package com.quavaria.bluetoothcommunication.service;

import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import java.util.List;
import java.util.UUID;

/**
 * 蓝牙LE服务：连接设备的 GATT 服务，把连接、服务发现、收到的数据和信号强度以广播发给界面
 */
public class BluetoothLeService extends Service {
    /**
     * Intent actions that the callback broadcasts; receivers must filter on these exact strings.
     */
    public static final String ACTION_GATT_CONNECTED = "com.example.bluetooth.le.ACTION_GATT_CONNECTED";
    public static final String ACTION_GATT_DISCONNECTED = "com.example.bluetooth.le.ACTION_GATT_DISCONNECTED";
    public static final String ACTION_GATT_SERVICES_DISCOVERED = "com.example.bluetooth.le.ACTION_GATT_SERVICES_DISCOVERED";
    public static final String ACTION_DATA_AVAILABLE = "com.example.bluetooth.le.ACTION_DATA_AVAILABLE";
    public static final String ACTION_GATT_RSSI = "com.example.bluetooth.le.ACTION_GATT_RSSI";
    public static final String EXTRA_DATA = "com.example.bluetooth.le.EXTRA_DATA";
    /** The descriptor that turns a characteristic's notifications on at the device. */
    private static final UUID CLIENT_CHARACTERISTIC_CONFIG = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    /**
     * Returned to every binding client so it can call this instance directly, which works only
     * within the same process.
     */
    private final IBinder mBinder = new LocalBinder();
    private BluetoothAdapter mBluetoothAdapter;
    /**
     * Remembered so that connect with the same address reuses the existing connection instead of
     * opening another.
     */
    private String mBluetoothDeviceAddress;
    private BluetoothGatt mBluetoothGatt;

    private final BluetoothGattCallback mGattCallback = new BluetoothGattCallback() {
        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            // Discovery starts as soon as the connection is up; its result arrives in
            // onServicesDiscovered.
            if (newState == BluetoothProfile.STATE_CONNECTED) {
                sendBroadcast(new Intent(ACTION_GATT_CONNECTED));
                gatt.discoverServices();
            } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                // Other states, such as connecting, send nothing.
                sendBroadcast(new Intent(ACTION_GATT_DISCONNECTED));
            }
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            // A failed discovery sends no broadcast.
            if (status == BluetoothGatt.GATT_SUCCESS) {
                sendBroadcast(new Intent(ACTION_GATT_SERVICES_DISCOVERED));
            }
        }

        @Override
        public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            if (status == BluetoothGatt.GATT_SUCCESS) {
                // The value goes out as the raw byte array; a failed read sends nothing.
                sendBroadcast(new Intent(ACTION_DATA_AVAILABLE).putExtra(EXTRA_DATA, characteristic.getValue()));
            }
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
            // A notification comes without a status, so every one is broadcast.
            sendBroadcast(new Intent(ACTION_DATA_AVAILABLE).putExtra(EXTRA_DATA, characteristic.getValue()));
        }

        @Override
        public void onReadRemoteRssi(BluetoothGatt gatt, int rssi, int status) {
            if (status == BluetoothGatt.GATT_SUCCESS) {
                // The rssi is an int extra under the same EXTRA_DATA key used for data bytes;
                // receivers tell the two apart by the action.
                sendBroadcast(new Intent(ACTION_GATT_RSSI).putExtra(EXTRA_DATA, rssi));
            }
        }
    };

    public class LocalBinder extends Binder {
        public BluetoothLeService getService() {
            return BluetoothLeService.this;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }

    @Override
    public boolean onUnbind(Intent intent) {
        if (mBluetoothGatt != null) {
            // After this, the next connect builds a new connection, because its reuse check needs
            // a non-null mBluetoothGatt.
            mBluetoothGatt.close();
            mBluetoothGatt = null;
        }
        return super.onUnbind(intent);
    }

    /**
     * False when the phone has no Bluetooth.
     */
    public boolean initialize() {
        BluetoothManager manager = (BluetoothManager) getSystemService(Context.BLUETOOTH_SERVICE);
        if (manager != null) {
            // If the manager is missing, the adapter keeps any earlier value, which is null on the
            // first call.
            mBluetoothAdapter = manager.getAdapter();
        }
        return mBluetoothAdapter != null;
    }

    /**
     * Connects to the device's GATT server, or reconnects the connection already made to it. The
     * result comes as ACTION_GATT_CONNECTED.
     */
    public boolean connect(String address) {
        if (mBluetoothAdapter == null || address == null) {
            return false;
        }
        // Same address and an existing object: reconnect on it instead of creating a second
        // connection. The return value only tells whether the request was started.
        if (address.equals(mBluetoothDeviceAddress) && mBluetoothGatt != null) {
            return mBluetoothGatt.connect();
        }
        BluetoothDevice device = mBluetoothAdapter.getRemoteDevice(address);
        // autoConnect false makes a direct connection attempt. The result is still pending here,
        // so true means only that the request was made.
        mBluetoothGatt = device.connectGatt(this, false, mGattCallback);
        mBluetoothDeviceAddress = address;
        return mBluetoothGatt != null;
    }

    public List<BluetoothGattService> getSupportedGattServices() {
        return mBluetoothGatt == null ? null : mBluetoothGatt.getServices();
    }

    /**
     * Turns the phone's handling of the characteristic's notifications on or off.
     */
    public void setServiceCharacteristicNotification(BluetoothGattCharacteristic characteristic, boolean enabled) {
        if (mBluetoothGatt != null) {
            // Only changes local delivery; the device is not told, so it may never send
            // notifications.
            mBluetoothGatt.setCharacteristicNotification(characteristic, enabled);
        }
    }

    /**
     * As setServiceCharacteristicNotification, and also asks the device to send them.
     */
    public void setClientCharacteristicNotification(BluetoothGattCharacteristic characteristic, boolean enabled) {
        if (mBluetoothGatt == null) {
            return;
        }
        mBluetoothGatt.setCharacteristicNotification(characteristic, enabled);
        // Writing the client configuration descriptor asks the device to start or stop sending. A
        // characteristic without this descriptor gets only the local setting.
        BluetoothGattDescriptor descriptor = characteristic.getDescriptor(CLIENT_CHARACTERISTIC_CONFIG);
        if (descriptor != null) {
            descriptor.setValue(enabled ? BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE
                    : BluetoothGattDescriptor.DISABLE_NOTIFICATION_VALUE);
            // The write completes in the background, and its result is not checked here.
            mBluetoothGatt.writeDescriptor(descriptor);
        }
    }

    // The timers call these off the main thread, so each reads the connection once.
    public boolean writeCharacteristic(BluetoothGattCharacteristic characteristic) {
        // Copied to a local because onUnbind can null the field between the null check and the
        // call.
        BluetoothGatt gatt = mBluetoothGatt;
        return gatt != null && gatt.writeCharacteristic(characteristic);
    }

    public boolean readCharacteristic(BluetoothGattCharacteristic characteristic) {
        BluetoothGatt gatt = mBluetoothGatt;
        return gatt != null && gatt.readCharacteristic(characteristic);
    }

    public boolean readRemoteRssi() {
        BluetoothGatt gatt = mBluetoothGatt;
        return gatt != null && gatt.readRemoteRssi();
    }
}
