package com.androidhautil.Views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/** Stand-in for the helper library's AATextView: a plain TextView that layouts can inflate. */
public class AATextView extends TextView {
	public AATextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
