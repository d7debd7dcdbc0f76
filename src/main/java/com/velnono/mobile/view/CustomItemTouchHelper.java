/*
 * Item-touch helper whose drag and swipe behaviour comes from a CustomItemTouchHelperCallback
 * wrapping the given listener.
 */
package com.velnono.mobile.view;

import android.support.v7.widget.helper.ItemTouchHelper;

public class CustomItemTouchHelper extends ItemTouchHelper {
    public CustomItemTouchHelper(OnItemTouchCallbackListener onItemTouchCallbackListener) {
        super(new CustomItemTouchHelperCallback(onItemTouchCallbackListener));
    }
}
