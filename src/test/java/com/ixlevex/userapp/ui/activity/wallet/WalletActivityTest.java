/*
 * Exercises the wallet screen reached from the main drawer, with the local server's store deciding
 * through its paying flag whether a top-up is paid. Set-up waits until the seeded balance of 2500
 * is shown. One test tops up 599 and expects 3099 on screen, in the toast and in shared
 * preferences. The other expects an empty amount and an unpaid top-up to be refused with the
 * balance untouched.
 */
package com.ixlevex.userapp.ui.activity.wallet;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import com.google.android.material.navigation.NavigationView;
import com.ixlevex.userapp.MvpApplication;
import com.ixlevex.userapp.R;
import com.ixlevex.userapp.StubBackend;
import com.ixlevex.userapp.data.SharedHelper;
import com.ixlevex.userapp.ui.activity.main.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stub.StubServer;

@RunWith(RobolectricTestRunner.class)
public class WalletActivityTest {

    private StubServer stub;
    private WalletActivity activity;

    @Before
    public void setUp() {
        stub = StubBackend.start();
        StubBackend.signIn("seed-rider-token");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_wallet, 0);
        // The activity is built with the intent MainActivity started, so it gets whatever extras
        // the drawer entry puts on it.
        activity = Robolectric.buildActivity(WalletActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        StubBackend.waitFor(() -> balance(2500).equals(activity.walletBalance.getText().toString()));
    }

    private static String balance(double amount) {
        // Formats through the app's own NumberFormat, so the expected text matches the screen
        // whatever grouping or digits the locale uses.
        return MvpApplication.getInstance().getNumberFormat().format(amount);
    }

    @Test
    public void paidTopUpRaisesShownBalance() {
        stub.store.paying = true;
        StubBackend.click(activity._599);
        assertEquals("599", activity.amount.getText().toString());
        StubBackend.click(activity.addAmount);
        StubBackend.waitFor(() -> balance(3099).equals(activity.walletBalance.getText().toString()));
        assertEquals("599 added to your wallet.", ShadowToast.getTextOfLatestToast());
        // Saved as the text of a double: 2500 + 599 gives "3099.0".
        assertEquals("3099.0", SharedHelper.getKey(activity, "wallet_amount"));
    }

    @Test
    public void emptyAmountAndUnpaidTopUpAreRefused() {
        StubBackend.click(activity.addAmount);
        assertEquals(activity.getString(R.string.invalid_amount), ShadowToast.getTextOfLatestToast());
        StubBackend.click(activity._1099);
        StubBackend.click(activity.addAmount);
        StubBackend.waitFor(() -> "Payment declined: the payment provider did not confirm the top-up."
                .equals(ShadowToast.getTextOfLatestToast()));
        // Nothing was paid, so the stored balance must stay at 2500.
        assertEquals(2500, stub.store.find("users", "id", 1).get("wallet_balance").getAsDouble(), 0);
        assertEquals(balance(2500), activity.walletBalance.getText().toString());
    }
}
