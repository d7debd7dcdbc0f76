/*
 * Uploads card images as a multipart post to editcard, together with a companyName field, and
 * returns the reply as a TResult. The files come from getFileParams and the name from
 * getCompanyname.
 */
package com.velnono.mobile.presenter;

import com.velnono.mobile.client.MultipartUploadPost;
import com.velnono.mobile.client.TApi;
import com.velnono.mobile.client.TResult;
import com.velnono.mobile.utils.FileParams;

import java.util.ArrayList;

import wrishband.rio.helper.json.G;

public abstract class UserUploadCardPresenter extends MultipartUploadPost<TResult> {

    @Override
    public TResult doInBackground(final String data) throws Exception {
        final TResult result = G.toObject(data, TResult.class);
        return result;
    }

    @Override
    public TApi getApi() {
        final TApi api = new TApi("/brokerapp/my/editcard");
        api.setParam("companyName", getCompanyname());
        return api;
    }
    public abstract String getCompanyname();
    /**
     * Redeclared abstract, so every concrete subclass has to supply the files as well as the
     * company name above.
     */
    @Override
    public abstract ArrayList<FileParams> getFileParams();



}
