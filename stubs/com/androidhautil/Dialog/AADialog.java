package com.androidhautil.Dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.view.View;

/** Stand-in for the helper library's AADialog; its listener wires the two buttons. */
public class AADialog {
	public interface positiveListener {
		void AADialogClicks(View positive, View negative, int dialog_Tag);
	}

	private final AlertDialog.Builder builder;
	private final positiveListener listener;
	private final int tag;
	private AlertDialog dialog;

	public AADialog(Context context, Activity activity, positiveListener listener, String title,
			String message, String positive, String negative, int tag) {
		builder = new AlertDialog.Builder(activity).setTitle(title).setMessage(message)
				.setPositiveButton(positive, null).setNegativeButton(negative, null);
		this.listener = listener;
		this.tag = tag;
	}

	public void createDialog() {
		dialog = builder.show();
		listener.AADialogClicks(dialog.getButton(AlertDialog.BUTTON_POSITIVE),
				dialog.getButton(AlertDialog.BUTTON_NEGATIVE), tag);
	}

	public void dismiss() {
		dialog.dismiss();
	}
}
