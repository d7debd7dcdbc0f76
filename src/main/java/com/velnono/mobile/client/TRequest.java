/*
 * GET counterpart of TPost. run hands the whole TApi and this callback to GetRequestManager. When
 * there is no API, the presenter is errored and finished.
 */
package com.velnono.mobile.client;

import wrishband.rio.core.U;
import wrishband.rio.volley.GetRequestManager;
import wrishband.rio.volley.RequestEvent;

    public abstract class TRequest<T> extends TPresenter implements RequestEvent<T> {

    public abstract TApi getApi();

    @Override
    public void onFail(Exception exception) {
        onPresenterError(exception);
    }


    @Override
    public void onPreExecute() {

    }

    @Override
    public void onPostExecute() {
        onPresenterFinish();
    }

    @Override
    public void run() {
        TApi api = getApi();
        if (U.notNull(api)) {
            GetRequestManager.connect(api, this);
        } else {
            onPresenterError();
            onPresenterFinish();
        }
    }
}
