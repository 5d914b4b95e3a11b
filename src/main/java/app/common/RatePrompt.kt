package app.common

/**
 * App-wide interstitial pacing state: whether ads are enabled, whether an interstitial has been
 * shown, and when the last prompt was shown (read by AppUtils.isCooldownElapsed).
 */
class RatePrompt private constructor() {
    var isEnabled: Boolean = false
    var isInterstitialShown: Boolean = false

    companion object {
        @JvmField
        val instance = RatePrompt()

        var lastShownAt: Long = 0

        val isEnabled: Boolean
            get() = instance.isEnabled
    }
}
