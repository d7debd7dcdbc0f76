/*
 * ItemTouchHelper callback that only decides directions and forwards gestures. getMovementFlags
 * allows vertical drags, adds sideways drags when the list is a grid, and allows sideways swipes.
 * onMove and onSwiped pass straight to the listener given at construction.
 */
package com.velnono.mobile.view;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;

/**
 * Long-press drags an item to reorder it, a sideways swipe removes it; both are handed to the
 * listener, which changes the data.
 */
public class CustomItemTouchHelperCallback extends ItemTouchHelper.Callback {
    /**
     * Receives every move and swipe. The boolean it returns from onMove is handed back to
     * ItemTouchHelper as the result of the move.
     */
    private final OnItemTouchCallbackListener mListener;

    public CustomItemTouchHelperCallback(OnItemTouchCallbackListener listener) {
        mListener = listener;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
        // In a grid, neighbours also sit left and right, so drags need all four directions. A
        // linear list drags only up and down.
        if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            dragFlags |= ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
        }
        // Swipe directions are the same whatever the layout manager.
        int swipeFlags = ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
        return makeMovementFlags(dragFlags, swipeFlags);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder,
                          RecyclerView.ViewHolder target) {
        return mListener.onMove(recyclerView, viewHolder, target);
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        mListener.onSwiped(viewHolder, direction);
    }
}
