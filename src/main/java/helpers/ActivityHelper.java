package helpers;

import android.app.Activity;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import app.common.AppUtils;

/**
 * Sets up a screen's action bar and title and places its banner ad.
 */
public abstract class ActivityHelper {

    /** Shows the action bar's up button. */
    public static void setup(Activity activity) {
        ActionBar actionBar = actionBar(activity);
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
        }
    }

    public static void setTitle(Activity activity, String title) {
        ActionBar actionBar = actionBar(activity);
        if (actionBar != null) {
            actionBar.setTitle(title);
        } else {
            activity.setTitle(title);
        }
    }

    /** Places a banner with this unit id at the bottom of the screen, unless ads are removed. */
    public static void showBanner(Activity activity, String adUnitId, AdSize size, String position) {
        if (AppUtils.isAdRemovalActive(activity)) {
            return;
        }
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                "bottom".equals(position) ? Gravity.BOTTOM : Gravity.TOP);
        ViewGroup content = activity.findViewById(android.R.id.content);
        content.addView(loadBanner(activity, adUnitId, size), params);
    }

    /** Places a banner with this unit id in the given container, unless ads are removed. */
    public static void showBanner(Activity activity, ViewGroup container, String adUnitId) {
        if (AppUtils.isAdRemovalActive(activity)) {
            return;
        }
        container.addView(loadBanner(activity, adUnitId, AdSize.BANNER));
    }

    private static AdView loadBanner(Activity activity, String adUnitId, AdSize size) {
        AdView adView = new AdView(activity);
        adView.setAdUnitId(adUnitId);
        adView.setAdSize(size);
        adView.loadAd(new AdRequest.Builder().build());
        return adView;
    }

    private static ActionBar actionBar(Activity activity) {
        return activity instanceof AppCompatActivity
                ? ((AppCompatActivity) activity).getSupportActionBar() : null;
    }
}
