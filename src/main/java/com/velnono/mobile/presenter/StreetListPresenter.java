/*
 * Builds the street-list request for one area and turns the response text into a StreetResult; a
 * concrete subclass supplies the area code through getareaCode.
 */
package com.velnono.mobile.presenter;

import com.velnono.mobile.client.TApi;
import com.velnono.mobile.client.TPost;
import com.velnono.mobile.model.StreetResult;

import wrishband.rio.helper.json.G;

/**查询街道*/
public abstract class StreetListPresenter extends TPost<StreetResult> {
	/**
	 * Returns what G.toObject yields for the response text and StreetResult.class, with no checks
	 * of its own; any exception it throws passes straight to the caller.
	 */
	@Override
	public StreetResult doInBackground(final String data) throws Exception {
		final StreetResult result = G.toObject(data, StreetResult.class);
		return result;
	}

	@Override
	public TApi getApi() {
		final TApi api = new TApi("/brokerapp/street");
		// getareaCode is read while the request is built, so its value must be ready before getApi
		// runs.
		api.setParam("areaCode",getareaCode());
		return api;
	}


	public abstract String getareaCode();
}
