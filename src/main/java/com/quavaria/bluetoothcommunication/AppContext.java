package com.quavaria.bluetoothcommunication;

import com.quavaria.bluetoothcommunication.object.ButtonInfo;
import com.quavaria.bluetoothcommunication.object.IntervalInfo;

import java.util.List;

/**
 * 蓝牙界面共享的数据：当前设备的按键与滑动条，由 DeviceSetActivity 建立，按键设置界面直接修改
 */
public class AppContext {
    /** The 24 keys of the device on screen. */
    public static List<ButtonInfo> mButtonInfoList;
    /** The red, green and blue sliders (ids 0, 1, 2). */
    public static List<IntervalInfo> mIntervalList;
}
