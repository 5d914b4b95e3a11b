package config;

import com.google.android.gms.ads.AdSize;

/**
 * Shared settings for the screens' banner ads.
 */
public abstract class AppResources {
    public static final AdSize bannerSize = AdSize.BANNER;
}
