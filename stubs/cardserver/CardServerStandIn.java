/*
 * Stand-in for the card scheme's credential management server (CMS-D), a server that commands
 * devices and can't be had. It is a plain HTTP server on this machine's loopback interface that
 * lets the remote management code run: it registers a device (its RSA key unwraps the device's
 * random generated key, and it sends fresh mobile keys under that key), pushes session
 * notifications, and answers system health, request session, provision, replenish, delete, set
 * and change PIN and task status in the SDK's own encrypted format, computed from each request
 * with the same algorithms as the crypto engine. Its URL is the remote management URL setting.
 * Made without a key, it makes its own RSA key pair and a self-signed certificate of it (the one
 * the issuer's server hands out), and learns the device fingerprint when the device registers.
 */
package cardserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sylatix.mpsdk.componentinterface.crypto.keys.RgkEncryptedData;
import com.sylatix.mpsdk.componentinterface.crypto.keys.RgkEncryptedMobileKeys;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URISyntaxException;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.MessageDigest;
import java.security.PrivateKey;
import java.security.SecureRandom;
import java.security.Signature;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.UUID;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import flexjson.JSONDeserializer;
import flexjson.JSONSerializer;

public final class CardServerStandIn {
    /** Where the SDK sends its requests, below the remote management URL. */
    private static final String API_PATH = "/paymentapp/1/0/";
    private static final int SESSION_VALID_FOR_SECONDS = 300;

    private final SecureRandom random = new SecureRandom();
    private final HttpServer server;
    private final PrivateKey rsaKey;
    private final String mobileKeysetId;
    private volatile byte[] deviceFingerprint;
    private byte[] certificate;
    private final Map<String, Session> sessions = new ConcurrentHashMap<>();
    private final Set<String> tokens = ConcurrentHashMap.newKeySet();
    private final BlockingQueue<String> notifications = new LinkedBlockingQueue<>();
    private byte[] transportKey;
    private byte[] macKey;
    private byte[] dek;
    private int atc;

    private static final class Session {
        byte[] code;
        String tokenUniqueReference;
        long expiry;
        int mpaToCmsCounter;
        int cmsToMpaCounter;
    }

    /**
     * A server for one device: the mobile key set id it gives the device, the device fingerprint,
     * and the RSA key whose public half the device wraps its random generated key with.
     */
    public CardServerStandIn(String mobileKeysetId, byte[] deviceFingerprint, PrivateKey rsaKey) throws IOException {
        this.mobileKeysetId = mobileKeysetId;
        this.deviceFingerprint = deviceFingerprint;
        this.rsaKey = rsaKey;
        this.server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        this.server.createContext(API_PATH, this::handle);
        this.server.start();
    }

    /** A server with its own RSA key and certificate, and a new key set id. */
    public CardServerStandIn() throws IOException, GeneralSecurityException {
        this(newKeyPair());
    }

    private CardServerStandIn(KeyPair keys) throws IOException, GeneralSecurityException {
        this(UUID.randomUUID().toString(), null, keys.getPrivate());
        this.certificate = selfSignedCertificate(keys);
    }

    /** The X.509 certificate (DER) of the server's own key. */
    public byte[] getCertificate() {
        return certificate;
    }

    public String getUrl() {
        try {
            return new URI("http", null, server.getAddress().getAddress().getHostAddress(), server.getAddress().getPort(),
                    null, null, null).toString();
        } catch (URISyntaxException e) {
            throw new IllegalStateException(e);
        }
    }

    public void stop() {
        server.stop(0);
    }

    /** Registration of a device with its fingerprint (the plain one its wallet keeps). */
    public RgkEncryptedMobileKeys register(byte[] signedRgk, byte[] deviceFingerprint) throws GeneralSecurityException {
        this.deviceFingerprint = deviceFingerprint;
        return register(signedRgk);
    }

    /** Registration: unwraps the device's key and answers new mobile keys encrypted with it. */
    public RgkEncryptedMobileKeys register(byte[] signedRgk) throws GeneralSecurityException {
        Cipher rsa = Cipher.getInstance("RSA/ECB/OAEPWithSHA-1AndMGF1Padding");
        rsa.init(Cipher.DECRYPT_MODE, rsaKey);
        final byte[] rgk = rsa.doFinal(signedRgk);
        transportKey = randomBytes(16);
        macKey = randomBytes(16);
        dek = randomBytes(16);
        final byte[][] wrapped = {aesEcb(rgk, transportKey), aesEcb(rgk, macKey), aesEcb(rgk, dek)};
        return new RgkEncryptedMobileKeys() {
            public RgkEncryptedData getEncryptedTransportKey() {
                return new RgkEncryptedData(wrapped[0]);
            }

            public RgkEncryptedData getEncryptedMacKey() {
                return new RgkEncryptedData(wrapped[1]);
            }

            public RgkEncryptedData getEncryptedDek() {
                return new RgkEncryptedData(wrapped[2]);
            }

            public String getKeySetId() {
                return mobileKeysetId;
            }
        };
    }

    /** Opens a session to provision the token and returns the notification pushed for it. */
    public String notifyProvision(String tokenUniqueReference) throws GeneralSecurityException {
        tokens.add(tokenUniqueReference);
        return newSession("PROVISION", tokenUniqueReference);
    }

    /** The next notification pushed in answer to a session request, waiting up to ten seconds. */
    public String takeNotification() throws InterruptedException {
        return notifications.poll(10, TimeUnit.SECONDS);
    }

    /** Lets the server's clock pass the end of every open session. */
    public void expireSessions() {
        for (Session session : sessions.values()) {
            session.expiry = 0;
        }
    }

    private String newSession(String pendingAction, String tokenUniqueReference) throws GeneralSecurityException {
        Session session = new Session();
        session.code = randomBytes(16);
        session.tokenUniqueReference = tokenUniqueReference;
        session.expiry = System.currentTimeMillis() + SESSION_VALID_FOR_SECONDS * 1000L;
        sessions.put(hex(session.code), session);
        Map<String, Object> data = new HashMap<>();
        data.put("sessionCode", hex(session.code));
        data.put("expiryTimestamp", new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZZZZZ", Locale.ENGLISH).format(new Date(session.expiry)));
        data.put("validForSeconds", SESSION_VALID_FOR_SECONDS);
        data.put("pendingAction", pendingAction);
        data.put("tokenUniqueReference", tokenUniqueReference);
        byte[] encrypted = aesCbc(Cipher.ENCRYPT_MODE, pad(concat(randomBytes(16), json(data).getBytes(StandardCharsets.UTF_8))));
        Map<String, Object> notification = new HashMap<>();
        notification.put("mobileKeysetId", mobileKeysetId);
        notification.put("responseHost", getUrl());
        notification.put("encryptedData", Base64.getEncoder().encodeToString(concat(encrypted, hmac(macKey, encrypted))));
        return json(notification);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String endpoint = exchange.getRequestURI().getPath().substring(API_PATH.length());
        int status = 200;
        String answer = "";
        try {
            // The system health check is a GET without a body
            Map<String, Object> body = endpoint.equals("health") ? null
                    : new JSONDeserializer<Map<String, Object>>().deserialize(read(exchange.getRequestBody()));
            if (body == null) {
                status = 200;
            } else if (!mobileKeysetId.equals(body.get("mobileKeysetId"))) {
                status = 400;
            } else if (endpoint.equals("requestSession")) {
                notifications.add(newSession(null, null));
            } else {
                answer = answerEncrypted(endpoint, body);
                if (answer == null) {
                    status = 401;
                    answer = "";
                }
            }
        } catch (GeneralSecurityException | RuntimeException e) {
            status = 500;
        }
        byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** Null when no open session sent the request: the session has expired. */
    private String answerEncrypted(String endpoint, Map<String, Object> body) throws GeneralSecurityException {
        byte[] message = Base64.getDecoder().decode((String) body.get("encryptedData"));
        byte[] counter = Arrays.copyOf(message, 3);
        byte[] encrypted = Arrays.copyOfRange(message, 3, message.length - 32);
        byte[] mac = Arrays.copyOfRange(message, message.length - 32, message.length);
        Session session = null;
        for (Session candidate : sessions.values()) {
            if (MessageDigest.isEqual(mac, hmac(macKey, concat(candidate.code, counter, encrypted)))) {
                session = candidate;
            }
        }
        byte[] authentication = unhex((String) body.get("authenticationCode"));
        if (session == null || session.expiry < System.currentTimeMillis() || !MessageDigest.isEqual(authentication,
                hmac(session.code, concat(mobileKeysetId.getBytes(StandardCharsets.UTF_8), deviceFingerprint)))) {
            return null;
        }
        int count = ((counter[0] & 0xFF) << 16) | ((counter[1] & 0xFF) << 8) | (counter[2] & 0xFF);
        if (count <= session.mpaToCmsCounter) {
            throw new GeneralSecurityException("Replayed request");
        }
        session.mpaToCmsCounter = count;
        byte[] plain = unpad(aesCbc(Cipher.DECRYPT_MODE, encrypted));
        Map<String, Object> request = new JSONDeserializer<Map<String, Object>>()
                .deserialize(new String(plain, 16, plain.length - 16, StandardCharsets.UTF_8));
        Map<String, Object> response = answer(endpoint, request);
        response.put("responseId", request.get("requestId"));
        session.cmsToMpaCounter++;
        byte[] c = {(byte) (session.cmsToMpaCounter >> 16), (byte) (session.cmsToMpaCounter >> 8), (byte) session.cmsToMpaCounter};
        byte[] e = aesCbc(Cipher.ENCRYPT_MODE, pad(concat(randomBytes(16), json(response).getBytes(StandardCharsets.UTF_8))));
        Map<String, Object> wrapper = new HashMap<>();
        wrapper.put("encryptedData", Base64.getEncoder().encodeToString(concat(c, e, hmac(macKey, concat(session.code, c, e)))));
        return json(wrapper);
    }

    private Map<String, Object> answer(String endpoint, Map<String, Object> request) throws GeneralSecurityException {
        Map<String, Object> response = new HashMap<>();
        String token = (String) request.get("tokenUniqueReference");
        if (endpoint.equals("getTaskStatus")) {
            response.put("status", "COMPLETED");
        } else if (token != null && !tokens.contains(token)) {
            response.put("errorCode", "INVALID_TOKEN_UNIQUE_REFERENCE");
            response.put("errorDescription", "Unknown token " + token);
        } else if (endpoint.equals("provision")) {
            response.put("cardProfile", cardProfile(token));
        } else if (endpoint.equals("replenish")) {
            List<Map<String, Object>> credentials = new ArrayList<>();
            for (int i = 0; i < 5; i++) {
                Map<String, Object> credential = new HashMap<>();
                credential.put("atc", ++atc);
                credential.put("idn", hex(aesEcb(dek, pad(randomBytes(8)))));
                for (String key : new String[]{"contactlessMdSessionKey", "contactlessUmdSingleUseKey", "contactlessUmdSessionKey",
                        "dsrpMdSessionKey", "dsrpUmdSingleUseKey", "dsrpUmdSessionKey"}) {
                    credential.put(key, hex(aesEcb(dek, randomBytes(16))));
                }
                credentials.add(credential);
            }
            response.put("transactionCredentials", credentials);
        } else if (endpoint.equals("delete")) {
            tokens.remove(token);
        } else {
            // setMobilePin and changeMobilePin: the PIN is accepted
            response.put("result", "success");
            response.put("mobilePinTriesRemaining", 3);
        }
        return response;
    }

    /** A version 1 card profile for the token: the card id is taken from the token. */
    private static Map<String, Object> cardProfile(String token) {
        Map<String, Object> riskManagement = new HashMap<>();
        riskManagement.put("crmCountryCode", "0840");
        Map<String, Object> module = new HashMap<>();
        module.put("cardRiskManagementData", riskManagement);
        Map<String, Object> profile = new HashMap<>();
        profile.put("digitizedCardId", token);
        profile.put("maximumPinTry", 3);
        profile.put("mppLiteModule", module);
        return profile;
    }

    private static KeyPair newKeyPair() throws GeneralSecurityException {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(2048);
        return generator.generateKeyPair();
    }

    /** A version 1 X.509 certificate of the key pair, signed by itself, valid for a year. */
    private static byte[] selfSignedCertificate(KeyPair keys) throws GeneralSecurityException {
        byte[] algorithm = der(0x30, der(0x06, unhex("2A864886F70D01010B")), der(0x05)); // sha256WithRSAEncryption
        byte[] name = der(0x30, der(0x31, der(0x30, der(0x06, unhex("550403")),
                der(0x0C, "card server stand-in".getBytes(StandardCharsets.UTF_8)))));
        SimpleDateFormat utcTime = new SimpleDateFormat("yyMMddHHmmss'Z'", Locale.ENGLISH);
        utcTime.setTimeZone(TimeZone.getTimeZone("UTC"));
        long now = System.currentTimeMillis();
        byte[] validity = der(0x30, der(0x17, utcTime.format(new Date(now - 86400000L)).getBytes(StandardCharsets.UTF_8)),
                der(0x17, utcTime.format(new Date(now + 365 * 86400000L)).getBytes(StandardCharsets.UTF_8)));
        byte[] tbs = der(0x30, der(0x02, new byte[]{1}), algorithm, name, validity, name, keys.getPublic().getEncoded());
        Signature signer = Signature.getInstance("SHA256withRSA");
        signer.initSign(keys.getPrivate());
        signer.update(tbs);
        return der(0x30, tbs, algorithm, der(0x03, new byte[1], signer.sign()));
    }

    /** A DER value: its tag, its length, then its parts. */
    private static byte[] der(int tag, byte[]... parts) {
        byte[] content = concat(parts);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(tag);
        if (content.length >= 0x100) {
            out.write(0x82);
            out.write(content.length >> 8);
        } else if (content.length >= 0x80) {
            out.write(0x81);
        }
        out.write(content.length);
        out.write(content, 0, content.length);
        return out.toByteArray();
    }

    private byte[] aesCbc(int mode, byte[] data) throws GeneralSecurityException {
        Cipher cipher = Cipher.getInstance("AES/CBC/NoPadding");
        cipher.init(mode, new SecretKeySpec(transportKey, "AES"), new IvParameterSpec(new byte[16]));
        return cipher.doFinal(data);
    }

    private static byte[] aesEcb(byte[] key, byte[] data) throws GeneralSecurityException {
        Cipher cipher = Cipher.getInstance("AES/ECB/NoPadding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"));
        return cipher.doFinal(data);
    }

    private static byte[] hmac(byte[] key, byte[] data) throws GeneralSecurityException {
        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(new SecretKeySpec(key, "HmacSHA256"));
        return mac.doFinal(data);
    }

    /** ISO/IEC 9797-1 padding method 2 to a multiple of 16 bytes. */
    private static byte[] pad(byte[] data) {
        byte[] padded = Arrays.copyOf(data, (data.length / 16 + 1) * 16);
        padded[data.length] = (byte) 0x80;
        return padded;
    }

    private static byte[] unpad(byte[] data) {
        int end = data.length - 1;
        while (data[end] == 0) {
            end--;
        }
        return Arrays.copyOf(data, end);
    }

    private byte[] randomBytes(int length) {
        byte[] bytes = new byte[length];
        random.nextBytes(bytes);
        return bytes;
    }

    private static byte[] concat(byte[]... parts) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (byte[] part : parts) {
            out.write(part, 0, part.length);
        }
        return out.toByteArray();
    }

    private static String json(Object value) {
        return new JSONSerializer().exclude("*.class").deepSerialize(value);
    }

    private static String hex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            sb.append(String.format("%02X", b));
        }
        return sb.toString();
    }

    private static byte[] unhex(String text) {
        byte[] bytes = new byte[text.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(text.substring(2 * i, 2 * i + 2), 16);
        }
        return bytes;
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toString("UTF-8");
    }
}
