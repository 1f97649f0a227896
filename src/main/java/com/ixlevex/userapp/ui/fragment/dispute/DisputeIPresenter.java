/*
 * Presenter contract with one call that submits a dispute from a key-value parameter map.
 */
package com.ixlevex.userapp.ui.fragment.dispute;

import com.ixlevex.userapp.base.MvpPresenter;

import java.util.HashMap;

public interface DisputeIPresenter<V extends DisputeIView> extends MvpPresenter<V> {
    void dispute(HashMap<String, Object> param);
}
