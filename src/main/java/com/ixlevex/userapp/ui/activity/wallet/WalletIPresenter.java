/*
 * Presenter contract for the wallet screen: load the user profile, and submit an add-money
 * request.
 */
package com.ixlevex.userapp.ui.activity.wallet;

import com.ixlevex.userapp.base.MvpPresenter;

import java.util.HashMap;

public interface WalletIPresenter<V extends WalletIView> extends MvpPresenter<V> {
  void profile();

  void addMoney(HashMap<String, Object> request);


}
