package ads;

import adsapi.AdConfig;
import adsapi.AdRequestInfo;

import android.content.Context;

import com.google.android.gms.internal.ads.zzbuf;

/**
 * Carries the load arguments to a background executor so the load runs off the calling thread.
 */
public final class AdLoadTask implements Runnable {
    public final Context context;
    public final AdConfig adConfig;
    public final AdRequestInfo requestInfo;
    public final String adUnitId;
    public final AdLoadCallback callback;

    public AdLoadTask(
            Context context,
            AdConfig adConfig,
            AdRequestInfo requestInfo,
            String adUnitId,
            AdLoadCallback callback) {
        this.context = context;
        this.adConfig = adConfig;
        this.requestInfo = requestInfo;
        this.adUnitId = adUnitId;
        this.callback = callback;
    }

    @Override
    public final void run() {
        // Copied to a local so the null check and the conversion use the same value.
        AdRequestInfo requestInfo = this.requestInfo;
        // Performs the same load as the direct path in AdLoader.
        new zzbuf(
                this.context,
                this.adConfig,
                requestInfo == null ? null : requestInfo.toInternalRequest(),
                this.adUnitId).zzb(this.callback);
    }
}
