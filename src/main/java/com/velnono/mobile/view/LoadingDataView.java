/*
 * Holds at most one loading dialog through a lazily created shared instance: showProgressDialog
 * replaces any current dialog with a new one, and hideProgressDialog dismisses it.
 */
package com.velnono.mobile.view;

import android.content.Context;
import android.view.WindowManager;

public class LoadingDataView {

    public static LoadingDataView instance = null;

    /**
     * Synchronized so that two threads calling it for the first time cannot create two instances.
     */
    public static synchronized LoadingDataView getInstance() {
            if (instance == null) {
                instance = new LoadingDataView();    
            }
            return instance;
    }

    LoadingDialog  loadingView;

    public void showProgressDialog(Context context, String content){
        // Dismissed first so an earlier dialog is not left on screen when the reference is
        // replaced.
        if (loadingView != null) {
            loadingView.dismiss();
        }
        loadingView = new LoadingDialog(context,content);
        WindowManager.LayoutParams localLayoutParams = loadingView.getWindow().getAttributes();
        loadingView.getWindow().setAttributes(localLayoutParams);
        loadingView.show();
    }

    public void showProgressDialog(Context context){
        showProgressDialog(context, null);
    }

    /**
     * The context argument is not used; a dialog that exists but is not showing is left in place.
     */
    public void hideProgressDialog(Context context){
        if (loadingView != null && loadingView.isShowing()) {
            loadingView.dismiss();
            loadingView = null;
        }
    }

}
