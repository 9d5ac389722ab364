/*
 * Runs a tap counter for a dua chosen from a spinner, and lets the user save the running count as
 * a TasbeehCount row tied to that dua. onCreate seeds the dua table once, then restores the last
 * dua position, count and saved-row id from preferences; an intent extra carrying a saved row id
 * overrides all three. The spinner listener, the counter click and the save and reset touch
 * listeners share mTasbeeh, mTasbeehCounter and mTasbeehCountInt, and each writes the matching
 * preference keys so a restart resumes the same state. finish() updates a rate counter and loads
 * an interstitial before closing.
 */
package com.cylaren.tasbeeh;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Toast;

import com.androidquery.AQuery;
import com.cylaren.tasbeeh.adapter.DailyIbadahListAdapter;
import com.cylaren.tasbeeh.dao.DaoManager;
import com.cylaren.tasbeeh.db.Tasbeeh;
import com.cylaren.tasbeeh.db.TasbeehCount;
import com.cylaren.tasbeeh.db.TasbeehDao;
import com.cylaren.tasbeeh.util.AdsIntegratedClass;
import com.cylaren.tasbeeh.util.GoogleAnalyticsClass;
import com.cylaren.tasbeeh.util.InterstitialFullScreenAds;
import com.cylaren.tasbeeh.util.LocalRateAppClass;
import com.cylaren.tasbeeh.util.ParserAPI;
import com.cylaren.tasbeeh.util.Scaler;
import com.cylaren.tasbeeh.util.Utilities;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class TasbeehActivity extends Activity {
	private AQuery mAQ;
	/**
	 * Six dua strings shown as spinner items; their array order is the insertion order, so the dua
	 * at index p is expected to load as Tasbeeh id p + 1.
	 */
	private static final String[] TASBEEH_DUAS = new String[] {
			"        \u0633\u064f\u0628\u0652\u062d\u064e\u0627\u0646\u064e \u0627\u0644\u0644\u0651\u0670\u06c1\u0650          ",
			"   \u0644\u064e\u0627\u062d\u064e\u0648\u0652\u0644\u064e \u0648\u064e\u0644\u064e\u0627 \u0642\u064f\u0648\u0651\u064e\u0629\u064e \u0627\u0650\u0644\u0651\u064e\u0627 \u0628\u0650\u0627\u0644\u0644\u0651\u0670\u06c1\u0650",
			"          \u0627\u064e\u0644\u0652\u062d\u064e\u0645\u0652\u062f\u064f \u0644\u0650\u0644\u0651\u0670\u06c1\u0650                ",
			"        \u0644\u064e\u0627\u06e4 \u0627\u0650\u0644\u0670\u0647\u064e \u0627\u0650\u0644\u0651\u064e\u0627 \u0627\u0644\u0644\u0651\u0670\u06c1\u064f",
			"        \u0627\u064e\u0633\u0652\u062a\u064e\u063a\u0652\u0641\u0650\u0631\u064f \u0627\u0644\u0644\u06c1\u064f",
			"          \u0627\u064e\u0644\u0644\u0651\u0670\u06c1\u064f \u0627\u064e\u06a9\u0652\u0628\u064e\u0631\u064f" };
	private Scaler mScaler;
	private Spinner duaSpinner;
	private TasbeehCount mTasbeehCounter;
	private Tasbeeh mTasbeeh;
	private InterstitialFullScreenAds mFullSAds;
	/**
	 * Preference key holding the id of the TasbeehCount row being edited, narrowed to int; 0 means
	 * no saved row.
	 */
	private static final String TASBEEH_ID_KEY = "SDFTASBEEH_ID_KEY";
	/**
	 * Preference key holding the spinner position of the current dua, not its database id.
	 */
	private static final String LAST_TASBEEH_KEY = "lstTasbeehkeyId";
	/**
	 * Preference key holding the live tap count, rewritten on every tap, reset and dua change.
	 */
	private static final String LAST_COUNT_KEY = "lastCount";

	private int mTasbeehCountInt = 0;
	/**
	 * Set just before the spinner's initial setSelection so the listener can ignore the first
	 * selection callback.
	 */
	private boolean firstSelection = false;

	private String TASBEEH_DUAS_ADDED_KEY = "TASBEEH_DUAS_ADDED_KEY";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_tasbeeh);

		mAQ = new AQuery(this);
		mScaler = new Scaler(this, 1200, 1920);
		setonClickOrTouchListener();
		
		reAssignDrawables();
		setMarginsAndPadding();
		setTextAttributes();

		GoogleAnalyticsClass.logGoogleEvents(getClass().getName()
				+ " Showing: ", this);

		ParserAPI.setNotification(this, TasbeehActivity.class);
		LocalRateAppClass.printIntentKeys(this);

		mFullSAds = new InterstitialFullScreenAds(this, true);

		// Seeds the dua table only on the first run. The flag is stored before the inserts, and
		// deleteAll clears any existing rows so the six duas are the only ones, in array order.
		if (!Utilities.getPreferenceBoolean(this, TASBEEH_DUAS_ADDED_KEY)) {
			Utilities.setPreferencesBoolean(this, TASBEEH_DUAS_ADDED_KEY, true);
			TasbeehDao tasbeehDao = DaoManager.getSession(this)
					.getTasbeehDao();
			tasbeehDao.deleteAll();
			Tasbeeh tasbeeh;
			for (String dua : TASBEEH_DUAS) {
				tasbeeh = new Tasbeeh();
				tasbeeh.setDua(dua);
				tasbeehDao.insert(tasbeeh);
			}
		}

		AdsIntegratedClass.setupAds(
				(LinearLayout) mAQ.id(R.id.mainBannerLinearLayout).getView(),
				this);

		// Position p maps to Tasbeeh id p + 1; for example a stored position of 3 loads id 4. A
		// stored 0 or any negative value takes the else branch, which loads id 1 and writes
		// position 0 back.
		int tasbeehPosition = Utilities.getPreferenceInt(this, LAST_TASBEEH_KEY);
		if (tasbeehPosition > 0) {
			mTasbeeh = DaoManager.getSession(this).getTasbeehDao()
					.load(tasbeehPosition + 1L);
		} else {
			tasbeehPosition = 0;
			mTasbeeh = DaoManager.getSession(this).getTasbeehDao()
					.load(1L);
			Utilities.setPreferencesInteger(this, LAST_TASBEEH_KEY, 0);
		}

		// A stored -1 is treated as no count and starts from 0; any other value is shown at once
		// and may resume an existing saved row.
		mTasbeehCountInt = Utilities.getPreferenceInt(this, LAST_COUNT_KEY);
		if (mTasbeehCountInt == -1) {
			mTasbeehCountInt = 0;
		} else {
			mAQ.id(R.id.tasbeehCounterTextView).text("" + mTasbeehCountInt);
			int tabeehCountSavedId = Utilities.getPreferenceInt(this,
					TASBEEH_ID_KEY);
			// Only a positive id reloads a row, because reset and dua changes write 0 to this key.
			if (tabeehCountSavedId > 0) {
				mTasbeehCounter = DaoManager.getSession(this)
						.getTasbeehCountDao().load((long) tabeehCountSavedId);
			}
		}

		// Opening a saved counter overrides the restored state. Its count, dua and id are written
		// to the preferences so a later restart resumes this counter.
		if (getIntent().hasExtra(DailyIbadahListAdapter.TASBEEH_EXTRA_KEY)) {
			Long tasbeehCounterId = getIntent().getExtras()
					.getLong(DailyIbadahListAdapter.TASBEEH_EXTRA_KEY);
			mTasbeehCounter = DaoManager.getSession(this)
					.getTasbeehCountDao().load(tasbeehCounterId);
			mTasbeeh = mTasbeehCounter.getTasbeeh();
			// Inverse of the position-to-id mapping, so the spinner opens on the saved row's dua;
			// for example id 4 gives position 3.
			tasbeehPosition = (int) (mTasbeeh.getId() - 1);
			mTasbeehCountInt = mTasbeehCounter.getCount();
			mAQ.id(R.id.tasbeehCounterTextView).text("" + mTasbeehCountInt);
			Utilities.setPreferencesInteger(this, LAST_COUNT_KEY,
					mTasbeehCounter.getCount());
			Utilities.setPreferencesInteger(this, LAST_TASBEEH_KEY, tasbeehPosition);
			Utilities.setPreferencesInteger(this, TASBEEH_ID_KEY, tasbeehCounterId.intValue());
		}

		// Spinner items come from the Tasbeeh table in loadAll order, so an item's position must
		// line up with the id mapping used above.
		duaSpinner = (Spinner) findViewById(R.id.tasbeehDuaTextView);
		// Spinner Drop down elements
		List<String> list = new ArrayList<String>();
		for (Tasbeeh tasbeeh : DaoManager.getSession(this)
				.getTasbeehDao().loadAll()) {
			list.add(tasbeeh.getDua());
		}

		// Creating adapter for spinner
		ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, list);

		// Drop down layout style - list view with radio button
		dataAdapter
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		duaSpinner.setAdapter(dataAdapter);
		// The selection callback that follows setSelection would otherwise save the restored count
		// and reset it. The flag makes the listener skip that first call only.
		firstSelection = true;
		duaSpinner.setSelection(tasbeehPosition);
		duaSpinner
				.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

					@Override
					public void onItemSelected(AdapterView<?> parent,
							View view, int position, long id) {
						// After the first call, every selection, even of the same position, saves
						// a positive count under the previous dua and then resets.
						if (firstSelection) {
							firstSelection = false;
						} else {
							if (position >= 0) {
								// The save must happen before mTasbeeh is replaced below, so the
								// count is stored against the dua it was counted for.
								if (mTasbeehCountInt > 0) {
									if (mTasbeehCounter == null) {
										mTasbeehCounter = new TasbeehCount();
										mTasbeehCounter
												.setCount(mTasbeehCountInt);
										mTasbeehCounter
												.setTasbeeh(mTasbeeh);
										mTasbeehCounter.setDateInMillis(Calendar
												.getInstance()
												.getTimeInMillis());
										DaoManager.getSession(
												TasbeehActivity.this)
												.getTasbeehCountDao()
												.insert(mTasbeehCounter);

										// Remembers the new row so a restart reloads this counter
										// and later saves update it instead of inserting a
										// duplicate. The long id is narrowed to int to fit the
										// preference.
										Utilities
												.setPreferencesInteger(
														TasbeehActivity.this,
														TASBEEH_ID_KEY,
														mTasbeehCounter
																.getId().intValue());
									} else {
										mTasbeehCounter
												.setCount(mTasbeehCountInt);
										mTasbeehCounter
												.setTasbeeh(mTasbeeh);
										mTasbeehCounter.setDateInMillis(Calendar
												.getInstance()
												.getTimeInMillis());
										DaoManager.getSession(
												TasbeehActivity.this)
												.getTasbeehCountDao()
												.insertOrReplace(mTasbeehCounter);
									}
									Toast.makeText(
											TasbeehActivity.this,
											"Your Tasbeeh Has been Saved!! \n"
													+ "Please Visit Daily Ibadah widget to view your Saved Tasbeehs.",
											Toast.LENGTH_LONG).show();
								}
								// Switches to the newly chosen dua and clears the count, the
								// counter row and its stored id, so the next save on this dua
								// inserts a fresh row.
								mTasbeeh = DaoManager.getSession(
										TasbeehActivity.this)
										.getTasbeehDao().load(position + 1L);
								mTasbeehCountInt = 0;
								Utilities.setPreferencesInteger(
										TasbeehActivity.this, LAST_COUNT_KEY, 0);
								mTasbeehCounter = null;
								Utilities.setPreferencesInteger(
										TasbeehActivity.this, TASBEEH_ID_KEY,
										0);
								mAQ.id(R.id.tasbeehCounterTextView).text(
										"" + mTasbeehCountInt);
								// The position is stored last, and a restart reopens the spinner
								// on it.
								Utilities.setPreferencesInteger(
										TasbeehActivity.this,
										LAST_TASBEEH_KEY, position);
							}
						}
					}

					@Override
					public void onNothingSelected(AdapterView<?> parent) {
					}
				});
	}

	/**
	 * Loads the CANDARA.TTF asset and sizes the title and counter text as a share of screen
	 * height, so text scales with the display.
	 */
	private void setTextAttributes() {
		Typeface custom_font = Typeface.createFromAsset(getAssets(),
				"CANDARA.TTF");
		mAQ.id(R.id.tasbeehTitleTextView).typeface(custom_font)
				.textSize(mScaler.getDpFromPercentageOfHeight(5));
		mAQ.id(R.id.tasbeehCounterTextView).typeface(custom_font)
				.textSize(mScaler.getDpFromPercentageOfHeight(7));
	}

	/**
	 * Scales the ribbon, checklist and dua background drawables by height and sets the released
	 * states of the reset and save icons. The touch listeners later swap between the _0 and _1
	 * versions of the same icons.
	 */
	private void reAssignDrawables() {
		mScaler.scaleImage(R.drawable.homemenu, R.id.homeRibbonImageView, Scaler.SCALE_BY_HEIGHT);
		mScaler.scaleImage(R.drawable.checklist, R.id.CheckListImageView, Scaler.SCALE_BY_HEIGHT);
		mScaler.scaleViewBackground(R.drawable.tasbeeh_dua_bg, R.id.tasbeehDuaTextView, Scaler.SCALE_BY_HEIGHT);
		mAQ.id(R.id.tasbeehResetTextView)
				.getTextView()
				.setCompoundDrawablesWithIntrinsicBounds(
						null,
						mScaler.getDrawable(R.drawable.tasbeeh_reset_0),
						null, null);
		mAQ.id(R.id.tasbeehSaveTextView)
				.getTextView()
				.setCompoundDrawablesWithIntrinsicBounds(
						null,
						mScaler.getDrawable(R.drawable.tasbeeh_save_0),
						null, null);
		// The paiList view gets half this value as its top margin and the full value as its bottom
		// margin.
		float marginLeftRight = mScaler.getDpFromPercentageOfHeight(5);
		mAQ.id(R.id.paiList).margin(0, marginLeftRight / 2, 0, marginLeftRight);
	}

	/**
	 * Places views with margins and padding derived from screen width and height percentages
	 * instead of fixed sizes.
	 */
	private void setMarginsAndPadding() {
		mAQ.id(R.id.homeRibbonImageView).margin(
				mScaler.getDpFromPercentageOfWidth(85), 0, 0, 0);
		mAQ.id(R.id.CheckListImageView).margin(
				mScaler.getDpFromPercentageOfWidth(3.5f),
				mScaler.getDpFromPercentageOfWidth(2), 0, 0);
		mAQ.id(R.id.tasbeehTitleTextView)
				.getView()
				.setPadding(0, mScaler.getPixelsFromPercentageOfHeight(11.5f),
						0, 0);
		float tasbeehLeftRightMargin = mScaler.getDpFromPercentageOfWidth(1);
		mAQ.id(R.id.tasbeehSaveTextView).margin(tasbeehLeftRightMargin, 0,
				tasbeehLeftRightMargin, 0);
		mAQ.id(R.id.tasbeehResetTextView).margin(tasbeehLeftRightMargin, 0,
				tasbeehLeftRightMargin, 0);
		float tasbeehCounterTopMargin = mScaler.getDpFromPercentageOfHeight(37);
		mAQ.id(R.id.tasbeehCounterTextView).margin(0, tasbeehCounterTopMargin,
				0, 0);
		// Top and bottom padding of 25% of screen height each enlarges the counter view, and so
		// the area that accepts taps, well beyond its text.
		int tasbeehCounterClickPaddingFactor = mScaler
				.getPixelsFromPercentageOfHeight(25);
		mAQ.id(R.id.tasbeehCounterTextView)
				.getView()
				.setPadding(0, tasbeehCounterClickPaddingFactor, 0,
						tasbeehCounterClickPaddingFactor);
	}

	/**
	 * Wires navigation, reset, save and the tap counter. The touch listeners return true, which
	 * consumes the whole gesture, show the pressed icon on ACTION_DOWN and act only on ACTION_UP.
	 */
	private void setonClickOrTouchListener() {
		mAQ.id(R.id.homeRibbonImageView).clicked(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(TasbeehActivity.this, InfoActivity.class);
				// FLAG_ACTIVITY_CLEAR_TOP reuses an existing InfoActivity in the task and closes
				// the activities above it, instead of stacking another copy.
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(intent);
				Utilities.setStartEndAnimation(mAQ);
			}
		});
		mAQ.id(R.id.CheckListImageView).getView().setOnTouchListener(new View.OnTouchListener() {
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN: {
					// Shows the active checklist image while the finger is down. ACTION_UP
					// restores it and then opens the checklist screen.
					mScaler.scaleImage(R.drawable.checklist_active, R.id.CheckListImageView, Scaler.SCALE_BY_HEIGHT);
					break;
				}
				case MotionEvent.ACTION_UP: {
					mScaler.scaleImage(R.drawable.checklist, R.id.CheckListImageView, Scaler.SCALE_BY_HEIGHT);
					Intent intent = new Intent(TasbeehActivity.this, DailyIbadahCheckListActivity.class);
					intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(intent);
					Utilities.setStartEndAnimation(mAQ);
					break;
				}
				}
				return true;
			}
		});
		mAQ.id(R.id.tasbeehResetTextView).getView().setOnTouchListener(new View.OnTouchListener() {
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN: {
					mAQ.id(R.id.tasbeehResetTextView)
							.getTextView()
							.setCompoundDrawablesWithIntrinsicBounds(
									null,
									mScaler.getDrawable(R.drawable.tasbeeh_reset_1),
									null, null);
					break;
				}
				case MotionEvent.ACTION_UP: {
					mAQ.id(R.id.tasbeehResetTextView)
					.getTextView()
					.setCompoundDrawablesWithIntrinsicBounds(
							null,
							mScaler.getDrawable(R.drawable.tasbeeh_reset_0),
							null, null);
					// Reset clears only the live count and the link to a saved row; any row
					// already saved stays in the database. The next save after a reset inserts a
					// new row.
					mTasbeehCountInt = 0;
					mTasbeehCounter = null;
					Utilities.setPreferencesInteger(
							TasbeehActivity.this, TASBEEH_ID_KEY, 0);
					mAQ.id(R.id.tasbeehCounterTextView).text(
							"" + mTasbeehCountInt);
					Utilities.setPreferencesInteger(
							TasbeehActivity.this, LAST_COUNT_KEY,
							mTasbeehCountInt);
					break;
				}
				}
				return true;
			}
		});
		
		// Save does nothing visible for a count of 0 apart from the icon swap; only a positive
		// count writes a row and shows the toast.
		mAQ.id(R.id.tasbeehSaveTextView).getView().setOnTouchListener(new View.OnTouchListener() {
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN: {
					mAQ.id(R.id.tasbeehSaveTextView)
							.getTextView()
							.setCompoundDrawablesWithIntrinsicBounds(
									null,
									mScaler.getDrawable(R.drawable.tasbeeh_save_1),
									null, null);
					break;
				}
				case MotionEvent.ACTION_UP: {
					mAQ.id(R.id.tasbeehSaveTextView)
					.getTextView()
					.setCompoundDrawablesWithIntrinsicBounds(
							null,
							mScaler.getDrawable(R.drawable.tasbeeh_save_0),
							null, null);
					// Repeated saves update the same row, because mTasbeehCounter is kept after the
					// first insert and its id is stored for a restart. insertOrReplace stores it again
					// if the checklist has deleted that row meanwhile. A count of 0 saves nothing.
					if (mTasbeehCountInt > 0) {
						// With no current row, the count is inserted as a new row stamped with the
						// current time.
						if (mTasbeehCounter == null) {
							mTasbeehCounter = new TasbeehCount();
							mTasbeehCounter
									.setCount(mTasbeehCountInt);
							mTasbeehCounter
									.setTasbeeh(mTasbeeh);
							mTasbeehCounter.setDateInMillis(Calendar
									.getInstance()
									.getTimeInMillis());
							DaoManager.getSession(
									TasbeehActivity.this)
									.getTasbeehCountDao()
									.insert(mTasbeehCounter);
							Utilities.setPreferencesInteger(TasbeehActivity.this, TASBEEH_ID_KEY,
									mTasbeehCounter.getId().intValue());
						} else {
							// With a current row, the same object is updated in place with the new
							// count, dua and time.
							mTasbeehCounter
									.setCount(mTasbeehCountInt);
							mTasbeehCounter
									.setTasbeeh(mTasbeeh);
							mTasbeehCounter.setDateInMillis(Calendar
									.getInstance()
									.getTimeInMillis());
							DaoManager.getSession(
									TasbeehActivity.this)
									.getTasbeehCountDao()
									.insertOrReplace(mTasbeehCounter);
						}
						Toast.makeText(
								TasbeehActivity.this,
								"Your Tasbeeh Has been Saved!! \n"
										+ "Please Visit Daily Ibadah widget to view your Saved Tasbeehs.",
								Toast.LENGTH_LONG).show();
					}
					break;
				}
				}
				return true;
			}
		});
		
		// Each tap adds one, plays a sound and persists the new count at once, so a process
		// restart resumes the exact count.
		mAQ.id(R.id.tasbeehCounterTextView).clicked(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				mTasbeehCountInt++;
				Utilities.playWaterSound(TasbeehActivity.this);
				mAQ.id(R.id.tasbeehCounterTextView)
						.text("" + mTasbeehCountInt);
				Utilities.setPreferencesInteger(
						TasbeehActivity.this, LAST_COUNT_KEY,
						mTasbeehCountInt);
			}
		});
	}

	@Override
	protected void onStart() {
		// Tracking failures are printed and swallowed so they cannot stop the lifecycle call that
		// follows.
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
			// As in onStart, an exception here is printed and does not block super.onStop().
			GoogleAnalyticsClass.stopTracking(this);
		} catch (Exception e) {
			e.printStackTrace();
		}
		super.onStop();
	}

	@Override
	public void onBackPressed() {
		// The default back handling finishes the activity, so a back press also runs the
		// rate-count and interstitial steps in finish().
		super.onBackPressed();
	}

	@Override
	public void finish() {
		// Runs on every finish, whether from back or elsewhere. The rate count is updated and the
		// interstitial load is started before the activity closes.
		LocalRateAppClass.UpdateRateCount(this);
		mFullSAds.loadInterstitial();
		super.finish();
	}
}
