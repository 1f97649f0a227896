/*
 * Receives RegisterPresenter's results on the main thread, one onSuccess overload for each reply
 * type, and every failure through onError.
 */
package com.ixlevex.userapp.ui.activity.register;

import com.ixlevex.userapp.base.MvpView;
import com.ixlevex.userapp.data.network.model.GeoDatumList;
import com.ixlevex.userapp.data.network.model.MyOTP;
import com.ixlevex.userapp.data.network.model.Token;

public interface RegisterIView extends MvpView {


    void onSuccess(GeoDatumList geoDatumList);

    void onSuccess(MyOTP myOTP);

    void onSuccess(Token token);

    @Override
    void onError(Throwable e);
}
