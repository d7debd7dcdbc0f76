/*
 * Wraps android.util.Log so nothing is written unless BaseApplication.isDebug() returns true at
 * the moment of the call. The Class overloads log under the tag "LogUtils" with a marker and the
 * class's simple name before the text, so i(Foo.class, "start") writes ">>>>>>>>>>>Foo start"; the
 * String overloads pass tag and text straight through. The Throwable overloads hand it to Log so
 * its stack trace is printed.
 */
package com.velnono.mobile.utils;

import android.util.Log;

import wrishband.rio.core.BaseApplication;

public class LogUtils {
	private static final String LOG_TAG = "LogUtils";

	public final static void i(Class clazz, String info) {
		if (BaseApplication.isDebug()) {
			Log.i(LOG_TAG, ">>>>>>>>>>>" + clazz.getSimpleName() + " " + info);
		}
	}

	public final static void e(Class clazz, String error) {
		if (BaseApplication.isDebug()) {
			Log.e(LOG_TAG, ">>>>>>>>>>>" + clazz.getSimpleName() + " " + error);
		}
	}

	public final static void d(Class clazz, String info) {
		if (BaseApplication.isDebug()) {
			Log.d(LOG_TAG, ">>>>>>>>>>>" + clazz.getSimpleName() + " " + info);
		}
	}

	public final static void i(String tag, String info) {
		if (BaseApplication.isDebug()) {
			Log.i(tag, info);
		}
	}

	public final static void d(String tag, String info) {
		if (BaseApplication.isDebug()) {
			Log.d(tag, info);
		}
	}

	public final static void e(String tag, String info) {
		if (BaseApplication.isDebug()) {
			Log.e(tag, info);
		}
	}

	public final static void e(Class clazz, String error, Throwable t) {
		if (BaseApplication.isDebug()) {
			Log.e(LOG_TAG, ">>>>>>>>>>>" + clazz.getSimpleName() + " " + error, t);
		}
	}

	public final static void e(Class<?> clazz, Throwable t) {
		if (BaseApplication.isDebug()) {
			Log.e(LOG_TAG, ">>>>>>>>>>>" + clazz.getSimpleName() + " ", t);
		}
	}

}
