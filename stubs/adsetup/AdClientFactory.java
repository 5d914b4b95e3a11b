// Stand-in for Google Mobile Ads' factory of the ad manager client (the ads SDK is not served here):
// a client bound to the application context.
package adsetup;

import android.content.Context;

import com.google.android.gms.ads.internal.client.k0_2;

public final class AdClientFactory {
    private AdClientFactory() {
    }

    public static k0_2 create(Context context) {
        return new k0_2(context.getApplicationContext());
    }
}
