/*
 * Robolectric tests that run ActivityMain through its lifecycle and move the main looper's clock
 * forward to check timed dialogs, stored preferences and started intents. start builds and fully
 * sets up a fresh activity. dialogAfter advances the looper by a given time and returns the newest
 * AlertDialog. click presses a button and then drains the looper so the button's handlers run. The
 * ad checks count log lines because the AdService stub only logs under the tag "AdService".
 */
package com.ellatro.showcharge;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class ActivityMainTest {
	static final String CALL = "android.permission.CALL_PHONE";

	ActivityMain start() {
		return Robolectric.buildActivity(ActivityMain.class).setup().get();
	}

	/**
	 * getLatestAlertDialog returns the newest dialog ever shown, which may come from an earlier
	 * activity, so assertSame against an old dialog shows that no new one appeared.
	 */
	AlertDialog dialogAfter(long ms) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	void click(AlertDialog d, int button) {
		d.getButton(button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void startsRightToLeftWithToolbarAndHelpTexts() {
		ActivityMain a = start();
		// A layout direction of 1 is View.LAYOUT_DIRECTION_RTL.
		assertEquals(1, a.getWindow().getDecorView().getLayoutDirection());
		assertNotNull(a.getSupportActionBar());
		assertEquals("", ((Toolbar) a.findViewById(R.id.toolbar)).getTitle());
		String help = ((TextView) a.findViewById(R.id.tvHelp1)).getText().toString();
		// The help text must start with the Persian heading and contain no '<', so no raw markup
		// tags are visible.
		assertTrue(help.startsWith("توضیحات") && !help.contains("<"));
	}

	@Test
	public void callPermissionDialog() {
		ActivityMain a = start();
		// There is no dialog at 1400 ms but there is one by 1500 ms, so the permission prompt is
		// posted with a delay between the two.
		assertNull(dialogAfter(1400));
		AlertDialog d = dialogAfter(100);
		assertEquals("دسترسی تماس", shadowOf(d).getTitle());
		click(d, AlertDialog.BUTTON_POSITIVE);
		assertFalse(d.isShowing());
		assertEquals(1, shadowOf(a).getLastRequestedPermission().requestCode);
		assertEquals(CALL, shadowOf(a).getLastRequestedPermission().requestedPermissions[0]);

		a = start();
		click(d = dialogAfter(1500), AlertDialog.BUTTON_NEGATIVE);
		assertFalse(d.isShowing());
		assertNull(shadowOf(a).getLastRequestedPermission());
		// An activity destroyed right after setup must not show its delayed prompt, so the latest
		// dialog is still d.
		Robolectric.buildActivity(ActivityMain.class).setup().destroy();
		assertSame(d, dialogAfter(1500));

		// Once CALL_PHONE is granted, a new activity asks nothing and the latest dialog stays d.
		shadowOf(a).grantPermissions(CALL);
		start();
		assertSame(d, dialogAfter(1500));
	}

	@Test
	public void adEveryFourHoursAfterFirstRun() {
		var sp = PreferenceManager.getDefaultSharedPreferences(start());
		assertFalse(sp.getBoolean("is_first_run", true));
		// Four hours is 14,400,000 ms; 14,340,000 is one minute short of that and 14,460,000 is
		// one minute over. The expected count i/2+1 gives 1, 1, 2: one ad on the first run, none
		// at 3 h 59 min, one more at 4 h 1 min.
		long[] lastAgo = {0, 14_340_000, 14_460_000};
		for (int i = 0; i < 3; i++) {
			if (i > 0) sp.edit().putLong("last", System.currentTimeMillis() - lastAgo[i]).commit();
			start();
			assertEquals(i / 2 + 1, ShadowLog.getLogsForTag("AdService").size());
			// The activity itself writes "last", because on the first pass the test has not set
			// it.
			assertTrue(sp.getLong("last", -1) > 0);
		}
	}

	@Test
	public void supportItemOpensSupportScreen() {
		ActivityMain a = start();
		((Toolbar) a.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.telegram, 0);
		assertEquals("com.androidhautil.Activities.ActivitySupport",
				shadowOf(a).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void backAsksForFiveStars() {
		ActivityMain a = start();
		a.onBackPressed();
		assertEquals("دادن پنج ستاره", shadowOf(dialogAfter(0)).getTitle());
		click(dialogAfter(0), AlertDialog.BUTTON_NEGATIVE);
		assertTrue(a.isFinishing());
		assertNull(shadowOf(a).getNextStartedActivity());

		a = start();
		a.onBackPressed();
		click(dialogAfter(0), AlertDialog.BUTTON_POSITIVE);
		// The positive answer opens the store page for the app's own package before the activity
		// finishes.
		assertEquals("market://details?id=com.ellatro.showcharge", shadowOf(a).getNextStartedActivity().getDataString());
		assertTrue(a.isFinishing());
	}
}
