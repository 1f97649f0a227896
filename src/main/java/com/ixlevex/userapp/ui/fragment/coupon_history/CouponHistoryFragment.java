/*
 * Asks CouponHistoryPresenter for the user's coupons when the view is created and, on success,
 * appends one inflated text row per coupon to the list layout. Each row's text comes from the
 * static row method.
 */
package com.ixlevex.userapp.ui.fragment.coupon_history;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixlevex.userapp.MvpApplication;
import com.ixlevex.userapp.R;
import com.ixlevex.userapp.base.BaseFragment;
import com.ixlevex.userapp.data.network.model.Coupon;

import java.text.NumberFormat;
import java.util.List;
import java.util.Locale;

/**
 * The passbook's second tab: the user's coupons (code, what it gives, until when), or a
 * "no coupons" text.
 */
public class CouponHistoryFragment extends BaseFragment implements CouponHistoryIView {

    private final CouponHistoryPresenter<CouponHistoryFragment> presenter = new CouponHistoryPresenter<>();
    private LinearLayout list;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_history;
    }

    @Override
    public View initView(View view) {
        list = view.findViewById(R.id.list);
        presenter.attachView(this);
        presenter.coupon();
        return view;
    }

    @Override
    public void onSuccess(List<Coupon> response) {
        // Returns when the fragment has no context, because rows need one to inflate and format.
        if (getContext() == null) return;
        // An empty list gives a single no_coupons row. Rows are only added, never cleared, so each
        // call appends to what is already shown.
        if (response.isEmpty()) addRow(getString(R.string.no_coupons));
        for (Coupon coupon : response) addRow(row(getContext(), coupon));
    }

    /** The coupon as a line: its code, what it gives and until when (also the coupon dialog's rows). */
    public static String row(Context context, Coupon coupon) {
        // Percent coupons use a US percent format, which multiplies by 100, so the discount is
        // divided by 100 first; other types go through the app's shared number format.
        String gives = "percent".equals(coupon.getDiscountType())
                ? NumberFormat.getPercentInstance(Locale.US).format(coupon.getDiscount() / 100)
                : MvpApplication.getInstance().getNumberFormat().format(coupon.getDiscount());
        return context.getString(R.string.coupon_row, coupon.getPromoCode(), gives, coupon.getExpiration());
    }

    private void addRow(String text) {
        // Inflated against list with attachToRoot false so the layout params come from the parent,
        // then added by hand on the next line.
        TextView row = (TextView) getLayoutInflater().inflate(R.layout.item_history, list, false);
        row.setText(text);
        list.addView(row);
    }

    @Override
    public void onDestroyView() {
        presenter.detachView();
        super.onDestroyView();
    }
}
