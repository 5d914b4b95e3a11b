/*
 * Callback pair receiving either a failure message or the loaded AdLoader.
 */
package ads;

public abstract class AdLoadCallback {
    public abstract void onFailure(String message);

    public abstract void onSuccess(AdLoader adLoader);
}
