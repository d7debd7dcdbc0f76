// Stand-in for the maker's framework wrishband.rio (layout.view.SimpleTask): work that
// TaskManager runs on the main thread.
package wrishband.rio.layout.view;

public class SimpleTask {

    public void onUIThread(Object data, Object... params) throws Exception {
    }
}
