/*
 * Sends one HTTP request over an HttpURLConnection and wraps the outcome in an HttpResponse. The
 * constructor only stores the URL, method, timeout and headers. A subclass opens the connection
 * through openConnection and, as HttpRequest does, passes it to configureConnection, so that the
 * method, headers, output flag and timeouts are set before anything is sent. execute then writes
 * the optional POST body, reads the status and Retry-After, and reads the whole body only for
 * status 200, returning an inner Response. I/O failures surface as HttpException, and while the
 * static instantRedirect is non-null, each method with a PatchProxy check hands its call there
 * first.
 */
package com.sylatix.mpsdk.walletusabilitylayer.b;

import com.alipay.instantrun.ChangeQuickRedirect;
import com.alipay.instantrun.ConstructorCode;
import com.alipay.instantrun.PatchProxy;
import com.alipay.instantrun.PatchProxyResult;
import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.mpsdk.componentinterface.http.HttpException;
import com.sylatix.mpsdk.componentinterface.http.HttpMethod;
import com.sylatix.mpsdk.componentinterface.http.HttpResponse;
import com.sylatix.mpsdk.walletusabilitylayer.log.WLog;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import javax.net.ssl.SSLException;

/**
 * Wrapper for HttpURLConnection
 *
 */
@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public abstract class AbstractHttpRequest {
    /**
     * Shared by all instances. When non-null, the constructor and methods below pass their
     * arguments to PatchProxy first and use its result in place of their own body whenever the
     * proxy reports it as supported.
     */
    public static ChangeQuickRedirect instantRedirect;
    /**
     * Not set in this class: a subclass assigns it. execute reads from it and disconnects it when
     * done, and nothing here reopens it afterwards.
     */
    public HttpURLConnection connection;
    private final String retryAfterHeader = "Retry-After";

    /**
     * Copied onto the connection as request properties by configureConnection; null or empty means
     * none are added.
     */
    private HashMap<String, String> headers;
    /**
     * Written to the connection only when the method is POST; for any other method it is ignored.
     */
    private String requestBody;

    public List<String> hostnames;
    private URL url;

    private HttpMethod method;

    /**
     * Used in milliseconds for both the connect timeout and the read timeout.
     */
    private int timeoutMillis;


    /**
     * Only stores its arguments and opens nothing, so connection stays null until a subclass sets
     * it.
     */
    public AbstractHttpRequest(URL url, HttpMethod httpMethod, int timeout, List<String> hostnames, HashMap<String, String> headers) {

        // A non-null ConstructorCode means the patch handles construction, and the field
        // assignments below are skipped.
        ChangeQuickRedirect changeQuickRedirect = instantRedirect;
        if (changeQuickRedirect != null) {
            ConstructorCode code = PatchProxy.proxy(changeQuickRedirect, "0", new Object[]{url, httpMethod, Integer.valueOf(timeout), hostnames, headers});
            if (code != null) {
                code.afterSuper(this);
                return;
            }
        }

        this.url = url;
        this.method = httpMethod;
        this.timeoutMillis = timeout;
        this.hostnames = hostnames;
        this.headers = headers;
    }


    /**
     * Returns this so calls can be chained before execute, which is the only method that reads the
     * body.
     */
    public final AbstractHttpRequest setRequestBody(String body) {
        ChangeQuickRedirect changeQuickRedirect = instantRedirect;
        if (changeQuickRedirect != null) {
            PatchProxyResult proxy = PatchProxy.proxy(body, this, changeQuickRedirect, "5", String.class, AbstractHttpRequest.class);
            if (proxy.isSupported) {
                return (AbstractHttpRequest) proxy.result;
            }
        }

        this.requestBody = body;
        return this;
    }

    /**
     * Returns a Response with the status, body and Retry-After seconds. Non-200 statuses are
     * returned rather than thrown, with null content. A socket timeout becomes HttpException 408
     * and an SSL failure becomes 1106; any other exception becomes an HttpException carrying only
     * its message. A null connection also ends in that last branch, through the
     * NullPointerException raised at the log line.
     */
    public final HttpResponse execute() {
        try {
            ChangeQuickRedirect changeQuickRedirect = instantRedirect;
            if (changeQuickRedirect != null) {
                PatchProxyResult proxy = PatchProxy.proxy(this, changeQuickRedirect, "1", HttpResponse.class);
                if (proxy.isSupported) {
                    return (HttpResponse) proxy.result;
                }
            }

            byte[] content = null;
            int responseCode;

            InputStream inputStream = null;
            int retryAfter = 0;
            try {

                WLog.d(this, "**** execute");
                WLog.d(this, "url: " + url.toString());
                WLog.d(this, "method: " + connection.getRequestMethod());
                // Matches configureConnection, which enables output for POST alone; getBytes
                // encodes with the platform default charset.
                if (requestBody != null && method == HttpMethod.POST) {
                    WLog.d(this, "data: " + requestBody);
                    OutputStream out = null;
                    try {
                        // getOutputStream opens the connection if it is not open yet, so the body
                        // goes out before the status is requested.
                        out = connection.getOutputStream();
                        out.write(requestBody.getBytes());
                    } finally {
                        // Closing the stream completes the body; an IOException from close is
                        // swallowed and the request continues.
                        if (out != null) {
                            try {
                                out.close();
                            } catch (IOException ignore) {
                            }
                        }
                    }
                }

                // Has no further effect when getOutputStream already connected; for requests
                // without a body, this is where the connection opens.
                connection.connect();

                responseCode = connection.getResponseCode();
                WLog.d(this, "responseCode: " + responseCode);
                // Parsed for every status, so a 200 response can also carry a non-zero retry
                // value.
                retryAfter = parseRetryAfter(connection);


                // Only a 200 body is read; for 201, 204 or any error status, content stays null.
                if (responseCode == 200) {
                    inputStream = connection.getInputStream();
                    content = readAll(inputStream);
                }

                return new Response(responseCode, content, retryAfter);


            } catch (SocketTimeoutException e) {
                WLog.e(this, "Socket timeout", e);
                // Reported with 408, the HTTP request-timeout status.
                throw new HttpException(408, e.getMessage());
            } catch (SSLException e) {
                WLog.e(this, "SSL error", e);
                // SSL failures are reported with code 1106 rather than an HTTP status.
                throw new HttpException(1106, e.getMessage());
            } catch (Exception e) {
                WLog.e(this, "WebConnection error", e);
                throw new HttpException(e.getMessage());
            } finally {
                // Runs on success and on failure: the input stream is closed first, then the
                // connection is disconnected.
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (IOException ignore) {
                    }
                }
                if (connection != null) {
                    connection.disconnect();
                }
            }
        } catch (Throwable thrown) {
            // Lets checked exceptions leave without a throws clause. The same object is rethrown,
            // so an HttpException thrown above reaches the caller unchanged.
            throw sneakyThrow(thrown);
        }

    }

    /**
     * Returns the delay in seconds, or 0 when the header map is null or lacks the key. An integer
     * value is used as is; otherwise the value is parsed as an HTTP date and converted to seconds
     * from now. For example, a date 90.5 s ahead gives 90500 / 1000 = 90, while a past date gives
     * a negative number. A value that is neither throws HttpException with the response status.
     */
    private int parseRetryAfter(HttpURLConnection connection) {
        try {
            ChangeQuickRedirect changeQuickRedirect = instantRedirect;
            if (changeQuickRedirect != null) {
                PatchProxyResult proxy = PatchProxy.proxy(connection, this, changeQuickRedirect, "4", HttpURLConnection.class, int.class);
                if (proxy.isSupported) {
                    return ((Integer) proxy.result).intValue();
                }
            }

            int retryAfterSeconds = 0;

            if (connection.getHeaderFields() != null) {

                boolean retryHeaderPresent = connection.getHeaderFields().containsKey(retryAfterHeader);
                WLog.d(this, "retry: " + retryAfterSeconds);
                if (retryHeaderPresent) {
                    List<String> retryAfterHeaderValueList = connection.getHeaderFields().get(retryAfterHeader);

                    try {
                        // Only the first value of the header is considered.
                        retryAfterSeconds = Integer.parseInt(retryAfterHeaderValueList.get(0));
                        WLog.d(this, "retry value : " + retryAfterSeconds);
                    } catch (NumberFormatException e) {
                        try {
                            // The pattern covers day name, day, month name, year, time and zone;
                            // Locale.ENGLISH keeps the names parseable whatever the device's
                            // default locale.
                            SimpleDateFormat sdf = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss zzz", Locale.ENGLISH);
                            Date retryDate = sdf.parse(retryAfterHeaderValueList.get(0));
                            // Integer division truncates toward zero, and the long result is then
                            // narrowed to int.
                            retryAfterSeconds = Long.valueOf(((retryDate.getTime() - System.currentTimeMillis()) / 1000)).intValue();
                            WLog.d(this, "retry value (after conversion): " + retryAfterSeconds);
                        } catch (Exception e2) {
                            WLog.e(this, "Failed to format date for retry", e2);
                            // Carries the response's status code and the parse error's message.
                            throw new HttpException(connection.getResponseCode(), e2.getMessage());
                        }
                    }
                }
            }

            return retryAfterSeconds;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Sets the method, headers, output flag and both timeouts, then returns the same object. It
     * must run before the connection opens, because HttpURLConnection rejects these settings once
     * connected.
     */
    public final HttpURLConnection configureConnection(HttpURLConnection conn) {
        try {
            ChangeQuickRedirect changeQuickRedirect = instantRedirect;
            if (changeQuickRedirect != null) {
                PatchProxyResult proxy = PatchProxy.proxy(conn, this, changeQuickRedirect, "2", HttpURLConnection.class, HttpURLConnection.class);
                if (proxy.isSupported) {
                    return (HttpURLConnection) proxy.result;
                }
            }

            // The enum constant's name is used as the HTTP verb, so POST becomes "POST".
            conn.setRequestMethod(method.name());
            conn.setDoInput(true);
            if (headers != null && headers.size() > 0) {
                Set<String> keys = headers.keySet();
                // Headers are sent in HashMap iteration order, not insertion order.
                for (String key : keys) {
                    conn.setRequestProperty(key, headers.get(key));
                }
            }

            // Only POST enables output; execute writes a body under the same condition.
            if (method == HttpMethod.POST) {
                conn.setDoOutput(true);
            }

            conn.setConnectTimeout(timeoutMillis);
            conn.setReadTimeout(timeoutMillis);
            return conn;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Subclasses create and return the connection for url; HttpRequest stores the result in
     * connection.
     */
    public abstract HttpURLConnection openConnection(URL url);
    /**
     * Drains the stream into a byte array; an empty stream gives an empty array. A full 2048-byte
     * read is written directly, and a shorter read is first copied into an array of exactly its
     * length. So 5000 bytes arriving in full chunks are written as 2048, 2048 and 904. The stream
     * is not closed here; execute's finally does that.
     */
    private static byte[] readAll(InputStream is) {
        try {
            ChangeQuickRedirect changeQuickRedirect = instantRedirect;
            if (changeQuickRedirect != null) {
                PatchProxyResult proxy = PatchProxy.proxy(is, null, changeQuickRedirect, "6", InputStream.class, byte[].class);
                if (proxy.isSupported) {
                    return (byte[]) proxy.result;
                }
            }

            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            byte[] buffer = new byte[2048];
            int bytesRead = -1;
            while ((bytesRead = is.read(buffer)) != -1) {
                if (bytesRead == 2048) {
                    bos.write(buffer);
                } else {
                    byte[] temp = new byte[bytesRead];
                    System.arraycopy(buffer, 0, temp, 0, temp.length);
                    bos.write(temp);
                }
            }
            return bos.toByteArray();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Rethrows any throwable, checked ones included, without declaring it.
     */
    @SuppressWarnings("unchecked")
    static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Generics are erased, so this cast is not checked at run time and the throwable passes
        // through as itself; the declared RuntimeException return is never produced.
        throw (T) thrown;
    }

    /**
     * Inner rather than static, so each Response is bound to the request that created it. Its
     * three values are set in the constructor and only read afterwards.
     */
    @MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
    public final class Response implements HttpResponse {

        public static ChangeQuickRedirect instantRedirect;
        private int responseCode;
        private byte[] content;
        private int retryAfter;
        private AbstractHttpRequest owner;


        public Response(int code, byte[] content, int retryAfter) {

            ChangeQuickRedirect changeQuickRedirect = instantRedirect;
            if (changeQuickRedirect != null) {
                ConstructorCode constructorCode = PatchProxy.proxy(changeQuickRedirect, "0", new Object[]{AbstractHttpRequest.this, Integer.valueOf(code), content, Integer.valueOf(retryAfter)});
                if (constructorCode != null) {
                    this.owner = (AbstractHttpRequest) constructorCode.getFieldValue(0);
                    constructorCode.afterSuper(this);
                    return;
                }
            }

            this.owner = AbstractHttpRequest.this;
            this.responseCode = code;
            this.content = content;
            this.retryAfter = retryAfter;
        }

        /**
         * Returns the stored array itself, not a copy; it is null unless the status was 200.
         */
        @Override
        public final byte[] getContent() {
            ChangeQuickRedirect changeQuickRedirect = instantRedirect;
            if (changeQuickRedirect != null) {
                PatchProxyResult proxy = PatchProxy.proxy(this, changeQuickRedirect, "1", byte[].class);
                if (proxy.isSupported) {
                    return (byte[]) proxy.result;
                }
            }

            return content;
        }

        @Override
        public final int getResponseCode() {
            ChangeQuickRedirect changeQuickRedirect = instantRedirect;
            if (changeQuickRedirect != null) {
                PatchProxyResult proxy = PatchProxy.proxy(this, changeQuickRedirect, "2", int.class);
                if (proxy.isSupported) {
                    return ((Integer) proxy.result).intValue();
                }
            }

            return responseCode;
        }

        /**
         * Seconds taken from Retry-After: 0 when the header is absent, and possibly negative when
         * the date is already past.
         */
        @Override
        public final int getRetryAfterValue() {
            ChangeQuickRedirect changeQuickRedirect = instantRedirect;
            if (changeQuickRedirect != null) {
                PatchProxyResult proxy = PatchProxy.proxy(this, changeQuickRedirect, "3", int.class);
                if (proxy.isSupported) {
                    return ((Integer) proxy.result).intValue();
                }
            }

            return retryAfter;
        }
    }
}
