/*
 * Edits the hex maximum that one colour slider sends at 100% for one device. The "id" and
 * "address" extras choose the slider and the device. The field starts with the stored value,
 * accepts only hex digits and shows its byte count. OK saves the text in upper case and closes the
 * screen.
 */
package com.quavaria.bluetoothcommunication.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.velnono.mobile.R;
import com.quavaria.bluetoothcommunication.db.DatabaseManager;
import com.quavaria.bluetoothcommunication.object.IntervalInfo;
import com.quavaria.bluetoothcommunication.util.MyTextWatcher;

/**
 * 滑动条设置：一个颜色滑动条（"id" 0 红、1 绿、2 蓝）在 100% 时发送的十六进制最大值，按设备地址保存，
 * DeviceSetActivity 回到前台时读取
 */
public class SeekBarSetActivity extends Activity implements View.OnClickListener {
    private static final String[] COLOR_NAMES = {"红色", "绿色", "蓝色"};

    private EditText mEtMax;
    private int mId;
    private String mDeviceAddress;
    private DatabaseManager mDatabaseManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bt_seekbar_set);
        // id indexes COLOR_NAMES, so it must be 0 to 2; a missing extra gives 0.
        mId = getIntent().getIntExtra("id", 0);
        mDeviceAddress = getIntent().getStringExtra("address");
        mDatabaseManager = DatabaseManager.getInstance(this);

        ((TextView) findViewById(R.id.bt_bar_title)).setText(COLOR_NAMES[mId] + "滑动条");
        mEtMax = (EditText) findViewById(R.id.bt_bar_max);
        mEtMax.addTextChangedListener(new MyTextWatcher(mEtMax, "0123456789ABCDEFabcdef",
                (TextView) findViewById(R.id.bt_bar_max_label), "is_bar_max_t", this));
        // Only the row for this slider fills the field; if none is stored, the field stays empty.
        for (IntervalInfo info : mDatabaseManager.selectSeekbarInfo(mDeviceAddress)) {
            if (info.getId() == mId) {
                mEtMax.setText(info.getMaxHex());
            }
        }
        findViewById(R.id.bt_bar_ok).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        String max = mEtMax.getText().toString().toUpperCase();
        if (max.equals("")) {
            Toast.makeText(this, "请输入最大值", Toast.LENGTH_SHORT).show();
            return;
        }
        // The text is used as both max and maxHex, and the save replaces any earlier value for
        // this slider and device.
        mDatabaseManager.saveSeekbarInfo(new IntervalInfo(max, "0", max, mId), mDeviceAddress);
        finish();
    }
}
