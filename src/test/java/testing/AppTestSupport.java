package testing;

import android.app.Application;
import android.os.Looper;

import backend.BackendServer;

import com.drabetro.client.CloudBlobApplication;
import com.drabetro.client.utils.SwitchServerUtils;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.function.BooleanSupplier;

/**
 * The host's part of a test: the backend stand-in on a free loopback port, its address stored
 * through the app's own server setting, and waiting for the app's background requests.
 */
public final class AppTestSupport {
    private AppTestSupport() {
    }

    /**
     * Starts the backend stand-in and points the app at it, as the server settings screen does,
     * and lets the host's media player play what the app gives it.
     */
    public static BackendServer startBackend() throws Exception {
        BackendServer server = BackendServer.start(0);
        Application app = RuntimeEnvironment.getApplication();
        SwitchServerUtils.saveServerInfo(app, server.baseUrl(), server.baseUrl(), server.baseUrl());
        CloudBlobApplication.initCloudRequest(app);
        // the device's media decoder: every source plays, 10 s long, prepared at once
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(10_000, 0));
        return server;
    }

    /** Runs the main looper until the condition holds (requests run on real threads), or fails. */
    public static void waitUntil(String what, BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            Thread.sleep(20);
        }
    }

    /** Lets the app's pending requests finish and their results reach the main thread. */
    public static void settle() throws InterruptedException {
        for (int i = 0; i < 15; i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }
}
