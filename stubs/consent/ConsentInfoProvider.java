// Stand-in for the consent SDK's request entry point (the consent service is not reachable here):
// every request answers "not required" on the main thread's next turn.
package consent;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class ConsentInfoProvider {
    public static final int STATUS_NOT_REQUIRED = 1;

    private ConsentInfoProvider() {
    }

    public static ConsentInfoProvider create(Context context) {
        return new ConsentInfoProvider();
    }

    public Request requestConsentInfo() {
        return new Request();
    }

    public interface OnSuccessListener {
        void onSuccess(Object info);
    }

    public static class Request {
        public Request addOnSuccessListener(OnSuccessListener listener) {
            new Handler(Looper.getMainLooper()).post(
                    () -> listener.onSuccess(new ConsentInfo(STATUS_NOT_REQUIRED)));
            return this;
        }
    }
}
