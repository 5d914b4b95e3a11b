// Stand-in for Google Mobile Ads' client-side flags (zzbfa): zzj turns background loading on, as in
// the SDK's defaults.
package com.google.android.gms.internal.ads;

public final class zzbfa {
    public static final zzbdc.Flag zzj = new zzbdc.Flag(true);

    private zzbfa() {
    }
}
