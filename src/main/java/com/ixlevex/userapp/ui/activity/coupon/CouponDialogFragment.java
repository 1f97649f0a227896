/*
 * Shows the coupons loaded by CouponHistoryPresenter as a plain text list in a bottom sheet and
 * reports the choice to the fragment that opened it. initView attaches the presenter and asks for
 * the coupons; onSuccess fills the list and wires the taps; onDismiss answers when the sheet
 * closes without a pick. A target fragment must be set before the sheet is shown, since a tap
 * calls it without a null check.
 */
package com.ixlevex.userapp.ui.activity.coupon;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.annotation.NonNull;

import com.ixlevex.userapp.R;
import com.ixlevex.userapp.base.BaseActivity;
import com.ixlevex.userapp.base.BaseBottomSheetDialogFragment;
import com.ixlevex.userapp.data.network.model.Coupon;
import com.ixlevex.userapp.ui.fragment.coupon_history.CouponHistoryFragment;
import com.ixlevex.userapp.ui.fragment.coupon_history.CouponHistoryIView;
import com.ixlevex.userapp.ui.fragment.coupon_history.CouponHistoryPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the user's coupons. A pick puts its id into RIDE_REQUEST ("promocode_id") and answers the
 * target fragment RESULT_OK with "promo_code"; closing without a pick answers RESULT_CANCELED.
 */
public class CouponDialogFragment extends BaseBottomSheetDialogFragment implements CouponHistoryIView {

    private final CouponHistoryPresenter<CouponDialogFragment> presenter = new CouponHistoryPresenter<>();
    private ListView couponLv;
    /**
     * Set before dismiss() on a pick, so onDismiss, which runs afterwards, neither sends a cancel
     * nor drops the chosen id.
     */
    private boolean picked;

    @Override
    public int getLayoutId() {
        return R.layout.dialog_coupon;
    }

    @Override
    public void initView(View view) {
        couponLv = view.findViewById(R.id.coupon_lv);
        presenter.attachView(this);
        presenter.coupon();
    }

    @Override
    public void onSuccess(List<Coupon> response) {
        List<String> rows = new ArrayList<>();
        // Rows are built in the order of response, so a list position is also the index of its
        // coupon in the click handler below.
        for (Coupon coupon : response) rows.add(CouponHistoryFragment.row(requireContext(), coupon));
        couponLv.setAdapter(new ArrayAdapter<>(activity(), android.R.layout.simple_list_item_1, rows));
        couponLv.setOnItemClickListener((parent, view, position, id) -> {
            Coupon coupon = response.get(position);
            BaseActivity.RIDE_REQUEST.put("promocode_id", coupon.getId());
            picked = true;
            getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_OK,
                    new Intent().putExtra("promo_code", coupon.getPromoCode()));
            dismiss();
        });
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        if (!picked && getTargetFragment() != null) {
            // Removing the key here also clears a coupon chosen on an earlier opening, so closing
            // the sheet without a pick means no coupon at all.
            BaseActivity.RIDE_REQUEST.remove("promocode_id");
            getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_CANCELED, null);
        }
    }
}
