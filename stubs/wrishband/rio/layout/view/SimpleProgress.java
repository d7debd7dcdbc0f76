// Stand-in for the maker's framework wrishband.rio (layout.view.SimpleProgress): a progress popup
// whose view the subclass makes; PopupManager shows it over the screen in front.
package wrishband.rio.layout.view;

import android.view.LayoutInflater;
import android.view.View;

public abstract class SimpleProgress {

    public abstract View onAttach(LayoutInflater inflater);

    /**
     * @return true to keep the popup (and the screen) when the back key is pressed
     */
    public boolean onGoBack() {
        return false;
    }
}
