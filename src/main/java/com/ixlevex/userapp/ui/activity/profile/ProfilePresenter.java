/*
 * Presenter that loads and updates the profile and changes the password through APIClient's RxJava
 * endpoints. Each request runs on the computation scheduler, and its result is delivered on the
 * main thread to the attached view. Both loading and updating end in onSuccess with the returned
 * User, and errors go to the view's onError. Update and password change show a loading indicator
 * before subscribing.
 */
package com.ixlevex.userapp.ui.activity.profile;

import android.widget.Toast;

import com.ixlevex.userapp.R;
import com.ixlevex.userapp.base.BasePresenter;
import com.ixlevex.userapp.data.network.APIClient;
import com.ixlevex.userapp.data.network.model.User;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Part;

public class ProfilePresenter<V extends ProfileIView> extends BasePresenter<V> implements ProfileIPresenter<V> {


    @Override
    public void profile() {

        // No loading indicator is shown here. Both the result and the error go straight to the
        // view.
        APIClient.getAPIClient().profile()
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> getMvpView().onSuccess(o), throwable -> getMvpView().onError(throwable));

    }

    @Override
    public void update(HashMap<String, RequestBody> map, @Part MultipartBody.Part image) {
        // Building the Observable sends nothing yet; the request runs only when subscribe is
        // called below.
        Observable<User> observable = APIClient.getAPIClient().profile(map, image);

        getMvpView().showLoading();

        observable.subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<User>() {

                    @Override
                    public void accept(User o) {
                        getMvpView().hideLoading();
                        // The toast uses the presenter's activity() context. It appears before the
                        // view receives the updated User.
                        Toast.makeText(activity(), R.string.profile_updated_successfuly, Toast.LENGTH_SHORT).show();

                        getMvpView().onSuccess(o);
                    }

                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable o) {
                        getMvpView().hideLoading();
                        // The loader is hidden on failure as well, and then the error is handed to
                        // the view.
                        getMvpView().onError(o);
                    }
                });
    }

    @Override
    public void changePassword(HashMap<String, Object> params) {
        getMvpView().showLoading();
        APIClient.getAPIClient().changePassword(params)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    getMvpView().hideLoading();
                    Toast.makeText(activity(), R.string.password_changed, Toast.LENGTH_SHORT).show();
                }, throwable -> getMvpView().onError(throwable));
    }

}
