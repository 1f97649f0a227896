/*
 * Presenter side of the wallet history screen: one call, no arguments, that starts the load whose
 * outcome reaches the attached view.
 */
package com.ixlevex.userapp.ui.fragment.wallet_history;

import com.ixlevex.userapp.base.MvpPresenter;

/**
 * Presenter contract for loading the wallet history; it takes no arguments.
 */
public interface WalletHistoryIPresenter<V extends WalletHistoryIView> extends MvpPresenter<V> {
    void walletHistory();
}
