// Stand-in for the e-wallet backend (the middle-tpay, switchingTransferTpay, biller, middleedtl and upload-kyc
// services behind the app's three Retrofit interfaces) and for the Google Places text search, used by runs and tests.
// All state is in memory. Every answer is {"responseCode", "responseMessage", "data"} plus the extra top-level keys
// the app's models read. The `words` signatures are not checked.
package backend;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import javax.crypto.Cipher;

public class WalletBackendServer {
    static final String OK = "0000", UNKNOWN = "0011", WRONG_PIN = "0012", INVALID = "0030", EXPIRED = "0016",
            NO_PIN = "0018", EXISTS = "0019", NOT_FOUND = "0025", RESET_REFUSED = "0031", FUNDS = "0051",
            DUPLICATE = "0094";
    static final int PAGE_SIZE = 10;
    static final String[][] DENOMS = {{"1", "1", "1.00"}, {"2", "2", "2.00"}, {"3", "5", "5.00"}, {"4", "10", "10.00"},
            {"5", "25", "25.00"}};
    static final String[] PROFILE = {"name", "email", "dateOfBirth", "placeOfBirth", "gender",
            "citizenIdentificationCard", "identificationType", "address", "nationality", "work", "bankName",
            "bankAccount"};
    static final DateTimeFormatter PLAIN = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss").withZone(ZoneOffset.UTC);

    static class Member {
        final String phone, wallet = UUID.randomUUID().toString();
        final Map<String, String> profile = new HashMap<>();
        final Map<String, byte[]> files = new HashMap<>();
        final Map<String, Map<String, Object>> favourites = new LinkedHashMap<>();
        String pin, token, otp, avatar = "";
        boolean kyc, requestKyc;
        BigDecimal balance = BigDecimal.ZERO.setScale(2);
        Member(String phone) { this.phone = phone; }
        String name() { return profile.getOrDefault("name", phone); }
    }

    /** A money movement; from/to are member phones, or null for the bank, biller or utility side. */
    static class Tx {
        int id;
        String number, type, description, from, to, fromName, toName, trace, status = "SUCCESS", reversedBy;
        BigDecimal amount;
        Instant at = Instant.now().truncatedTo(ChronoUnit.SECONDS);
        final Map<String, Object> extra = new LinkedHashMap<>();
    }

    /** A cash-in or cash-out request waiting for its confirmation. */
    record Pending(String loginId, String reqId, boolean cashIn, BigDecimal amount, String account, String bank,
                   String description) {}

    static class Refused extends RuntimeException {
        static final long serialVersionUID = 1L;
        final transient Map<String, Object> reply;
        Refused(String code, String message) { super(message, null, false, false); reply = reply(code, message, null); }
    }

    private final Gson gson = new Gson();
    private final SecureRandom random = new SecureRandom();
    private final KeyPair keys;
    private final Map<String, Member> members = new HashMap<>();
    private final List<Tx> transactions = new ArrayList<>();
    private final Map<String, Pending> pending = new HashMap<>();
    private long sequence;
    private String origin;   // scheme, host and port the current request was sent to
    private HttpServer server;

    public WalletBackendServer() {
        try {
            KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
            generator.initialize(2048, random);
            keys = generator.generateKeyPair();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public static void main(String[] args) throws IOException {
        WalletBackendServer backend = new WalletBackendServer();
        backend.start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Wallet backend stand-in listening on " + backend.baseUrl());
    }

    /** Starts on the loopback interface; port 0 picks a free port. */
    public synchronized WalletBackendServer start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
        return this;
    }

    /** Not synchronized: stopping waits for a request in progress, which needs the state's lock. */
    public void stop() {
        HttpServer running = server;
        server = null;
        if (running != null) running.stop(0);
    }

    public int port() { return server.getAddress().getPort(); }

    public String baseUrl() { return "http://" + InetAddress.getLoopbackAddress().getHostAddress() + ":" + port() + "/"; }

    // ---- HTTP plumbing -------------------------------------------------------------------------------------

    private void handle(HttpExchange exchange) throws IOException {
        int status = 200;
        Object answer;
        try {
            String path = exchange.getRequestURI().getPath().replaceAll("/+", "/");
            Map<String, String> fields = form(exchange.getRequestURI().getRawQuery());
            byte[] body = exchange.getRequestBody().readAllBytes();
            String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
            Map<String, byte[]> parts = new HashMap<>();
            if (type.startsWith("multipart/form-data")) parts = multipart(body, type.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1"));
            else fields.putAll(form(new String(body, StandardCharsets.UTF_8)));
            synchronized (this) {
                try {
                    origin = "http://" + exchange.getRequestHeaders().getFirst("Host");
                    answer = route(exchange.getRequestMethod(), path, fields, parts);
                } catch (Refused refused) {
                    answer = refused.reply;
                }
            }
            if (answer == null) {
                status = 404;
                answer = reply("0404", "Unknown endpoint " + path, null);
            }
        } catch (RuntimeException e) {
            status = 500;
            answer = reply("0096", "System error: " + e, null);
        }
        byte[] out = answer instanceof byte[] bytes ? bytes : gson.toJson(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", out == answer ? "application/octet-stream" : "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, out.length);
        exchange.getResponseBody().write(out);
        exchange.close();
    }

    static Map<String, String> form(String encoded) {
        Map<String, String> fields = new HashMap<>();
        if (encoded == null || encoded.isEmpty()) return fields;
        for (String pair : encoded.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) fields.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                    URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return fields;
    }

    /** Splits a multipart/form-data body into its parts' bytes, keyed by the part name. */
    static Map<String, byte[]> multipart(byte[] body, String boundary) {
        Map<String, byte[]> parts = new HashMap<>();
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int start = indexOf(body, delimiter, 0);
        while (start >= 0) {
            int headersStart = start + delimiter.length + 2, next = indexOf(body, delimiter, headersStart);
            int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headersStart);
            if (next < 0 || headersEnd < 0 || headersEnd > next) break;
            String headers = new String(body, headersStart, headersEnd - headersStart, StandardCharsets.ISO_8859_1);
            String name = headers.replaceAll("(?is).*content-disposition:[^\r\n]*?\\bname=\"([^\"]*)\".*", "$1");
            parts.put(name, Arrays.copyOfRange(body, headersEnd + 4, next - 2));
            start = next;
        }
        return parts;
    }

    static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) if (data[i + j] != pattern[j]) continue outer;
            return i;
        }
        return -1;
    }

    static Map<String, Object> map(Object... keysAndValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        return map;
    }

    static Map<String, Object> reply(String code, String message, Object data) {
        return map("responseCode", code, "responseMessage", message, "data", data);
    }

    static Map<String, Object> ok(String message, Object data) { return reply(OK, message, data); }

    // ---- routing -------------------------------------------------------------------------------------------

    private Object route(String method, String path, Map<String, String> f, Map<String, byte[]> parts) {
        if (method.equals("GET")) {
            if (path.equals("/maps/api/place/textsearch/json")) return places(f);
            if (path.startsWith("/upload-kyc/files/")) {
                String[] p = path.split("/");
                Member m = p.length == 5 ? members.get(p[3]) : null;
                return m == null ? null : m.files.get(p[4]);
            }
            return null;
        }
        return switch (path) {
            case "/middle-tpay/authmember" -> authMember(f);
            case "/middle-tpay/otpRegister" -> ok("OTP sent", map("loginId", required(f, "loginId"), "otp", otp()));
            case "/middle-tpay/register" -> register(f);
            case "/middle-tpay/publicKey" -> ok("Success", map("publicKey", Base64.getEncoder().encodeToString(keys.getPublic().getEncoded())));
            case "/middle-tpay/createPin" -> createPin(f);
            case "/middle-tpay/authMemberWithPin" -> login(f);
            case "/middle-tpay/otpTransfer", "/middle-tpay/otpUpdatePin" -> {
                Member m = session(f);
                m.otp = otp();
                yield ok("OTP sent", map("loginId", m.phone, "otp", m.otp, "type", f.get("type")));
            }
            case "/middle-tpay/updatePin" -> {
                Member m = session(f);
                checkPin(m, f.get("oldPin"));
                m.pin = newPin(f.get("newPin"));
                yield ok("PIN updated", map("loginId", m.phone));
            }
            case "/middle-tpay/resetPin" -> resetPin(f);
            case "/middle-tpay/balanceInquiry" -> ok("Success", balance(session(f)));
            case "/middle-tpay/detailMember" -> ok("Success", profile(session(f)));
            case "/middle-tpay/updateAccount" -> {
                Member m = session(f);
                for (String key : List.of("email", "address", "nationality", "placeOfBirth", "work", "gender", "dateOfBirth"))
                    if (!blank(f.get(key))) m.profile.put(key, f.get(key).trim());
                yield ok("Profile updated", profile(m));
            }
            case "/middle-tpay/memberKYC" -> {
                Member m = session(f);
                Map.of("address", "address", "idCardNo", "citizenIdentificationCard", "nationality", "nationality",
                        "work", "work", "bankName", "bankName", "bankAccount", "bankAccount", "image1", "image1",
                        "image2", "image2").forEach((in, key) -> { if (!blank(f.get(in))) m.profile.put(key, f.get(in).trim()); });
                m.requestKyc = true;
                yield ok("KYC request received", profile(m));
            }
            case "/upload-kyc/doUpload" -> upload(f, parts);
            case "/middle-tpay/inquiryP2P", "/middle-tpay/inquiryPurchaseP2P" -> inquiry(f, path.contains("Purchase"));
            case "/middle-tpay/transferP2PV2", "/middle-tpay/purchaseP2PV2" -> transfer(f, path.contains("purchase"));
            case "/switchingTransferTpay/transaction/requestPaymentCashIn" -> requestCash(f, true);
            case "/switchingTransferTpay/transaction/doRequestPaymentCashout" -> requestCash(f, false);
            case "/switchingTransferTpay/transaction/confirPaymentCashIn" -> confirmCash(f, true);
            case "/switchingTransferTpay/transaction/confirPaymentCashOut" -> confirmCash(f, false);
            case "/switchingTransferTpay/transaction/reversalPayment" -> reversal(f);
            case "/switchingTransferTpay/transaction/detailTransaction" -> {
                Tx tx = tx(f.get("transactionNumber"));
                if (!blank(f.get("loginId")) && !involves(tx, find(f.get("loginId"))))
                    throw new Refused(NOT_FOUND, "Transaction not found");
                yield ok("Success", map("id", tx.id, "trxUUID", tx.extra.get("uuid"), "transactionNumber", tx.number,
                        "systraceCore", tx.trace, "description", tx.description, "type", tx.type, "status", tx.status,
                        "amount", tx.amount, "bankAccountNumber", tx.extra.get("bankAccount"),
                        "transactionDate", tx.at.toString(), "originWalletUUID", tx.extra.get("wallet")));
            }
            case "/middle-tpay/transHistory" -> history(f);
            case "/middle-tpay/getToken" -> {
                Member m = session(f);
                checkPin(m, f.get("pin"));
                yield ok("Success", map("expiredDate", Instant.now().plus(30, ChronoUnit.MINUTES).truncatedTo(ChronoUnit.SECONDS).toString(),
                        "loginId", m.phone, "status", true, "token", digits(12)));
            }
            case "/biller/transaction/pulsa/denom" -> {
                List<Object> payload = new ArrayList<>();
                for (String[] d : DENOMS) payload.add(map("id", d[0], "denomination", d[1], "nominal", d[2]));
                yield map("responseCode", OK, "responseMessage", "Success", "tokenDenom", hex(8), "data", map("payload", payload));
            }
            case "/biller/transaction/pulsa/payment" -> pulsa(f);
            case "/biller/transaction/pulsa/detail" -> {
                Tx tx = tx(f.get("coreTrxNumber"));
                yield map("responseCode", OK, "responseMessage", "Success", "billerResponseCode", "0", "data",
                        map("amount", tx.extra.get("denomination"), "operator", tx.extra.get("operator"),
                                "coreTrxNumber", tx.number, "msisdn", tx.extra.get("msisdn"),
                                "topupDenomResponse", tx.extra.get("topup")));
            }
            case "/middleedtl/transaction/create" -> edtl(f);
            case "/middleedtl/transaction/detail" -> ok("Success", edtlDetail(tx(f.get("trxNumber"))));
            case "/middle-tpay/transaction/pulsa/create/phone" -> {
                Member m = member(f.get("tpayNumber"));
                Map<String, Object> favourite = map("contactName", f.getOrDefault("contactName", ""),
                        "phoneNumber", required(f, "phoneNumber"), "tpayNumber", m.phone);
                m.favourites.put(f.get("phoneNumber"), favourite);
                yield ok("Favourite saved", favourite);
            }
            case "/middle-tpay/transaction/pulsa/fav/phone" ->
                    ok("Success", new ArrayList<>(member(f.get("loginId")).favourites.values()));
            default -> null;
        };
    }

    // ---- members, PINs and sessions --------------------------------------------------------------------------

    Member find(String phone) {
        if (blank(phone)) return null;
        String p = phone.trim().replaceFirst("^\\+", "");
        Member m = members.get(p);
        if (m == null) m = members.get("670" + p);
        if (m == null && p.startsWith("670")) m = members.get(p.substring(3));
        return m;
    }

    Member member(String phone) {
        Member m = find(phone);
        if (m == null) throw new Refused(UNKNOWN, "Number not registered");
        return m;
    }

    /** The member named by loginId whose current session token is the one sent. */
    Member session(Map<String, String> f) {
        Member m = member(f.get("loginId"));
        if (m.token == null || !m.token.equals(f.get("token"))) throw new Refused(EXPIRED, "Session expired, please log in again");
        return m;
    }

    /** The PIN as typed: RSA-OAEP (SHA-1, MGF1 SHA-1) ciphertext in Base64 from the app, or plain text. */
    String plainPin(String sent) {
        if (sent == null) return null;
        try {
            Cipher cipher = Cipher.getInstance("RSA/ECB/OAEPWithSHA-1AndMGF1Padding");
            cipher.init(Cipher.DECRYPT_MODE, keys.getPrivate());
            return new String(cipher.doFinal(Base64.getMimeDecoder().decode(sent.trim())), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return sent;
        }
    }

    void checkPin(Member m, String sent) {
        if (m.pin == null) throw new Refused(NO_PIN, "PIN not created yet");
        if (!m.pin.equals(plainPin(sent))) throw new Refused(WRONG_PIN, "PIN laloos");
    }

    String newPin(String sent) {
        String pin = plainPin(sent);
        if (pin == null || !pin.matches("\\d{6}")) throw new Refused(INVALID, "PIN must be 6 digits");
        return pin;
    }

    Object authMember(Map<String, String> f) {
        Member m = find(f.get("loginId"));
        if (m == null) return reply(UNKNOWN, "Number not registered", null);
        if (m.pin == null) return reply(NO_PIN, "Registered without PIN", map("loginId", m.phone, "name", m.name()));
        return ok("Member registered", map("loginId", m.phone, "name", m.name()));
    }

    Object register(Map<String, String> f) {
        String phone = required(f, "phone").trim().replaceFirst("^\\+", "");
        if (find(phone) != null) throw new Refused(EXISTS, "Number already registered");
        required(f, "name");
        Member m = new Member(phone);
        for (String key : PROFILE) if (!blank(f.get(key))) m.profile.put(key, f.get(key).trim());
        members.put(phone, m);
        return ok("Registration success", map("loginId", phone, "name", m.name()));
    }

    Object createPin(Map<String, String> f) {
        Member m = member(f.get("loginId"));
        if (m.pin != null) throw new Refused(EXISTS, "PIN already created");
        m.pin = newPin(f.get("pin"));
        m.token = hex(16);
        return ok("PIN created", map("loginId", m.phone, "token", m.token, "name", m.name(), "avatar", m.avatar,
                "kyc", String.valueOf(m.kyc), "requestKyc", String.valueOf(m.requestKyc)));
    }

    Object login(Map<String, String> f) {
        Member m = member(f.get("loginId"));
        checkPin(m, f.get("pin"));
        m.token = hex(16);
        return ok("Login success", map("loginId", m.phone, "kyc", m.kyc, "requestKyc", m.requestKyc, "name", m.name(),
                "avatar", m.avatar, "token", m.token));
    }

    Object resetPin(Map<String, String> f) {
        Member m = member(f.get("loginId"));
        if (!sameDate(m.profile.get("dateOfBirth"), f.get("dateOfBirth")))
            throw new Refused(RESET_REFUSED, "Date of birth does not match");
        m.pin = digits(6);   // the real service sends the new PIN by SMS; the stand-in returns it
        m.token = null;
        return ok("PIN reset, the new PIN has been sent", map("loginId", m.phone, "newPin", m.pin));
    }

    /** Compares dates given as y-m-d or d-m-y with any separators and with or without zero padding. */
    static boolean sameDate(String a, String b) {
        if (blank(a) || blank(b)) return false;
        return Arrays.equals(ymd(a), ymd(b));
    }

    static int[] ymd(String date) {
        String[] p = date.trim().split("\\D+");
        if (p.length < 3) return new int[]{-1};
        int[] n = {Integer.parseInt(p[0]), Integer.parseInt(p[1]), Integer.parseInt(p[2])};
        return p[0].length() == 4 ? n : new int[]{n[2], n[1], n[0]};
    }

    Map<String, Object> profile(Member m) {
        Map<String, Object> data = map("name", m.name(), "phoneNumber", m.phone);
        for (String key : PROFILE) data.putIfAbsent(key, m.profile.get(key));
        data.putAll(map("image1", m.profile.get("image1"), "image2", m.profile.get("image2"), "avatar", m.avatar,
                "kyc", m.kyc, "requestKyc", m.requestKyc));
        return data;
    }

    Object upload(Map<String, String> f, Map<String, byte[]> parts) {
        Member m = find(f.get("phone"));
        if (m == null) return map("responseCode", UNKNOWN, "responseMsg", "Number not registered");
        byte[] selfie = parts.containsKey("fileSelfie") ? parts.get("fileSelfie") : parts.get("profile_photo");
        byte[] identity = parts.containsKey("filePersonIdentity") ? parts.get("filePersonIdentity") : parts.get("id_photo");
        if (selfie == null || identity == null) return map("responseCode", INVALID, "responseMsg", "Both photos are required");
        m.files.put("profile_photo", selfie);
        m.files.put("id_photo", identity);
        String base = origin + "/upload-kyc/files/" + m.phone + "/";
        m.avatar = base + "profile_photo";
        return map("responseCode", OK, "responseMsg", "Upload success", "pathUriFileSelfie", m.avatar,
                "pathUriFilePersonIdentity", base + "id_photo");
    }

    // ---- money ------------------------------------------------------------------------------------------------

    static BigDecimal amount(String text) {
        try {
            BigDecimal amount = new BigDecimal(text.trim().replace("$", ""));
            if (amount.signum() > 0 && amount.scale() <= 2) return amount.setScale(2, RoundingMode.UNNECESSARY);
        } catch (RuntimeException ignored) {
            // falls through to the refusal
        }
        throw new Refused(INVALID, "Invalid amount");
    }

    static void cover(Member m, BigDecimal amount) {
        if (m.balance.compareTo(amount) < 0) throw new Refused(FUNDS, "Insufficient balance");
    }

    static String money(BigDecimal amount) { return "$" + amount.setScale(2, RoundingMode.HALF_UP).toPlainString(); }

    Map<String, Object> balance(Member m) {
        return map("balance", m.balance.toPlainString(), "balanceFormatted", money(m.balance), "currency", "USD");
    }

    /** Records a movement and applies it: the payer pays, the payee receives. */
    Tx book(String type, String description, Member from, Member to, String fromName, String toName, BigDecimal amount) {
        Tx tx = new Tx();
        tx.id = transactions.size() + 1;
        tx.number = LocalDate.now(ZoneOffset.UTC).format(DateTimeFormatter.BASIC_ISO_DATE) + String.format("%06d", tx.id);
        tx.type = type;
        tx.description = description;
        tx.amount = amount;
        tx.from = from == null ? null : from.phone;
        tx.to = to == null ? null : to.phone;
        tx.fromName = from == null ? fromName : from.name();
        tx.toName = to == null ? toName : to.name();
        tx.extra.put("uuid", UUID.randomUUID().toString());
        tx.extra.put("wallet", (from != null ? from : to).wallet);
        if (from != null) from.balance = from.balance.subtract(amount);
        if (to != null) to.balance = to.balance.add(amount);
        transactions.add(tx);
        return tx;
    }

    Tx tx(String number) {
        for (Tx tx : transactions) if (tx.number.equals(number)) return tx;
        throw new Refused(NOT_FOUND, "Transaction not found");
    }

    static boolean involves(Tx tx, Member m) {
        return m != null && (m.phone.equals(tx.from) || m.phone.equals(tx.to));
    }

    Object inquiry(Map<String, String> f, boolean purchase) {
        Member from = session(f);
        Member to = receiver(from, f.get("userReceiver"));
        BigDecimal amount = amount(f.get("amount"));
        cover(from, amount);
        return ok("Success", map("amount", amount.toPlainString(), "finalAmount", amount.toPlainString(),
                "totalFee", "0.00", "transferType", purchase ? "Purchase" : "Transfer Member",
                "fromMember", map("loginId", from.phone, "name", from.name()),
                "toMember", map("loginId", to.phone, "name", to.name())));
    }

    Member receiver(Member from, String phone) {
        Member to = find(phone);
        if (to == null) throw new Refused(UNKNOWN, "Receiver not registered");
        if (to == from) throw new Refused(INVALID, "Cannot transfer to yourself");
        return to;
    }

    Object transfer(Map<String, String> f, boolean purchase) {
        Member from = session(f);
        checkPin(from, f.get("pin"));
        Member to = receiver(from, f.get("userReceiver"));
        BigDecimal amount = amount(f.get("amount"));
        String trace = f.get("traceNumber");
        if (!blank(trace)) for (Tx tx : transactions)
            if (from.phone.equals(tx.from) && trace.equals(tx.trace)) throw new Refused(DUPLICATE, "Duplicate transaction");
        cover(from, amount);
        Tx tx = book(purchase ? "Purchase" : "Transfer Member", f.get("description"), from, to, null, null, amount);
        tx.trace = trace;
        return ok(purchase ? "Payment success" : "Transfer success", map("transactionNumber", tx.number,
                "traceNumber", trace, "amount", amount.toPlainString(), "transactionDate", tx.at.toString(),
                "fromMember", map("loginId", from.phone, "name", from.name()),
                "toMember", map("loginId", to.phone, "name", to.name()), "balance", from.balance.toPlainString()));
    }

    void optionalPin(Member m, String sent) {
        if (!blank(sent)) checkPin(m, sent);
    }

    Object requestCash(Map<String, String> f, boolean cashIn) {
        Member m = session(f);
        optionalPin(m, f.get("pin"));
        BigDecimal amount = amount(f.get("amount"));
        if (!cashIn) cover(m, amount);
        String coreTrxId = String.format("%012d", ++sequence), reqId = hex(8);
        pending.put(coreTrxId, new Pending(m.phone, reqId, cashIn, amount, f.get("userReceiver"), f.get("bankReceiverName"),
                f.get("description")));
        return ok("Request accepted", map("coreTrxId", coreTrxId, "reqId", reqId, "amount", amount.toPlainString(),
                "userReceiver", f.get("userReceiver"), "bankReceiverName", f.get("bankReceiverName")));
    }

    Object confirmCash(Map<String, String> f, boolean cashIn) {
        Member m = session(f);
        optionalPin(m, f.get("pin"));
        Pending p = pending.get(String.valueOf(f.get("coreTrxId")));
        if (p == null || p.cashIn() != cashIn || !p.loginId().equals(m.phone) || !p.reqId().equals(f.get("reqId")))
            throw new Refused(NOT_FOUND, "Request not found");
        if (!cashIn) cover(m, p.amount());
        pending.remove(f.get("coreTrxId"));
        String bank = blank(p.bank()) ? "Bank" : p.bank();
        Tx tx = cashIn ? book("TopUp member", "Cash In From Bank", null, m, bank, null, p.amount())
                : book("Cashout", blank(p.description()) ? "Cashout to Bank" : p.description(), m, null, null, bank, p.amount());
        tx.trace = f.get("coreTrxId");
        tx.extra.put("bankAccount", p.account());
        return ok(cashIn ? "Cash in success" : "Cash out success", map("transactionNumber", tx.number,
                "coreTrxId", tx.trace, "reqId", p.reqId(), "amount", p.amount().toPlainString(),
                "transactionDate", tx.at.toString(), "balance", m.balance.toPlainString()));
    }

    /** By transaction number, or by a cash request's coreTrxId: still pending, it is dropped; confirmed, it is undone. */
    Object reversal(Map<String, String> f) {
        String number = String.valueOf(f.get("transactionNumber"));
        if (pending.remove(number) != null) return ok("Reversal success", map("transactionNumber", number, "status", "REVERSED"));
        Tx tx = null;
        for (Tx t : transactions) if (t.extra.containsKey("bankAccount") && number.equals(t.trace)) tx = t;
        if (tx == null) tx = tx(number);
        if (tx.reversedBy != null || tx.type.equals("Reversal")) throw new Refused(DUPLICATE, "Transaction already reversed");
        Member payer = members.get(tx.from), payee = members.get(tx.to);
        if (payee != null) cover(payee, tx.amount);
        Tx back = book("Reversal", "Reversal of " + tx.number, payee, payer, tx.toName, tx.fromName, tx.amount);
        back.trace = tx.number;
        tx.reversedBy = back.number;
        tx.status = "REVERSED";
        return ok("Reversal success", map("transactionNumber", tx.number, "reversalNumber", back.number,
                "amount", tx.amount.toPlainString(), "status", tx.status));
    }

    Object pulsa(Map<String, String> f) {
        Member m = session(f);
        checkPin(m, f.get("pin"));
        String[] denom = null;
        for (String[] d : DENOMS) if (d[0].equals(f.get("denomId"))) denom = d;
        if (denom == null) throw new Refused(INVALID, "Unknown denomination");
        String msisdn = required(f, "msisdn").trim();
        BigDecimal price = new BigDecimal(denom[2]);
        cover(m, price);
        String operator = msisdn.replaceFirst("^670", "").startsWith("73") ? "Telkomcel"
                : msisdn.replaceFirst("^670", "").startsWith("76") ? "Telemor" : "Timor Telecom";
        Tx tx = book("Rekarga Pulsa", f.getOrDefault("description", "topup pulsa"), m, null, null, operator + " " + msisdn, price);
        Map<String, Object> topup = map("success", "true", "message", "Topup success",
                "payload", map("responseCode", "00", "idtrx", digits(12), "msg", "Topup " + denom[1] + " USD to " + msisdn + " success",
                        "success", true, "reference", tx.number));
        tx.extra.putAll(map("msisdn", msisdn, "operator", operator, "denomination", denom[1], "topup", topup));
        return map("responseCode", OK, "responseMessage", "Success", "coreTrxNumber", tx.number, "data", topup);
    }

    Object edtl(Map<String, String> f) {
        Member m = session(f);
        checkPin(m, f.get("pin"));
        BigDecimal amount = amount(f.get("amount"));
        String meter = required(f, "meterId").trim();
        cover(m, amount);
        Tx tx = book("EDTL", blank(f.get("description")) ? "EDTL prepaid electricity" : f.get("description"), m, null,
                null, "EDTL " + meter, amount);
        tx.extra.putAll(map("token", digits(20), "kontador", meter, "serviceId", f.get("serviceId"), "edtlType", f.get("type")));
        return map("responseCode", OK, "responseMessage", "Success", "date", PLAIN.format(tx.at),
                "coreTrxNumber", tx.number, "data", edtlDetail(tx));
    }

    Map<String, Object> edtlDetail(Tx tx) {
        if (!tx.type.equals("EDTL")) throw new Refused(NOT_FOUND, "Transaction not found");
        return map("trxId", tx.number, "status", tx.status, "requestDate", PLAIN.format(tx.at),
                "approvedDate", PLAIN.format(tx.at), "token", tx.extra.get("token"), "kontador", tx.extra.get("kontador"),
                "amount", tx.amount.toPlainString());
    }

    Object history(Map<String, String> f) {
        Member m = session(f);
        List<Tx> mine = new ArrayList<>();
        for (int i = transactions.size() - 1; i >= 0; i--) if (involves(transactions.get(i), m)) mine.add(transactions.get(i));
        int from;
        try {
            from = blank(f.get("currentRow")) ? 0 : Math.max(0, Integer.parseInt(f.get("currentRow").trim()));
        } catch (NumberFormatException e) {
            throw new Refused(INVALID, "Invalid currentRow");
        }
        List<Object> page = new ArrayList<>();
        for (int i = from; i < Math.min(mine.size(), from + PAGE_SIZE); i++) {
            Tx tx = mine.get(i);
            boolean debit = m.phone.equals(tx.from);
            page.add(map("index", i, "transactionNumber", tx.number, "transferType", tx.type, "description", tx.description,
                    "transactionDate", tx.at.toString(), "formattedAmount", (debit ? "-" : "") + money(tx.amount),
                    "amount", (debit ? "-" : "") + tx.amount.toPlainString(), "traceNumber", tx.trace,
                    "fromMember", map("name", tx.fromName), "toMember", map("name", tx.toName)));
        }
        String newest = mine.isEmpty() ? LocalDate.now(ZoneOffset.UTC).toString() : mine.get(0).at.toString().substring(0, 10);
        String oldest = mine.isEmpty() ? newest : mine.get(mine.size() - 1).at.toString().substring(0, 10);
        return ok("Success", map("fromDate", oldest, "toDate", newest, "totalTransactions", mine.size(),
                "showTransactions", page.size(), "listTransaction", page));
    }

    // ---- Places text search stand-in -----------------------------------------------------------------------

    /** A handful of stores named after the query, at fixed offsets around the given location within the radius. */
    static Object places(Map<String, String> q) {
        String query = q.getOrDefault("query", "").trim();
        double lat = 0, lng = 0, radius = 5000;
        try {
            String[] location = q.getOrDefault("location", "0,0").split(",");
            lat = Double.parseDouble(location[0].trim());
            lng = Double.parseDouble(location[1].trim());
            if (!blank(q.get("radius"))) radius = Double.parseDouble(q.get("radius").trim());
        } catch (RuntimeException ignored) {
            // a malformed location searches around 0,0
        }
        List<Object> results = new ArrayList<>();
        for (int i = 0; i < (query.isEmpty() ? 0 : 5); i++) {
            double metres = radius * (i + 1) / 6, angle = Math.toRadians(i * 72 + 30);
            double pLat = round6(lat + metres * Math.cos(angle) / 111_320);
            double pLng = round6(lng + metres * Math.sin(angle) / (111_320 * Math.max(0.01, Math.cos(Math.toRadians(lat)))));
            String id = String.format("stub-%08x-%d", (query + lat + "," + lng).hashCode(), i + 1);
            String address = "Rua " + (i + 1) + ", " + pLat + ", " + pLng;
            results.add(map("name", query + " " + (i + 1), "vicinity", address, "formatted_address", address,
                    "geometry", map("location", map("lat", pLat, "lng", pLng)), "place_id", id, "reference", id,
                    "types", List.of("store", "point_of_interest", "establishment")));
        }
        return map("html_attributions", List.of(), "results", results, "status", results.isEmpty() ? "ZERO_RESULTS" : "OK");
    }

    static double round6(double value) { return Math.round(value * 1e6) / 1e6; }

    // ---- small helpers ---------------------------------------------------------------------------------------

    static boolean blank(String s) { return s == null || s.trim().isEmpty(); }

    static String required(Map<String, String> f, String key) {
        if (blank(f.get(key))) throw new Refused(INVALID, key + " is required");
        return f.get(key);
    }

    String otp() { return digits(6); }

    String digits(int count) {
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < count; i++) s.append(random.nextInt(10));
        return s.toString();
    }

    String hex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder s = new StringBuilder();
        for (byte x : b) s.append(String.format("%02x", x));
        return s.toString();
    }
}
