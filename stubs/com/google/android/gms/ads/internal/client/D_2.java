// Stand-in for Google Mobile Ads' flag store under its obfuscated name (client.D): c() the store,
// zzb(flag) a flag's value, readable once zzbdc.zza(context) has readied the flags.
package com.google.android.gms.ads.internal.client;

import com.google.android.gms.internal.ads.zzbdc;

public final class D_2 {
    private static final D_2 INSTANCE = new D_2();

    private D_2() {
    }

    public static D_2 c() {
        return INSTANCE;
    }

    public Object zzb(zzbdc.Flag flag) {
        if (!zzbdc.isReady()) {
            throw new IllegalStateException("Flags read before zzbdc.zza(context)");
        }
        return flag.zze();
    }
}
