package com.quavaria.bluetoothcommunication;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;

import com.quavaria.bluetoothcommunication.ui.DeviceScanActivity;
import com.quavaria.bluetoothcommunication.ui.DeviceSetActivity;
import com.velnono.mobile.R;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * The Bluetooth LE key box for the tests, played by Robolectric's Bluetooth shadows: a device that
 * the scan finds, with the key service (00001000) and its two characteristics, and the screens
 * opened on it the way the user opens them.
 */
class BtDevice {
    final String address;
    final BluetoothDevice device;
    final BluetoothGattCharacteristic toDevice;
    final BluetoothGattCharacteristic toPhone;
    private final BluetoothAdapter adapter;
    private final BluetoothGattService service;
    private final List<ActivityController<?>> opened = new ArrayList<ActivityController<?>>();

    BtDevice(String address) {
        this.address = address;
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN,
                Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.ACCESS_FINE_LOCATION);
        adapter = ((BluetoothManager) app.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
        shadowOf(adapter).setEnabled(true);
        device = adapter.getRemoteDevice(address);
        shadowOf(device).setName("按键盒");
        service = new BluetoothGattService(uuid("1000"), BluetoothGattService.SERVICE_TYPE_PRIMARY);
        toDevice = new BluetoothGattCharacteristic(uuid("1001"),
                BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE, BluetoothGattCharacteristic.PERMISSION_WRITE);
        toPhone = new BluetoothGattCharacteristic(uuid("1002"), BluetoothGattCharacteristic.PROPERTY_NOTIFY, 0);
        toPhone.addDescriptor(new BluetoothGattDescriptor(uuid("2902"), BluetoothGattDescriptor.PERMISSION_WRITE));
        service.addCharacteristic(toDevice);
        service.addCharacteristic(toPhone);
    }

    private static UUID uuid(String shortId) {
        return UUID.fromString("0000" + shortId + "-0000-1000-8000-00805f9b34fb");
    }

    /** The launcher's scan list finds the device; tapping it opens DeviceSetActivity, which connects. */
    DeviceSetActivity open() {
        // DeviceSetActivity binds BluetoothLeService itself.
        System.setProperty("robolectric.bindRealServices", "true");
        DeviceScanActivity scan = start(DeviceScanActivity.class, null);
        shadowOf(adapter).getSingleLeScanCallback().onLeScan(device, -40, new byte[0]);
        shadowOf((ListView) scan.findViewById(R.id.bt_scan_list)).performItemClick(0);
        DeviceSetActivity screen = next(scan, DeviceSetActivity.class);
        List<BluetoothGatt> gatts = shadowOf(device).getBluetoothGatts();
        BluetoothGatt gatt = gatts.get(gatts.size() - 1);
        shadowOf(gatt).addDiscoverableService(service);
        shadowOf(gatt).notifyConnection(address);
        idle();
        return screen;
    }

    /** The screen that the activity started, opened with its intent. */
    <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (!intent.getComponent().getClassName().equals(type.getName())) {
            throw new AssertionError("started " + intent.getComponent());
        }
        return start(type, intent);
    }

    <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        opened.add(controller);
        idle();
        return controller.get();
    }

    /** Pauses and resumes the activity, as coming back to it from another screen. */
    void comeBack(Activity activity) {
        for (ActivityController<?> c : opened) {
            if (c.get() == activity) {
                c.pause().resume();
            }
        }
        idle();
    }

    /** Turns the phone: the activity is made again from its saved state. */
    @SuppressWarnings("unchecked")
    <T extends Activity> T turn(T activity) {
        for (ActivityController<?> c : opened) {
            if (c.get() == activity) {
                c.recreate();
                idle();
                return (T) c.get();
            }
        }
        throw new AssertionError("not opened: " + activity);
    }

    /** Destroys every screen opened, which stops their timers and unbinds the service. */
    void closeAll() {
        for (ActivityController<?> c : opened) {
            if (!c.get().isDestroyed()) {
                c.pause().stop().destroy();
            }
        }
        opened.clear();
        idle();
        System.clearProperty("robolectric.bindRealServices");
    }

    /** The last bytes the phone wrote to the device. */
    byte[] written() {
        List<BluetoothGatt> gatts = shadowOf(device).getBluetoothGatts();
        return shadowOf(gatts.get(gatts.size() - 1)).getLatestWrittenBytes();
    }

    /** The device notifies a change of its device-to-phone characteristic. */
    void answer(byte[] value) {
        List<BluetoothGatt> gatts = shadowOf(device).getBluetoothGatts();
        BluetoothGatt gatt = gatts.get(gatts.size() - 1);
        toPhone.setValue(value);
        shadowOf(gatt).getGattCallback().onCharacteristicChanged(gatt, toPhone, value);
        idle();
    }

    /** Touches key n (from 0) of the grid: down, or up. */
    static void touchKey(DeviceSetActivity screen, int n, int action) {
        GridView grid = (GridView) screen.findViewById(R.id.bt_key_grid);
        View key = grid.getChildAt(n).findViewById(R.id.bt_key_button);
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, 5, 5, 0);
        key.dispatchTouchEvent(event);
        event.recycle();
        idle();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the screens' timers (their own threads) run until the condition holds, at most 3 s. */
    static void waitFor(java.util.concurrent.Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 3000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            Thread.sleep(20);
            idle();
        }
    }
}
