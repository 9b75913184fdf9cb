package com.androidhautil;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

/** Stand-in for the helper library's AAHelper: permissions through the support library. */
public class AAHelper {
	public static boolean has_permission(Activity activity, String permission) {
		return ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
	}

	public static void request_permission(Activity activity, String permission, int requestCode) {
		ActivityCompat.requestPermissions(activity, new String[]{permission}, requestCode);
	}
}
