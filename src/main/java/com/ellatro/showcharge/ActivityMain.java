/*
 * Shows the app's help screen: three HTML help texts in right-to-left layout, a delayed prompt for
 * the call permission, a menu that opens a support screen, and a time-gated fullscreen ad.
 * onCreate drives it all: it binds the views, builds and fills the texts, schedules the permission
 * dialog 1.5 s later and runs the ad check. The dialog's button listeners, attached in
 * AADialogClicks, dismiss the callDialog field that the delayed task sets. Back presses show a
 * rating dialog, and closing is left to the finishActivity callback.
 */
package com.ellatro.showcharge;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.AppBarLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

import com.androidhautil.AAHelper;
import com.androidhautil.Activities.ActivitySupport;
import com.androidhautil.Avazegar.AdService;
import com.androidhautil.Dialog.AADialog;
import com.androidhautil.HelperClasses.FiveStar;
import com.androidhautil.HelperClasses.SP;
import com.androidhautil.Views.AATextView;

import java.util.Calendar;

public class ActivityMain extends AppCompatActivity implements AADialog.positiveListener,FiveStar.fiveStarResult {
	AppBarLayout app_bar;
	AATextView tvHelp1;
	AATextView tvHelp2;
	AATextView tvHelp3;
	AATextView tv_toolbar;
	public String help1;
	public String help2;
	public String help3;
	ImageView ivhelp1,ivhelp2,ivhelp3;
	Toolbar toolbar;
	/**
	 * Passed to the permission dialog as its tag and returned as dialog_Tag in AADialogClicks,
	 * which does not read it.
	 */
	private final int PERMISSION_PHONE_STATE = 50;
	AADialog callDialog;
	Handler handler;
	/**
	 * 4 hours: 4 * 60 * 60 * 1000 = 14,400,000 ms between fullscreen ads.
	 */
	final long ad_interval = 4 * 60 * 60 * 1000;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout direction is forced to right-to-left before the content is inflated, and only
		// on API 17 and up, where setLayoutDirection exists.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1)
		{
			getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
		}
		setContentView(R.layout.activity_main);
		// The order matters: set_text needs both the views bound here and the strings built by
		// app_Describtion.
		init_views();
		app_Describtion();
		set_text();

		handler = new Handler();

		// Runs 1.5 s after onCreate; onDestroy removes it so it cannot fire after the activity is
		// gone.
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				 callDialog = new AADialog(ActivityMain.this
						, ActivityMain.this
						, ActivityMain.this
						, "دسترسی تماس"
						, "برای استفاده نیاز به دسترسی تماس می باشد"
						, "دادن دسترسی"
						, "بیخیال"
						, PERMISSION_PHONE_STATE);
				// The dialog object is always built, but it is shown only while CALL_PHONE is not
				// granted.
				if (!AAHelper.has_permission(ActivityMain.this, "android.permission.CALL_PHONE")) {
					callDialog.createDialog();
				}
			}
		}, 1500);

		check_ad();
	}

	/**
	 * On first launch this only clears the flag, shows no ad and leaves "last" unset. On the next
	 * launch "last" is -1, so show_ad runs and stores the time. After that, an ad needs more than
	 * ad_interval since then, e.g. last = 1,000,000 means now must exceed 15,400,000.
	 */
	void check_ad() {
		SP sp = new SP(this);
		boolean is_firstRun = sp.getBoolean("is_first_run", true);
		if (is_firstRun) {
			sp.putBoolean("is_first_run", false);
		} else {

			long last = sp.getLong("last", -1);
			boolean show_ad = last > 0 & (Calendar.getInstance().getTimeInMillis() > last + ad_interval);

			if (show_ad) {
				show_ad();
			} else {
				if (last == -1) {
					show_ad();
				}
			}
		}
	}

	void show_ad() {
		SP sp = new SP(this);
		// The time is stored before the ad starts, so the next check counts from this showing.
		sp.putLong("last", Calendar.getInstance().getTimeInMillis());

		new AdService().start(this, getPackageName(), "all_fullscreen");
	}


	void init_views() {
		tvHelp1 = findViewById(R.id.tvHelp1);
		tvHelp2 = findViewById(R.id.tvHelp2);
		tvHelp3 = findViewById(R.id.tvHelp3);
		ivhelp1 = findViewById(R.id.image1);
		ivhelp2 = findViewById(R.id.image2);
		ivhelp3 = findViewById(R.id.image3);
		toolbar = findViewById(R.id.toolbar);
		toolbar.setTitle("");
		setSupportActionBar(toolbar);

	}

	void app_Describtion() {

		help1 = "<body><b><h4>توضیحات لازم برای استفاده از نرم افزار </h4></b>" +
				"<p>این نرم افزار برای استعلام گرفتن از باقی مانده شارژ شما در سریعترین زمان ممکن در صفحه اصلی گوشی شما می باشد تا با یک کلیک موجودی شارژ تلفن همراه خود را ببینید .</p>" +
				"<p><h4> نحوه استفاده از نرم افزار: </h4></p>" +
				"<p>کافیست فقط به بخش Widgets در تلفن همراه خود مراجعه کرده و بر اساس نوع نیاز خود و اپراتور تلفن همراه خود آیکان مخصوص آن اپراتور را با کشیدن و پرتاب کردن به صفحه اصلی گوشی خود بیاورید تا ازین به بعد فقط با یک کلیک از باقی مانده شارژ خود مطلع شوید.</p>" +
				"<p>ابتدا همانند تصویر به قسمت Widgets بروید.</p>" +
				"</body>";
		help2 = "<body>" +
				"<p>از بین سه اپراتور موجود با توجه به نوع سیم کارت خود ویجت های مطلوب را به صفحه اصلی برنامه بکشید و رها کنید. </p>" +
				"</body>";
		help3 = "<body>" +
				"<p>حال کافیست فقط با یک کلیک بر روی آیکان مطلوب از باقی مانده شارژ خود مطلع شوید.</p>" +
				"</body>";
	}

	void set_text() {
		tvHelp1.setText(Html.fromHtml(help1));
		tvHelp2.setText(Html.fromHtml(help2));
		tvHelp3.setText(Html.fromHtml(help3));
	}

	@Override
	public void AADialogClicks(View positive, View negative, int dialog_Tag) {
		positive.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				callDialog.dismiss();
				// Request code 1 is used here, not PERMISSION_PHONE_STATE.
				AAHelper.request_permission(ActivityMain.this, "android.permission.CALL_PHONE", 1);
			}
		});

		negative.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				callDialog.dismiss();
			}
		});

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.menu_telegram, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			case R.id.telegram: {
				startActivity(new Intent(this, ActivitySupport.class));
				break;
			}
		}

		// The support screen is started and then the superclass result is still returned.
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onBackPressed() {
		// super.onBackPressed is never called, so Back opens the rating dialog instead of closing
		// the screen.
		FiveStar star = new FiveStar(this, 2, this, "دادن پنج ستاره"
				, "آیا پنج ستاره میدهید ؟", "دادن", "ندادن");
		star.show_dialog();
	}

	@Override
	protected void onDestroy() {
		handler.removeCallbacksAndMessages(null);
		super.onDestroy();
	}

	@Override
	public void finishActivity() {
		// FiveStar calls this when it decides the activity should close.
		this.finish();
	}
}
