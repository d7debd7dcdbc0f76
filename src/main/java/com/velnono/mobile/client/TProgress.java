/*
 * Shared loading popup. The static show and hide methods flip the static isShow flag on the
 * calling thread, then do the popup work in a TaskManager task on the UI thread. Because of the
 * flag, repeated show calls queue only one popup and repeated hide calls queue only one dismissal.
 * A single lazily created instance inflates its layout once and keeps it for later shows.
 * forbidGoback is a static flag reported by onGoBack; hide clears it.
 */
package com.velnono.mobile.client;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.velnono.mobile.R;

import wrishband.rio.core.U;
import wrishband.rio.layout.PopupManager;
import wrishband.rio.layout.TaskManager;
import wrishband.rio.layout.view.SimpleProgress;
import wrishband.rio.layout.view.SimpleTask;

public class TProgress extends SimpleProgress {
    public static boolean isShow=false;
	private View mContentView;
	private TextView mTextView;
	private static boolean forbidGoback;
	private static final String DEFAULT_TEXT="正在加载...";

	@Override
	public View onAttach(LayoutInflater layout) {
		// The layout is inflated only on the first attach. Later attaches reuse the same view and
		// text field.
		if (U.isNull(mContentView)) {
			mContentView = layout.inflate(R.layout.progress, null);
			mTextView = U.findViewById(mContentView, R.id.text);
		}
		return mContentView;
	}

	public void setText(String text) {
		// Does nothing before the first onAttach, because the text view does not exist yet.
		if (U.notNull(mTextView)) {
			mTextView.setText(text);
		}
	}

	public static void setForbidGoback() {
		forbidGoback = true;
	}

	@Override
	public boolean onGoBack() {
		return forbidGoback;
	}

	private static TProgress mInstance;

	public static void show(final String message) {
		if (!isShow)
		{
			// Set before the task is queued, so a second call made before the UI thread runs still
			// sees the popup as shown.
			isShow=true;
			TaskManager.getInstance().async(new SimpleTask() {
				@Override
				public void onUIThread(Object data, Object... params) throws Exception {
					PopupManager.getInstance().show(getInstance());
					getInstance().setText(message);
					super.onUIThread(data, params);
				}
			});
		}
	}

	public static void show() {
		if (!isShow)
		{
			isShow=true;
			TaskManager.getInstance().async(new SimpleTask() {
				@Override
				public void onUIThread(Object data, Object... params) throws Exception {
					PopupManager.getInstance().show(getInstance());
					getInstance().setText(DEFAULT_TEXT);
					super.onUIThread(data, params);
				}
			});
		}
	}

	public static void hide() {
		if (isShow)
		{
			isShow=false;
			// Clears the back-navigation flag, so each setForbidGoback lasts only until the next
			// hide.
			forbidGoback = false;
			TaskManager.getInstance().async(new SimpleTask() {
				@Override
				public void onUIThread(Object data, Object... params) throws Exception {
					PopupManager.getInstance().hideProgress();
					// Resets the text so the next plain show starts with the default message.
					getInstance().setText(DEFAULT_TEXT);
				}
			});
		}
	}

	private static TProgress getInstance() {
		if (U.isNull(mInstance)) {
			mInstance = new TProgress();
		}
		return mInstance;
	}
}
