/*
 * Builds and caches the one Retrofit client for the user API. Each call checks the base URL and
 * rebuilds the client only when the URL has changed. Every request carries a JSON Accept header
 * and the saved access token.
 */
package com.ixlevex.userapp.data.network;

import android.os.Handler;
import android.os.Looper;

import com.ixlevex.userapp.MvpApplication;
import com.ixlevex.userapp.R;
import com.ixlevex.userapp.data.SharedHelper;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class APIClient {

    /**
     * Shared by all callers and built on first use.
     */
    private static ApiInterface apiInterface;
    private static String baseUrl;

    /** The API at the base_url setting (the system property userapp.base_url overrides it). */
    public static ApiInterface getAPIClient() {
        MvpApplication app = MvpApplication.getInstance();
        String url = System.getProperty("userapp.base_url", app.getString(R.string.base_url));
        // Compared with the URL the cache was built for, so changing the property between calls
        // gives a fresh client.
        if (apiInterface == null || !url.equals(baseUrl)) {
            // The token is read on each request, so a token saved after sign-in is sent without a
            // rebuild; until then the header is an empty string.
            OkHttpClient client = new OkHttpClient.Builder().addInterceptor(chain -> chain.proceed(
                    chain.request().newBuilder()
                            .header("Accept", "application/json")
                            .header("Authorization", SharedHelper.getKey(app, "access_token"))
                            .build())).build();
            // Retrofit requires the base URL to end with a slash and resolves relative paths such
            // as api/user/details under it.
            apiInterface = new Retrofit.Builder().baseUrl(url).client(client)
                    // Call callbacks on the main thread, as Retrofit does on a device (not so under Robolectric)
                    .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build().create(ApiInterface.class);
            baseUrl = url;
        }
        return apiInterface;
    }
}
