/*
 * Base presenter whose coded-error hook just forwards to SimplePresenter.
 */
package com.velnono.mobile.client;

import wrishband.rio.layout.utils.SimplePresenter;

public abstract class TPresenter extends SimplePresenter {
	@Override
	public void onPresenterError(int code, String msg){
		super.onPresenterError(code,msg);
	}
}
