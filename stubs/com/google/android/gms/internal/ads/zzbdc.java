// Stand-in for Google Mobile Ads' flag registry (zzbdc): zza(context) readies the flags for the app;
// zzlu is the flag for loading off the calling thread, on as in the SDK's defaults.
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class zzbdc {
    public static final Flag zzlu = new Flag(true);
    private static volatile Context appContext;

    private zzbdc() {
    }

    public static void zza(Context context) {
        appContext = context.getApplicationContext();
    }

    public static boolean isReady() {
        return appContext != null;
    }

    /** One flag and its value; zze() reads it. */
    public static final class Flag {
        private final Object value;

        public Flag(Object value) {
            this.value = value;
        }

        public Object zze() {
            return value;
        }
    }
}
