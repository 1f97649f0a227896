/*
 * View callbacks for the dispute request's untyped response or its failure.
 */
package com.ixlevex.userapp.ui.fragment.dispute;

import com.ixlevex.userapp.base.MvpView;

public interface DisputeIView extends MvpView {
    void onSuccess(Object response);

    @Override
    void onError(Throwable e);
}
