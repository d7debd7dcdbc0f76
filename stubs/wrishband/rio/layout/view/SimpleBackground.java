// Stand-in for the maker's framework wrishband.rio (layout.view.SimpleBackground): the bottom layer
// of a screen, asked about the back key on the home screen.
package wrishband.rio.layout.view;

import wrishband.rio.layout.ILayout;

public abstract class SimpleBackground {

    public abstract ILayout onAttach();

    public void onDetach() {
    }

    public boolean onResume() {
        return false;
    }

    /**
     * @return true when the back key is handled here and the screen stays
     */
    public boolean onKeyBackHome() {
        return false;
    }
}
