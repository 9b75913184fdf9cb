package com.androidhautil.HelperClasses;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/** Stand-in for the helper library's FiveStar: "yes" opens the store page; either answer finishes. */
public class FiveStar {
	public interface fiveStarResult {
		void finishActivity();
	}

	private final AlertDialog.Builder builder;

	public FiveStar(final Activity activity, int unused, final fiveStarResult result, String title,
			String message, String positive, String negative) {
		DialogInterface.OnClickListener answer = new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				if (which == DialogInterface.BUTTON_POSITIVE) {
					activity.startActivity(new Intent(Intent.ACTION_VIEW,
							Uri.parse("market://details?id=" + activity.getPackageName())));
				}
				result.finishActivity();
			}
		};
		builder = new AlertDialog.Builder(activity).setTitle(title).setMessage(message)
				.setPositiveButton(positive, answer).setNegativeButton(negative, answer);
	}

	public void show_dialog() {
		builder.show();
	}
}
