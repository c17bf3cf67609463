/*
 * Declares Retrofit endpoints for member account changes: identity data, photo upload, PIN change,
 * the PIN-change OTP and PIN reset. Each method only describes a POST request. Retrofit builds the
 * implementation, and a returned Call sends nothing until execute or enqueue is called.
 */
package com.raltetix.android.interfaced;

import com.raltetix.android.model.KYCModel;
import com.raltetix.android.model.ResponseOTPUpdatePin;
import com.raltetix.android.model.ResponseResetPIN;
import com.raltetix.android.model.ResponseUpload;
import com.raltetix.android.model.ResultModelUpdatePIN;

import okhttp3.MultipartBody;
import retrofit2.Call;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Field;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

public interface CRUDApiInterface {

    /**
     * The Accept-Language header sits between form fields in the argument list. Callers must still
     * pass arguments in exactly this declared order, since each position is bound to its own
     * annotation.
     */
    @FormUrlEncoded
    @POST("/middle-tpay/memberKYC")
    Call<KYCModel> requestKYC(@Field("loginId") String loginIdKyc, @Field("token") String token,
                              @Field("words") String words, @Field("image1") String image1,
                              @Field("image2") String image2, @Field("address") String address,
                              @Field("idCardNo") String idCardNo, @Field("nationality") String nationality,
                              @Field("work") String work, @Header("Accept-Language") String langCode,@Field("bankName") String bankName,@Field("bankAccount")String bankAccount);

    @Multipart
    @POST("/upload-kyc/doUpload")
    Call<ResponseUpload> uploadPhoto(@Part MultipartBody.Part profile_photo, @Part MultipartBody.Part id_photo,
                                     @Query("words") String words, @Query("phone") String phone, @Header("Accept-Language") String langCode);

    /**
     * Besides loginId and token, this request takes both the old and the new PIN, each as a
     * separate form field.
     */
    @POST("/middle-tpay/updatePin")
    @FormUrlEncoded
    Call<ResultModelUpdatePIN> updatePIN(@Field("loginId") String loginId, @Field("token") String token,
                                         @Field("oldPin") String oldPin, @Field("newPin") String newPin,
                                         @Field("words") String words, @Header("Accept-Language") String langCode);

    /**
     * Unlike updatePIN, this request carries no PIN value.
     */
    @POST("/middle-tpay/otpUpdatePin")
    @FormUrlEncoded
    Call<ResponseOTPUpdatePin> updatePinOTP(@Field("loginId") String loginId, @Field("token") String token,
                                            @Field("words") String words, @Header("Accept-Language") String langCode);

    /**
     * resetPIN identifies the member by loginId and dateOfBirth and sends no token field, unlike
     * the other two PIN calls here.
     */
    @POST("/middle-tpay/resetPin")
    @FormUrlEncoded
    Call<ResponseResetPIN> resetPIN(@Field("loginId") String loginId, @Field("dateOfBirth") String dateOfBirth,
                                    @Field("words") String words, @Header("Accept-Language") String langCode);
}
