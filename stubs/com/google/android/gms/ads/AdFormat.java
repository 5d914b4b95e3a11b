// Stand-in for Google Mobile Ads' AdFormat (the ads SDK is not served here): the kind of ad a load is for.
package com.google.android.gms.ads;

public enum AdFormat {
    BANNER,
    INTERSTITIAL
}
