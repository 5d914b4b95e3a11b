/*
 * Builds an ad client through AdClientFactory from the raw context when a subclass is constructed,
 * exposes it to subclasses as adManager, and privately keeps the application context and the
 * supplied AdConfig.
 */
package app.ads;

import adsetup.AdClientFactory;
import adsetup.AdConfig;

import android.content.Context;

import com.google.android.gms.ads.internal.client.k0_2;

public abstract class AdComponent {
    private final Context appContext;
    protected final k0_2 adManager;
    private final AdConfig config;

    protected AdComponent(final Context context, final AdConfig config) {
        this.adManager = AdClientFactory.create(context);
        this.appContext = context.getApplicationContext();
        this.config = config;
    }
}
