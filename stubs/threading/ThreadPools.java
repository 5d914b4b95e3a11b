// Stand-in for Google Mobile Ads' internal thread pools (the ads SDK is not served here): the
// background executor loads run on.
package threading;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class ThreadPools {
    public static final Executor backgroundExecutor = Executors.newCachedThreadPool(runnable -> {
        Thread thread = new Thread(runnable, "ads-background");
        thread.setDaemon(true);
        return thread;
    });

    private ThreadPools() {
    }
}
