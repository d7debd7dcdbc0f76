/*
 * Requests the product tab data with no parameters and returns the reply converted to a
 * ProductTabResult.
 */
package com.velnono.mobile.presenter;

import com.velnono.mobile.client.TApi;
import com.velnono.mobile.client.TPost;
import com.velnono.mobile.model.ProductTabResult;

import wrishband.rio.helper.json.G;

public abstract class TabPresenter extends TPost<ProductTabResult>{

	@Override
	public ProductTabResult doInBackground(final String data) throws Exception {
		final ProductTabResult result = G.toObject(data, ProductTabResult.class);
		return result;
	}

	@Override
	public TApi getApi() {
		// Unlike the other paths in these presenters, this one has no leading slash; it is passed
		// to TApi exactly as written.
		final TApi api = new TApi("product/tab");
		return api;
	}

}
