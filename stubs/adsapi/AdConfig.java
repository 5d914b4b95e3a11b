// Stand-in for Google Mobile Ads' AdFormat (the ads SDK is not served here): the kind of ad a load is for.
package adsapi;

public enum AdConfig {
    BANNER,
    INTERSTITIAL
}
