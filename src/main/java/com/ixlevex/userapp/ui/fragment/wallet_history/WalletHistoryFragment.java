/*
 * Loads the wallet history once when the view is built and appends one inflated text row per
 * transaction to a LinearLayout. An empty answer gives the single "no transactions" row instead.
 */
package com.ixlevex.userapp.ui.fragment.wallet_history;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixlevex.userapp.MvpApplication;
import com.ixlevex.userapp.R;
import com.ixlevex.userapp.base.BaseFragment;
import com.ixlevex.userapp.data.network.model.WalletTransaction;

import java.text.NumberFormat;
import java.util.List;

/**
 * The passbook's first tab: the user's wallet transactions in the order the server sends them, or
 * a "no transactions" text.
 */
public class WalletHistoryFragment extends BaseFragment implements WalletHistoryIView {

    private final WalletHistoryPresenter<WalletHistoryFragment> presenter = new WalletHistoryPresenter<>();
    private LinearLayout list;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_history;
    }

    @Override
    public View initView(View view) {
        list = view.findViewById(R.id.list);
        presenter.attachView(this);
        presenter.walletHistory();
        return view;
    }

    @Override
    public void onSuccess(List<WalletTransaction> response) {
        // The answer may arrive after the fragment has left its host; without a context, no
        // strings or rows can be made.
        if (getContext() == null) return;
        // With an empty list the loop below does not run, so this is the only row.
        if (response.isEmpty()) addRow(getString(R.string.no_transactions));
        NumberFormat format = MvpApplication.getInstance().getNumberFormat();
        for (WalletTransaction transaction : response) {
            // Type "C" shows as credit and any other value as debit. The amount and closing
            // balance go through the app's shared NumberFormat.
            addRow(getString(R.string.transaction_row,
                    getString("C".equals(transaction.getType()) ? R.string.credit : R.string.debit),
                    format.format(transaction.getAmount()), transaction.getCreatedAt(),
                    format.format(transaction.getCloseBalance())));
        }
    }

    private void addRow(String text) {
        // Inflating against the list gives the row that parent's layout params; attachToRoot is
        // false because addView attaches it next.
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
