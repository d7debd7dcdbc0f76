// Stand-in for the maker's framework wrishband.rio (layout.utils.SimplePresenter): the base of the
// app's presenters. run() starts the request; async() runs it on the framework's worker thread and
// returns at once, sync() runs it on the calling thread.
package wrishband.rio.layout.utils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import wrishband.rio.core.L;

public abstract class SimplePresenter implements Runnable {
    private static final ExecutorService WORKER = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "rio-presenter");
        thread.setDaemon(true);
        return thread;
    });

    public void async() {
        WORKER.execute(this);
    }

    public void sync() {
        run();
    }

    /**
     * The request could not be made.
     */
    public void onPresenterError() {
        onPresenterError(-1, null);
    }

    public void onPresenterError(Exception e) {
        L.e(e);
        onPresenterError(-1, e.getMessage());
    }

    /**
     * Every error ends here; it is logged.
     */
    public void onPresenterError(int code, String msg) {
        L.i(getClass().getName() + " error " + code + ": " + msg);
    }

    public void onPresenterFinish() {
    }
}
