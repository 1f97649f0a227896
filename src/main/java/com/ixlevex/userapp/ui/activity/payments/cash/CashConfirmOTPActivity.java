/*
 * The cash payment's OTP screen: a submit tap reads the typed code and passes it, with the
 * reference from the launching intent, to the shared confirm step.
 */
package com.ixlevex.userapp.ui.activity.payments.cash;

import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixlevex.userapp.R;
import com.ixlevex.userapp.data.network.APIClient;
import com.ixlevex.userapp.ui.activity.payments.PaymentOtpActivity;

import me.philio.pinentry.PinEntryView;

/** The cash OTP step: confirms the payment its start screen began (extra "TransactionRef"). */
public class CashConfirmOTPActivity extends PaymentOtpActivity {

    @BindView(R.id.pin_entry)
    PinEntryView pinEntry;

    @OnClick(R.id.submit)
    public void onViewClicked(View view) {
        String code = pinEntry.getText().toString();
        // The confirm call is built before confirm checks for an empty code, but it is sent only
        // when the code is not empty.
        confirm(code, APIClient.getAPIClient().CashConfirmPayment(getIntent().getStringExtra("TransactionRef"), code));
    }
}
