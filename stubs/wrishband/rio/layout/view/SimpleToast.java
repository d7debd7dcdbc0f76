// Stand-in for the maker's framework wrishband.rio (layout.view.SimpleToast): a toast whose view
// the subclass makes; PopupManager shows it.
package wrishband.rio.layout.view;

import android.view.LayoutInflater;
import android.view.View;

public abstract class SimpleToast {

    public abstract View onAttach(LayoutInflater inflater);

    public void onDisplay(String callerName, View view, int frag, Object... params) {
    }

    public void onDetach() {
    }

    public long getDuration() {
        return 2000;
    }
}
