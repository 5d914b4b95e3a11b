// Stand-in for UMP's UserMessagingPlatform under its obfuscated name (u2.f). No form is ever
// required here, so the form flow ends at once without an error.
package u2;

import android.app.Activity;
import android.content.Context;

public final class f_2 {
    private static c_2 consentInformation;

    private f_2() {
    }

    /** getConsentInformation(context) */
    public static synchronized c_2 a(Context context) {
        if (consentInformation == null) {
            consentInformation = new c_2();
        }
        return consentInformation;
    }

    /** loadAndShowConsentFormIfRequired(activity, onDismissed) */
    public static void b(Activity activity, b_2 onDismissed) {
        onDismissed.a(null);
    }

    /** OnConsentFormDismissedListener */
    public interface b_2 {
        void a(e_2 formError);
    }
}
