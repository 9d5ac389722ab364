/*
 * Builds an info screen of two groups of five entries: a site text link, e-mail, Twitter and
 * Facebook icons, and an apps text link, all sized as percentages of the screen. handleInnerLayout
 * tags each view in mInfoClickedIds with its index, and that tag then indexes the parallel arrays
 * mDarLinks, mDtechDefaultIDs and mDtechActiveIDs, so all four must keep the same length and
 * order. Text links react to clicks by opening their link in a browser. Icons react to touch,
 * showing an active image while pressed and, on release, composing a support e-mail or opening the
 * link. Pressing back returns to TasbeehActivity.
 */
package com.cylaren.tasbeeh;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import com.androidquery.AQuery;
import com.cylaren.tasbeeh.util.Scaler;
import com.cylaren.tasbeeh.util.ShareDialog;
import com.cylaren.tasbeeh.util.SocialShare;
import com.cylaren.tasbeeh.util.Utilities;

public class InfoActivity extends Activity implements View.OnTouchListener, View.OnClickListener {
    private AQuery mAQ;
    private Scaler mScaler;
    /**
     * Indexed by view tag; positions 1 and 6 are the e-mail icons, which onTouch routes to
     * setupEmailClient instead of reading this array.
     */
    private String[] mDarLinks = { "http://www.company-a.example", "",
            "https://twitter.com/CompanyA",
            "https://www.facebook.com/company.a",
            "https://play.google.com/store/apps/developer?id=Company+A",
            "http://www.company-b.example", "", "https://twitter.com/CompanyB",
            "https://www.facebook.com/company.b",
            "https://play.google.com/store/apps/developer?id=Company+A" };
    private String mDtechSupport = "support@company-b.example";
    private String mDarSupport = "support@company-a.example";
    /**
     * Request code passed with the chooser to startActivityForResult; the two e-mail tags equal
     * the e-mail icons' indices in mInfoClickedIds.
     */
    private final int mRequestCode = 10;
    private final int DTechEmailTag = 6;
    private final int DarEmailTag = 1;
    /**
     * Zero entries sit at the text-link positions 0, 4, 5 and 9, which get click listeners, so
     * onTouch never swaps their images.
     */
    private int[] mDtechDefaultIDs = { 0, R.drawable._mail_default,
            R.drawable._twitter_default, R.drawable._fb_default, 0, 0, R.drawable._mail_default,
            R.drawable._twitter_default, R.drawable._fb_default, 0 };
    private int[] mDtechActiveIDs = { 0, R.drawable._mail_active, R.drawable._twitter_active,
            R.drawable._fb_active, 0, 0, R.drawable._mail_active, R.drawable._twitter_active,
            R.drawable._fb_active, 0 };
    int[] mInfoClickedIds = { R.id.darSiteTextView, R.id.darEmailImageView,
            R.id.darTwitterImageView, R.id.darFacebookImageView, R.id.darAppsTextView,
            R.id.dtechSiteTextView, R.id.dtechEmailImageView, R.id.dtechTwitterImageView,
            R.id.dtechFacebookImageView, R.id.dtechAppsTextView };
    private float mHeadingTextSize = 0;
    private float mInnerTextSize = 0;

    /**
     * Methods for social Operations
     */
    protected void performSocialOperations(int clickedTag) {
        // Every channel uses the text chosen under the e-mail preference key, except Twitter,
        // which looks up its own index with TW_PREF_KEY.
        String mAccumulatedSharingText = ShareDialog.mShareTextList[ShareDialog.getShareIndex(
                ShareDialog.EMAIL_PREF_KEY, this)];
        // 0 is Twitter, 1 Facebook, 2 Google Plus, 3 SMS and 4 e-mail; any other value does
        // nothing, and only Twitter and Facebook set up the social environment first.
        switch (clickedTag) {
            case 0:
                SocialShare.setupSocialEnvironment(this);
                SocialShare.shareViaTwitter(this,
                        ShareDialog.mShareTextList[ShareDialog.getShareIndex(ShareDialog.TW_PREF_KEY,this)]);
                break;
            case 1:
                SocialShare.setupSocialEnvironment(this);
                SocialShare.shareViaFacebook(this, mAccumulatedSharingText);
                break;
            case 2:
                SocialShare.shareOnGooglePlus(this, mAccumulatedSharingText);
                break;
            case 3:
                SocialShare.shareViaSms(mAccumulatedSharingText, this);
                break;
            case 4:
                SocialShare.shareViaEmail(mAccumulatedSharingText, this);
                break;
        }
    }

	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.about_dialog_layout);
        mAQ = new AQuery(this);
        mScaler = new Scaler(this, 1200, 1920);
        // Both sizes must be computed here, before setTextSizes reads them; both are dip values,
        // applied below with COMPLEX_UNIT_DIP.
        mHeadingTextSize = mScaler.getDpFromPercentageOfHeight(3.0f);
        mInnerTextSize = mScaler.getDpFromPercentageOfHeight(2.3f);
        handleMainLayouts();
        handleInnerLayout();
        setTextSizes();
        // Must come after handleInnerLayout, because setDrawable parses each view's tag, which is
        // only assigned there; earlier, getTag would return null and the parse would throw.
        setDrawables();
	}

	private void setDrawables() {
        for (int i = 0; i < mInfoClickedIds.length; i++) {
            setDrawable(mAQ.id(mInfoClickedIds[i]).getView());
        }
    }

    private void setTextSizes() {
        setHeadingTextSize(R.id.textView2);
        setInnerTextSize(R.id.designtextView1);
        setHeadingTextSize(R.id.dtechtextView2);
        setHeadingTextSize(R.id.infoAboutTextView);
        setInnerTextSize(R.id.protextView1);
        // outer text sizes
        final float size = mScaler.getDpFromPercentageOfHeight(3.0f);
        mAQ.id(R.id.darSiteTextView).textSize(size);
        mAQ.id(R.id.darAppsTextView).textSize(size);
        mAQ.id(R.id.dtechAppsTextView).textSize(size);
        mAQ.id(R.id.dtechSiteTextView).textSize(size);
    }

    private void handleInnerLayout() {
        // fact is 1% of the height, used as side spacing between entries; tFact is 2%, used as
        // vertical spacing.
        float fact = mScaler.getDpFromPercentageOfHeight(1);
        float tFact = mScaler.getDpFromPercentageOfHeight(2);
        mAQ.id(R.id.darLinearLayout).margin(0, 0, 0, tFact);
        mAQ.id(R.id.dtLinearLayout).margin(0, 0, 0, tFact);
        mAQ.id(R.id.protextView1).margin(0, tFact, 0, 0);
        mAQ.id(R.id.designtextView1).margin(0, tFact, 0, 0);
        // The logo's top margin is six times tFact and its bottom three times; if tFact came to 12
        // dip, that is 72 and 36.
        mScaler.scaleImage(R.drawable.logo, mAQ.id(R.id.infoLogoImageView)
                .margin(0, 6 * tFact, 0, 3 * tFact).getImageView(),
                Scaler.SCALE_BY_HEIGHT);
        mScaler.scaleViewBackground(R.drawable.info_top_pannel, mAQ.id(R.id.infotopRelativeLayout)
                .getView(), Scaler.SCALE_BY_HEIGHT);
        mScaler.scaleViewBackground(R.drawable.info_top_pannel,
                mAQ.id(R.id.infoMiddleRelativeLayout).getView(), Scaler.SCALE_BY_HEIGHT);
        mAQ.id(R.id.darLinearLayout).margin(0, 0, 0, tFact);
        mAQ.id(R.id.dtLinearLayout).margin(0, 0, 0, tFact);
        // first and last entry of each group are text links, the rest are icons
        int tag = 0;
        for (int id : mInfoClickedIds) {
            // Tags run 0 to 9 in array order, so tag 5 gives 5 % 5 = 0 and gets a click listener,
            // while tag 7 gives 2 and gets a touch listener.
            if (tag % 5 == 0 || tag % 5 == 4) {
                mAQ.id(id).margin(fact, 0, fact, 0).tag(tag++).getView()
                        .setOnClickListener(InfoActivity.this);
            } else {
                mAQ.id(id).margin(fact, 0, fact, 0).tag(tag++).getView()
                        .setOnTouchListener(InfoActivity.this);
            }
        }
    }

    private void setInnerTextSize(int resourceid) {
        mAQ.id(resourceid).getTextView().setTextSize(TypedValue.COMPLEX_UNIT_DIP, mInnerTextSize);
    }

    private void setHeadingTextSize(int resourceid) {
        mAQ.id(resourceid).getTextView().setTextSize(TypedValue.COMPLEX_UNIT_DIP, mHeadingTextSize);
    }

    private void handleMainLayouts() {
        float fact = mScaler.getDpFromPercentageOfHeight(2);
        float tFact = mScaler.getDpFromPercentageOfHeight(2);
        mAQ.id(R.id.infoLogoImageView).margin(0, fact, 0, 0);
        mAQ.id(R.id.infoToplinearLayout).margin(fact, tFact, fact, 0);
        mAQ.id(R.id.infotopRelativeLayout).margin(0, tFact, 0, 0);
        mAQ.id(R.id.infoMiddleRelativeLayout).margin(0, tFact, 0, 0);
        mAQ.id(R.id.infoCopyRightTextView).margin(0, 0, 0, 2 * tFact);
    }

    private void setupEmailClient(int emailTag) {
        // Tag 6 picks mDtechSupport; tag 1, like any other value, keeps mDarSupport.
        String email = mDarSupport;
        // Any tag other than DTechEmailTag falls back to mDarSupport.
        if (emailTag == DTechEmailTag) {
            email = mDtechSupport;
        }
        // ACTION_SEND is wrapped in a chooser so the user picks the mail app, with the address,
        // subject and empty body as extras.
        final Intent emailIntent = new Intent(Intent.ACTION_SEND);
        emailIntent.setType("plain/text");
        emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[] { email });
        emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Support");
        emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, "");
        try {
            startActivityForResult(Intent.createChooser(emailIntent, "Please Send an Email"),
                    mRequestCode);
        } catch (ActivityNotFoundException ex) {
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // The tag was stored as a number and is read back through its string form.
        int tag = Integer.parseInt(v.getTag().toString());
        // Returning true on ACTION_DOWN keeps the gesture with this view so that ACTION_UP
        // arrives; any other action returns false and changes nothing.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            mAQ.id(v).image(mScaler.getDrawable(mDtechActiveIDs[tag], Scaler.SCALE_BY_HEIGHT));
            return true;
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            // The default image is restored before the action runs, so the icon does not stay
            // highlighted.
            mAQ.id(v).image(
                    mScaler.getDrawable(mDtechDefaultIDs[tag], Scaler.SCALE_BY_HEIGHT));
            switch (tag) {
                case DarEmailTag: // support e-mail icons
                case DTechEmailTag:
                    setupEmailClient(tag);
                    break;
                default:
                    SocialShare.openLinkInBrowser(InfoActivity.this, mDarLinks[tag]);
                    break;
            }
            return true;
        }
        return false;
    }

    public void setDrawable(View v) {
        int tag = Integer.parseInt(v.getTag().toString());
        mAQ.id(v).image(
                mScaler.getDrawable(mDtechDefaultIDs[tag], Scaler.SCALE_BY_HEIGHT));
    }

    @Override
    public void onClick(View v) {
        // Only tags 0, 4, 5 and 9 reach here, so mDarLinks is read only at text-link positions.
        int tag = Integer.parseInt(v.getTag().toString());
        SocialShare.openLinkInBrowser(InfoActivity.this, mDarLinks[tag]);
    }

    /**
     * Static helper that starts clazz from context, optionally clearing activities above an
     * existing instance, and then plays the transition animation through aQuery; any exception is
     * ignored.
     */
    public static void switchToOtherActivity(Activity context, Class<?> clazz, AQuery aQuery,
            boolean clearTop){
        try{
            Intent intent = new Intent(context,clazz);
            if (clearTop)
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(intent);
            Utilities.setStartEndAnimation(aQuery);
        }catch(Exception e){
            
        }
    }

    @Override
    public void onBackPressed() {
        // With FLAG_ACTIVITY_CLEAR_TOP, an existing TasbeehActivity in the task is brought forward
        // and the activities above it are finished; super then finishes this screen.
        Intent intent = new Intent(InfoActivity.this, TasbeehActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        super.onBackPressed();
    }

    /**
     * Any failure while showing the toast is ignored.
     */
    private void showToastMsg(String msg) {
        try {
            Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
        }
    }
}
