/*
 * Stand-in for PoiDetailSearchResult of the Baidu search SDK, named by OnGetPoiSearchResultListener. The stand-in
 * PoiSearch searches nearby only, so it never makes one.
 */
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.SearchResult;

public class PoiDetailSearchResult extends SearchResult {
}
