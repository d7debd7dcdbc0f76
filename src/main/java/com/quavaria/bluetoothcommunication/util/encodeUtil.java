package com.quavaria.bluetoothcommunication.util;

/**
 * 设备返回数据的显示
 */
public class encodeUtil {

    /**
     * The bytes as hex digits, two for each byte: {0x01, (byte) 0xAB} gives "01AB".
     */
    public static String decodeMessage(byte[] message) {
        StringBuilder sb = new StringBuilder(message.length * 2);
        for (byte b : message) {
            sb.append(String.format("%02X", b));
        }
        return sb.toString();
    }
}
