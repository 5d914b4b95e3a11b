// Stand-in for Google Mobile Ads' MobileAds (the ads SDK is not served here): initialisation only.
package com.google.android.gms.ads;

import android.content.Context;

public final class MobileAds {
    private MobileAds() {
    }

    public static void initialize(Context context) {
    }
}
