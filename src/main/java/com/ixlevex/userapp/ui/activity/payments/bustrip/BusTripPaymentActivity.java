/*
 * Collects a bus code in a pin-entry view and an amount, and onViewClicked checks that both are
 * non-empty before calling initPayment. initPayment shows the spinner and posts both values
 * through APIClient. The asynchronous Retrofit callback hides the spinner and shows the server's
 * ResultMessage as a success or error toast. Any parsed body closes the screen, whatever the
 * result. A failed request or an empty body leaves the screen open.
 */
package com.ixlevex.userapp.ui.activity.payments.bustrip;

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

import me.philio.pinentry.PinEntryView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BusTripPaymentActivity extends BaseActivity {

    /**
     * Both fields stay null until ButterKnife.bind runs in initView, so nothing may read them
     * earlier.
     */
    @BindView(R.id.fromAccount)
    PinEntryView fromAccount;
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
        // Both values go out exactly as typed and are not trimmed, so a field of spaces passes the
        // empty checks and is sent.
        APIClient.getAPIClient().BusTripPayment(fromAccount.getText().toString()
                , amount.getText().toString())
                .enqueue(new Callback<initCashResponse>() {
                    @Override
                    public void onResponse(Call<initCashResponse> call, Response<initCashResponse> response) {
                        hideLoading();
                        // An HTTP error status or a null body falls through every branch: the
                        // spinner is gone, but no toast appears and the screen stays open.
                        if (response.isSuccessful()) {
                            if (response.body() != null) {
                                // Only ResultCode 1 counts as success. Any other code, such as 0
                                // or -1, shows the server's message as an error.
                                if (response.body().ResultCode == 1) {
                                    showSuccess(response.body().ResultMessage);
                                } else {
                                    showError(response.body().ResultMessage);
                                    delayThread.start();
                                }
                                // This runs for both outcomes. The toast still shows, because an
                                // Android toast outlives the activity that posted it.
                                finish();
                            }
                        }
                    }

                    // A network failure hides the spinner and says so; the entered values stay.
                    @Override
                    public void onFailure(Call<initCashResponse> call, Throwable t) {
                        hideLoading();
                        showError(getString(R.string.something_went_wrong));
                    }
                });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_bustrip_payment;
    }

    @Override
    public void initView() {
        // The bind looks up views in the window's decor view, so the layout from getLayoutId must
        // already be set.
        setTitle(getString(R.string.BusTripPaymentTitle));
        ButterKnife.bind(this);
    }

    @OnClick(R.id.submit)
    public void onViewClicked(View view) {
        // The checks run in order and stop at the first empty field, so with both empty only the
        // bus-code error shows.
        if (fromAccount.getText().toString().isEmpty()) {
            Toasty.error(this, getString(R.string.invalid_bus_code), Toast.LENGTH_SHORT, true).show();
            return;
        }
        if (amount.getText().toString().isEmpty()) {
            Toasty.error(this, getString(R.string.invalid_amount), Toast.LENGTH_SHORT, true).show();

            return;
        }
        initPayment();
    }

    void showError(String message) {
        Toasty.error(this, message, Toast.LENGTH_LONG).show();
    }

    void showSuccess(String message) {
        Toasty.success(this, message, Toast.LENGTH_LONG).show();
    }
}
