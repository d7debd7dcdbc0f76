// Stand-in for the maker's framework wrishband.rio (layout.view.AbsLayout): a layout that holds its
// view between attach and detach.
package wrishband.rio.layout.view;

import android.view.View;

import wrishband.rio.layout.ILayout;

public abstract class AbsLayout implements ILayout {
    private View mView;

    protected void onAttach(View view) {
        mView = view;
    }

    public void onDisplay(String callerName, View view, int frag, Object... params) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDetach() {
        mView = null;
    }

    public String getName() {
        return getClass().getName();
    }

    public void onShow(String callerName, View view) {
    }

    /**
     * @return the milliseconds the layout takes to hide
     */
    public long onHide(String nextName) {
        return 0;
    }

    public View getView() {
        return mView;
    }

    public boolean isLayoutAttach() {
        return mView != null;
    }
}
