/*
 * Holds the settings and live state of one on-screen key: id, text and message, a color resource,
 * the data strings for press and release, and flags for touch, rocker mode, pressed state and
 * whether data is configured. The class only stores values through getters and setters.
 * DeviceKeySetActivity edits these objects in place from a shared list, filling the press and up
 * data and their messages together and keeping mIsSet in step with them.
 */
package com.quavaria.bluetoothcommunication.object;

import com.velnono.mobile.R;

public class ButtonInfo {
	private int id;
	private boolean isTouch;
	private boolean isRocker;
	/**
	 * Current pressed state; DeviceKeySetActivity clears it whenever rocker mode is switched off.
	 */
	private boolean isDown;
	public boolean isDown() {
		return isDown;
	}
	public void setDown(boolean isDown) {
		this.isDown = isDown;
	}
	private String message;
	private String textContent;
	public boolean ismIsSan() {
		return mIsSan;
	}
	public void setmIsSan(boolean mIsSan) {
		this.mIsSan = mIsSan;
	}
	/**
	 * Holds a color resource id rather than a packed color value, defaulting to the key text
	 * color.
	 */
	private int mColor = R.color.bt_key_text;
	/**
	 * Null means no press data is configured; DeviceKeySetActivity sets both data strings back to
	 * null together when both inputs are empty.
	 */
	private String mPressData = null;
	private String mUpData = null;
	private boolean mIsSan = false;
	private boolean mIsSet;
	private String mPressMessage;
	private String mUpMessage;
	public int getmColor() {
		return mColor;
	}
	public void setmColor(int mColor) {
		this.mColor = mColor;
	}
	public String getmPressData() {
		return mPressData;
	}
	public void setmPressData(String mPressData) {
		this.mPressData = mPressData;
	}
	public String getmUpData() {
		return mUpData;
	}
	public void setmUpData(String mUpData) {
		this.mUpData = mUpData;
	}
	public boolean ismIsSet() {
		return mIsSet;
	}
	public void setmIsSet(boolean mIsSet) {
		this.mIsSet = mIsSet;
	}
	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	public boolean isTouch() {
		return isTouch;
	}
	public void setTouch(boolean isTouch) {
		this.isTouch = isTouch;
	}
	public String getMessage() {
		return message;
	}
	public void setMessage(String message) {
		this.message = message;
	}
	
	public String getTextContent() {
		return textContent;
	}
	public void setTextContent(String textContent) {
		this.textContent = textContent;
	}
	public String getmPressMessage() {
		return mPressMessage;
	}
	public void setmPressMessage(String mPressMessage) {
		this.mPressMessage = mPressMessage;
	}
	public String getmUpMessage() {
		return mUpMessage;
	}
	public void setmUpMessage(String mUpMessage) {
		this.mUpMessage = mUpMessage;
	}
	public ButtonInfo() {
		super();
	}
	public ButtonInfo(int id, boolean isTouch, String message,
			String textContent, boolean mIsSet) {
		super();
		this.id = id;
		this.isTouch = isTouch;
		this.message = message;
		this.textContent = textContent;
		this.mIsSet = mIsSet;
	}
	public boolean isRocker() {
		return isRocker;
	}
	public void setRocker(boolean isRocker) {
		this.isRocker = isRocker;
	}
	
}
