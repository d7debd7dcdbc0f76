/*
 * Callbacks for a RecyclerView item dragged onto another holder and for a holder swiped in a given
 * direction.
 */
package com.velnono.mobile.view;

import android.support.v7.widget.RecyclerView;

public interface OnItemTouchCallbackListener {
    boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder srcHolder, RecyclerView.ViewHolder targetHolder);

    void onSwiped(RecyclerView.ViewHolder holder, int direction);
}
