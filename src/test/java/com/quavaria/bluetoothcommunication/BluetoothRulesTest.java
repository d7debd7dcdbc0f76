/*
 * Checks the rules under the Bluetooth screens, each test on its own BtDevice: hex filtering and
 * byte counting in the terminal, the length limit and unsetting in the key editor, per-address
 * storage in DatabaseManager, unset and rocker keys and silence after a disconnect, and the bounds
 * and lifetime of periodic sends. Screens open through BtDevice as the user reaches them, or are
 * started directly with a built intent. BtDevice.idle() runs the main looper after each step so
 * posted UI work lands before the checks, and tearDown destroys every opened screen.
 */
package com.quavaria.bluetoothcommunication;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.bluetooth.BluetoothGatt;
import android.content.Intent;
import android.view.MotionEvent;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.quavaria.bluetoothcommunication.db.DatabaseManager;
import com.quavaria.bluetoothcommunication.object.ButtonInfo;
import com.quavaria.bluetoothcommunication.object.IntervalInfo;
import com.quavaria.bluetoothcommunication.ui.AccessPortActivity;
import com.quavaria.bluetoothcommunication.ui.DeviceKeySetActivity;
import com.quavaria.bluetoothcommunication.ui.DeviceSetActivity;
import com.velnono.mobile.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The rules the Bluetooth screens rest on. */
@RunWith(RobolectricTestRunner.class)
public class BluetoothRulesTest {
    private final BtDevice box = new BtDevice("00:11:22:33:44:55");

    @After
    public void tearDown() {
        // Destroys every screen the test opened, even after a failure, and clears the
        // robolectric.bindRealServices property.
        box.closeAll();
    }

    private static String text(TextView view) {
        return view.getText().toString();
    }

    @Test
    public void inputKeepsOnlyHexDigitsAndAnOddLengthIsSentAsWholeBytes() {
        DeviceSetActivity screen = box.open();
        screen.findViewById(R.id.bt_open_port).performClick();
        AccessPortActivity port = box.next(screen, AccessPortActivity.class);
        EditText input = (EditText) port.findViewById(R.id.bt_port_input);

        // Non-hex characters are dropped as typed: x, G and h go, leaving 0123.
        input.setText("0x1G2h3");
        assertEquals("0123", text(input));
        // Three digits count as two bytes; the odd leading digit gets a 0 in front, so f12 becomes
        // 0F 12.
        input.setText("f12");
        assertEquals("TX：2bytes", text((TextView) port.findViewById(R.id.bt_port_tx)));
        port.findViewById(R.id.bt_port_send).performClick();
        // Runs the main looper so the send and the sent count land before the checks.
        BtDevice.idle();
        assertArrayEquals(new byte[]{0x0F, 0x12}, box.written());
        assertEquals("发送bytes：2", text((TextView) port.findViewById(R.id.bt_port_sent_count)));
    }

    @Test
    public void keyDataIsLimitedTo38DigitsAndEmptyDataUnsetsTheKey() {
        List<ButtonInfo> keys = new ArrayList<ButtonInfo>();
        for (int i = 0; i < 24; i++) {
            keys.add(new ButtonInfo(i, false, "00", "SET-" + (i + 1), false));
        }
        // Twenty-four unset keys go straight into AppContext.mButtonInfoList, the list the key
        // editor changes, so keys.get(4) then shows what it did.
        AppContext.mButtonInfoList = keys;
        // The position is counted from 0 and the title counts from 1, so 4 reads as key 5.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DeviceKeySetActivity.class)
                .putExtra("position", 4).putExtra("address", box.address);
        DeviceKeySetActivity keySet = box.start(DeviceKeySetActivity.class, intent);
        assertEquals("按键5设置", text((TextView) keySet.findViewById(R.id.bt_key_set_title)));
        EditText press = (EditText) keySet.findViewById(R.id.bt_press_data);

        // 39 hex digits is one over the 38-digit limit; the editor toasts, stays open and leaves
        // key 4 unset.
        char[] tooLong = new char[39];
        Arrays.fill(tooLong, 'A');
        press.setText(new String(tooLong));
        keySet.findViewById(R.id.bt_key_ok).performClick();
        assertEquals("the data is too large.", ShadowToast.getTextOfLatestToast());
        assertFalse(keySet.isFinishing());
        assertFalse(keys.get(4).ismIsSet());

        // 38 digits are accepted. The rocker button toggles from 关 to 开 and is saved with the key,
        // while the empty up field is kept as an empty string.
        press.setText(new String(tooLong, 0, 38));
        Button rocker = (Button) keySet.findViewById(R.id.bt_key_rocker);
        assertEquals("翘板关", text(rocker));
        rocker.performClick();
        keySet.findViewById(R.id.bt_key_ok).performClick();
        assertTrue(keySet.isFinishing());
        assertTrue(keys.get(4).ismIsSet());
        assertTrue(keys.get(4).isRocker());
        assertEquals("", keys.get(4).getmUpData());

        // A new editor on the same position reads the rocker flag back from the key. Saving with
        // empty press data unsets the key and leaves its press data null, unlike the empty string
        // kept for the up data above.
        keySet = box.start(DeviceKeySetActivity.class, intent);
        assertEquals("翘板开", text((Button) keySet.findViewById(R.id.bt_key_rocker)));
        ((EditText) keySet.findViewById(R.id.bt_press_data)).setText("");
        keySet.findViewById(R.id.bt_key_ok).performClick();
        assertFalse(keys.get(4).ismIsSet());
        assertNull(keys.get(4).getmPressData());
    }

    @Test
    public void keysAndSliderMaximumsAreSavedPerDeviceAddress() {
        // Rows are kept per device address: saving key 3 twice leaves one row holding the later
        // data, 22, and saving the slider twice leaves one row with the later maximum FF, while
        // another address has none of either.
        DatabaseManager db = DatabaseManager.getInstance(RuntimeEnvironment.getApplication());
        ButtonInfo key = new ButtonInfo(3, false, "00", "OFF-4", true);
        key.setmPressData("11");
        db.commitTransDatabase(Arrays.asList(key), "AA:AA:AA:AA:AA:AA");
        key.setmPressData("22");
        db.commitTransDatabase(Arrays.asList(key), "AA:AA:AA:AA:AA:AA");
        db.saveSeekbarInfo(new IntervalInfo("10", "0", "10", 2), "AA:AA:AA:AA:AA:AA");
        db.saveSeekbarInfo(new IntervalInfo("FF", "0", "FF", 2), "AA:AA:AA:AA:AA:AA");

        List<ButtonInfo> keys = db.selectButtonInfo("AA:AA:AA:AA:AA:AA");
        assertEquals(1, keys.size());
        assertEquals(3, keys.get(0).getId());
        assertEquals("22", keys.get(0).getmPressData());
        assertTrue(keys.get(0).ismIsSet());
        List<IntervalInfo> bars = db.selectSeekbarInfo("AA:AA:AA:AA:AA:AA");
        assertEquals(1, bars.size());
        assertEquals("FF", bars.get(0).getMaxHex());
        assertTrue(db.selectButtonInfo("BB:BB:BB:BB:BB:BB").isEmpty());
        assertTrue(db.selectSeekbarInfo("BB:BB:BB:BB:BB:BB").isEmpty());
    }

    @Test
    public void unsetKeyPromptsRockerKeyTogglesAndNothingIsSentAfterDisconnect() {
        // Only key 1 is saved, as a rocker with press data 01 and up data 02, so key 0 stays
        // unset.
        ButtonInfo rocker = new ButtonInfo(1, false, "00", "OFF-2", true);
        rocker.setmPressData("01");
        rocker.setmUpData("02");
        rocker.setRocker(true);
        DatabaseManager.getInstance(RuntimeEnvironment.getApplication())
                .commitTransDatabase(Arrays.asList(rocker), box.address);
        DeviceSetActivity screen = box.open();
        // Whatever open() left as the last write, so the unset key can be shown to add none.
        byte[] before = box.written();

        // Touching an unset key shows a prompt to set it first and writes nothing.
        BtDevice.touchKey(screen, 0, MotionEvent.ACTION_DOWN);
        AlertDialog prompt = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals("该按键未设置，请先进入按键设置", text((TextView) prompt.findViewById(android.R.id.message)));
        assertArrayEquals(before, box.written());

        // A rocker key alternates its two data on successive downs: the first sends 01, the next
        // 02.
        BtDevice.touchKey(screen, 1, MotionEvent.ACTION_DOWN);
        assertArrayEquals(new byte[]{0x01}, box.written());
        BtDevice.touchKey(screen, 1, MotionEvent.ACTION_UP);
        BtDevice.touchKey(screen, 1, MotionEvent.ACTION_DOWN);
        assertArrayEquals(new byte[]{0x02}, box.written());

        List<BluetoothGatt> gatts = shadowOf(box.device).getBluetoothGatts();
        // The disconnection is notified on the newest GATT, the one the screen writes through.
        shadowOf(gatts.get(gatts.size() - 1)).notifyDisconnection(box.address);
        BtDevice.idle();
        BtDevice.touchKey(screen, 1, MotionEvent.ACTION_DOWN);
        // The last write is still 02, where a third toggle, had it been sent, would have made it
        // 01.
        assertArrayEquals(new byte[]{0x02}, box.written());
    }

    @Test
    public void periodicSendTakes1To5000MsRepeatsUntilStoppedAndBlocksSingleSends() throws Exception {
        DeviceSetActivity screen = box.open();
        screen.findViewById(R.id.bt_open_port).performClick();
        AccessPortActivity port = box.next(screen, AccessPortActivity.class);
        ((EditText) port.findViewById(R.id.bt_port_input)).setText("0102");
        EditText interval = (EditText) port.findViewById(R.id.bt_port_interval);
        Button timed = (Button) port.findViewById(R.id.bt_port_timed_send);
        final TextView sent = (TextView) port.findViewById(R.id.bt_port_sent_count);

        // With no interval typed, the timed button toasts and does nothing.
        timed.performClick();
        assertEquals("please input the data for ms!", ShadowToast.getTextOfLatestToast());
        // 5001 is above the 5000 ms limit and 99999999999 is beyond int, and both leave the timer
        // off.
        interval.setText("5001");
        timed.performClick();
        assertEquals("定时发送关", text(timed));
        interval.setText("99999999999");
        timed.performClick();
        assertEquals("定时发送关", text(timed));

        shadowOf(port).setCurrentFocus(interval); // the field being typed in
        // 20 ms is in range, so the timer starts, the label turns on and the interval field is
        // locked.
        interval.setText("20");
        timed.performClick();
        assertEquals("定时发送开", text(timed));
        assertFalse(interval.isEnabled());
        // A sent count of at least 6 means at least three sends of the two bytes; the count is
        // read by stripping the label's prefix.
        BtDevice.waitFor(() -> Integer.parseInt(text(sent).substring("发送bytes：".length())) >= 6);
        assertArrayEquals(new byte[]{0x01, 0x02}, box.written());
        // A single send while the timer runs is refused with a toast.
        port.findViewById(R.id.bt_port_send).performClick();
        assertEquals("数据已经在发送！", ShadowToast.getTextOfLatestToast());

        // Stopping turns the label off and unlocks the field.
        timed.performClick();
        assertEquals("定时发送关", text(timed));
        assertTrue(interval.isEnabled());
        // The count read after one 100 ms pause must not grow over a second one, about five 20 ms
        // periods with no send.
        Thread.sleep(100);
        BtDevice.idle();
        String stopped = text(sent);
        Thread.sleep(100);
        BtDevice.idle();
        assertEquals(stopped, text(sent));
    }
}
