/*
 * Binds a list of ButtonInfo entries to Button views and turns touches on them into messages. Each
 * row is inflated once, and its Button is cached in a Holder kept in the view tag. The touch and
 * long-click handlers pass a message and a pressed flag to onBtnClickListener. That method sends
 * the message through GattAttributes, shows a prompt, or opens DeviceKeySetActivity. One Timer,
 * shared by all rows, repeats the press message during a long press until the next release or
 * cancel.
 */
package com.quavaria.bluetoothcommunication.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.Button;

import com.velnono.mobile.R;
import com.quavaria.bluetoothcommunication.object.ButtonInfo;
import com.quavaria.bluetoothcommunication.ui.DeviceKeySetActivity;
import com.quavaria.bluetoothcommunication.util.GattAttributes;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class ButtonAdapter extends BaseAdapter {
    private LayoutInflater infater = null;
    private List<ButtonInfo> mButtonInfoList = new ArrayList<ButtonInfo>();
    private Context mContext;
    private String mDeviceAddress;
    /**
     * Only one repeating send can run at a time, because every row shares this timer. It is
     * non-null only between a long press and the following up or cancel.
     */
    private Timer mSendMessageTimer = null;
    public ButtonAdapter(Context context, List<ButtonInfo> button_info_list, String device_address) {
        infater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The caller's list is kept by reference, so updateDataSet edits the same ButtonInfo
        // objects the caller holds.
        mButtonInfoList = button_info_list;
        mContext = context;
        mDeviceAddress = device_address;
    }
    public Timer getmSendMessageTimer() {
        return mSendMessageTimer;
    }

    public void setmSendMessageTimer(Timer mSendMessageTimer) {
        this.mSendMessageTimer = mSendMessageTimer;
    }
    @Override
    public int getCount() {
        // A null list shows as an empty adapter instead of failing here.
        return mButtonInfoList == null ? 0 : mButtonInfoList.size();
    }

    @Override
    public Object getItem(int position) {
        return mButtonInfoList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View v = convertView;
        Holder holder = null;

        // A recycled view with no tag is inflated again, so the cast in the else branch only ever
        // sees a Holder.
        if (v == null || v.getTag() == null) {
            v = infater.inflate(R.layout.bt_key_item, null);
            holder = new Holder(v);
            v.setTag(holder);
        } else {
            holder = (Holder) v.getTag();
        }
        final ButtonInfo buttonInfo = mButtonInfoList.get(position);
        // These flags are read once at bind time and captured by the listeners. A change to them
        // takes effect only after getView runs again. The down state, by contrast, is read fresh
        // on each touch.
        final boolean isSet = buttonInfo.ismIsSet();
        final boolean isRocker = buttonInfo.isRocker();
        final Button button = holder.mButton;

        // The bind-time background matches the state. Unset items are gray and set plain keys use
        // the drawable. Set rockers take #e60a0a when down and #2f8a47 when up, so a toggled
        // rocker keeps its colour after rebinding.
        if(isSet){
            boolean isDown = buttonInfo.isDown();
            if(!isRocker){
                holder.mButton.setBackgroundResource(R.drawable.bt_key_set);
            }else{
                if(isDown){
                    button.setBackgroundColor(Color.parseColor("#e60a0a"));
                }else{
                    button.setBackgroundColor(Color.parseColor("#2f8a47"));
                }

            }
        }else{
            holder.mButton.setBackgroundColor(Color.GRAY);
        }
        holder.mButton.setText(mButtonInfoList.get(position).getTextContent());
        // getmColor is used as a colour resource id and resolved through the context's resources.
        holder.mButton.setTextColor(mContext.getResources().getColor(mButtonInfoList.get(position).getmColor()));
        holder.mButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
            }
        });
        holder.mButton.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        Log.e("qh", "isRocker:" + isRocker);
                        boolean isDown = buttonInfo.isDown();
                        Log.e("qh", "isDown:" + isDown);
                        if(!isRocker){
                            if(isSet){
                                button.setBackgroundColor(Color.parseColor("#e60a0a"));
                            }
                        // The pressed flag is true here, so an unset key can also raise the prompt
                        // or open key setup.
                        onBtnClickListener(position, buttonInfo.getmPressMessage(), true);

                        }else{
                            if(isSet){
                                // Rocker buttons toggle between pressed and released
                                if(isDown){
                                    // Trace: from down=false, a touch sets down=true and sends the
                                    // press message. The next touch sets down=false and sends the
                                    // up message.
                                    button.setBackgroundColor(Color.parseColor("#2f8a47"));

                                    buttonInfo.setDown(false);
                                    onBtnClickListener(position, buttonInfo.getmUpMessage(), true);

                                }else{
                                    button.setBackgroundColor(Color.parseColor("#e60a0a"));
                                    buttonInfo.setDown(true);
                                    onBtnClickListener(position, buttonInfo.getmPressMessage(), true);

                                }
                            }else{
                                onBtnClickListener(position, buttonInfo.getmPressMessage(), true);
                            }
                        }
                        break;
                    // Only plain keys react to release. Rockers change state only on ACTION_DOWN.
                    case MotionEvent.ACTION_CANCEL:
                    case MotionEvent.ACTION_UP:
                        Log.e("qh", "buttonInfo.getmUp():" + buttonInfo.getmUpMessage());

                        if(!isRocker){
                            if(isSet){
                                button.setBackgroundColor(Color.parseColor("#2f8a47"));
                            }
                                // Passing false keeps a release from opening the prompt or key
                                // setup a second time.
                                onBtnClickListener(position, buttonInfo.getmUpMessage(), false);

                            // Cancelling here ends the repeat started by onLongClick. Nulling the
                            // field lets the next long press create a new timer.
                            if ( mSendMessageTimer != null) {
                                mSendMessageTimer.cancel();
                                mSendMessageTimer = null;
                            }
                        }
                        break;
                    default:
                        break;
                }
                // Returning false leaves the event unconsumed, so the view's own handling can
                // still detect the long press.
                return false;
            }
        });

        holder.mButton.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                Log.v("qh","qq");
                if(!isRocker) {
                    if(isSet){
                        button.setBackgroundColor(Color.parseColor("#1310ad"));
                    }
                    // Because the flag is false, a long press on an unset key reaches neither the
                    // prompt nor key setup, and nothing is sent.
                    onBtnClickListener(position, buttonInfo.getmPressMessage(), false);
                    // Keep sending the press message every 200 ms until the button is released
                    if(mSendMessageTimer == null) {
                        mSendMessageTimer = new Timer();
                        mSendMessageTimer.schedule(new TimerTask() {
                            @Override
                            public void run() {
                                onBtnClickListener(position, buttonInfo.getmPressMessage(), false);
                            }
                        }, 0, 200);
                    }

                }
                return false;
            }
        });

        return v;
    }

    /**
     * button点击回调接口
     *
     * @param position
     * @param message
     * @param isDown
     */
    private void onBtnClickListener(int position, String message ,boolean isDown) {
        // Routes by the item's flags. A set item that is not San sends the message. Otherwise an
        // item whose text starts with "OFF" shows a prompt, but only on press. Otherwise a San
        // item opens key setup for this position and device, also on press only. Because of this
        // order, a San item labelled "OFF…" gets the prompt, not key setup.
        final ButtonInfo buttonInfo = mButtonInfoList.get(position);
        final boolean isSet = buttonInfo.ismIsSet();
        final boolean isSan = buttonInfo.ismIsSan();
        Log.e("ButtonAdapter", "################isSet: " + isSet);
        Log.v("ButtonAdapter", "################isSan: " + isSan);
        if (isSet == true && isSan == false) {
            GattAttributes.sendMessage(message);
        } else if (buttonInfo.getTextContent().startsWith("OFF")) {
            if(isDown){
                AlertDialog.Builder mBuilder = new AlertDialog.Builder(mContext);
                mBuilder.setMessage(mContext.getString(R.string.bt_key_not_set));
                mBuilder.setTitle("提示");
                mBuilder.setPositiveButton("确认",new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                AlertDialog dialog = mBuilder.create();
                dialog.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
                mBuilder.show();
            }
        } else if(isSan == true && isDown){

            // Key setup receives this row's position and the device address as the extras
            // "position" and "address".
            Intent intent = new Intent(mContext, DeviceKeySetActivity.class);
            intent.putExtra("position", position);
            intent.putExtra("address", mDeviceAddress);
            mContext.startActivity(intent);
        }
    }

    class Holder {
        Button mButton;

        public Holder(View v) {
            mButton = (Button) v
                    .findViewById(R.id.bt_key_button);
        }
    }

    /**
     * Each label becomes the prefix plus a 1-based index, so "K" over three items gives K1, K2 and
     * K3. With the prefix "OFF", unset keys fall into the prompt branch. notifyDataSetChanged then
     * rebinds the rows.
     */
    public void updateDataSet(String changeContext,int color) {

        for (int i = 0; i <mButtonInfoList.size(); i++) {
            int num = i+1;
            ButtonInfo buttonInfo = mButtonInfoList.get(i);
            buttonInfo.setTextContent(changeContext + String.valueOf(num));
            buttonInfo.setmColor(color);

        }
        notifyDataSetChanged();
    }
}
