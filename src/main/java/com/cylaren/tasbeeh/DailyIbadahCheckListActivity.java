/*
 * Shows every stored TasbeehCount record in a list, with a custom font, sizes taken as percentages
 * of the screen, a banner ad and analytics tracking tied to start and stop.
 */
package com.cylaren.tasbeeh;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.widget.LinearLayout;

import com.androidquery.AQuery;
import com.cylaren.tasbeeh.adapter.DailyIbadahListAdapter;
import com.cylaren.tasbeeh.dao.DaoManager;
import com.cylaren.tasbeeh.db.TasbeehCount;
import com.cylaren.tasbeeh.util.AdsIntegratedClass;
import com.cylaren.tasbeeh.util.GoogleAnalyticsClass;
import com.cylaren.tasbeeh.util.Scaler;

import java.util.List;

public class DailyIbadahCheckListActivity extends Activity {
	private AQuery mAQ;
	private Scaler mScaler;
	private Typeface mCustom_font;
	private DailyIbadahListAdapter mDailyIbadahListAdapter;
	private List<TasbeehCount> mDatalist;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// setTextAttributes must run before the adapter is attached, because it is what assigns
		// mCustom_font; run later, the list would get a null typeface.
		setContentView(R.layout.activity_ibadah_checklist);
		mAQ = new AQuery(this);
		mScaler = new Scaler(this, 1200, 1920);
		setonClickOrTouchListener();
		reAssignDrawables();
		setMarginsAndPadding();
		setTextAttributes();
		// Loads every row through the session's DAO on the UI thread, and hands the same list
		// object to the adapter.
		mDatalist = DaoManager.getSession(this).getTasbeehCountDao().loadAll();
		mDailyIbadahListAdapter = new DailyIbadahListAdapter(this, mDatalist, mScaler);
		mAQ.id(R.id.paiList).adapter(mDailyIbadahListAdapter).typeface(mCustom_font);
		AdsIntegratedClass.setupAds((LinearLayout) mAQ.id(R.id.mainBannerLinearLayout).getView(), this);
	}

	private void setTextAttributes() {
		mCustom_font = Typeface.createFromAsset(getAssets(), "CANDARA.TTF");
		mAQ.id(R.id.ibadahTitleTextView).typeface(mCustom_font).textSize(mScaler.getDpFromPercentageOfHeight(5f));
	}

	private void reAssignDrawables() {
	}

	private void setMarginsAndPadding() {
		// Padding and divider height take raw pixels, while AQuery's margin takes dip values,
		// hence the two Scaler conversions.
		mAQ.id(R.id.ibadahTitleTextView).getView()
				.setPadding(0, mScaler.getPixelsFromPercentageOfHeight(11.5f), 0,
						mScaler.getPixelsFromPercentageOfHeight(11.5f));
		// 5% of the width becomes the left and right list margin in dip; the bottom margin matches
		// the title's 11.5% height padding.
		float leftrightMArgin = mScaler.getDpFromPercentageOfWidth(5);
		mAQ.id(R.id.paiList)
				.margin(leftrightMArgin, 0, leftrightMArgin, mScaler.getDpFromPercentageOfHeight(11.5f))
				.getListView().setDividerHeight(mScaler.getPixelsFromPercentageOfHeight(2.0f));
	}

	private void setonClickOrTouchListener() {
	}

	@Override
	protected void onStart() {
		// Tracking errors are printed and swallowed so that super.onStart still runs and the
		// screen opens.
		try {
			GoogleAnalyticsClass.startTracking(this);
		} catch (Exception e) {
			e.printStackTrace();
		}
		super.onStart();
	}

	@Override
	protected void onStop() {
		try {
			GoogleAnalyticsClass.stopTracking(this);
		} catch (Exception e) {
			e.printStackTrace();
		}
		super.onStop();
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();

	}

}
