/*
 * Works out, once in the constructor, how much wider and taller the screen is than the design. It
 * then uses those ratios to resize drawable resources before setting them on image views or as
 * view backgrounds. Every setter goes through getDrawable, and the overloads without a type scale
 * by height. Percentage helpers turn a share of the screen into pixels or dp.
 */
package com.cylaren.tasbeeh.util;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;

/**
 * Sizes views and images for the current screen from a design made for designWidth by
 * designHeight pixels. Type 1 scales by the width ratio, type 2 by the height ratio.
 */
public class Scaler {

	public static final short SCALE_BY_WIDTH = 1;
	public static final short SCALE_BY_HEIGHT = 2;

	private Activity mActivity;
	private DisplayMetrics mMetrics;
	private float mWidthRatio;
	private float mHeightRatio;

	public Scaler(Activity act, int designWidth, int designHeight) {
		mActivity = act;
		mMetrics = act.getResources().getDisplayMetrics();
		// The float cast keeps the fraction: a 1080-pixel-wide screen and a 720 design give 1.5,
		// not 1.
		mWidthRatio = (float) mMetrics.widthPixels / designWidth;
		mHeightRatio = (float) mMetrics.heightPixels / designHeight;
	}

	public int getPixelsFromPercentageOfHeight(float percentage) {
		return (int) (mMetrics.heightPixels * percentage / 100);
	}

	public int getPixelsFromPercentageOfWidth(float percentage) {
		return (int) (mMetrics.widthPixels * percentage / 100);
	}

	public float getDpFromPercentageOfHeight(float percentage) {
		// Dividing by density turns pixels into dp: 25% of 1920 is 480 pixels, which is 160 dp at
		// density 3.
		return mMetrics.heightPixels * percentage / 100 / mMetrics.density;
	}

	public float getDpFromPercentageOfWidth(float percentage) {
		return mMetrics.widthPixels * percentage / 100 / mMetrics.density;
	}

	public Drawable getDrawable(int resId) {
		return getDrawable(resId, SCALE_BY_HEIGHT);
	}

	/**
	 * The image's own pixels resized by the screen-to-design ratio; null for resource id 0.
	 */
	public Drawable getDrawable(int resId, short type) {
		if (resId == 0) {
			return null;
		}
		Resources res = mActivity.getResources();
		BitmapFactory.Options options = new BitmapFactory.Options();
		// With density scaling off, the file decodes at its own pixel size, so only the design
		// ratio resizes it.
		options.inScaled = false;
		Bitmap bitmap = BitmapFactory.decodeResource(res, resId, options);
		// Any type other than SCALE_BY_WIDTH falls back to the height ratio.
		float ratio = type == SCALE_BY_WIDTH ? mWidthRatio : mHeightRatio;
		// A 200-pixel image at ratio 1.5 becomes 300; Math.max keeps each side at least one pixel,
		// since a zero size is rejected.
		Bitmap scaled = Bitmap.createScaledBitmap(bitmap,
				Math.max(1, Math.round(bitmap.getWidth() * ratio)),
				Math.max(1, Math.round(bitmap.getHeight() * ratio)), true);
		// Marking the bitmap with the screen's density keeps the drawable from rescaling it again
		// when drawn.
		scaled.setDensity(mMetrics.densityDpi);
		return new BitmapDrawable(res, scaled);
	}

	public void scaleImage(int resId, int viewId, short type) {
		scaleImage(resId, (ImageView) mActivity.findViewById(viewId), type);
	}

	public void scaleImage(int resId, ImageView imageView, short type) {
		imageView.setImageDrawable(getDrawable(resId, type));
	}

	public void scaleViewBackground(int resId, int viewId, short type) {
		scaleViewBackground(resId, mActivity.findViewById(viewId), type);
	}

	public void scaleViewBackground(int resId, View view) {
		scaleViewBackground(resId, view, SCALE_BY_HEIGHT);
	}

	public void scaleViewBackground(int resId, View view, short type) {
		view.setBackgroundDrawable(getDrawable(resId, type));
	}
}
