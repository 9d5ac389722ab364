/*
 * Binds each TasbeehCount in a shared list to a recycled row that shows its dua text, count and
 * last-read date, and wires two icons on every row. Tapping the count icon finishes the hosting
 * activity and starts TasbeehActivity with that record's id. Tapping the cross slides the row out,
 * deletes the record through a DaoManager session and removes it from the list. Fonts and paddings
 * are prepared once in the constructor and applied on every bind, and the holder kept in each
 * row's tag saves repeated view lookups.
 */
package com.cylaren.tasbeeh.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cylaren.tasbeeh.R;
import com.cylaren.tasbeeh.TasbeehActivity;
import com.cylaren.tasbeeh.dao.DaoManager;
import com.cylaren.tasbeeh.db.TasbeehCount;
import com.cylaren.tasbeeh.util.DebugToast;
import com.cylaren.tasbeeh.util.Scaler;
import com.cylaren.tasbeeh.util.Utilities;

import java.text.SimpleDateFormat;
import java.util.GregorianCalendar;
import java.util.List;

public class DailyIbadahListAdapter extends ArrayAdapter<TasbeehCount> {

    private Activity context;
    private LayoutInflater inflator;
    /**
     * This is the same list handed to the superclass, so removing an entry here also shrinks what
     * the adapter counts and shows after the next notifyDataSetChanged.
     */
    private List<TasbeehCount> mDataListArray;
    private Scaler mScaler;

    private Typeface mTypeface;
    /**
     * Stays null when the device check fails or font loading throws, and is still passed to
     * setTypeface on every bind.
     */
    private Typeface mArabicTypface;
    /**
     * Starts at -1; each delete click sets it to the index the record had just before its removal.
     */
    protected int mIndexOfDeletingRecording = -1;

    public static final float TEXT_SIZE = 2.5f;
    private int boxLefRightPadding;
    private int textViewTopBottomPadding;

    /**
     * Intent extra key whose value is the Long id of the tapped record.
     */
    public static final String TASBEEH_EXTRA_KEY = "tasbeehExtra";

    public DailyIbadahListAdapter(Activity context, List<TasbeehCount> mDataList,
            Scaler scaler) {
        super(context, R.layout.fragment_prayer_and_ibadah_list_layout, mDataList);
        mDataListArray = mDataList;
        this.context = context;
        inflator = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mScaler = scaler;
        // A failure while loading either font is only printed and leaves the field null, so
        // construction still succeeds.
        try {
            mTypeface = Typeface.createFromAsset(context.getAssets(), "CANDARA.TTF");
            if(Utilities.androidIsNotIcsAndSamsung()){
                mArabicTypface = Typeface.createFromAsset(context.getAssets(),
                    "attari_quraan_word.ttf");
            }
            
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Computed once and reused for every row, since the scaler arguments never change between
        // binds.
        boxLefRightPadding = mScaler.getPixelsFromPercentageOfWidth(5);
        textViewTopBottomPadding = mScaler.getPixelsFromPercentageOfWidth(1);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView;
        DailyIbadahListViewHolder holder = null;
        // The record is taken before the row check and captured by both click handlers below, so
        // each handler acts on the record bound in this call, even after the row is recycled.
        final TasbeehCount tasbeehcount = mDataListArray.get(position);
        // A new row is inflated and its children looked up once; the holder goes into the row's
        // tag so that recycled rows skip findViewById.
        if (row == null) {
            row = inflator.inflate(R.layout.ibadah_list_item, null);
            holder = new DailyIbadahListViewHolder();
            holder.ibdahItemOuterLayout = (LinearLayout) row
                    .findViewById(R.id.ibdahItemOuterLayout);
            holder.ibadahReadCountImageView = (ImageView) row
                    .findViewById(R.id.ibadahReadCountImageView);
            holder.ibadahItemCountTextView = (TextView) row
                    .findViewById(R.id.ibadahItemCountTextView);
            holder.ibadahItemDateTextView = (TextView) row
                    .findViewById(R.id.ibadahItemDateTextView);
            holder.ibadahItemArabicTextView = (TextView) row
                    .findViewById(R.id.ibadahItemArabicTextView);
            holder.ibadahDeleteImageView = (ImageView) row
                    .findViewById(R.id.ibadahDeleteImageView);
            row.setTag(holder);
        } else {
            holder = (DailyIbadahListViewHolder) row.getTag();
        }

        // A null entry leaves the row exactly as it was inflated or recycled.
        if (tasbeehcount != null) {
            mScaler.scaleViewBackground(R.drawable.chcklst_daily_box,
                    holder.ibdahItemOuterLayout);
            mScaler.scaleImage(R.drawable.chcklst_cross, holder.ibadahDeleteImageView,
                    Scaler.SCALE_BY_HEIGHT);
            holder.ibadahItemArabicTextView.setText(tasbeehcount.getTasbeeh().getDua());

            holder.ibadahReadCountImageView.setImageDrawable(mScaler.getDrawable(
                    R.drawable.chcklst_read_count, Scaler.SCALE_BY_HEIGHT));
            holder.ibadahItemCountTextView.setText("" + tasbeehcount.getCount());
            holder.ibadahItemCountTextView.setTextSize(mScaler
                    .getDpFromPercentageOfHeight(TEXT_SIZE));

            GregorianCalendar calendar = new GregorianCalendar();
            calendar.setTimeInMillis(tasbeehcount.getDateInMillis());
            // Three single-field formats in the default locale build text of the form "Last read
            // on ", then a month abbreviation, a two-digit day, a comma and a four-digit year.
            String date = "Last read on "
                    + new SimpleDateFormat("MMM").format(calendar.getTime()) + " "
                    + new SimpleDateFormat("dd").format(calendar.getTime()) + ", "
                    + new SimpleDateFormat("yyyy").format(calendar.getTime());
            holder.ibadahItemDateTextView.setText(date);
            holder.ibadahItemDateTextView.setTextSize(mScaler
                    .getDpFromPercentageOfHeight(TEXT_SIZE));
            holder.ibadahItemArabicTextView.setTextSize(mScaler
                    .getDpFromPercentageOfHeight(TEXT_SIZE));
            // The record id rides in the icon's tag, so the handler reads it back as a Long
            // without touching the list.
            holder.ibadahReadCountImageView.setTag(tasbeehcount.getId());
            holder.ibadahReadCountImageView
                    .setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            Long countId = (Long) v.getTag();
                            DebugToast.toastMsg(context, "id=" + countId);
                            Intent intent = new Intent(context, TasbeehActivity.class);
                            // CLEAR_TOP drops any activities above an existing TasbeehActivity in
                            // the task, and the hosting activity is finished as well.
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            intent.putExtra(TASBEEH_EXTRA_KEY, countId);
                            context.finish();
                            context.startActivity(intent);

                        }
                    });
            // The row position is kept in the icon's view id and the row layout in its tag. The
            // handler deletes the record bound here, as positions go stale once a row is removed.
            holder.ibadahDeleteImageView.setId(position);
            holder.ibadahDeleteImageView.setTag(holder.ibdahItemOuterLayout);
            holder.ibadahDeleteImageView
                    .setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            View parentLayout = (View) v.getTag();
                            int position = v.getId();
                            DebugToast.toastMsg(context, "id=" + position);
                            // Found by equality before removal; the result is -1 if the record is
                            // already gone from the list.
                            mIndexOfDeletingRecording = mDataListArray
                                    .indexOf(tasbeehcount);
                            Animation animation = AnimationUtils.loadAnimation(
                                    context, R.anim.push_left_out);
                            animation
                                    .setAnimationListener(new Animation.AnimationListener() {

                                        @Override
                                        public void onAnimationStart(
                                                Animation animation) {
                                        }

                                        @Override
                                        public void onAnimationRepeat(
                                                Animation animation) {
                                        }

                                        @Override
                                        public void onAnimationEnd(
                                                Animation animation) {
                                            // The adapter refreshes only once the slide-out ends,
                                            // so the old row stays visible while it animates.
                                            notifyDataSetChanged();
                                        }
                                    });
                            parentLayout.startAnimation(animation);
                            // The delete and the list removal run at once, not when the animation
                            // ends; the view catches up with the list in onAnimationEnd.
                            DaoManager.getSession(context).getTasbeehCountDao()
                                    .delete(tasbeehcount);
                            mDataListArray.remove(tasbeehcount);

                        }
                    });
            // With pdngValue at 5 the factors come to 0 and 2, so the dua text gets no top padding
            // and two units below, while the cross gets two units on top and none below.
            int pdngValue = 5;
            holder.ibdahItemOuterLayout.setPadding(boxLefRightPadding, 0, boxLefRightPadding, 0);
            holder.ibadahItemArabicTextView.setPadding(0, textViewTopBottomPadding * (pdngValue - 5), 0,
                    textViewTopBottomPadding * (pdngValue - 3));
            holder.ibadahDeleteImageView.setPadding(0, textViewTopBottomPadding * (pdngValue - 3), 0,
                    textViewTopBottomPadding * (pdngValue - 5));
            holder.ibadahItemArabicTextView.setTypeface(mArabicTypface);
            holder.ibadahItemCountTextView.setTypeface(mTypeface);
            holder.ibadahItemDateTextView.setTypeface(mTypeface);
        }

        return row;
    }

}
