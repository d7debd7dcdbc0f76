/*
 * Uploads files to /brokerapp/remark/uploadproof through MultipartUploadPost, with the visit id as
 * a plain parameter, and returns G.toObject applied to the response and
 * RemarkVisitUploadImageResult.class.
 */
package com.velnono.mobile.presenter;

import com.velnono.mobile.client.MultipartUploadPost;
import com.velnono.mobile.client.TApi;
import com.velnono.mobile.model.RemarkVisitUploadImageResult;
import com.velnono.mobile.utils.FileParams;

import java.util.ArrayList;

import wrishband.rio.helper.json.G;

public abstract class RemarkVisitUploadCertifyImagePresenter extends MultipartUploadPost<RemarkVisitUploadImageResult> {

    @Override
    public TApi getApi() {
        TApi api = new TApi("/brokerapp/remark/uploadproof");
        // Only visitId goes into the TApi; the files come from getFileParams.
        api.setParam("visitId", getvisitId());
        return api;
    }

    @Override
    public RemarkVisitUploadImageResult doInBackground(String response) throws Exception {

        return G.toObject(response, RemarkVisitUploadImageResult.class);
    }

    /**
     * Redeclared abstract so every concrete subclass must supply the list of FileParams to upload.
     */
    @Override
    public abstract ArrayList<FileParams> getFileParams();

    public abstract String getvisitId();
}
