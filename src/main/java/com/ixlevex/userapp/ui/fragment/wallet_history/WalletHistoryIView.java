/*
 * Redeclares MvpView's onError next to the list callback, so both outcomes of walletHistory are
 * part of this contract.
 */
package com.ixlevex.userapp.ui.fragment.wallet_history;

import com.ixlevex.userapp.base.MvpView;
import com.ixlevex.userapp.data.network.model.WalletTransaction;

import java.util.List;

/**
 * The view gets the user's wallet transactions from the API, or the error.
 */
public interface WalletHistoryIView extends MvpView {
    void onSuccess(List<WalletTransaction> response);

    @Override
    void onError(Throwable e);
}
