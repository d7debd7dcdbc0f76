// Stand-in for the maker's framework wrishband.rio (utils.ToastUtils): a short toast.
package wrishband.rio.utils;

import android.widget.Toast;

import wrishband.rio.core.BaseApplication;

public class ToastUtils {

    public static void showToast(String msg) {
        Toast.makeText(BaseApplication.getContext(), msg, Toast.LENGTH_SHORT).show();
    }
}
