/*
 * Short popup message. Each show call creates a new TToast with the text and hands it to the
 * PopupManager. onAttach inflates the toast layout and fills in the text. onDetach drops the view
 * and text references. getDuration reports 2000.
 */
package com.velnono.mobile.client;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.velnono.mobile.R;

import wrishband.rio.core.U;
import wrishband.rio.layout.PopupManager;
import wrishband.rio.layout.view.SimpleToast;

public class TToast extends SimpleToast{
	TextView mToast;
	String mMsg;

	public static void show(String msg) {
		if (U.notNull(msg)) {
			TToast mInstance = new TToast();
			// The text is stored before the popup is shown because onAttach reads it when the view
			// is inflated.
			mInstance.mMsg = msg;
			PopupManager.getInstance().show(mInstance);
		}
	}

	public static void show(int msg) {
		if (U.notNull(msg)) {
			TToast mInstance = new TToast();
			// The int is a string resource id, resolved through APP.getStr.
			mInstance.mMsg = APP.getStr(msg);
			PopupManager.getInstance().show(mInstance);
		}
	}

	@Override
	public View onAttach(LayoutInflater layout) {
		View view = layout.inflate(R.layout.toast, null);
		mToast = (TextView) view.findViewById(R.id.toast);
		mToast.setText(mMsg);
		return view;
	}

	@Override
	public void onDetach() {
		mToast=null;
		mMsg=null;
	}

	@Override
	public void onDisplay(String callerName, View view, int frag,
			Object... params) {
	}

	@Override
	public long getDuration() {
		return 2000;
	}
}
