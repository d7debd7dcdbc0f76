/*
 * Drives the Bluetooth key-box screens end to end through BtDevice, which plays the device with
 * Robolectric's Bluetooth shadows. open() goes from the scan list to DeviceSetActivity and a
 * connected GATT, next() follows each started screen, written() reads the last bytes written to
 * the newest GATT, and answer() feeds a notification back. Keys saved through DatabaseManager
 * before open() are the ones the screen loads for that address. Each test builds its own BtDevice,
 * and tearDown destroys every screen it opened so none outlives its test.
 */
package com.quavaria.bluetoothcommunication;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import com.quavaria.bluetoothcommunication.db.DatabaseManager;
import com.quavaria.bluetoothcommunication.object.ButtonInfo;
import com.quavaria.bluetoothcommunication.ui.AboutVersionActivity;
import com.quavaria.bluetoothcommunication.ui.AccessPortActivity;
import com.quavaria.bluetoothcommunication.ui.DeviceKeySetActivity;
import com.quavaria.bluetoothcommunication.ui.DeviceScanActivity;
import com.quavaria.bluetoothcommunication.ui.DeviceSetActivity;
import com.quavaria.bluetoothcommunication.ui.SeekBarSetActivity;
import com.velnono.mobile.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Scanner;

/** Jobs 94 to 98: the Bluetooth LE screens, from the launcher's device list. */
@RunWith(RobolectricTestRunner.class)
public class BluetoothJobsTest {
    /**
     * JUnit makes a new instance for each test, so each test gets its own BtDevice, with
     * permissions granted, the adapter enabled and the key service with its two characteristics
     * built afresh.
     */
    private final BtDevice box = new BtDevice("00:11:22:33:44:55");

    @After
    public void tearDown() {
        // Runs even when a test fails, and also clears the robolectric.bindRealServices property
        // that open() sets.
        box.closeAll();
    }

    // 94
    @Test
    public void scannedDeviceOpensItsKeysAndAKeyPressWritesItsData() {
        // Key 0 is saved for this address before open(), so the screen loads it with press data A1
        // and up data A0.
        ButtonInfo key = new ButtonInfo(0, false, "00", "OFF-1", true);
        key.setmPressData("A1");
        key.setmUpData("A0");
        DatabaseManager.getInstance(RuntimeEnvironment.getApplication())
                .commitTransDatabase(Collections.singletonList(key), box.address);

        DeviceSetActivity screen = box.open();
        // The scan list hands the tapped device's address to the key screen in its intent.
        assertEquals(box.address, screen.getIntent().getStringExtra(DeviceSetActivity.EXTRAS_DEVICE_ADDRESS));

        // Down sends the press data and up sends the up data, each parsed from its hex text, so
        // "A1" becomes the single byte 0xA1.
        BtDevice.touchKey(screen, 0, MotionEvent.ACTION_DOWN);
        assertArrayEquals(new byte[]{(byte) 0xA1}, box.written());
        BtDevice.touchKey(screen, 0, MotionEvent.ACTION_UP);
        assertArrayEquals(new byte[]{(byte) 0xA0}, box.written());

        // Two notified bytes show in the RX label as a count of 2.0.
        box.answer(new byte[]{0x55, (byte) 0xAA});
        assertEquals("RX：2.0bytes", ((TextView) screen.findViewById(R.id.bt_rx)).getText().toString());
    }

    // 95
    @Test
    public void keyDataEditedIsSavedAndReadBackForTheDevice() throws Exception {
        DeviceSetActivity screen = box.open();
        TextView keySetting = (TextView) screen.findViewById(R.id.bt_key_setting);
        // The positive button of the confirmation fills the grid with settable keys, which the
        // test polls for, up to 3 s, until key 2's label starts with SET-.
        keySetting.performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        BtDevice.waitFor(() -> AppContext.mButtonInfoList.get(2).getTextContent().startsWith("SET-"));

        // In this mode a tap on key 2 opens its setting screen rather than sending.
        BtDevice.touchKey(screen, 2, MotionEvent.ACTION_DOWN);
        BtDevice.touchKey(screen, 2, MotionEvent.ACTION_UP);
        DeviceKeySetActivity keySet = box.next(screen, DeviceKeySetActivity.class);
        // one tap, one key screen
        assertNull(shadowOf(screen).getNextStartedActivity());
        ((EditText) keySet.findViewById(R.id.bt_press_data)).setText("b1b2");
        ((EditText) keySet.findViewById(R.id.bt_up_data)).setText("B0");
        // OK with valid hex saves the key and finishes the editor; tapping key setting again
        // restores its label.
        keySet.findViewById(R.id.bt_key_ok).performClick();
        assertTrue(keySet.isFinishing());
        keySetting.performClick();
        assertEquals("按键设置", keySetting.getText().toString());
        // Closing and reopening checks that the edited data outlasts the screens; the lower-case
        // b1b2 is parsed to 0xB1 0xB2.
        box.closeAll();

        screen = box.open();
        BtDevice.touchKey(screen, 2, MotionEvent.ACTION_DOWN);
        assertArrayEquals(new byte[]{(byte) 0xB1, (byte) 0xB2}, box.written());
    }

    // 96
    @Test
    public void sliderMaximumSetIsKeptAndScalesTheLevel() {
        DeviceSetActivity screen = box.open();
        SeekBar red = (SeekBar) screen.findViewById(R.id.bt_red_bar);
        // The slider stays disabled until a maximum has been set for it.
        assertFalse(red.isEnabled());

        screen.findViewById(R.id.bt_red_set).performClick();
        SeekBarSetActivity set = box.next(screen, SeekBarSetActivity.class);
        ((EditText) set.findViewById(R.id.bt_bar_max)).setText("ff");
        // The maximum is typed in hex, so ff is 255.
        set.findViewById(R.id.bt_bar_ok).performClick();
        assertTrue(set.isFinishing());
        // The key screen is paused and resumed as on returning to it; after that the bar is
        // enabled.
        box.comeBack(screen);

        assertTrue(red.isEnabled());
        red.setProgress(50);
        // Progress 50 with the maximum at 0xFF goes out as three bytes, 01 01 80, the level 0x80
        // (128) last.
        assertArrayEquals(new byte[]{0x01, 0x01, (byte) 0x80}, box.written());

        // Turning the phone makes the screen again, with the bar as the user left it.
        DeviceSetActivity turned = box.turn(screen);
        // recreate() builds a new instance, so the bar is looked up again on it.
        assertTrue(((SeekBar) turned.findViewById(R.id.bt_red_bar)).isEnabled());
    }

    // 97
    @Test
    public void terminalSendsAHexLineAndShowsTheAnswer() {
        DeviceSetActivity screen = box.open();
        screen.findViewById(R.id.bt_open_port).performClick();
        // The terminal writes through the device's newest GATT, which is where written() reads.
        AccessPortActivity port = box.next(screen, AccessPortActivity.class);

        ((EditText) port.findViewById(R.id.bt_port_input)).setText("0A0B");
        port.findViewById(R.id.bt_port_send).performClick();
        assertArrayEquals(new byte[]{0x0A, 0x0B}, box.written());

        box.answer(new byte[]{0x55, (byte) 0xAA});
        // Received bytes show as upper-case hex with no separators, so 0x55, 0xAA becomes 55AA;
        // the RX count reads as on the key screen.
        assertEquals("55AA", ((TextView) port.findViewById(R.id.bt_port_received)).getText().toString());
        assertEquals("RX：2.0bytes", ((TextView) port.findViewById(R.id.bt_rx)).getText().toString());
    }

    // 98
    @Test
    public void scanScreenOpensTheAboutAndGuidePages() {
        // Started directly with a null intent.
        DeviceScanActivity scan = box.start(DeviceScanActivity.class, null);
        ArrayList<View> title = new ArrayList<View>();
        scan.getWindow().getDecorView().findViewsWithText(title, "蓝牙设备", View.FIND_VIEWS_WITH_TEXT);
        // The title text must appear exactly once in the scan screen's window.
        assertEquals(1, title.size());
        // Each row holds the button id, the raw resource name, and the label that is also the
        // page's h2 heading.
        Object[][] pages = {{R.id.bt_scan_about, "about", "关于"}, {R.id.bt_scan_guide, "guild", "使用指南"}};
        for (Object[] page : pages) {
            TextView button = (TextView) scan.findViewById((Integer) page[0]);
            assertEquals(page[2], button.getText().toString());
            button.performClick();
            AboutVersionActivity about = box.next(scan, AboutVersionActivity.class);
            // The WebView loads the page straight from res/raw by URL.
            String url = shadowOf((WebView) about.findViewById(R.id.bt_about_web)).getLastLoadedUrl();
            assertEquals("file:///android_res/raw/" + page[1] + ".html", url);
            int id = about.getResources().getIdentifier((String) page[1], "raw", about.getPackageName());
            InputStream in = about.getResources().openRawResource(id);
            // The raw file is looked up by name and read whole, since the \A delimiter makes the
            // Scanner return the full stream as one token, and its heading must match the button
            // label.
            assertTrue(new Scanner(in, "UTF-8").useDelimiter("\\A").next().contains("<h2>" + page[2] + "</h2>"));
        }
    }
}
