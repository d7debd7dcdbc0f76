/*
 * Abstract presenter for multipart uploads. A subclass supplies the API description and the file
 * parts; run builds the request and hands it to MultipartRequestManager with this object as the
 * callback. Failures go to onPresenterError, and onPostExecute calls onPresenterFinish. onSuccess
 * is empty, so subclasses override it to use the response.
 */
package com.velnono.mobile.client;

import com.velnono.mobile.utils.FileParams;
import com.velnono.mobile.utils.Utils;

import java.util.ArrayList;

import wrishband.rio.core.U;
import wrishband.rio.volley.MultipartEntity;
import wrishband.rio.volley.MultipartRequestManager;
import wrishband.rio.volley.RequestEvent;

public abstract class MultipartUploadPost<T> extends TPresenter implements RequestEvent<T> {
    public abstract TApi getApi();
    public abstract ArrayList<FileParams> getFileParams();
    @Override
    public void onPreExecute() {}

    @Override
    public void onSuccess(T response) {}

    @Override
    public void onFail(Exception e) {
        onPresenterError(e);
    }

    @Override
    public void onPostExecute() {
        onPresenterFinish();
    }

    @Override
    public void run() {
        TApi api = getApi();
        if(U.notNull(api)) {
            MultipartEntity multipartEntity = new MultipartEntity();
            // String fields come from the API, and each FileParams becomes a binary part with its
            // name, bytes and file name.
            if (Utils.notNull(api.getFieldParam())) multipartEntity.addStringPart(api.getFieldParam());
            if(Utils.notNullWithListSize(getFileParams())) {
                // getFileParams is called again here after the size check, so a subclass should
                // return the same list on both calls.
                for (FileParams fileParamse : getFileParams()) {
                    multipartEntity.addBinaryPart(fileParamse.getName(), fileParamse.getValue(), fileParamse.getFileName());
                }
            }
            //api.getHeaderParams() 添加头
            MultipartRequestManager.connect(api.getURL(), multipartEntity,api.getHeaderParams() , MultipartUploadPost.this);
        }else {
            // With no API nothing is sent, so error and finish are reported right away to keep the
            // presenter's lifecycle complete.
            onPresenterError();
            onPresenterFinish();
        }
    }
}
