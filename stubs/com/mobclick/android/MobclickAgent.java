/*
 * Stand-in for the analytics service's client, which no registry serves: it only lets the app's
 * calls run, and sends and records nothing.
 */
package com.mobclick.android;

import android.content.Context;

public class MobclickAgent {
	public static void onResume(Context context) {
	}

	public static void onPause(Context context) {
	}
}
