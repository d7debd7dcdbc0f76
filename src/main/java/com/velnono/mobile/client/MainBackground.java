/*
 * Background for the main screen that adds no layout of its own and handles the home back key with
 * a double-press check. The first press within a 1500 ms window shows a toast, and the result of
 * DoubleClickHelper.start is returned as whether the key was handled.
 */
package com.velnono.mobile.client;

import com.velnono.mobile.R;

import wrishband.rio.layout.ILayout;
import wrishband.rio.layout.view.SimpleBackground;
import wrishband.rio.utils.DoubleClickHelper;
import wrishband.rio.utils.OnDoubleClickListener;

public class MainBackground extends SimpleBackground {

    @Override
    public ILayout onAttach() {
        return null;
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public boolean onResume() {
        return super.onResume();
    }

    @Override
    public boolean onKeyBackHome() {

        return DoubleClickHelper.start(new OnDoubleClickListener() {
            @Override
            public void onFirstClick() {
                TToast.show(R.string.toast_on_back_home);
            }

            // Does nothing itself; what happens on the second press depends on what the caller
            // does with the value returned by DoubleClickHelper.start.
            @Override
            public void onSecondClick() {

            }
        }, 1500);
    }

}
