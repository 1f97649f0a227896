/*
 * Contract for the profile presenter: load the profile, send an update made of form parts plus an
 * image part, and change the password.
 */
package com.ixlevex.userapp.ui.activity.profile;

import com.ixlevex.userapp.base.MvpPresenter;

import java.util.HashMap;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Part;

public interface ProfileIPresenter<V extends ProfileIView> extends MvpPresenter<V> {

    void profile();

    public void update(HashMap<String, RequestBody> map, @Part MultipartBody.Part image);

    void changePassword(HashMap<String, Object> params);

}
