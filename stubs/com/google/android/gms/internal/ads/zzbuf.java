// Stand-in for Google Mobile Ads' query-info loader (zzbuf); no ad service is reached. zzb(callback)
// answers with a new response id for the ad kind and unit, or fails when no ad kind is given.
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.os.Bundle;

import java.util.UUID;

import ads.AdLoadCallback;
import ads.AdLoader;
import com.google.android.gms.ads.AdFormat;
import com.google.android.gms.ads.internal.client.B1_2;

public class zzbuf {
    private final Context context;
    private final AdFormat adFormat;
    private final Bundle request;
    private final String adUnitId;

    public zzbuf(Context context, AdFormat adFormat, Bundle request, String adUnitId) {
        this.context = context;
        this.adFormat = adFormat;
        this.request = request == null ? new Bundle() : request;
        this.adUnitId = adUnitId;
    }

    public void zzb(AdLoadCallback callback) {
        if (adFormat == null) {
            callback.onFailure("Internal Error: no ad format given.");
            return;
        }
        String responseId = adFormat.name().toLowerCase() + ":" + (adUnitId == null ? "" : adUnitId)
                + ":" + UUID.randomUUID();
        callback.onSuccess(new AdLoader(new B1_2(responseId)));
    }
}
