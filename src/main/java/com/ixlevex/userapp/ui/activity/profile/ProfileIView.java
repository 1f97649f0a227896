/*
 * Callback through which the profile screen receives a loaded or updated User.
 */
package com.ixlevex.userapp.ui.activity.profile;

import com.ixlevex.userapp.base.MvpView;
import com.ixlevex.userapp.data.network.model.User;

public interface ProfileIView extends MvpView {

    void onSuccess(User user);
}
