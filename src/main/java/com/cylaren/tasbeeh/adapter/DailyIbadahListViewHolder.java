/*
 * Holds the child views of one list row; DailyIbadahListAdapter keeps it in the row's tag so a
 * recycled row needs no repeated view lookups.
 */
package com.cylaren.tasbeeh.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class DailyIbadahListViewHolder {
    public LinearLayout ibdahItemOuterLayout;
    public TextView ibadahItemArabicTextView;
    public ImageView ibadahReadCountImageView;
    public TextView ibadahItemCountTextView;
    public TextView ibadahItemDateTextView;
    public ImageView ibadahDeleteImageView;
   
}
