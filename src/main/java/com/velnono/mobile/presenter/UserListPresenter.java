/*
 * Fetches one page of colleagues, filtered by name and orgNo, with the page number and size taken
 * from the subclass. The reply is converted into a UserListResult.
 */
package com.velnono.mobile.presenter;

import com.velnono.mobile.client.TApi;
import com.velnono.mobile.client.TPost;
import com.velnono.mobile.model.UserListResult;

import wrishband.rio.helper.json.G;

public abstract class UserListPresenter extends TPost<UserListResult>{


    @Override
    public UserListResult doInBackground(final String data) throws Exception {
        final UserListResult result = G.toObject(data, UserListResult.class);
        return result;
    }

    @Override
    public TApi getApi() {
        final TApi api = new TApi("/brokerapp/my/mycolleagues");
        api.setParam("name", getname());
        api.setParam("orgNo", getorgNo());
        api.setParam("pageNo", getPageNo());
        // getCount becomes pageSize. For example, getPageNo 2 with getCount 20 asks for the second
        // block of 20, which is entries 21 to 40 if pages start at 1.
        api.setParam("pageSize", getCount());
        return api;
    }

    public abstract String getname();
    public abstract String getorgNo();
    public abstract int getPageNo();
    public abstract int getCount();
}
