/*
 * Joins the pull-to-refresh callbacks for a ListView with item clicks, so one object can serve
 * both roles.
 */
package com.velnono.mobile.client;

import android.widget.AdapterView;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

public interface TOnRefreshListener extends PullToRefreshBase.OnRefreshListener2<ListView>,AdapterView.OnItemClickListener{

	
}
