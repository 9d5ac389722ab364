/*
 * Shows one prayer-and-ibadah record, picked by position, on a screen with three tabs: overview,
 * significance and references. onCreateView inflates the layout and builds the AQuery and Scaler
 * that every helper after it depends on. It then sizes margins and fonts, sets the initial tab
 * images, attaches touch listeners and finally loads the record. The tabs share one layout and
 * switch by changing visibility. The references tab lists the Quran and Hadith texts in an
 * expandable list.
 */
package com.cylaren.tasbeeh;

import android.annotation.SuppressLint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SimpleExpandableListAdapter;

import com.androidquery.AQuery;
import com.cylaren.tasbeeh.dao.DaoManager;
import com.cylaren.tasbeeh.db.HadithReference;
import com.cylaren.tasbeeh.db.PrayerAndIbadah;
import com.cylaren.tasbeeh.db.QuranRefrence;
import com.cylaren.tasbeeh.util.Scaler;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Lint flags fragments that have a non-default constructor. The position is also stored in the
 * arguments, so a fragment re-created through the empty constructor still knows its row.
 */
@SuppressLint("ValidFragment")
public class PrayerAndIbadahContentFragment extends Fragment {

	private AQuery mAQ;
	private Scaler mScaler;
	public static final float TOP_MARGIN = 5f;
	public static final float RIBBON_TOP_MARGIN = 80f;
	private  PrayerAndIbadah mPrayerAndIbadah;
	/**
	 * Used both as the database key of the record and as the suffix of the title drawable name.
	 */
	int mPosition=0;
	/**
	 * Text size taken as a share of screen height; see setMarginAndPaddingandTextSizeAndFont.
	 */
	private float mTextSize = 0;

	private static final String POSITION_KEY = "position";

	/** Used by the fragment manager when it re-creates the fragment; the row comes from the arguments. */
	public PrayerAndIbadahContentFragment() {
	}

	/**
	 * Kept in a Bundle because a field set here would be lost when the fragment manager re-creates
	 * the fragment.
	 */
	public PrayerAndIbadahContentFragment(int position) {
			mPosition = position;
			Bundle arguments = new Bundle();
			arguments.putInt(POSITION_KEY, position);
			setArguments(arguments);
	}

	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The arguments are read back here, so a constructed fragment and a re-created one both
		// end up with the same row.
		mPosition = getArguments().getInt(POSITION_KEY);
		
	}

	
	/**
	 * Maps each header in listDataHeader to its reference texts; both are rebuilt by setContent.
	 */
	HashMap<String, List<String>> listDataChild;
	List<String> listDataHeader;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		View view = inflater.inflate(
				R.layout.fragment_prayer_and_ibadah_content_layout, container,
				false);
		// Sizes are computed against a 1200 by 1920 reference layout.
		mScaler = new Scaler(getActivity(), 1200, 1920);

		mAQ = new AQuery(view);
		// The ending motif starts invisible because the overview tab is selected first; the motif
		// sits 4% of screen height below the content above it.
		mAQ.id(R.id.endingMotifImageView).invisible().margin(0,
				mScaler.getDpFromPercentageOfHeight(4f), 0, 0);
		setMarginAndPaddingandTextSizeAndFont();
		setDrawables();
		setClickListeners();
		// Runs after setDrawables, so the visible call in setContent overrides whatever state the
		// table button is in by then.
		setContent();
		return view;
	}

	/**
	 * Each tab acts on ACTION_DOWN: it puts its active image on itself, puts the default image on
	 * the other two tabs, and shows only its own panel.
	 */
	private void setClickListeners() {
		mAQ.id(R.id.overViewImageView).getView()
				.setOnTouchListener(new View.OnTouchListener() {

					@Override
					public boolean onTouch(View v, MotionEvent event) {
						switch (event.getAction()) {
						case MotionEvent.ACTION_DOWN:

							mScaler.scaleImage(R.drawable.active_tabs_01,
											mAQ.id(R.id.overViewImageView)
													.getImageView(), Scaler.SCALE_BY_WIDTH);
							mScaler.scaleImage(R.drawable.default_tabs_03,
									mAQ.id(R.id.referenceImageView)
											.getImageView(), Scaler.SCALE_BY_WIDTH);
							mScaler.scaleImage(R.drawable.default_tabs_02,
									mAQ.id(R.id.significanceImageView)
											.getImageView(), Scaler.SCALE_BY_WIDTH);

							mAQ.id(R.id.overviewTextAndBtnLinearLayout)
									.visible();
							mAQ.id(R.id.significanceTextView).gone();
							mAQ.id(R.id.refrenceLinearLayout).gone();
							mAQ.id(R.id.endingMotifImageView)
									.invisible();

							break;
						case MotionEvent.ACTION_UP:
							break;
						}
						// Returning true consumes the whole touch sequence, so later events of the
						// same touch keep coming to this listener.
						return true;
					}
				});

		mAQ.id(R.id.significanceImageView).getView()
				.setOnTouchListener(new View.OnTouchListener() {

					@Override
					public boolean onTouch(View v, MotionEvent event) {
						switch (event.getAction()) {
						case MotionEvent.ACTION_DOWN:

							mScaler.scaleImage(R.drawable.active_tabs_02,
											mAQ.id(R.id.significanceImageView)
													.getImageView(), Scaler.SCALE_BY_WIDTH);
							mScaler.scaleImage(R.drawable.default_tabs_01,
									mAQ.id(R.id.overViewImageView)
											.getImageView(), Scaler.SCALE_BY_WIDTH);
							mScaler.scaleImage(R.drawable.default_tabs_03,
									mAQ.id(R.id.referenceImageView)
											.getImageView(), Scaler.SCALE_BY_WIDTH);

							mAQ.id(R.id.overviewTextAndBtnLinearLayout)
									.gone();
							mAQ.id(R.id.significanceTextView).visible();
							mAQ.id(R.id.refrenceLinearLayout).gone();
							// Significance is the only tab that shows the ending motif.
							mAQ.id(R.id.endingMotifImageView)
									.visible();

							break;
						case MotionEvent.ACTION_UP:
							break;
						}
						return true;
					}
				});

		mAQ.id(R.id.referenceImageView).getView()
				.setOnTouchListener(new View.OnTouchListener() {

					@Override
					public boolean onTouch(View v, MotionEvent event) {
						switch (event.getAction()) {
						case MotionEvent.ACTION_DOWN:

							mScaler.scaleImage(R.drawable.active_tabs_03,
											mAQ.id(R.id.referenceImageView)
													.getImageView(), Scaler.SCALE_BY_WIDTH);
							mScaler.scaleImage(R.drawable.default_tabs_01,
									mAQ.id(R.id.overViewImageView)
											.getImageView(), Scaler.SCALE_BY_WIDTH);
							mScaler.scaleImage(R.drawable.default_tabs_02,
									mAQ.id(R.id.significanceImageView)
											.getImageView(), Scaler.SCALE_BY_WIDTH);
							mAQ.id(R.id.overviewTextAndBtnLinearLayout)
									.gone();
							mAQ.id(R.id.significanceTextView).gone();
							mAQ.id(R.id.refrenceLinearLayout).visible();
							mAQ.id(R.id.endingMotifImageView).invisible();

							break;
						case MotionEvent.ACTION_UP:
							break;
						}
						return true;
					}
				});

	

		// Gives press feedback only: the active image is shown while the finger is down, and the
		// default image comes back on ACTION_UP.
		mAQ.id(R.id.overViewTableButtonImageView).getView()
				.setOnTouchListener(new View.OnTouchListener() {

					@Override
					public boolean onTouch(View v, MotionEvent event) {
						switch (event.getAction()) {
						case MotionEvent.ACTION_DOWN:
							
							mScaler.scaleImage(R.drawable.viewtable_active,
									mAQ.id(R.id.overViewTableButtonImageView)
											.getImageView(), Scaler.SCALE_BY_HEIGHT);

							break;
						case MotionEvent.ACTION_UP:
							 mScaler.scaleImage(R.drawable.viewtable_default,
										mAQ.id(R.id.overViewTableButtonImageView)
												.getImageView(), Scaler.SCALE_BY_HEIGHT);
							
							break;
						}
						return true;
					}
				});
	}

	private void setDrawables() {

		// For example, position 3 looks up the drawable named prayer_list_title_3.
		String imageName = "prayer_list_title_" + String.valueOf(mPosition);

		// getIdentifier returns 0 when no drawable has that name.
		int drawableImageResId = getActivity().getResources()
				.getIdentifier(imageName, "drawable",
						getActivity().getPackageName());
		mScaler.scaleImage(drawableImageResId ,mAQ.id(R.id.fragmentTitileImageView)
		.getImageView(), Scaler.SCALE_BY_HEIGHT);

		// Initial images match the overview tab, the one that starts visible.
		mScaler.scaleImage(R.drawable.active_tabs_01, mAQ.id(R.id.overViewImageView)
				.getImageView(), Scaler.SCALE_BY_WIDTH);
		
		mScaler.scaleImage(R.drawable.default_tabs_02, mAQ.id(R.id.significanceImageView)
				.getImageView(), Scaler.SCALE_BY_WIDTH);
		
		mScaler.scaleImage(R.drawable.default_tabs_03, mAQ.id(R.id.referenceImageView)
				.getImageView(), Scaler.SCALE_BY_WIDTH);
		
		mScaler.scaleImage(R.drawable.seprater, mAQ.id(R.id.endingMotifImageView)
				.getImageView(), Scaler.SCALE_BY_WIDTH);
		
		mScaler.scaleImage(R.drawable.viewtable_default, mAQ.id(R.id.overViewTableButtonImageView)
				.getImageView(), Scaler.SCALE_BY_WIDTH);
		


	}

	private void setMarginAndPaddingandTextSizeAndFont() {
		// Five percent of screen height, used on every side of the parent; the parent's bottom
		// margin is twice that value.
		float marginLeftRight = mScaler.getDpFromPercentageOfHeight(TOP_MARGIN);
		mAQ.id(R.id.parentFragment).margin(marginLeftRight, marginLeftRight, marginLeftRight, marginLeftRight*2);
		
		mAQ.id(R.id.topButtons).margin(0, marginLeftRight, 0, marginLeftRight);
		// Body text is 2.5% of screen height, and the table button gets 1.5 times that.
		mTextSize = mScaler.getDpFromPercentageOfHeight(2.5f);
		Typeface custom_font = Typeface.createFromAsset(getActivity()
				.getAssets(), "CANDARA.TTF");

		mAQ.id(R.id.overViewTextView).typeface(custom_font);
		mAQ.id(R.id.overViewTextView).textSize(mTextSize);
		
		mAQ.id(R.id.significanceTextView).textSize(mTextSize).typeface(custom_font);
		mAQ.id(R.id.overViewTableButtonImageView).textSize(mTextSize* 1.5f).typeface(custom_font);
		
	}

	private void setContent() {
		
		 // The position is used directly as the record's long key, so position 0 loads the record
		 // with id 0.
		 mPrayerAndIbadah = DaoManager.getSession(getActivity()).getPrayerAndIbadahDao().load((long)mPosition);
		 // The stored overview and significance texts are HTML, rendered into styled text.
		 mAQ.id(R.id.overViewTextView).text(Html.fromHtml(mPrayerAndIbadah.getOveriew()));
		 mAQ.id(R.id.significanceTextView).text(Html.fromHtml(mPrayerAndIbadah.getSignificance()));
		 // The table button is made visible only when the record has a table.
		 if(mPrayerAndIbadah.getHasTable()){
			 
			 mAQ.id(R.id.overViewTableButtonImageView).visible();
		 }
		 
		// preparing list data
	        // Add parent data
	        listDataHeader = new ArrayList<String>();
	        listDataChild = new HashMap<String, List<String>>();
	        
	        // The order here fixes the group order in the list: Quran first, then Hadith.
	        listDataHeader.add("Quran");
	        listDataHeader.add("Hadith");
	 
	        
	        List<String> Quran = new ArrayList<String>();
	        
	        // Copies each Quran reference text, keeping the stored order.
	        for(int i=0;i<mPrayerAndIbadah.getQuranReferences().size();i++){
	        	
	        	Quran.add(mPrayerAndIbadah.getQuranReferences().get(i).getText());
	        	
	        }
	        
	        List<String> Hadith = new ArrayList<String>();
	        
	        for(int i=0;i<mPrayerAndIbadah.getHadithReferences().size();i++){
	        	
	        	Hadith.add(mPrayerAndIbadah.getHadithReferences().get(i).getText());
	        	
	        }
	        
	 
	        // The keys are the same header strings, so the lookup in the loop below finds each
	        // group's list.
	        listDataChild.put(listDataHeader.get(0), Quran); // Header, Child data
	        listDataChild.put(listDataHeader.get(1), Hadith);

	        // Shows the prepared lists in the References tab, one group per header.
	        List<Map<String, String>> groups = new ArrayList<Map<String, String>>();
	        List<List<Map<String, String>>> children = new ArrayList<List<Map<String, String>>>();
	        for (String header : listDataHeader) {
	        	// Each group and each row is a one-entry map under "text", the key the adapter
	        	// below binds.
	        	groups.add(Collections.singletonMap("text", header));
	        	List<Map<String, String>> rows = new ArrayList<Map<String, String>>();
	        	for (String text : listDataChild.get(header)) {
	        		rows.add(Collections.singletonMap("text", text));
	        	}
	        	children.add(rows);
	        }
	        // The adapter binds "text" to the header view in reference_list_header and to the item
	        // view in reference_list_item.
	        mAQ.id(R.id.referenceExpandableListView).adapter(new SimpleExpandableListAdapter(getActivity(),
	        		groups, R.layout.reference_list_header, new String[] { "text" },
	        		new int[] { R.id.referenceExpandableListHeader }, children, R.layout.reference_list_item,
	        		new String[] { "text" }, new int[] { R.id.referenceListItemTextView }));

	}
	

	/**
	 * Only calls super; all setup happens in onCreateView.
	 */
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		
	}
	

}
