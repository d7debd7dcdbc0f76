/*
 * Stores, per Bluetooth device address, the key settings and slider maximums in a local SQLite
 * database with two tables, each keyed by address and id. One shared instance, got through
 * getInstance, owns the open helper. Reads return new lists ordered by id. A key write replaces
 * the device's whole set of keys inside one transaction, while a slider write inserts or
 * overwrites a single row. The tables are created the first time the database file is opened.
 */
package com.quavaria.bluetoothcommunication.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.quavaria.bluetoothcommunication.object.ButtonInfo;
import com.quavaria.bluetoothcommunication.object.IntervalInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 数据库管理：每台设备（按地址）的按键数据与滑动条最大值
 */
public class DatabaseManager {
    /**
     * The single instance; it is rebuilt when a different application context is passed in.
     */
    private static DatabaseManager sInstance;

    private final Context mContext;
    private final SQLiteOpenHelper mHelper;

    private DatabaseManager(Context context) {
        mContext = context;
        // Version 1 of bluetooth.db; onCreate runs only when the file does not exist yet, so this
        // schema is what a new database gets.
        mHelper = new SQLiteOpenHelper(context, "bluetooth.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                // The composite primary key lets each device hold one row per key id; rocker and
                // is_set hold booleans as 0 or 1.
                db.execSQL("CREATE TABLE button_info (address TEXT NOT NULL, id INTEGER NOT NULL,"
                        + " press_data TEXT, up_data TEXT, rocker INTEGER NOT NULL, is_set INTEGER NOT NULL,"
                        + " PRIMARY KEY (address, id))");
                db.execSQL("CREATE TABLE seekbar_info (address TEXT NOT NULL, id INTEGER NOT NULL,"
                        + " max_hex TEXT NOT NULL, PRIMARY KEY (address, id))");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    public static synchronized DatabaseManager getInstance(Context context) {
        // Holding the application context rather than the caller's activity keeps the instance
        // from being tied to one screen.
        Context app = context.getApplicationContext();
        // The application context is normally the same object on every call, so the existing
        // instance is reused; synchronized keeps two threads from building two helpers.
        if (sInstance == null || sInstance.mContext != app) {
            sInstance = new DatabaseManager(app);
        }
        return sInstance;
    }

    /**
     * The keys stored for the device.
     */
    public ArrayList<ButtonInfo> selectButtonInfo(String address) {
        ArrayList<ButtonInfo> list = new ArrayList<ButtonInfo>();
        // Columns are read by position in this projection order: 0 id, 1 press_data, 2 up_data, 3
        // rocker, 4 is_set. Rows come sorted by id, and an unknown address gives an empty list.
        Cursor c = mHelper.getReadableDatabase().query("button_info",
                new String[]{"id", "press_data", "up_data", "rocker", "is_set"},
                "address = ?", new String[]{address}, null, null, "id");
        try {
            while (c.moveToNext()) {
                ButtonInfo info = new ButtonInfo();
                info.setId(c.getInt(0));
                info.setmPressData(c.getString(1));
                info.setmUpData(c.getString(2));
                // Any nonzero stored value reads as true.
                info.setRocker(c.getInt(3) != 0);
                info.setmIsSet(c.getInt(4) != 0);
                list.add(info);
            }
        } finally {
            // Closed in finally, so a failure while reading still releases the cursor.
            c.close();
        }
        return list;
    }

    /**
     * The slider maximums stored for the device.
     */
    public ArrayList<IntervalInfo> selectSeekbarInfo(String address) {
        ArrayList<IntervalInfo> list = new ArrayList<IntervalInfo>();
        Cursor c = mHelper.getReadableDatabase().query("seekbar_info", new String[]{"id", "max_hex"},
                "address = ?", new String[]{address}, null, null, "id");
        try {
            while (c.moveToNext()) {
                // Only id and max_hex are stored, so each slider comes back with max null and min
                // "0"; for example, a row (1, "FF") gives id 1 and maxHex "FF".
                list.add(new IntervalInfo(null, "0", c.getString(1), c.getInt(0)));
            }
        } finally {
            c.close();
        }
        return list;
    }

    /**
     * Replaces the device's stored keys with the list, in one transaction.
     */
    public void commitTransDatabase(List<ButtonInfo> list, String address) {
        SQLiteDatabase db = mHelper.getWritableDatabase();
        db.beginTransaction();
        try {
            // Deleting first and then inserting removes any key that is not in the list; an empty
            // list clears all of the device's keys.
            db.delete("button_info", "address = ?", new String[]{address});
            for (ButtonInfo info : list) {
                ContentValues values = new ContentValues();
                values.put("address", address);
                values.put("id", info.getId());
                values.put("press_data", info.getmPressData());
                values.put("up_data", info.getmUpData());
                values.put("rocker", info.isRocker() ? 1 : 0);
                values.put("is_set", info.ismIsSet() ? 1 : 0);
                db.insert("button_info", null, values);
            }
            // Without this mark, endTransaction rolls back, so an exception inside the loop leaves
            // the previous keys in place.
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Stores the slider's maximum for the device (SeekBarSetActivity).
     */
    public void saveSeekbarInfo(IntervalInfo info, String address) {
        ContentValues values = new ContentValues();
        values.put("address", address);
        values.put("id", info.getId());
        values.put("max_hex", info.getMaxHex());
        // CONFLICT_REPLACE overwrites an existing (address, id) row, so saving slider 0 twice
        // leaves one row holding the later max_hex.
        mHelper.getWritableDatabase().insertWithOnConflict("seekbar_info", null, values,
                SQLiteDatabase.CONFLICT_REPLACE);
    }
}
