package com.quavaria.bluetoothcommunication.util;

import android.bluetooth.BluetoothGattCharacteristic;

import com.quavaria.bluetoothcommunication.service.BluetoothLeService;

import java.util.HashMap;

/**
 * The device's GATT attributes: the key service 00001000 with the phone-to-device characteristic
 * 00001001 and the device-to-phone characteristic 00001002, set by DeviceSetActivity once the
 * services are discovered, and the connection that writes to the device.
 */
public class GattAttributes {
    private static final HashMap<String, String> attributes = new HashMap<String, String>();

    static {
        attributes.put("00001000-0000-1000-8000-00805f9b34fb", "按键服务");
        attributes.put("00001001-0000-1000-8000-00805f9b34fb", "发送数据");
        attributes.put("00001002-0000-1000-8000-00805f9b34fb", "接收数据");
    }

    public static BluetoothLeService mBluetoothLeService;
    public static BluetoothGattCharacteristic mobileToEquipmentCharacteristic;
    public static BluetoothGattCharacteristic equipmentToMobileCharacteristic;

    public static String lookup(String uuid, String defaultName) {
        String name = attributes.get(uuid);
        return name == null ? defaultName : name;
    }

    /**
     * Writes the hex text to the device as bytes, "0" put in front of an odd length. False when
     * there is nothing to send, no connection, or the write is refused.
     */
    public static boolean sendMessage(String message) {
        BluetoothLeService service = mBluetoothLeService;
        BluetoothGattCharacteristic characteristic = mobileToEquipmentCharacteristic;
        if (service == null || characteristic == null || message == null || message.length() == 0) {
            return false;
        }
        if (message.length() % 2 != 0) {
            message = "0" + message;
        }
        byte[] value = new byte[message.length() / 2];
        for (int i = 0; i < value.length; i++) {
            value[i] = (byte) Integer.parseInt(message.substring(i * 2, i * 2 + 2), 16);
        }
        characteristic.setValue(value);
        return service.writeCharacteristic(characteristic);
    }

    /**
     * The bytes that a hex text of this length is sent as.
     */
    public static int getLength(int length) {
        return (length + 1) / 2;
    }
}
