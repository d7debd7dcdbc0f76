/*
 * Stand-in for PoiSearch of the Baidu search SDK, whose place search service we can't have.
 * searchNearby looks the places of pois.tsv beside it up: those whose kind is the keyword, or whose
 * name holds it, within the radius of the location. It answers on the main thread with them,
 * nearest first, or with RESULT_NOT_FOUND when there are none. After destroy it answers nothing.
 */
package com.baidu.mapapi.search.poi;

import android.location.Location;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PoiSearch {
    private OnGetPoiSearchResultListener listener;

    public static PoiSearch newInstance() {
        return new PoiSearch();
    }

    public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener listener) {
        this.listener = listener;
    }

    public void searchNearby(PoiNearbySearchOption option) {
        final List<PoiInfo> found = new ArrayList<>();
        final Map<PoiInfo, Float> distances = new HashMap<>();
        try (BufferedReader in = new BufferedReader(new InputStreamReader(
                PoiSearch.class.getResourceAsStream("pois.tsv"), "UTF-8"))) {
            String line;
            while ((line = in.readLine()) != null) {
                if (line.isEmpty() || line.startsWith("#")) {
                    continue;
                }
                // kind, name, latitude, longitude
                String[] f = line.split("\t");
                float[] distance = new float[1];
                Location.distanceBetween(option.location.latitude, option.location.longitude,
                        Double.parseDouble(f[2]), Double.parseDouble(f[3]), distance);
                if (distance[0] <= option.radius && (f[0].equals(option.keyword) || f[1].contains(option.keyword))) {
                    PoiInfo poi = new PoiInfo();
                    poi.name = f[1];
                    poi.location = new LatLng(Double.parseDouble(f[2]), Double.parseDouble(f[3]));
                    found.add(poi);
                    distances.put(poi, distance[0]);
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException("pois.tsv", e);
        }
        Collections.sort(found, new Comparator<PoiInfo>() {
            @Override
            public int compare(PoiInfo a, PoiInfo b) {
                return Float.compare(distances.get(a), distances.get(b));
            }
        });
        Log.i("PoiSearch", option.keyword + " within " + option.radius + " m of " + option.location + ": " + found.size());
        final PoiResult result = new PoiResult();
        if (found.isEmpty()) {
            result.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
        } else {
            result.error = SearchResult.ERRORNO.NO_ERROR;
            result.pois = found;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onGetPoiResult(result);
                }
            }
        });
    }

    public void destroy() {
        listener = null;
    }
}
