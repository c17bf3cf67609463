/*
 * Declares Retrofit endpoints that read or change member data. They cover a denomination list and
 * payment, transaction details under three path prefixes, balance, profile read and update, phone
 * favourites, transaction history and a token request. Every method is a form-encoded POST whose
 * field names come from @Field, not from the Java parameter names. The user's language travels in
 * the Accept-Language header. Paths with a leading slash resolve from the host root of the base
 * URL; the one history path without a slash resolves relative to the base URL's own path.
 */
package com.raltetix.android.interfaced;

import com.raltetix.android.model.BillerDenomResponse;
import com.raltetix.android.model.BillerTopupResponse;
import com.raltetix.android.model.DataGetprofile;
import com.raltetix.android.model.DataUpdateProfile;
import com.raltetix.android.model.GetLastBalance;
import com.raltetix.android.model.PhoneFavorite;
import com.raltetix.android.model.PhoneFavoriteResponse;
import com.raltetix.android.model.ResponseDetailEdtl;
import com.raltetix.android.model.ResponseTransactionP24;
import com.raltetix.android.model.TokenTarikBelanja;
import com.raltetix.android.model.TransactionDto;
import com.raltetix.android.model.TrasactionsHistoryModel;

import retrofit2.Call;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Field;
import retrofit2.http.Header;
import retrofit2.http.POST;

/**
 * Retrofit builds an implementation of this interface at runtime. Each call to a method yields a
 * new Call, which can run only once unless it is cloned.
 */
public interface ListApiInterface {


    /**
     * Unlike paymentBiller, this sends no token or pin, only loginId and words.
     */
    @POST("/biller/transaction/pulsa/denom")
    @FormUrlEncoded
    Call<BillerDenomResponse> doGetDenom(@Field("loginId") String loginId,
                                         @Field("words") String words,
                                         @Header("Accept-Language") String langCode);


    /**
     * Amount and denom are sent as the exact text the caller passes, because Retrofit applies no
     * numeric formatting. A null argument drops that field from the form instead of sending an
     * empty value.
     */
    @POST("/biller/transaction/pulsa/payment")
    @FormUrlEncoded
    Call<BillerTopupResponse> paymentBiller(@Field("loginId") String loginId,
                                            @Field("pin") String pin,
                                            @Field("msisdn") String msisdn,
                                            @Field("token") String token,
                                            @Field("amount") String amount,
                                            @Field("denom") String denom,
                                            @Field("words") String words,
                                            @Field("description") String description,
                                            @Field("tokenDenom") String tokenDenom,
                                            @Field("denomId") String denomId,
                                            @Header("Accept-Language") String langCode);


    /**
     * Looks up one transaction by coreTrxNumber alone, with no loginId or token field.
     */
    @POST("/biller/transaction/pulsa/detail")
    @FormUrlEncoded
    Call<TransactionDto> transactionDtoCall(
                                         @Field("coreTrxNumber") String coreTrxNumber,
                                         @Field("words") String words,
                                         @Header("Accept-Language") String langCode);


    /**
     * getlastbalance and dogetprofile take the same loginId, token, words and language inputs and
     * differ only in path and response type.
     */
    @POST("/middle-tpay/balanceInquiry")
    @FormUrlEncoded
    Call<GetLastBalance> getlastbalance(@Field("loginId") String loginId,
                            @Field("token") String token,
                            @Field("words") String words,
                            @Header("Accept-Language") String langCode);


    @POST("/middle-tpay/detailMember")
    @FormUrlEncoded
    Call<DataGetprofile> dogetprofile(@Field("loginId") String loginId,
                                           @Field("token") String token,
                                           @Field("words") String words,
                                           @Header("Accept-Language") String langCode);

    /**
     * Every editable profile field goes out in one request. A null argument is left out of the
     * form, so a caller passing null for an unchanged value sends no field for it at all.
     */
    @POST("/middle-tpay/updateAccount")
    @FormUrlEncoded
    Call<DataUpdateProfile> doUpdateprofile(@Field("loginId") String loginId,
                                      @Field("token") String token,
                                      @Field("words") String words,
                                      @Field("email") String email,
                                      @Field("address") String address,
                                      @Field("nationality") String nationality,
                                      @Field("placeOfBirth") String placeOfBirth,
                                      @Field("work") String work,
                                      @Field("gender") String gender,
                                      @Field("dateOfBirth") String dateOfBirth,
                                      @Header("Accept-Language") String langCode);



    /**
     * The tpay parameter is sent under the form name tpayNumber. This request carries no loginId,
     * token or words field.
     */
    @POST("/middle-tpay/transaction/pulsa/create/phone")
    @FormUrlEncoded
    Call<PhoneFavoriteResponse> doCreateFav(@Field("phoneNumber") String phoneNumber,
                                            @Field("tpayNumber") String tpay,
                                            @Field("contactName") String contactName,
                                            @Header("Accept-Language") String langCode);



    /**
     * Sends only loginId plus the language header to list stored phone entries.
     */
    @POST("/middle-tpay/transaction/pulsa/fav/phone")
    @FormUrlEncoded
    Call<PhoneFavorite> getListPhone(@Field("loginId") String loginId,
                                     @Header("Accept-Language") String langCode);


    /**
     * This detail lookup under the middleedtl prefix is keyed by trxNumber. The biller detail call
     * instead uses coreTrxNumber, and the switching detail call uses transactionNumber.
     */
    @POST("/middleedtl/transaction/detail")
    @FormUrlEncoded
    Call<ResponseDetailEdtl> getDetail(@Field("trxNumber") String trxNumber,
                                       @Field("words") String words,
                                       @Header("Accept-Language") String langCode);


    /**
     * With no leading slash, Retrofit resolves this path against the base URL's path rather than
     * the host root. The signature parameter is sent as the words field. currentRow is sent as
     * whatever text the caller formats.
     */
    @POST("middle-tpay/transHistory")
    @FormUrlEncoded
    Call<TrasactionsHistoryModel> getListTransactions(@Field("loginId") String loginId,
                                                      @Field("token") String token,
                                                      @Field("words") String signature,
                                                      @Field("currentRow") String currentRow,
                                                      @Header("Accept-Language") String langCode);


    /**
     * Needs loginId, words and transactionNumber, and sends no token, unlike getlastbalance and
     * dogetprofile.
     */
    @POST("/switchingTransferTpay/transaction/detailTransaction")
    @FormUrlEncoded
    Call<ResponseTransactionP24> getTransactionP24Detail(@Field("loginId") String loginId,
                                                         @Field("words") String words,
                                                         @Field("transactionNumber") String transactionNumber,
                                                         @Header("Accept-Language") String langCode);


    /**
     * The photo string travels in the same URL-encoded form body as pin and token. Characters that
     * are not URL-safe are percent-encoded, so a long photo string produces a much longer body.
     */
    @POST("/middle-tpay/getToken")
    @FormUrlEncoded
    Call<TokenTarikBelanja> doQueryToken(@Field("loginId") String loginId,
                                         @Field("words") String words,
                                         @Field("photo") String photo,
                                         @Field("token") String token,
                                         @Field("pin") String pin,
                                         @Header("Accept-Language") String langCode);



}
