// Stand-in for the maker's framework wrishband.rio (layout.TaskManager): runs SimpleTasks on the
// main thread.
package wrishband.rio.layout;

import android.os.Handler;
import android.os.Looper;

import wrishband.rio.core.L;
import wrishband.rio.layout.view.SimpleTask;

public class TaskManager {
    private static final TaskManager INSTANCE = new TaskManager();

    public static TaskManager getInstance() {
        return INSTANCE;
    }

    /**
     * Posts the task's onUIThread to the main thread; what it throws is logged.
     */
    public void async(final SimpleTask task) {
        new Handler(Looper.getMainLooper()).post(() -> {
            try {
                task.onUIThread(null);
            } catch (Exception e) {
                L.e(e);
            }
        });
    }
}
