/*
 * Stand-in for the card scheme's credential management server (CMS-D), a server that commands
 * devices and can't be had. It is a plain HTTP server on this machine's loopback interface that
 * lets the remote management code run: it registers a device (its RSA key unwraps the device's
 * random generated key, and it sends fresh mobile keys under that key), pushes session
 * notifications through the push channel it is given, and answers system health, request session,
 * provision (a version 2.0 card profile made from the token), replenish, delete, set and change
 * PIN (it reads the PIN blocks under the DEK and counts the tries of a wrong current PIN down) and
 * task status (that of the PIN request that made the task) in the SDK's own encrypted format,
 * computed from each request with the same algorithms as the crypto engine. Its URL is the remote
 * management URL setting.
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
import java.math.BigInteger;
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
import java.security.interfaces.RSAPrivateCrtKey;
import java.security.Signature;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.BiConsumer;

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
    private static final int PIN_TRIES = 3;

    private final SecureRandom random = new SecureRandom();
    private final HttpServer server;
    private final PrivateKey rsaKey;
    private final String mobileKeysetId;
    private volatile byte[] deviceFingerprint;
    private byte[] certificate;
    private final Map<String, Session> sessions = new ConcurrentHashMap<>();
    private final Set<String> tokens = ConcurrentHashMap.newKeySet();
    private final Set<String> provisioned = ConcurrentHashMap.newKeySet();
    /** Per token (the wallet's under "null"): its PIN and the tries left for a change. */
    private final Map<String, String> pins = new ConcurrentHashMap<>();
    private final Map<String, Integer> pinTries = new ConcurrentHashMap<>();
    /** Per task id: the status of the PIN request that made it. */
    private final Map<String, String> tasks = new ConcurrentHashMap<>();
    private volatile BiConsumer<String, String> pushChannel = (paymentAppInstanceId, notification) -> { };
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

    /**
     * Where the notifications that answer session requests go, with the payment app instance id
     * that the request carried: the channel that pushes them to that device.
     */
    public void setPushChannel(BiConsumer<String, String> pushChannel) {
        this.pushChannel = pushChannel;
    }

    /** Whether the token's card profile has been handed to the device. */
    public boolean isProvisioned(String tokenUniqueReference) {
        return provisioned.contains(tokenUniqueReference);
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
        Map<String, Object> body = null;
        String pushed = null;
        try {
            // The system health check is a GET without a body
            body = endpoint.equals("health") ? null
                    : new JSONDeserializer<Map<String, Object>>().deserialize(read(exchange.getRequestBody()));
            if (body == null) {
                status = 200;
            } else if (!mobileKeysetId.equals(body.get("mobileKeysetId"))) {
                status = 400;
            } else if (endpoint.equals("requestSession")) {
                pushed = newSession(null, null);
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
        if (pushed != null) {
            pushChannel.accept((String) body.get("paymentAppInstanceId"), pushed);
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
            String taskStatus = tasks.get(String.valueOf(request.get("taskId")));
            if (taskStatus == null) {
                response.put("errorCode", "INVALID_TASK_ID");
                response.put("errorDescription", "Unknown task " + request.get("taskId"));
            } else {
                response.put("status", taskStatus);
            }
        } else if (token != null && !tokens.contains(token)) {
            response.put("errorCode", "INVALID_TOKEN_UNIQUE_REFERENCE");
            response.put("errorDescription", "Unknown token " + token);
        } else if (endpoint.equals("provision")) {
            byte[] iccKek = randomBytes(16);
            response.put("cardProfile", cardProfile(token, iccKek));
            response.put("iccKek", hex(aesEcb(dek, iccKek)));
            provisioned.add(token);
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
            // setMobilePin sets the PIN; changeMobilePin sets it only when the current PIN matches
            String key = String.valueOf(token);
            int tries = pinTries.getOrDefault(key, PIN_TRIES);
            boolean accepted = endpoint.equals("setMobilePin") || (tries > 0
                    && pin(request.get("currentMobilePin")).equals(pins.get(key)));
            if (accepted) {
                pins.put(key, pin(request.get("newMobilePin")));
            }
            pinTries.put(key, tries = accepted ? PIN_TRIES : Math.max(tries - 1, 0));
            tasks.put(String.valueOf(request.get("taskId")), accepted ? "COMPLETED" : "FAILED");
            response.put("result", accepted ? "success" : "INCORRECT_PIN");
            response.put("mobilePinTriesRemaining", tries);
        }
        return response;
    }

    /** The digits of an ISO 9564 format 4 PIN block (hex) under the DEK. */
    private String pin(Object block) throws GeneralSecurityException {
        Cipher cipher = Cipher.getInstance("AES/ECB/NoPadding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(dek, "AES"));
        String field = hex(cipher.doFinal(unhex((String) block)));
        return field.substring(2, 2 + Character.digit(field.charAt(1), 16));
    }

    /**
     * A version 2.0 card profile for the token, in the provision answer's format: its id is the
     * token, its PAN is drawn from the token, it expires three years on, and its contactless data
     * are what a terminal reads from the card (directory and application FCIs, the GPO answer, the
     * records with the track data, the CDOL and the effective date, a new ICC key under the ICC
     * KEK), its DSRP data drawn from the same card, verified by the device (CDCVM).
     */
    private static Map<String, Object> cardProfile(String token, byte[] iccKek) throws GeneralSecurityException {
        byte[] digest = MessageDigest.getInstance("SHA-256").digest(token.getBytes(StandardCharsets.UTF_8));
        StringBuilder pan = new StringBuilder("541333");
        for (int i = 0; pan.length() < 15; i++) {
            pan.append((digest[i] & 0xFF) % 10);
        }
        int sum = 0;
        for (int i = 0; i < 15; i++) {
            int digit = (pan.charAt(14 - i) - '0') * (i % 2 == 0 ? 2 : 1);
            sum += digit > 9 ? digit - 9 : digit;
        }
        pan.append((10 - sum % 10) % 10);
        Calendar end = Calendar.getInstance();
        end.add(Calendar.YEAR, 3);
        String expiry = new SimpleDateFormat("yyMM", Locale.ENGLISH).format(end.getTime());
        String effective = new SimpleDateFormat("yyMMdd", Locale.ENGLISH).format(new Date());
        String track2 = pan + "D" + expiry + "201" + "00000000000" + "F";
        String aid = "A0000000041010";
        String cdol = "9F02069F03069F1A0295055F2A029A039C019F37049F35019F45029F4C089F3403";
        String magstripe = tlv("70", tlv("9F69", "9F6A049F02069F03065F2A029F3501")
                + "9F6206000000000038" + "9F63060000000003C0" + "9F640103" + "9F65020038" + "9F660203C0" + "9F670103"
                + tlv("56", hex(("B" + pan + "^VIRTUAL/CARD^" + expiry + "201" + "0000000000000").getBytes(StandardCharsets.US_ASCII)))
                + tlv("9F6B", track2) + tlv("5A", pan.toString()));
        String emv = tlv("70", tlv("8C", cdol) + tlv("57", track2) + tlv("5F24", expiry + "31") + tlv("5F25", effective)
                + tlv("5F34", "01"));
        Map<String, Object> contactless = new HashMap<>();
        contactless.put("aid", aid);
        contactless.put("ppseFci", tlv("6F", tlv("84", hex("2PAY.SYS.DDF01".getBytes(StandardCharsets.US_ASCII)))
                + tlv("A5", tlv("BF0C", tlv("61", tlv("4F", aid) + tlv("87", "01"))))));
        contactless.put("paymentFci", tlv("6F", tlv("84", aid) + tlv("A5", tlv("50", hex("VIRTUAL CARD".getBytes(StandardCharsets.US_ASCII)))
                + tlv("9F38", "9F1D089F7E01"))));
        // AIP, and the AFL of the two records: SFI 1 record 1, SFI 2 record 1
        contactless.put("gpoResponse", tlv("77", tlv("82", "1980") + tlv("94", "08010100" + "10010100")));
        contactless.put("cdol1RelatedDataLength", "2B");
        contactless.put("cvrMaskAnd", "FFFFFFFFFFFF");
        contactless.put("ciacDecline", "000000");
        contactless.put("ciacDeclineOnPpms", "0000");
        contactless.put("issuerApplicationData", "0110A00003220000000000000000000000FF");
        contactless.put("pinIvCvc3Track2", hex(Arrays.copyOf(MessageDigest.getInstance("SHA-256").digest(unhex(track2)), 2)));
        contactless.put("cdCvmModel", "CDCVM_ALWAYS");
        contactless.put("umdGeneration", "ALWAYS_GENERATE_VALID_UMD");
        contactless.put("records", Arrays.asList(record(0x0C, magstripe), record(0x14, emv)));
        // DSRP: the same card's expiry, PAN sequence number, track 2, IAD and AIP
        Map<String, Object> dsrp = new HashMap<>();
        dsrp.put("expirationDate", expiry + "31");
        dsrp.put("panSequenceNumber", "01");
        dsrp.put("umdGeneration", "ALWAYS_GENERATE_VALID_UMD");
        dsrp.put("cvmModel", "CDCVM_ALWAYS");
        dsrp.put("track2EquivalentData", track2);
        dsrp.put("issuerApplicationData", contactless.get("issuerApplicationData"));
        dsrp.put("aip", "1980");
        dsrp.put("ucafVersion", "V0");
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(1024);
        RSAPrivateCrtKey icc = (RSAPrivateCrtKey) generator.generateKeyPair().getPrivate();
        Map<String, Object> iccKey = new HashMap<>();
        iccKey.put("p", hex(aesEcb(iccKek, unsigned(icc.getPrimeP()))));
        iccKey.put("q", hex(aesEcb(iccKek, unsigned(icc.getPrimeQ()))));
        iccKey.put("dp", hex(aesEcb(iccKek, unsigned(icc.getPrimeExponentP()))));
        iccKey.put("dq", hex(aesEcb(iccKek, unsigned(icc.getPrimeExponentQ()))));
        iccKey.put("u", hex(aesEcb(iccKek, unsigned(icc.getCrtCoefficient()))));
        contactless.put("iccPrivateKeyCrtComponents", iccKey);
        Map<String, Object> common = new HashMap<>();
        common.put("digitizedCardId", token);
        common.put("pan", pan.toString());
        common.put("cardCountryCode", "0840");
        common.put("productType", "CREDIT");
        common.put("accountType", "CREDIT");
        Map<String, Object> mchip = new HashMap<>();
        mchip.put("commonData", common);
        mchip.put("contactlessPaymentData", contactless);
        mchip.put("dsrpData", dsrp);
        Map<String, Object> profile = new HashMap<>();
        profile.put("version", "2.0");
        profile.put("mchipCardProfile", mchip);
        profile.put("walletRelatedData", Collections.singletonMap("cardholderValidator", "LOCALLY_VERIFIED_CDCVM"));
        return profile;
    }

    /** A READ RECORD record: its number 1, the SFI as READ RECORD's P2 gives it, and its value. */
    private static Map<String, Object> record(int sfi, String value) {
        Map<String, Object> record = new HashMap<>();
        record.put("recordNumber", 1);
        record.put("sfi", String.format("%02X", sfi));
        record.put("recordValue", value);
        return record;
    }

    /** A part of a 1024-bit key's CRT form: 64 bytes, unsigned. */
    private static byte[] unsigned(BigInteger value) {
        byte[] bytes = value.toByteArray();
        byte[] part = new byte[64];
        int length = Math.min(bytes.length, 64);
        System.arraycopy(bytes, bytes.length - length, part, 64 - length, length);
        return part;
    }

    /** A BER-TLV data object (hex): its tag, its length, its value. */
    private static String tlv(String tag, String value) {
        int length = value.length() / 2;
        return tag + (length >= 0x80 ? "81" : "") + String.format("%02X", length) + value;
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
