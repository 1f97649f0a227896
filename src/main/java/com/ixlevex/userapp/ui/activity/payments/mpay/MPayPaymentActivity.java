/*
 * Collects a pay code and an amount, checks on submit that neither is empty, and sends them
 * through APIClient's MPayPayment call. ButterKnife fills the fields and routes the submit button
 * to onViewClicked. The callback hides the loading indicator, shows a toast with the server's
 * result, and closes the screen when a successful response with a non-null body arrives.
 */
package com.ixlevex.userapp.ui.activity.payments.mpay;

import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixlevex.userapp.R;
import com.ixlevex.userapp.base.BaseActivity;
import com.ixlevex.userapp.data.network.APIClient;
import com.ixlevex.userapp.data.network.model.initCashResponse;

import es.dmoral.toasty.Toasty;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MPayPaymentActivity extends BaseActivity {

    @BindView(R.id.payCode)
    EditText payCode;

    @BindView(R.id.amount)
    EditText amount;
    /**
     * Sleeps twice for one millisecond and ends; starting it does not delay finish().
     */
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

    @Override
    public int getLayoutId() {
        return R.layout.activity_mpay_payment;
    }

    @Override
    public void initView() {

        setTitle(getString(R.string.MPayTitle));
        // Must run before onViewClicked can read amount or payCode.
        ButterKnife.bind(this);

    }

    @OnClick(R.id.submit)
    public void onViewClicked(View view) {


        // The amount is checked first, so when both fields are empty only the amount toast shows.
        // Empty means zero characters, so spaces pass both checks.
        if (amount.getText().toString().isEmpty()) {
            Toasty.error(this, getString(R.string.invalid_amount), Toast.LENGTH_SHORT, true).show();

        } else if (payCode.getText().toString().isEmpty()) {
            Toasty.error(this, getString(R.string.invalid_payCode), Toast.LENGTH_SHORT, true).show();

        } else {

            initPayment();
        }
    }


    private void initPayment() {
        showLoading();


        // The argument order is pay code then amount, and both are sent untrimmed.
        APIClient.getAPIClient().MPayPayment(payCode.getText().toString(), amount.getText().toString()).enqueue(new Callback<initCashResponse>() {
            @Override
            public void onResponse(Call<initCashResponse> call, Response<initCashResponse> response) {


                hideLoading();

                // A non-success status or a null body only hides the spinner; the screen stays
                // open with no message.
                if (response.isSuccessful() && response.body() != null) {

                    /**
                     * Resultcode
                     * 1           Success
                     * */

                    if (response.body().ResultCode == 1) {

                        showSuccess(getString(R.string.amount_added_cash));

                    } else {

                        // The server's ResultMessage is shown as given for any code other than 1.
                        showError(response.body().ResultMessage);

                    }

                    delayThread.start();
                    // Closes the screen after a success and after a server-reported error alike.
                    finish();

                }
            }

            @Override
            public void onFailure(Call<initCashResponse> call, Throwable t) {

                // A network failure clears the spinner and shows an error, so the user can submit
                // again.
                hideLoading();
                showError(getString(R.string.something_went_wrong));

            }
        });


    }


    void showError(String message) {
        Toasty.error(this, message, Toast.LENGTH_LONG).show();
    }

    void showSuccess(String message) {
        Toasty.success(this, message, Toast.LENGTH_LONG).show();
    }
}
