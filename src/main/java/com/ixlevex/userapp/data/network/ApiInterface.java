/*
 * Retrofit interface for the user API, grouped into account, wallet, booking, trip and payment
 * calls. Most calls return RxJava Observables that presenters subscribe to; the payment calls
 * return Retrofit Calls that the caller must enqueue or execute. Map parameters send each entry as
 * a form field or query value, and Retrofit throws IllegalArgumentException if any value in such a
 * map is null.
 */
package com.ixlevex.userapp.data.network;

import com.ixlevex.userapp.data.network.model.AddressResponse;
import com.ixlevex.userapp.data.network.model.Coupon;
import com.ixlevex.userapp.data.network.model.DataResponse;
import com.ixlevex.userapp.data.network.model.Datum;
import com.ixlevex.userapp.data.network.model.EstimateFare;
import com.ixlevex.userapp.data.network.model.GeoDatumList;
import com.ixlevex.userapp.data.network.model.MyOTP;
import com.ixlevex.userapp.data.network.model.RateCardResponse;
import com.ixlevex.userapp.data.network.model.Service;
import com.ixlevex.userapp.data.network.model.Status;
import com.ixlevex.userapp.data.network.model.Token;
import com.ixlevex.userapp.data.network.model.User;
import com.ixlevex.userapp.data.network.model.WalletTransaction;
import com.ixlevex.userapp.data.network.model.initCashResponse;

import java.util.HashMap;
import java.util.List;

import io.reactivex.Observable;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.QueryMap;

/** The user API. Every call but register and the OTP calls sends the access token. */
public interface ApiInterface {

    // Accounts

    @GET("api/user/geo-list")
    Observable<GeoDatumList> geoList();

    @FormUrlEncoded
    @POST("api/user/verify-mobile")
    Observable<Status> verifyMobileAlreadyExits(@Field("country_code") Object countryCode, @Field("mobile") String mobile);

    /**
     * Mobile comes first here and country code second, the reverse of verifyMobileAlreadyExits;
     * arguments are positional, so swapped values still compile.
     */
    @FormUrlEncoded
    @POST("api/user/send-otp")
    Observable<MyOTP> sendOtp(@Field("mobile") Object mobile, @Field("country_code") Object countryCode);

    @FormUrlEncoded
    @POST("api/user/voice-otp")
    Observable<MyOTP> sendVoiceOtp(@Field("mobile") Object mobile);

    /**
     * Each map entry becomes a form field; the Token in the answer carries the access token that
     * later requests need.
     */
    @FormUrlEncoded
    @POST("api/user/signup")
    Observable<Token> register(@FieldMap HashMap<String, Object> params);

    @GET("api/user/details")
    Observable<User> profile();

    /**
     * Same name as the GET profile, but this is a multipart update: each map key names a text
     * part, and the image is sent as its own part.
     */
    @Multipart
    @POST("api/user/update/profile")
    Observable<User> profile(@PartMap HashMap<String, RequestBody> params, @Part MultipartBody.Part image);

    /**
     * The answer is parsed as a plain Object, so Gson yields maps and lists rather than a typed
     * model.
     */
    @FormUrlEncoded
    @POST("api/user/change/password")
    Observable<Object> changePassword(@FieldMap HashMap<String, Object> params);

    // Wallet and coupons

    @FormUrlEncoded
    @POST("api/user/add/money")
    Observable<Object> addMoney(@FieldMap HashMap<String, Object> params);

    @GET("api/user/promocodes")
    Observable<List<Coupon>> coupon();

    @GET("api/user/wallet/passbook")
    Observable<List<WalletTransaction>> walletHistory();

    // Booking and rides

    @GET("api/user/services")
    Observable<List<Service>> services();

    /**
     * Query values are written with their toString, so a Double 12.5 is sent as 12.5 and an
     * Integer 3 as 3.
     */
    @GET("api/user/estimated/fare")
    Observable<EstimateFare> estimateFare(@QueryMap HashMap<String, Object> params);

    /**
     * Takes the same kind of query map but answers with the service's rate card instead of a fare.
     */
    @GET("api/user/service/rate-card")
    Observable<RateCardResponse> estimateFareService(@QueryMap HashMap<String, Object> params);

    @GET("api/user/location")
    Observable<AddressResponse> address();

    /**
     * Sends the booking as form fields; a null value anywhere in the map makes Retrofit throw
     * before the request is sent.
     */
    @FormUrlEncoded
    @POST("api/user/send/request")
    Observable<Object> sendRequest(@FieldMap HashMap<String, Object> params);

    /**
     * Takes no parameters; the server knows the user only from the Authorization header.
     */
    @GET("api/user/request/check")
    Observable<DataResponse> checkStatus();

    /**
     * Answers with a plain Object, so beyond the HTTP status no typed field describes the outcome.
     */
    @FormUrlEncoded
    @POST("api/user/cancel/request")
    Observable<Object> cancelRequest(@FieldMap HashMap<String, Object> params);

    @FormUrlEncoded
    @POST("api/user/dispute")
    Observable<Object> dispute(@FieldMap HashMap<String, Object> params);

    // Upcoming trips

    @GET("api/user/upcoming/trips")
    Observable<List<Datum>> upcomingTrips();

    // Payments

    @FormUrlEncoded
    @POST("api/user/payment/cash/init")
    Call<initCashResponse> CashInitPayment(@Field("mobile") String mobile, @Field("pay_code") String payCode, @Field("amount") String amount);

    /**
     * The payment calls return Call, not Observable: nothing is sent until the caller enqueues or
     * executes the call, and enqueue callbacks run on the main thread through the executor that
     * APIClient sets.
     */
    @FormUrlEncoded
    @POST("api/user/payment/cash/confirm")
    Call<initCashResponse> CashConfirmPayment(@Field("ref_id") String refId, @Field("otp") String otp);

    /**
     * Unlike the cash pair, init names the payer with from_account and sends no pay_code; confirm
     * again takes the ref_id and the otp.
     */
    @FormUrlEncoded
    @POST("api/user/payment/sabacash/init")
    Call<initCashResponse> SabaCashInitPayment(@Field("from_account") String fromAccount, @Field("amount") String amount);

    @FormUrlEncoded
    @POST("api/user/payment/sabacash/confirm")
    Call<initCashResponse> SabaCashConfirmPayment(@Field("ref_id") String refId, @Field("otp") String otp);

    /**
     * Same two-step shape as the pair above: from_account and amount first, then ref_id and otp.
     */
    @FormUrlEncoded
    @POST("api/user/payment/floosak/init")
    Call<initCashResponse> FloosakInitPayment(@Field("from_account") String fromAccount, @Field("amount") String amount);

    @FormUrlEncoded
    @POST("api/user/payment/floosak/confirm")
    Call<initCashResponse> FloosakConfirmPayment(@Field("ref_id") String refId, @Field("otp") String otp);

    /**
     * Amounts travel as strings, so the server receives exactly the text the caller formats.
     */
    @FormUrlEncoded
    @POST("api/user/payment/pyes/init")
    Call<initCashResponse> PyesInitPayment(@Field("from_account") String fromAccount, @Field("amount") String amount);

    @FormUrlEncoded
    @POST("api/user/payment/pyes/confirm")
    Call<initCashResponse> PyesConfirmPayment(@Field("ref_id") String refId, @Field("otp") String otp);

    @FormUrlEncoded
    @POST("api/user/payment/tadamon/init")
    Call<initCashResponse> TadamonInitPayment(@Field("from_account") String fromAccount, @Field("amount") String amount);

    @FormUrlEncoded
    @POST("api/user/payment/tadamon/confirm")
    Call<initCashResponse> TadamonConfirmPayment(@Field("ref_id") String refId, @Field("otp") String otp);

    /**
     * A single step with no confirm call. Here amount comes before pay_code, while the next call
     * takes pay_code first; both are plain strings, so a swap still compiles.
     */
    @FormUrlEncoded
    @POST("api/user/payment/kurimi")
    Call<initCashResponse> KurimiSendPayment(@Field("amount") String amount, @Field("pay_code") String payCode);

    @FormUrlEncoded
    @POST("api/user/payment/mpay")
    Call<initCashResponse> MPayPayment(@Field("pay_code") String payCode, @Field("amount") String amount);

    /**
     * Sends pay_code and mobile but no amount.
     */
    @FormUrlEncoded
    @POST("api/user/payment/jawali")
    Call<initCashResponse> JawaliPayment(@Field("pay_code") String payCode, @Field("mobile") String mobile);

    @FormUrlEncoded
    @POST("api/user/payment/bustrip")
    Call<initCashResponse> BusTripPayment(@Field("bus_code") String busCode, @Field("amount") String amount);
}
