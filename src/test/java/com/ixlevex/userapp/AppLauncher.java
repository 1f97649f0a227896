/*
 * Launches MainActivity and follows one activity it starts at once, if any. It then runs the main
 * looper for about two seconds so network answers can land. Finally it prints every visible
 * TextView in the window, depth first, with its id name and its text or hint.
 */
package com.ixlevex.userapp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixlevex.userapp.data.SharedHelper;
import com.ixlevex.userapp.ui.activity.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The README's start command: launches MainActivity under Robolectric against the stub server at
 * the base_url setting (or -Duserapp.base_url), signed in when -Dtoken=<token> is given, and
 * prints what the first screen shows. Not a test: surefire runs it only when named.
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {

    @Test
    public void start() throws InterruptedException {
        // With no -Dtoken, nothing is written, and the app starts with whatever SharedHelper
        // already holds.
        String token = System.getProperty("token", "");
        if (!token.isEmpty()) SharedHelper.putKey(RuntimeEnvironment.getApplication(), "access_token", "Bearer " + token);
        Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Intent next = shadowOf(activity).getNextStartedActivity();
        // The started activity is built from the same Intent, so its extras reach it; only this
        // first redirect is followed.
        if (next != null) activity = Robolectric.buildActivity(
                (Class<? extends Activity>) classOf(next), next).setup().get();
        // 200 rounds of 10 ms is about two seconds. Sleeping gives background threads time to
        // answer, and idle runs the callbacks they posted.
        for (int i = 0; i < 200; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        System.out.println("Screen: " + activity.getClass().getSimpleName() + " — " + activity.getTitle());
        print(activity.getWindow().getDecorView(), "  ");
    }

    private static Class<?> classOf(Intent intent) {
        try {
            return Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    private static void print(View view, String indent) {
        // A view that is invisible or gone is skipped together with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) return;
        // Views without a positive id, such as View.NO_ID, print an empty id instead of failing
        // the resource lookup.
        String id = view.getId() > 0 ? view.getResources().getResourceEntryName(view.getId()) : "";
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            System.out.println(indent + view.getClass().getSimpleName() + " " + id + ": "
                    + (text.getText().length() > 0 ? text.getText() : "[" + text.getHint() + "]"));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i), indent);
        }
    }
}
