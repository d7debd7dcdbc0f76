package com.velnono.mobile.adapter;

import android.widget.BaseAdapter;

/**
 * Common base of the app's list adapters (NewViewFlowAdapter, BuildingCpsListAdapter).
 */
public abstract class JBaseAdapter extends BaseAdapter {
}
