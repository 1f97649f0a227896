/*
 * Shows the passbook screen with two tabs, wallet history and coupon history, each backed by a
 * fragment in a swipeable pager. initView binds the views, sets up the toolbar with an up arrow,
 * adds the tabs, then sizes the pager adapter from the tab count. Two listeners keep the tabs and
 * pager in step: swiping selects the matching tab, and tapping a tab moves the pager.
 */
package com.ixlevex.userapp.ui.activity.passbook;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.ixlevex.userapp.R;
import com.ixlevex.userapp.base.BaseActivity;
import com.ixlevex.userapp.ui.fragment.coupon_history.CouponHistoryFragment;
import com.ixlevex.userapp.ui.fragment.wallet_history.WalletHistoryFragment;

public class PassbookActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tabs)
    TabLayout tabs;
    @BindView(R.id.container)
    ViewPager container;
    TabPagerAdapter tabPagerAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_passbook;
    }

    @Override
    public void initView() {
        setTitle(getString(R.string.passbook));
        // Binding must come before any use of toolbar, tabs or container, which are null until
        // this call.
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        tabs.addTab(tabs.newTab().setText(getString(R.string.wallet_history)));
        tabs.addTab(tabs.newTab().setText(getString(R.string.coupon_history)));
        // The tab count is read after both tabs are added, so the adapter reports two pages.
        // Creating it earlier would give zero.
        tabPagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), tabs.getTabCount());
        container.setAdapter(tabPagerAdapter);
        container.canScrollHorizontally(0);
        container.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabs));
        tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                container.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * Builds a fresh fragment for each position: position 0 is wallet history and 1 is coupon
     * history, matching the order the tabs are added in initView.
     */
    public class TabPagerAdapter extends FragmentStatePagerAdapter {
        int count;

        public TabPagerAdapter(FragmentManager fm, int count) {
            super(fm);
            this.count = count;
        }

        @Override
        public int getCount() {
            return count;
        }

        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 0:
                    return new WalletHistoryFragment();
                case 1:
                    return new CouponHistoryFragment();
                default:
                    return null;
            }
        }
    }
}
