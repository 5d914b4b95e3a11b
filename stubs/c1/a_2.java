// Stand-in for Google Mobile Ads' InterstitialAd under its obfuscated name (c1.a). No ad network is
// reached: a load succeeds on the main thread's next turn, and show() reports the ad shown and then
// closed, as a user closing it at once would.
package c1;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import a1.g_2;
import a1.l_2;

public class a_2 {
    private final String adUnitId;
    private l_2 callback;

    private a_2(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public static void load(Context context, String adUnitId, g_2 request, a_3 loadCallback) {
        new Handler(Looper.getMainLooper()).post(() -> loadCallback.onAdLoaded(new a_2(adUnitId)));
    }


    public void setFullScreenContentCallback(l_2 callback) {
        this.callback = callback;
    }

    public void show(Activity activity) {
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(() -> {
            if (callback != null) {
                callback.e();
                callback.b();
            }
        });
    }

    /** InterstitialAdLoadCallback under its obfuscated name. */
    public abstract static class a_3 {
        public void onAdLoaded(a_2 ad) {
        }

        public void onAdFailedToLoad(a1.m_2 loadAdError) {
        }
    }
}
