/*
 * Loads the profile on open to show the wallet balance and cache it in shared preferences. The add
 * button posts the typed amount; once that succeeds, the screen shows the server's message, clears
 * the field and loads the profile again so the balance updates. The preset buttons only fill the
 * amount field.
 */
package com.ixlevex.userapp.ui.activity.wallet;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixlevex.userapp.MvpApplication;
import com.ixlevex.userapp.R;
import com.ixlevex.userapp.base.BaseActivity;
import com.ixlevex.userapp.data.SharedHelper;
import com.ixlevex.userapp.data.network.model.User;

import java.util.HashMap;
import java.util.Map;

/** Shows the wallet balance and adds money to it. */
public class WalletActivity extends BaseActivity implements WalletIView {

    @BindView(R.id.wallet_balance)
    TextView walletBalance;
    @BindView(R.id.amount)
    EditText amount;
    @BindView(R.id._199)
    Button _199;
    @BindView(R.id._599)
    Button _599;
    @BindView(R.id._1099)
    Button _1099;
    @BindView(R.id.add_amount)
    Button addAmount;

    private final WalletPresenter<WalletActivity> presenter = new WalletPresenter<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_wallet;
    }

    @Override
    public void initView() {
        setTitle(getString(R.string.wallet));
        ButterKnife.bind(this);
        presenter.attachView(this);
        presenter.profile();
    }

    @OnClick({R.id._199, R.id._599, R.id._1099, R.id.add_amount})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id._199:
                // Each preset copies its string resource into the field; nothing is sent until
                // add_amount is tapped.
                amount.setText(R.string._199);
                break;
            case R.id._599:
                amount.setText(R.string._599);
                break;
            case R.id._1099:
                amount.setText(R.string._1099);
                break;
            case R.id.add_amount:
                // Only blank input is refused here; any other text, numeric or not, is trimmed and
                // sent to the server as typed.
                if (amount.getText().toString().trim().isEmpty()) {
                    Toast.makeText(this, R.string.invalid_amount, Toast.LENGTH_SHORT).show();
                    break;
                }
                HashMap<String, Object> map = new HashMap<>();
                map.put("amount", amount.getText().toString().trim());
                presenter.addMoney(map);
                break;
        }
    }

    @Override
    public void onSuccess(User data) {
        // The shown balance uses the app's shared NumberFormat, while the cached copy is the
        // unformatted String.valueOf of the same balance.
        walletBalance.setText(MvpApplication.getInstance().getNumberFormat().format(data.getWalletBalance()));
        SharedHelper.putKey(this, "wallet_amount", String.valueOf(data.getWalletBalance()));
    }

    @Override
    public void onSuccessAddMoney(Object data) {
        // The response is cast to a Map and its message value is shown; a missing key shows the
        // text null.
        Toast.makeText(this, String.valueOf(((Map<?, ?>) data).get("message")), Toast.LENGTH_SHORT).show();
        amount.setText("");
        // Reloading the profile runs onSuccess again, which refreshes both the shown balance and
        // the cached one.
        presenter.profile();
    }
}
