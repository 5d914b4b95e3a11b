// Stand-in for the Google Mobile Ads options an ad component is built with (the ads SDK is not
// served here); the component only keeps it.
package adsetup;

public class AdConfig {
}
