/*
 * Starts a cash payment. onViewClicked validates the mobile number, the amount and the pay code,
 * and initPayment posts them to the cash-init endpoint. When the server answers ResultCode 1, the
 * returned refID goes to CashConfirmOTPActivity, which is started for result with request code
 * 222. onActivityResult closes this screen with a success toast only when that confirmation
 * returns RESULT_OK. A cancelled confirmation or a server error leaves the form open for another
 * try.
 */
package com.ixlevex.userapp.ui.activity.payments.cash;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixlevex.userapp.R;
import com.ixlevex.userapp.base.BaseActivity;
import com.ixlevex.userapp.common.CommonValidation;
import com.ixlevex.userapp.data.network.APIClient;
import com.ixlevex.userapp.data.network.model.initCashResponse;

import es.dmoral.toasty.Toasty;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class InitPaymentActivity extends BaseActivity {

    /**
     * The three fields are null until ButterKnife.bind runs in initView.
     */
    @BindView(R.id.mobile)
    EditText mobile;
    @BindView(R.id.amount)
    EditText amount;
    @BindView(R.id.payCode)
    EditText payCode;

    Thread delayThread = new Thread() {
        @Override
        public void run() {
            try {
                sleep(1);

                sleep(1);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    private void initPayment() {
        showLoading();
        // The arguments go as mobile, pay code, amount, which is not the order of the fields or of
        // the checks in onViewClicked.
        APIClient.getAPIClient().CashInitPayment(mobile.getText().toString()
                , payCode.getText().toString()
                , amount.getText().toString())
                .enqueue(new Callback<initCashResponse>() {
                    @Override
                    public void onResponse(Call<initCashResponse> call, Response<initCashResponse> response) {
                        hideLoading();
                        // An HTTP error status or a null body only hides the spinner. No message
                        // is shown and the form stays open.
                        if (response.isSuccessful()) {
                            if (response.body() != null) {
                                if (response.body().ResultCode == 1) {
                                    Intent intent = new Intent(getApplicationContext(), CashConfirmOTPActivity.class);
                                    // The reference goes under the key TransactionRef, while the
                                    // Floosak flow passes its own under refID.
                                    intent.putExtra("TransactionRef", response.body().refID);
                                    // The request code 222 must match the check in
                                    // onActivityResult, or the confirmation's result is ignored.
                                    startActivityForResult(intent, 222);
                                } else {
                                    // A rejected request keeps this screen open, so the user can
                                    // correct the inputs and submit again.
                                    showError(response.body().ResultMessage);
                                }
                            }
                        }
                    }

                    // Network failure hides the spinner and shows an error; the inputs are kept.
                    @Override
                    public void onFailure(Call<initCashResponse> call, Throwable t) {
                        hideLoading();
                        showError(getString(R.string.something_went_wrong));
                    }
                });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_cash_init_payment;
    }

    @Override
    public void initView() {
        setTitle(getString(R.string.CashInitPayment));
        ButterKnife.bind(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request code, or RESULT_CANCELED from a back press on the OTP screen, leaves
        // the form as it was.
        if (requestCode == 222 && resultCode == Activity.RESULT_OK) {
            Toasty.success(this, getString(R.string.amount_added_cash), Toast.LENGTH_LONG).show();
            delayThread.start();
            // Closing here ends the flow only after the OTP step has reported success.
            finish();
        }
    }

    @OnClick(R.id.submit)
    public void onViewClicked(View view) {
        // The mobile number is checked first and trimmed. A true result from Validation rejects it
        // with the invalid-mobile toast.
        if (CommonValidation.Validation(mobile.getText().toString().trim())) {
            Toasty.error(this, getString(R.string.invalid_mobile), Toast.LENGTH_SHORT, true).show();
            return;
        }
        if (CommonValidation.isValidPhone(mobile.getText().toString().trim())){
            return;
        }
        // The amount and the pay code are only checked for emptiness and are not trimmed, so a
        // value of spaces passes.
        if (amount.getText().toString().isEmpty()) {
            Toasty.error(this, getString(R.string.invalid_amount), Toast.LENGTH_SHORT, true).show();

            return;
        }
        if (payCode.getText().toString().isEmpty()) {
            Toasty.error(this, getString(R.string.invalid_payCode), Toast.LENGTH_SHORT, true).show();
            return;
        }
        initPayment();
    }

    void showError(String message) {
        Toasty.error(this, message, Toast.LENGTH_LONG).show();
    }
}
