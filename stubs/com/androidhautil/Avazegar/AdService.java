package com.androidhautil.Avazegar;

import android.content.Context;
import android.util.Log;

/** Stand-in for the helper library's ad service: it shows no ad and only logs the request. */
public class AdService {
	public void start(Context context, String packageName, String zone) {
		Log.i("AdService", "ad requested for " + packageName + " in " + zone);
	}
}
