package com.quavaria.bluetoothcommunication.time;

import android.bluetooth.BluetoothGattCharacteristic;

import com.quavaria.bluetoothcommunication.service.BluetoothLeService;

import java.util.TimerTask;

/**
 * Polls the device on each tick: its signal strength (ACTION_GATT_RSSI), and the device-to-phone
 * characteristic when that can be read (ACTION_DATA_AVAILABLE); a notify-only one reports itself.
 */
public class BluetoothTimerTask extends TimerTask {
    private final BluetoothLeService mBluetoothLeService;
    private final BluetoothGattCharacteristic mCharacteristic;

    public BluetoothTimerTask(BluetoothLeService service, BluetoothGattCharacteristic characteristic) {
        mBluetoothLeService = service;
        mCharacteristic = characteristic;
    }

    @Override
    public void run() {
        mBluetoothLeService.readRemoteRssi();
        if (mCharacteristic != null
                && (mCharacteristic.getProperties() & BluetoothGattCharacteristic.PROPERTY_READ) != 0) {
            mBluetoothLeService.readCharacteristic(mCharacteristic);
        }
    }
}
