/*
 * Sends a multipart upload of feedback images to the uploadImage endpoint and converts the reply
 * into a SuugestUploadResult. The files come from the subclass through getFileParams, and getApi
 * sets no other parameters.
 */
package com.velnono.mobile.presenter;

import com.velnono.mobile.client.MultipartUploadPost;
import com.velnono.mobile.client.TApi;
import com.velnono.mobile.model.SuugestUploadResult;
import com.velnono.mobile.utils.FileParams;

import java.util.ArrayList;

import wrishband.rio.helper.json.G;

public abstract class SuugestUploadImagePresenter extends MultipartUploadPost<SuugestUploadResult> {

    /**
     * Redeclared abstract, so each concrete subclass must provide its own file list, whatever
     * MultipartUploadPost declares for this method.
     */
    @Override
    public abstract ArrayList<FileParams> getFileParams();

    @Override
    public SuugestUploadResult doInBackground(final String data) throws Exception {
        final SuugestUploadResult result = G.toObject(data, SuugestUploadResult.class);
        return result;
    }

    @Override
    public TApi getApi() {
        final TApi api = new TApi("/brokerapp/feedback/uploadImage");
        return api;
    }
}
