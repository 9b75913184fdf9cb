package com.androidhautil.Activities;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

/** Stand-in for the helper library's support screen: it only shows its name. */
public class ActivitySupport extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		TextView text = new TextView(this);
		text.setText("پشتیبانی");
		setContentView(text);
	}
}
