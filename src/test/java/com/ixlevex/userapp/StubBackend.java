/*
 * Keeps one stub server at a time in a static field, for Robolectric tests. start is called from
 * setUp: it stops the previous server, starts a new one and sets userapp.base_url so the app talks
 * to it. driverNext needs that server's port, so it works only after start. click and waitFor
 * drive the main looper, so posted work and answers from other threads are processed.
 */
package com.ixlevex.userapp;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import com.ixlevex.userapp.data.SharedHelper;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.function.BooleanSupplier;

import stub.StubServer;

/** Test helper: a fresh in-process stub server per test, sign-in, and waiting on the main looper. */
public class StubBackend {

    /**
     * It is static so that a later start can stop the server of the test before.
     */
    private static StubServer stub;

    /** Starts a new stub server (seed state) on a free port and points the app at it. */
    public static StubServer start() {
        if (stub != null) stub.stop();
        try {
            // Port 0 lets the system choose a free port, which port() then reports.
            stub = StubServer.start(0);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        System.setProperty("userapp.base_url", "http://127.0.0.1:" + stub.port() + "/");
        return stub;
    }

    /** The driver stand-in's call: moves the ride to its next status. */
    public static void driverNext(int rideId) {
        try {
            // A POST with no body; any code other than 200 fails the test.
            HttpURLConnection post = (HttpURLConnection) new URL("http://127.0.0.1:" + stub.port() + "/api/driver/next?request_id=" + rideId).openConnection();
            post.setRequestMethod("POST");
            if (post.getResponseCode() != 200) fail("driver stand-in answered " + post.getResponseCode());
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** Saves the access token as a device that already holds one. */
    public static void signIn(String token) {
        // The "Bearer " prefix is stored with the token, as AppLauncher also does.
        SharedHelper.putKey(RuntimeEnvironment.getApplication(), "access_token", "Bearer " + token);
    }

    /**
     * Clicks the view and runs the main looper, which lets ButterKnife's debounce (a static flag
     * re-enabled by a posted task) take the next click, also in the next test.
     */
    public static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds (calls answer on other threads). */
    public static void waitFor(BooleanSupplier condition) {
        // A ten-second deadline. The condition is checked after each idle, so one that already
        // holds returns after a single pass.
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            try {
                // The sleep gives other threads time to answer before the next idle.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        fail("condition not met in 10 s");
    }
}
