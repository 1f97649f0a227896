/*
 * Drives MainActivity in Robolectric against StubBackend to check its two start paths. With no
 * signed-in token it hands off to RegisterActivity and finishes itself. With a token it builds the
 * drawer screen and saves the user's profile fields as SharedHelper keys, which the second test
 * reads back after the profile answer arrives.
 */
package com.ixlevex.userapp.ui.activity.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.ixlevex.userapp.R;
import com.ixlevex.userapp.StubBackend;
import com.ixlevex.userapp.data.SharedHelper;
import com.ixlevex.userapp.ui.activity.register.RegisterActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void setUp() {
        StubBackend.start();
    }

    @Test
    public void withoutTokenGoesToRegister() {
        // No signIn call comes first, so the activity starts without a token and must redirect at
        // once.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(RegisterActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void signedInShowsDrawerAndSavesProfileKeys() {
        StubBackend.signIn("seed-rider-token");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // user_id becoming "1" marks that the profile answer has been saved. The other keys are
        // read only after that, so they cannot be checked too early.
        StubBackend.waitFor(() -> "1".equals(SharedHelper.getKey(activity, "user_id")));
        assertNotNull(activity.findViewById(R.id.drawer_layout));
        assertEquals("771000001", SharedHelper.getKey(activity, "user_mobile"));
        assertEquals("2500.0", SharedHelper.getKey(activity, "wallet_amount"));
        assertEquals("1", SharedHelper.getKey(activity, "kurimi_activate"));
    }
}
