/*
 * Opens the passbook the way a user does: sign in, build MainActivity, fire the drawer's passbook
 * item, then launch the intent it started. The rows helper joins the text of each row that the
 * wallet or coupon fragment lists. Tests can then compare a whole list as one string once the
 * stub's data has arrived. A settle step after each test drains the main looper so pager frames do
 * not spill into the next test.
 */
package com.ixlevex.userapp.ui.activity.passbook;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.navigation.NavigationView;
import com.ixlevex.userapp.R;
import com.ixlevex.userapp.StubBackend;
import com.ixlevex.userapp.ui.activity.main.MainActivity;
import com.ixlevex.userapp.ui.fragment.coupon_history.CouponHistoryFragment;
import com.ixlevex.userapp.ui.fragment.wallet_history.WalletHistoryFragment;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PassbookActivityTest {

    @Before
    public void setUp() {
        StubBackend.start();
    }

    /** Signs in and opens the passbook from the drawer. */
    private static PassbookActivity open(String token) {
        StubBackend.signIn(token);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_passbook, 0);
        // Under Robolectric the drawer item only records a start intent. The passbook is built
        // from that intent so it gets the same extras.
        Intent next = shadowOf(main).getNextStartedActivity();
        return Robolectric.buildActivity(PassbookActivity.class, next).setup().get();
    }

    /** The rows the tab's fragment shows, one per line pair; "" until they arrive. */
    private static String rows(PassbookActivity activity, Class<? extends Fragment> tab) {
        StringBuilder rows = new StringBuilder();
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            // Fragments of the other tab, and ones whose view is not created yet, are skipped.
            // Each row's text is closed with '|', so two rows give "first|second|".
            if (!tab.isInstance(fragment) || fragment.getView() == null) continue;
            ViewGroup list = fragment.getView().findViewById(R.id.list);
            for (int i = 0; i < list.getChildCount(); i++) rows.append(((TextView) list.getChildAt(i)).getText()).append('|');
        }
        return rows.toString();
    }

    /** Lets the pager's scroll frames run out, so none is left for the next test's start. */
    @After
    public void settle() {
        // Idling moves the paused main looper's clock forward and runs every frame posted in that
        // window.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    @Test
    public void walletTabShowsTheUsersTransactions() {
        PassbookActivity activity = open("seed-rider-token");
        // The wallet tab is item 0 and is shown first.
        assertEquals(0, activity.container.getCurrentItem());
        StubBackend.waitFor(() -> !rows(activity, WalletHistoryFragment.class).isEmpty());
        // The two rows come in order: a 3,000 credit, then a 500 debit, leaving the 2,500 balance
        // that MainActivityTest reads as wallet_amount.
        assertEquals("Credit YER3,000.00 on 2026-11-02 09:15:00\nBalance after: YER3,000.00|"
                        + "Debit YER500.00 on 2026-11-03 18:40:00\nBalance after: YER2,500.00|",
                rows(activity, WalletHistoryFragment.class));
    }

    @Test
    public void tappingCouponTabShowsTheUsersCoupons() {
        PassbookActivity activity = open("seed-rider-token");
        // Tapping the tab's own view, rather than setting the pager, checks that the tab is wired
        // to the pager.
        StubBackend.click(activity.tabs.getTabAt(1).view);
        assertEquals(1, activity.container.getCurrentItem());
        StubBackend.waitFor(() -> !rows(activity, CouponHistoryFragment.class).isEmpty());
        assertEquals("WELCOME50: YER50.00 off, valid until 2027-06-30|RIDE10: 10% off, valid until 2027-03-31|",
                rows(activity, CouponHistoryFragment.class));
    }

    @Test
    public void userWithoutHistoryGetsEmptyTexts() {
        PassbookActivity activity = open("seed-zone2-token");
        // Both tabs are waited for together because each fragment loads its list on its own. For a
        // user with no history, each list holds a single row with its empty text.
        StubBackend.waitFor(() -> !rows(activity, WalletHistoryFragment.class).isEmpty()
                && !rows(activity, CouponHistoryFragment.class).isEmpty());
        assertEquals("No transactions yet|", rows(activity, WalletHistoryFragment.class));
        assertEquals("No coupons|", rows(activity, CouponHistoryFragment.class));
    }
}
