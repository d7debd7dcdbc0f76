// Stand-in for the maker's framework wrishband.rio (utils.TabHelper): a group of tab views of which
// one is checked; the listener hears every change, from a click or from setCheckedItem.
package wrishband.rio.utils;

import android.view.View;

public class TabHelper<T> {

    public interface OnTabChangeListener<T> {
        void onChange(T view, int position, int viewId, boolean checked, boolean byUser);
    }

    private final View mParent;
    private final int[] mIds;
    private final OnTabChangeListener<T> mListener;

    /**
     * A click on one of the views (ids under parent) checks it.
     */
    public TabHelper(View parent, int[] ids, OnTabChangeListener<T> listener) {
        mParent = parent;
        mIds = ids;
        mListener = listener;
        for (int id : ids) {
            parent.findViewById(id).setOnClickListener(v -> setCheckedItem(v.getId(), true));
        }
    }

    /**
     * Tells the listener that every other tab is unchecked, then that viewId's tab is checked.
     */
    @SuppressWarnings("unchecked")
    public void setCheckedItem(int viewId, boolean byUser) {
        int checked = -1;
        for (int i = 0; i < mIds.length; i++) {
            if (mIds[i] == viewId) checked = i;
            else mListener.onChange((T) mParent.findViewById(mIds[i]), i, mIds[i], false, byUser);
        }
        if (checked >= 0) mListener.onChange((T) mParent.findViewById(viewId), checked, viewId, true, byUser);
    }
}
