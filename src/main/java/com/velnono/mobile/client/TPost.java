/*
 * Sends a form-field POST through PostRequestManager with the endpoint from getApi and this object
 * as the callback. A returned TResult with code 401 raises a TokenInvalEvent on the default
 * EventBus. The access-token login call itself is excluded from this check. As in the other
 * request classes, a missing API errors and finishes the presenter.
 */
package com.velnono.mobile.client;

import com.velnono.mobile.event.TokenInvalEvent;

import de.greenrobot.event.EventBus;

import wrishband.rio.core.U;
import wrishband.rio.volley.PostRequestManager;
import wrishband.rio.volley.RequestEvent;

public abstract class TPost<T> extends TPresenter implements RequestEvent<T> {


    public abstract TApi getApi();

    @Override
    public void onFail(Exception exception) {
        onPresenterError(exception);
    }


    @Override
    public void onPreExecute() {

    }

    @Override
    public void onSuccess(T data) {
        if (U.notNull(data) && data instanceof TResult) {
            TResult api = (TResult) data;
            // The login-by-token path is excluded, so a 401 from that call itself does not post a
            // TokenInvalEvent.
            if (api.code == 401&&!getApi().getMethod().equals("/brokerapp/user/loginByAccessToken")) {
                EventBus.getDefault().post(new TokenInvalEvent());

            }
        }
    }

    @Override
    public void onPostExecute() {
        onPresenterFinish();
    }


    public String getContentType() {
        // Null by default; subclasses can override this to send a specific content type.
        return null;
    }

    @Override
    public void run() {
        TApi api = getApi();
        if (U.notNull(api)) {
            PostRequestManager.connect(api.getURL(), getContentType(), api.getFieldParam(), api.getHeaderParams(), this);
        } else {
            onPresenterError();
            onPresenterFinish();
        }
    }
}
