/*
 * Starts a payment from an account number and an amount. onViewClicked checks the trimmed account
 * number with the phone rules and checks that the amount is non-empty. initPayment then posts both
 * values to the Floosak init endpoint. A ResultCode of 1 opens ConfirmOtpActivity for result with
 * the returned refID and request code 222. Any other code shows the server message and closes this
 * screen, and a RESULT_OK from the OTP screen also closes it with a success toast.
 */
package com.ixlevex.userapp.ui.activity.payments.floosak;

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

public class FloosakInitPaymentActivity extends BaseActivity {

    /**
     * This field is validated as a mobile number, with the same checks that InitPaymentActivity
     * applies to its mobile field.
     */
    @BindView(R.id.fromAccount)
    EditText fromAccount;
    @BindView(R.id.amount)
    EditText amount;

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
        // The values go out untrimmed, even though onViewClicked validated the trimmed account
        // number.
        APIClient.getAPIClient().FloosakInitPayment(fromAccount.getText().toString()
                , amount.getText().toString())
                .enqueue(new Callback<initCashResponse>() {
                    @Override
                    public void onResponse(Call<initCashResponse> call, Response<initCashResponse> response) {
                        hideLoading();
                        // An HTTP error status or a null body only hides the spinner. No message
                        // is shown and the form stays filled.
                        if (response.isSuccessful()) {
                            if (response.body() != null) {
                                if (response.body().ResultCode == 1) {
                                    Intent intent = new Intent(getApplicationContext(), ConfirmOtpActivity.class);
                                    // The confirm screen gets the reference under the key refID,
                                    // not TransactionRef as in the cash flow.
                                    intent.putExtra("refID", response.body().refID);
                                    // The request code 222 must match the check in
                                    // onActivityResult, or the OTP result is ignored.
                                    startActivityForResult(intent, 222);
                                } else {
                                    showError(response.body().ResultMessage);
                                    delayThread.start();
                                    // Unlike the cash flow, a rejected request closes the screen,
                                    // so a retry starts over from the screen before.
                                    finish();
                                }
                            }
                        }
                    }

                    // A network failure hides the spinner and shows an error; the form stays filled.
                    @Override
                    public void onFailure(Call<initCashResponse> call, Throwable t) {
                        hideLoading();
                        showError(getString(R.string.something_went_wrong));
                    }
                });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_tadamon_init_payment;
    }

    @Override
    public void initView() {
        setTitle(getString(R.string.FloosakInitPaymentTitle));
        ButterKnife.bind(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 222 with RESULT_OK counts. A back press on the OTP screen leaves this form
        // as it was.
        if (requestCode == 222 && resultCode == Activity.RESULT_OK) {
            Toasty.success(this, getString(R.string.amount_added_cash), Toast.LENGTH_LONG).show();
            delayThread.start();
            finish();
        }
    }

    @OnClick(R.id.submit)
    public void onViewClicked(View view) {
        // A true result from Validation rejects the account number with the invalid-mobile
        // message.
        if (CommonValidation.Validation(fromAccount.getText().toString().trim())) {
            Toasty.error(this, getString(R.string.invalid_mobile), Toast.LENGTH_SHORT, true).show();
            return;
        }
        if (CommonValidation.isValidPhone(fromAccount.getText().toString().trim())){
            return;
        }
        // The amount is only checked for emptiness, so zero, negative or non-numeric text is sent
        // as typed.
        if (amount.getText().toString().isEmpty()) {
            Toasty.error(this, getString(R.string.invalid_amount), Toast.LENGTH_SHORT, true).show();

            return;
        }
        initPayment();
    }

    void showError(String message) {
        Toasty.error(this, message, Toast.LENGTH_LONG).show();
    }
}
