package network;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.rules.ExternalResource;

import java.util.function.BooleanSupplier;

import webstub.WebServiceStub;

/** Runs the web service stand-in on a free port for a test and points the app at it. */
public final class StubServer extends ExternalResource {
    private WebServiceStub server;
    private int port;

    @Override
    protected void before() throws Throwable {
        start(0);
    }

    @Override
    protected void after() {
        stop();
        System.clearProperty("timezones.api");
    }

    /** Starts the server on port (0: a free one, the last port on a restart). */
    public void start(int port) throws Exception {
        server = WebServiceStub.start(port);
        this.port = server.port();
        System.setProperty("timezones.api", "http://127.0.0.1:" + this.port);
    }

    /** Stops answering; the app's requests to the port then fail as with no network. */
    public void stop() {
        if (server != null) {
            server.stop();
            server = null;
        }
    }

    public void restart() throws Exception {
        start(port);
    }

    /** Runs the main looper until condition holds (requests answer on other threads). */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
        if (!condition.getAsBoolean()) {
            throw new AssertionError("timed out");
        }
    }
}
