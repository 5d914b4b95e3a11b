// Stand-in for Google Mobile Ads' AdRequest (the ads SDK is not served here): a request with no
// targeting; toInternalRequest() gives the bundle the SDK's service would get.
package com.google.android.gms.ads;

import android.os.Bundle;

public class AdRequest {
    protected AdRequest() {
    }

    public Bundle toInternalRequest() {
        return new Bundle();
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
