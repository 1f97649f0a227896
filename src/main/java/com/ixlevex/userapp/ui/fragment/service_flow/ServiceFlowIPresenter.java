/*
 * Presenter contract for the service flow screen that adds a status check.
 */
package com.ixlevex.userapp.ui.fragment.service_flow;

import com.ixlevex.userapp.base.MvpPresenter;

public interface ServiceFlowIPresenter<V extends ServiceFlowIView> extends MvpPresenter<V> {
    void checkStatus();
}
