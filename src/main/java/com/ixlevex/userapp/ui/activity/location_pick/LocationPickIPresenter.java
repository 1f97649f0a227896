/*
 * Presenter contract for the location-pick screen, adding a single address() operation.
 */
package com.ixlevex.userapp.ui.activity.location_pick;

import com.ixlevex.userapp.base.MvpPresenter;

public interface LocationPickIPresenter<V extends LocationPickIView> extends MvpPresenter<V> {
    void address();
}
