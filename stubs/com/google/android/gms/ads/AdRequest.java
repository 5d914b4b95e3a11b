// Stand-in for Google Mobile Ads' AdRequest (the ads SDK is not served here).
package com.google.android.gms.ads;

public class AdRequest {
    protected AdRequest() {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
