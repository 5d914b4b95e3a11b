/*
 * Starts an ad load for a format and request and reports to an AdLoadCallback; instances wrap a
 * response object handed in by the caller. load forwards to loadInternal with no ad unit id.
 * loadInternal calls zzbdc.zza with the context before the flags are read. Depending on two flags,
 * it then either queues an AdLoadTask on the shared background executor or builds the zzbuf loader
 * and calls zzb on the current thread.
 */
package ads;

import android.content.Context;

import com.google.android.gms.ads.AdFormat;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.internal.client.B1_2;
import com.google.android.gms.ads.internal.client.D_2;
import com.google.android.gms.internal.ads.zzbdc;
import com.google.android.gms.internal.ads.zzbfa;
import com.google.android.gms.internal.ads.zzbuf;

import threading.ThreadPools;

public class AdLoader {
    private final B1_2 responseInfo;

    public AdLoader(B1_2 responseInfo){
        this.responseInfo = responseInfo;
    }

    public static void load(
            final Context context,
            final AdFormat adFormat,
            final AdRequest requestInfo,
            final AdLoadCallback callback) {
        loadInternal(context, adFormat, requestInfo, null, callback);
    }

    private static void loadInternal(
            final Context context,
            final AdFormat adFormat,
            final AdRequest requestInfo,
            final String adUnitId,
            final AdLoadCallback callback) {
        zzbdc.zza(context);
        // When both flags are on, loading runs on a background executor.
        if ((Boolean) zzbfa.zzj.zze()
                && (Boolean) D_2.c().zzb(zzbdc.zzlu)) {
            ThreadPools.backgroundExecutor.execute(
                    new AdLoadTask(
                            context, adFormat, requestInfo, adUnitId, callback));
            // Returning here keeps the inline load below from also running, which would start the
            // load twice.
            return;
        }

        new zzbuf(
                context,
                adFormat,
                requestInfo == null ? null : requestInfo.toInternalRequest(),
                adUnitId).zzb(callback);
    }

    /**
     * Delegates to the held response object; the constructor accepts it without any null check.
     */
    public String getResponseId() {
        return responseInfo.a();
    }
}
