/*
 * Base screen layout. Attaching a screen clears the global progress-shown flag, so a later
 * TProgress.show is not suppressed by a progress state left over from a previous screen. It adds
 * typed view lookup and a visibility switch that only acts while the layout is attached. The other
 * lifecycle methods just pass through to AbsLayout.
 */
package com.velnono.mobile.client;

import android.view.View;

import wrishband.rio.core.U;
import wrishband.rio.layout.view.AbsLayout;

public abstract class TLayout extends AbsLayout {

	@Override
	protected void onAttach(View view) {
		TProgress.isShow = false;
		super.onAttach(view);
	}


	@Override
	public void onDisplay(String callerName, View view, int frag,
						  Object... params) {
		super.onDisplay(callerName, view, frag, params);
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onDetach() {
		super.onDetach();
	}

	@Override
	public String getName() {
		// Uses the runtime class, so each subclass gets a name from its own class rather than from
		// TLayout.
		return U.getName(getClass());
	}

	@Override
	public void onShow(String callerName, View view) {
		super.onShow(callerName, view);
	}

	@Override
	public long onHide(String nextName) {
		return super.onHide(nextName);
	}

	@SuppressWarnings("unchecked")
	public <T extends View> T findViewById(int id) {
		// The cast is unchecked, so asking for the wrong view type fails with a ClassCastException
		// at the caller's assignment.
		return (T) U.findViewById(getView(), id);
	}

	public void setVisibility(boolean switchValue, int viewId, int trueMode,
							  int falseMode) {
		// Does nothing while detached. For example, setVisibility(hasData, id, View.VISIBLE,
		// View.GONE) shows the view when hasData is true and removes it otherwise.
		if (isLayoutAttach()) {
			if (switchValue) {
				findViewById(viewId).setVisibility(trueMode);
			} else {
				findViewById(viewId).setVisibility(falseMode);
			}
		}

	}

}
