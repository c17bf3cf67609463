/*
 * Declares Retrofit endpoints for onboarding, authentication and money movement. They cover
 * registration and its OTP, PIN creation and PIN login, member auth, a public-key fetch, a
 * transfer OTP, and P2P inquiry and transfer in plain and purchase forms. They also cover cash-out
 * and cash-in requests and confirmations, reversal, and one create call under the middleedtl
 * prefix. Every method is a form-encoded POST that returns an unexecuted Call, with the language
 * in Accept-Language. Several pairs share identical parameter lists and differ only in path, so
 * passing arguments to the wrong method of a pair still compiles but reaches the other endpoint.
 */
package com.raltetix.android.interfaced;

import com.raltetix.android.model.AuthMemberResponse;
import com.raltetix.android.model.AuthPinResponse;
import com.raltetix.android.model.CreatePinResponse;
import com.raltetix.android.model.PublicKeyResponse;
import com.raltetix.android.model.RegistrasiResponse;
import com.raltetix.android.model.ResponseEdtl;
import com.raltetix.android.model.ResponseOTP;
import com.raltetix.android.model.ReversalResponse;
import com.raltetix.android.model.SMSOTPResponse;
import com.raltetix.android.model.TransferInquiryP2PResponse;
import com.raltetix.android.model.TransferP2P;
import com.raltetix.android.model.TransferResponse;

import retrofit2.Call;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Field;
import retrofit2.http.Header;
import retrofit2.http.POST;

/**
 * Retrofit generates this interface's implementation from the annotations. No method validates its
 * arguments, so any value the caller passes is encoded and sent as is.
 */
public interface TransactionApiInterface {

    /**
     * Registration sends identity details and carries no loginId or token. The identifcationType
     * parameter still goes out as the identificationType field, because only the annotation sets
     * the wire name.
     */
    @POST("/middle-tpay/register")
    @FormUrlEncoded
    Call<RegistrasiResponse> RegisterMemberTpay(@Field("phone") String phone,
                                                @Field("name") String name,
                                                @Field("email") String email,
                                                @Field("dateOfBirth") String dateOfBirth,
                                                @Field("placeOfBirth") String placeOfBirth,
                                                @Field("gender") String gender,
                                                @Field("citizenIdentificationCard") String citizenIdentificationCard,
                                                @Field("identificationType") String identifcationType,
                                                @Field("words") String words,
                                                @Header("Accept-Language") String langCode);

    /**
     * Sends loginId and pin with words but no token, whereas every P2P transfer and payment call
     * below requires a token.
     */
    @POST("/middle-tpay/authMemberWithPin")
    @FormUrlEncoded
    Call<AuthPinResponse> doAuthPinApi(@Field("loginId") String loginIdAuthPin,
                                       @Field("pin") String pin,
                                       @Field("words") String words,
                                       @Header("Accept-Language") String langCode);

    /**
     * doCallOTP and doCreateApi name their first parameter loginIdRegister, but both send it as
     * the loginId field.
     */
    @POST("/middle-tpay/otpRegister")
    @FormUrlEncoded
    Call<SMSOTPResponse> doCallOTP(@Field("loginId") String loginIdRegister,
                                   @Field("words") String words,
                                   @Header("Accept-Language") String langCode);

    /**
     * Has the same fields as doAuthPinApi (loginId, pin, words) and differs only in path and
     * response type, so the compiler cannot tell a swapped call apart.
     */
    @POST("/middle-tpay/createPin")
    @FormUrlEncoded
    Call<CreatePinResponse> doCreateApi(@Field("loginId") String loginIdRegister,
                                        @Field("pin") String pin,
                                        @Field("words") String words,
                                        @Header("Accept-Language") String langCode);

    /**
     * Inquiry sends receiver, amount and token but no pin, description or traceNumber. Those are
     * added only by the transfer call itself.
     */
    @POST("/middle-tpay/inquiryP2P")
    @FormUrlEncoded
    Call<TransferInquiryP2PResponse> doInquiryTransferP2P(@Field("loginId") String loginIdP2P,
                                                          @Field("userReceiver") String userReceiver,
                                                          @Field("amount") String amount,
                                                          @Field("words") String words,
                                                          @Field("token") String token,
                                                          @Header("Accept-Language") String langCode);


    /**
     * Takes exactly the same arguments as doInquiryTransferP2P and returns the same response type;
     * only the inquiryPurchaseP2P path differs.
     */
    @POST("/middle-tpay/inquiryPurchaseP2P")
    @FormUrlEncoded
    Call<TransferInquiryP2PResponse>doInquiryTransferP2PPurchase(@Field("loginId") String loginIdP2P,
                                                                 @Field("userReceiver") String userReceiver,
                                                                 @Field("amount") String amount,
                                                                 @Field("words") String words,
                                                                 @Field("token") String token,
                                                                 @Header("Accept-Language") String langCode);

    /**
     * Posts to transferP2PV2 with pin, token, amount, description and traceNumber. Amount is text
     * and is sent unchanged, so its format is set entirely by the caller.
     */
    @POST("/middle-tpay/transferP2PV2")
    @FormUrlEncoded
    Call<TransferP2P> doTransferP2P(@Field("loginId") String loginIdDoTransferP2P,
                                    @Field("pin") String pin,
                                    @Field("userReceiver") String userReceiver,
                                    @Field("token") String token,
                                    @Field("amount") String amount,
                                    @Field("words") String words,
                                    @Field("description") String description,
                                    @Field("traceNumber") String traceNumber,
                                    @Header("Accept-Language") String langCode);


    /**
     * Mirrors doTransferP2P field for field and returns the same TransferP2P type, differing only
     * in the purchaseP2PV2 path.
     */
    @POST("/middle-tpay/purchaseP2PV2")
    @FormUrlEncoded
    Call<TransferP2P>doTransferP2pPurchase(@Field("loginId") String loginIdDoTransferP2P,
                                           @Field("pin") String pin,
                                           @Field("userReceiver") String userReceiver,
                                           @Field("token") String token,
                                           @Field("amount") String amount,
                                           @Field("words") String words,
                                           @Field("description") String description,
                                           @Field("traceNumber") String traceNumber,
                                           @Header("Accept-Language") String langCode);

    /**
     * The second parameter is named publicKey but is sent as the words form field; no field called
     * publicKey exists in this request.
     */
    @POST("/middle-tpay/publicKey")
    @FormUrlEncoded
    Call<PublicKeyResponse> getPublicKey(@Field("loginId") String loginId,
                                         @Field("words") String publicKey,
                                         @Header("Accept-Language") String langCode);

    /**
     * Adds a type field to the loginId, token and words inputs. Which type values are accepted is
     * decided by the server, not checked here.
     */
    @POST("/middle-tpay/otpTransfer")
    @FormUrlEncoded
    Call<ResponseOTP> doSendOTP(@Field("loginId") String loginId,
                                @Field("token") String token,
                                @Field("words") String words,
                                @Field("type") String type,
                                @Header("Accept-Language") String langCode);


    /**
     * doRequestPayment and requestPaymentCashIn take the same nine arguments in the same order,
     * including bankReceiverName, and both return TransferResponse.
     */
    @POST("/switchingTransferTpay/transaction/doRequestPaymentCashout")
    @FormUrlEncoded
    Call<TransferResponse> doRequestPayment(@Field("loginId") String loginId,
                                            @Field("pin") String pin,
                                            @Field("userReceiver") String userReceiver,
                                            @Field("token") String token,
                                            @Field("amount") String amount,
                                            @Field("words") String words,
                                            @Field("description") String description,
                                            @Field("bankReceiverName") String bankReceiverName,
                                            @Header("Accept-Language") String langCode

    );

    /**
     * Cash-in request with the same fields and response type as the cash-out request; only the
     * path differs.
     */
    @POST("/switchingTransferTpay/transaction/requestPaymentCashIn")
    @FormUrlEncoded
    Call<TransferResponse> requestPaymentCashIn(@Field("loginId") String loginId,
                                                @Field("pin") String pin,
                                                @Field("userReceiver") String userReceiver,
                                                @Field("token") String token,
                                                @Field("amount") String amount,
                                                @Field("words") String words,
                                                @Field("description") String description,
                                                @Field("bankReceiverName") String bankReceiverName,
                                                @Header("Accept-Language") String langCode

    );


    /**
     * Repeats the request fields and adds coreTrxId, taken from the trxId parameter, plus reqId.
     * Both are passed through as given text.
     */
    @POST("/switchingTransferTpay/transaction/confirPaymentCashOut")
    @FormUrlEncoded
    Call<TransferResponse> doConfirPayment(@Field("loginId") String loginId,
                                           @Field("pin") String pin,
                                           @Field("userReceiver") String userReceiver,
                                           @Field("token") String token,
                                           @Field("amount") String amount,
                                           @Field("words") String words,
                                           @Field("description") String description,
                                           @Field("bankReceiverName") String bankReceiverName,
                                           @Field("coreTrxId") String trxId,
                                           @Field("reqId") String reqId,
                                           @Header("Accept-Language") String langCode

    );

    /**
     * Takes the same eleven arguments as doConfirPayment in the same order. Because trxId and
     * reqId are both String, swapping them still compiles in either method.
     */
    @POST("/switchingTransferTpay/transaction/confirPaymentCashIn")
    @FormUrlEncoded
    Call<TransferResponse> doConfirPaymentCashIn(@Field("loginId") String loginId,
                                                 @Field("pin") String pin,
                                                 @Field("userReceiver") String userReceiver,
                                                 @Field("token") String token,
                                                 @Field("amount") String amount,
                                                 @Field("words") String words,
                                                 @Field("description") String description,
                                                 @Field("bankReceiverName") String bankReceiverName,
                                                 @Field("coreTrxId") String trxId,
                                                 @Field("reqId") String reqId,
                                                 @Header("Accept-Language") String langCode

    );

    /**
     * Identifies the transaction only by transactionNumber and sends no loginId, pin, token or
     * words field.
     */
    @POST("/switchingTransferTpay/transaction/reversalPayment")
    @FormUrlEncoded
    Call<ReversalResponse> doReversal(@Field("transactionNumber") String transactionNumber,
                                      @Header("Accept-Language") String langCode);

    /**
     * Sends loginId and words only, with no pin, in contrast to doAuthPinApi.
     */
    @POST("/middle-tpay/authmember")
    @FormUrlEncoded
    Call<AuthMemberResponse> AuthMember(@Field("loginId") String loginId,
                                        @Field("words") String words,
                                        @Header("Accept-Language") String langCode);

    @FormUrlEncoded
    @POST("/middleedtl/transaction/create")
    Call<ResponseEdtl> doCallEDTL(@Field("loginId") String loginId,
                                  @Field("pin") String pin,
                                  @Field("token") String token,
                                  @Field("amount") String amount,
                                  @Field("words") String words,
                                  @Field("type") String type,
                                  @Field("serviceId") String serviceId,
                                  @Field("meterId") String meterId,
                                  @Field("description") String description,
                                  @Header("Accept-Language") String langCode);
}
