/*
 * Stand-in for PullToRefreshListView of Android-PullToRefresh (com.handmark.pulltorefresh.library),
 * which no registry serves: a ListView inside PullToRefreshBase. As in the library, the ListView's
 * first row is the (here empty) header that holds the pull indicator, so a list position is the
 * adapter position plus one.
 */
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

public class PullToRefreshListView extends PullToRefreshBase<ListView> {

    public PullToRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected ListView createRefreshableView(Context context, AttributeSet attrs) {
        ListView list = new ListView(context);
        list.addHeaderView(new View(context), null, false);
        return list;
    }

    public void setAdapter(ListAdapter adapter) {
        getRefreshableView().setAdapter(adapter);
    }
}
