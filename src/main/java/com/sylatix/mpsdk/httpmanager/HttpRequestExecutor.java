/*
 * Runs one HTTP request over an HttpURLConnection and packs the outcome into a response object. A
 * caller builds the executor with URL, method, timeout and header map, and may attach a body
 * through setRequestBody. The public connection field must be set before execute runs. execute
 * writes the body, connects, reads the status and any Retry-After header, reads the body only on
 * status 200, and turns failures into HttpException. Most methods first offer the call to
 * PatchProxy when redirectTarget is set, and return its result if it takes over.
 */
package com.sylatix.mpsdk.httpmanager;

import android.util.Log;

import com.alipay.instantrun.ChangeQuickRedirect;
import com.alipay.instantrun.ConstructorCode;
import com.alipay.instantrun.PatchProxy;
import com.alipay.instantrun.PatchProxyResult;
import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.mpsdk.componentinterface.McbpLogger;
import com.sylatix.mpsdk.componentinterface.http.HttpException;
import com.sylatix.mpsdk.componentinterface.http.HttpMethod;
import com.sylatix.mpsdk.componentinterface.http.HttpResponse;
import com.sylatix.mpsdk.utils.log.McbpLoggerInstance;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import javax.net.ssl.SSLException;

@MpaasClassInfo(ExportJarName = "unknown", Level = "product", Product = "NFC海外支付", BundleName = "android-phone-product_nfcOverSeaPay")
public abstract class HttpRequestExecutor {
    /**
     * Patch hook shared by the class. When it is non-null, a method passes its call to PatchProxy,
     * keyed by an index string, and returns PatchProxy's result whenever the result reports
     * isSupported.
     */
    public static ChangeQuickRedirect redirectTarget;
    private String requestBody;
    private HashMap<String, String> headers;
    private HttpMethod httpMethod;
    public List<String> configValues;
    private int timeout;
    private URL url;
    /**
     * Status code put on the HttpException when the TLS layer fails, used in place of an HTTP
     * status.
     */
    private int sslErrorCode;
    private String retryAfterHeader;
    private String contentTypeHeader;
    private String acceptHeader;
    public McbpLogger logger;
    /**
     * Connection that execute works on. It must be set before execute, which disconnects it when
     * done, so each call needs a fresh connection.
     */
    public HttpURLConnection connection;

    @MpaasClassInfo(ExportJarName = "unknown", Level = "product", Product = "NFC海外支付", BundleName = "android-phone-product_nfcOverSeaPay")
    public final class RequestResponse implements HttpResponse {
        public static ChangeQuickRedirect redirectTarget;
        private byte[] content;
        private int retryAfterValue;
        private int responseCode;
        private HttpRequestExecutor executor;

        public RequestResponse(int responseCode, byte[] content, int retryAfterValue) {
            if (redirectTarget != null) {
                ConstructorCode code = PatchProxy.proxy(redirectTarget, "0",
                        new Object[]{HttpRequestExecutor.this, Integer.valueOf(responseCode), content,
                        Integer.valueOf(retryAfterValue)});
                if (code != null) {
                    // When the patch takes over construction, only the outer executor is restored
                    // from it; code, content and delay keep their default values.
                    this.executor = (HttpRequestExecutor) code.getFieldValue(0);
                    code.afterSuper(this);
                    return;
                }
            }
            this.executor = HttpRequestExecutor.this;
            this.responseCode = responseCode;
            this.content = content;
            this.retryAfterValue = retryAfterValue;
        }

        @Override
        public final byte[] getContent() {
            if (redirectTarget != null) {
                PatchProxyResult proxy = PatchProxy.proxy(this, redirectTarget, "1", byte[].class);
                if (proxy.isSupported) {
                    return (byte[]) proxy.result;
                }
            }
            return this.content;
        }

        @Override
        public final int getResponseCode() {
            if (redirectTarget != null) {
                PatchProxyResult proxy = PatchProxy.proxy(this, redirectTarget, "2", Integer.TYPE);
                if (proxy.isSupported) {
                    return ((Integer) proxy.result).intValue();
                }
            }
            return this.responseCode;
        }

        @Override
        public final int getRetryAfterValue() {
            if (redirectTarget != null) {
                PatchProxyResult proxy = PatchProxy.proxy(this, redirectTarget, "3", Integer.TYPE);
                if (proxy.isSupported) {
                    return ((Integer) proxy.result).intValue();
                }
            }
            return this.retryAfterValue;
        }
    }

    public HttpRequestExecutor(URL url, HttpMethod httpMethod, int timeout, List<String> configValues, HashMap<String, String> headers) {
        if (redirectTarget != null) {
            ConstructorCode code = PatchProxy.proxy(redirectTarget, "0",
                    new Object[]{url, httpMethod, Integer.valueOf(timeout), configValues, headers});
            if (code != null) {
                code.afterSuper(this);
                return;
            }
        }
        // These defaults are set only on the unpatched path. A patched constructor returns before
        // reaching them, so the fields stay null or zero unless the patch fills them.
        this.sslErrorCode = 1106;
        this.retryAfterHeader = "Retry-After";
        this.logger = McbpLoggerInstance.getInstance();
        this.contentTypeHeader = "Content-Type";
        this.acceptHeader = "Accept";
        this.url = url;
        this.httpMethod = httpMethod;
        this.timeout = timeout;
        this.configValues = configValues;
        this.headers = headers;
    }

    /**
     * Reads the stream to its end in 2048-byte steps and returns all bytes in order; an empty
     * stream gives an empty array. It does not close the stream, which execute closes in its
     * finally block.
     */
    private static byte[] readBytes(InputStream inputStream) {
        try {
            if (redirectTarget != null) {
                PatchProxyResult proxy = PatchProxy.proxy(inputStream, null, redirectTarget, "2", InputStream.class, byte[].class);
                if (proxy.isSupported) {
                    return (byte[]) proxy.result;
                }
            }
            int read;
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            byte[] buffer = new byte[2048];
            while (true) {
                read = inputStream.read(buffer);
                if (read == -1) {
                    break;
                } else if (read == 2048) {
                    byteArrayOutputStream.write(buffer);
                } else {
                    byte[] chunk = new byte[read];
                    System.arraycopy(buffer, 0, chunk, 0, read);
                    byteArrayOutputStream.write(chunk);
                }
            }
            return byteArrayOutputStream.toByteArray();
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * Gives the Retry-After delay in seconds, taken from the connection's response headers.
     */
    private int getRetryAfter(HttpURLConnection httpURLConnection) {
        try {
            int retryAfter = 0;
            if (redirectTarget != null) {
                PatchProxyResult proxy = PatchProxy.proxy(httpURLConnection, this, redirectTarget, "6", HttpURLConnection.class, Integer.TYPE);
                if (proxy.isSupported) {
                    return ((Integer) proxy.result).intValue();
                }
            }
            // Returns 0 when there is no header map or the header is absent; only the first value
            // of the header is used.
            if (!(httpURLConnection.getHeaderFields() == null || !httpURLConnection.getHeaderFields().containsKey(this.retryAfterHeader))) {
                List list = (List) httpURLConnection.getHeaderFields().get(this.retryAfterHeader);
                try {
                    // A plain number such as "120" gives 120 seconds.
                    retryAfter = Integer.parseInt((String) list.get(0));
                } catch (NumberFormatException e) {
                    // Retry-After may also be given as an HTTP date; convert it to seconds from now
                    try {
                        // For example, a date 90 seconds ahead gives a gap of 90000 milliseconds,
                        // which divides to 90; a date in the past gives a negative value.
                        retryAfter = Long.valueOf((new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss zzz", Locale.ENGLISH).parse((String) list.get(0)).getTime() - System.currentTimeMillis()) / 1000).intValue();
                    } catch (Exception dateException) {
                        // An unparseable value ends the request with an HttpException that carries
                        // the response status, and execute passes it on unchanged.
                        throw new HttpException(httpURLConnection.getResponseCode(), Log.getStackTraceString(dateException));
                    }
                }
            }
            return retryAfter;
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * Sends the prepared request once and returns a RequestResponse. A failure leaves as an
     * HttpException or as a rethrown throwable.
     */
    public final HttpResponse execute() {
        try {
            if (redirectTarget != null) {
                PatchProxyResult proxy = PatchProxy.proxy(this, redirectTarget, "1", HttpResponse.class);
                if (proxy.isSupported) {
                    return (HttpResponse) proxy.result;
                }
            }
            InputStream inputStream = null;
            try {
                int responseCode;
                int retryAfter;
                RequestResponse response;
                this.connection.getRequestMethod();
                // The body is written before connect(), and a null body sends nothing. getBytes
                // encodes with the platform default charset.
                if (this.requestBody != null) {
                    OutputStream outputStream = null;
                    try {
                        outputStream = this.connection.getOutputStream();
                        outputStream.write(this.requestBody.getBytes());
                    } finally {
                        if (outputStream != null) {
                            try {
                                outputStream.close();
                            } catch (IOException e) {
                            }
                        }
                    }
                }
                this.connection.connect();
                responseCode = this.connection.getResponseCode();
                retryAfter = getRetryAfter(this.connection);
                byte[] content = null;
                // Only a 200 response has its body read. Any other status, even another 2xx,
                // yields null content, so callers must check the code.
                if (responseCode == 200) {
                    inputStream = this.connection.getInputStream();
                    content = HttpRequestExecutor.readBytes(inputStream);
                }
                response = new RequestResponse(responseCode, content, retryAfter);
                return response;
            } catch (SocketTimeoutException e) {
                Log.getStackTraceString(e);
                // A timeout is reported as status 408.
                throw new HttpException(408, e.getMessage());
            } catch (SSLException e) {
                Log.getStackTraceString(e);
                throw new HttpException(this.sslErrorCode, e.getMessage());
            } catch (Exception e) {
                // An HttpException from getRetryAfter is rethrown as is, so its status is kept;
                // any other exception is wrapped with no status, its message joined to its
                // toString.
                if (e instanceof HttpException) {
                    throw (HttpException) e;
                }
                Log.getStackTraceString(e);
                throw new HttpException(e.getMessage() + e);
            } finally {
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (IOException e) {
                    }
                }
                // Runs on success and on failure alike, so the stream is closed and the connection
                // disconnected after every call.
                if (this.connection != null) {
                    this.connection.disconnect();
                }
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * Subclasses supply the connection for a URL.
     */
    public abstract HttpURLConnection openConnection(URL url);

    /**
     * Stores the body for execute and returns this, so it can be chained.
     */
    public final HttpRequestExecutor setRequestBody(String requestBody) {
        if (redirectTarget != null) {
            PatchProxyResult proxy = PatchProxy.proxy(requestBody, this, redirectTarget, "3", String.class, HttpRequestExecutor.class);
            if (proxy.isSupported) {
                return (HttpRequestExecutor) proxy.result;
            }
        }
        this.requestBody = requestBody;
        return this;
    }

    /**
     * Sets method, input and output flags, headers and timeouts on the given connection and
     * returns that same connection.
     */
    public final HttpURLConnection configureConnection(HttpURLConnection httpURLConnection) {
        try {
            if (redirectTarget != null) {
                PatchProxyResult proxy = PatchProxy.proxy(httpURLConnection, this, redirectTarget, "5", HttpURLConnection.class, HttpURLConnection.class);
                if (proxy.isSupported) {
                    return (HttpURLConnection) proxy.result;
                }
            }
            httpURLConnection.setRequestMethod(this.httpMethod.name());
            httpURLConnection.setDoInput(true);
            if (this.httpMethod == HttpMethod.POST) {
                httpURLConnection.setDoOutput(true);
                // Content-Type is set only for POST, read from the headers map. The map must not
                // be null, since Accept below is always read from it.
                httpURLConnection.setRequestProperty("Content-Type", (String) this.headers.get("Content-Type"));
            }
            httpURLConnection.setRequestProperty("Accept", (String) this.headers.get("Accept"));
            // The same timeout, in milliseconds, limits both connecting and each read.
            httpURLConnection.setConnectTimeout(this.timeout);
            httpURLConnection.setReadTimeout(this.timeout);
            return httpURLConnection;
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    // Rethrows any throwable, including checked exceptions, without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as an unchecked type where rethrow is called, so the cast adds no check
        // and the original throwable propagates. The RuntimeException return type only lets
        // callers write throw rethrow(t).
        throw (T) thrown;
    }
}
