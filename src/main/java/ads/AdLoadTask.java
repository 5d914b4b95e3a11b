/*
 * Captures the arguments of one ad load so that the same load AdLoader can run inline can instead
 * run later as a Runnable, for example on a background executor.
 */
package ads;

import android.content.Context;

import com.google.android.gms.ads.AdFormat;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.internal.ads.zzbuf;

public final class AdLoadTask implements Runnable {
    public final Context context;
    public final AdFormat adFormat;
    public final AdRequest requestInfo;
    public final String adUnitId;
    public final AdLoadCallback callback;

    public AdLoadTask(
            Context context,
            AdFormat adFormat,
            AdRequest requestInfo,
            String adUnitId,
            AdLoadCallback callback) {
        this.context = context;
        this.adFormat = adFormat;
        this.requestInfo = requestInfo;
        this.adUnitId = adUnitId;
        this.callback = callback;
    }

    @Override
    public final void run() {
        // A null request is passed on as null rather than converted, so toInternalRequest is only
        // called on a real request.
        new zzbuf(
                this.context,
                this.adFormat,
                requestInfo == null ? null : requestInfo.toInternalRequest(),
                this.adUnitId).zzb(this.callback);
    }
}
