// Stand-in for Google Mobile Ads' ad manager client under its obfuscated name (client.k0); no ad
// service is reached, so it only holds the context it serves.
package com.google.android.gms.ads.internal.client;

import android.content.Context;

public class k0_2 {
    private final Context context;

    public k0_2(Context context) {
        this.context = context;
    }
}
