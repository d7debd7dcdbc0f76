/*
 * Sends the string from getimagefile to editweixinqr as the imagefile parameter and returns the
 * reply as a TResult.
 */
package com.velnono.mobile.presenter;

import com.velnono.mobile.client.TApi;
import com.velnono.mobile.client.TPost;
import com.velnono.mobile.client.TResult;

import wrishband.rio.helper.json.G;

public abstract class UserUploadWXQrcodePresenter extends TPost<TResult>{

    @Override
    public TResult doInBackground(final String data) throws Exception {
        final TResult result = G.toObject(data, TResult.class);
        return result;
    }

    @Override
    public TApi getApi() {
        final TApi api = new TApi("/brokerapp/my/editweixinqr");
        // This class extends TPost rather than MultipartUploadPost, so the image travels as
        // whatever string getimagefile returns, not as an attached file.
        api.setParam("imagefile" , getimagefile());
        return api;
    }


    public abstract String getimagefile();



}
