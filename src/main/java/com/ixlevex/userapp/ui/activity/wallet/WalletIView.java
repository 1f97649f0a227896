/*
 * Callbacks that the wallet presenter uses to deliver the loaded user, the add-money response, or
 * an error.
 */
package com.ixlevex.userapp.ui.activity.wallet;

import com.ixlevex.userapp.base.MvpView;
import com.ixlevex.userapp.data.network.model.User;

public interface WalletIView extends MvpView {
  void onSuccess(User data);

  void onSuccessAddMoney(Object data);

  @Override
  void onError(Throwable e);

}
