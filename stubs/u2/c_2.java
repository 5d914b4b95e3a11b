// Stand-in for Google's User Messaging Platform ConsentInformation under its obfuscated name (u2.c).
// No consent server is reached: the update succeeds at once and ads may be requested.
package u2;

import android.app.Activity;

public class c_2 {
    private boolean updated;

    /** requestConsentInfoUpdate(activity, params, onSuccess, onFailure) */
    public void a(Activity activity, d_2 params, b_2 onSuccess, a_2 onFailure) {
        updated = true;
        onSuccess.a();
    }

    /** canRequestAds() */
    public boolean b() {
        return updated;
    }

    /** OnConsentInfoUpdateFailureListener */
    public interface a_2 {
        void a(e_2 formError);
    }

    /** OnConsentInfoUpdateSuccessListener */
    public interface b_2 {
        void a();
    }
}
