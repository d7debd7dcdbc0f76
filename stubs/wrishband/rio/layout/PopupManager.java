// Stand-in for the maker's framework wrishband.rio (layout.PopupManager): shows SimpleToasts as
// Android toasts and a SimpleProgress as a dialog over the activity in front.
package wrishband.rio.layout;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Toast;

import wrishband.rio.core.BaseApplication;
import wrishband.rio.layout.view.SimpleProgress;
import wrishband.rio.layout.view.SimpleToast;

public class PopupManager {
    private static final PopupManager INSTANCE = new PopupManager();
    private Dialog mProgress;

    public static PopupManager getInstance() {
        return INSTANCE;
    }

    private static Handler main() {
        return new Handler(Looper.getMainLooper());
    }

    private static void onMain(Runnable r) {
        if (Looper.myLooper() == Looper.getMainLooper()) r.run();
        else main().post(r);
    }

    /**
     * Shows the toast for its duration, then detaches it.
     */
    public void show(final SimpleToast toast) {
        onMain(() -> {
            Context context = BaseApplication.getContext();
            Activity top = BaseApplication.getTopActivity();
            View view = toast.onAttach(LayoutInflater.from(context));
            toast.onDisplay(top != null ? top.getClass().getName() : null, view, 0);
            Toast t = new Toast(context);
            t.setView(view);
            t.setDuration(toast.getDuration() > 2000 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
            t.show();
            main().postDelayed(toast::onDetach, toast.getDuration());
        });
    }

    /**
     * Shows the progress over the activity in front until hideProgress(); the back key closes it
     * unless its onGoBack() says no.
     */
    public void show(final SimpleProgress progress) {
        onMain(() -> {
            Activity top = BaseApplication.getTopActivity();
            if (top == null) return;
            hideProgress();
            View view = progress.onAttach(LayoutInflater.from(top));
            if (view.getParent() != null) ((ViewGroup) view.getParent()).removeView(view);
            mProgress = new Dialog(top);
            mProgress.requestWindowFeature(Window.FEATURE_NO_TITLE);
            mProgress.setContentView(view);
            mProgress.setOnKeyListener((dialog, keyCode, event) -> keyCode == KeyEvent.KEYCODE_BACK && progress.onGoBack());
            mProgress.show();
        });
    }

    public void hideProgress() {
        onMain(() -> {
            if (mProgress != null) {
                mProgress.dismiss();
                mProgress = null;
            }
        });
    }
}
