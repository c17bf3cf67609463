package com.raltetix.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import com.raltetix.android.model.CreatePinResponse;
import com.raltetix.android.model.TransferResponse;

import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;
import java.util.Base64;

import javax.crypto.Cipher;

import org.bouncycastle.jce.provider.BouncyCastleProvider;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.WalletBackendServer;
import unnamed.ApiClient;

/** Real calls through ApiClient and the three Retrofit interfaces to the running stand-in backend. */
@RunWith(RobolectricTestRunner.class)
public class BackendApiTest {
    private WalletBackendServer server;

    @Before
    public void startServer() throws Exception {
        server = new WalletBackendServer().start(0);
        System.setProperty(ApiClient.BACKEND_URL_PROPERTY, server.baseUrl());
    }

    @After
    public void stopServer() {
        System.clearProperty(ApiClient.BACKEND_URL_PROPERTY);
        server.stop();
    }

    /** The app's cipher: RSA/None/OAEPWithSHA1AndMGF1Padding from BouncyCastle, Base64 out. */
    private static String encrypt(String pin, String publicKey) throws Exception {
        PublicKey key = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(Base64.getDecoder().decode(publicKey)));
        Cipher cipher = Cipher.getInstance("RSA/None/OAEPWithSHA1AndMGF1Padding", new BouncyCastleProvider());
        cipher.init(Cipher.ENCRYPT_MODE, key);
        return Base64.getEncoder().encodeToString(cipher.doFinal(pin.getBytes("UTF-8")));
    }

    @Test
    public void registersCreatesPinLogsInCashesInAndReadsTheBalance() throws Exception {
        ApiClient.WalletApi api = ApiClient.getClient("https://api.ewallet.example/");
        String phone = "67077001122";
        assertEquals("0011", api.AuthMember(phone, "w", "en").execute().body().getResponseCode());
        assertEquals(6, api.doCallOTP(phone, "w", "en").execute().body().getData().getOtp().length());
        assertEquals("0000", api.RegisterMemberTpay(phone, "Ana", "ana@mail.example", "02-01-1990", "Dili", "F",
                "123456789", "KTP", "w", "en").execute().body().getResponseCode());
        assertEquals("0018", api.AuthMember(phone, "w", "en").execute().body().getResponseCode());

        String key = ApiClient.createApi("https://wallet-api.example/").getPublicKey(phone, "w", "en").execute().body().getData().getPublicKey();
        CreatePinResponse created = api.doCreateApi(phone, encrypt("123456", key), "w", "en").execute().body();
        assertEquals("0000", created.getResponseCode());
        assertEquals("0000", api.AuthMember(phone, "w", "en").execute().body().getResponseCode());
        assertNotEquals("0000", api.doAuthPinApi(phone, encrypt("654321", key), "w", "en").execute().body().getResponseCode());
        String token = api.doAuthPinApi(phone, encrypt("123456", key), "w", "en").execute().body().getData().getToken();

        String pin = encrypt("123456", key);
        TransferResponse request = api.requestPaymentCashIn(phone, pin, phone, token, "25", "w", "cash in", "Bank", "en").execute().body();
        assertEquals("0000", request.getResponseCode());
        assertEquals("0000", api.doConfirPaymentCashIn(phone, pin, phone, token, "25", "w", "cash in", "Bank",
                request.getData().getCoreTrxId(), request.getData().getReqId(), "en").execute().body().getResponseCode());
        assertEquals(25.0, Double.parseDouble(ApiClient.getListApi("https://wallet.example/")
                .getlastbalance(phone, token, "w", "en").execute().body().getData().getBalance()), 0.001);
    }
}
