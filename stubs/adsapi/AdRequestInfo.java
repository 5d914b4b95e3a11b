// Stand-in for Google Mobile Ads' AdRequest (the ads SDK is not served here): a request with no
// targeting, handed to the loader as the bundle the SDK's service would get.
package adsapi;

import android.os.Bundle;

public class AdRequestInfo {
    public Bundle toInternalRequest() {
        return new Bundle();
    }
}
