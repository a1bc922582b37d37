/*
 * Supplies SSL sockets whose enabled protocol list is fixed at creation. Each createSocket
 * overload asks a wrapped SSLSocketFactory for a socket, and wrapSocket puts any SSLSocket result
 * inside a TlsSocket and sets the configured protocols on it before returning it. TlsSocket and
 * the factory's cipher-suite queries otherwise pass calls straight to the wrapped object. Every
 * method and constructor except TlsSocket.hashCode first consults the static patchRedirect hook
 * through PatchProxy; when a hook is installed and reports the call as handled, its result
 * replaces the normal body. The factory's delegate and protocols come from its constructor and are
 * only read afterwards.
 */
package com.sylatix.mpsdk.walletusabilitylayer.b;

import com.alipay.instantrun.ChangeQuickRedirect;
import com.alipay.instantrun.ConstructorCode;
import com.alipay.instantrun.PatchProxy;
import com.alipay.instantrun.PatchProxyResult;
import com.alipay.mobile.framework.MpaasClassInfo;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.Socket;
import java.net.SocketAddress;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.nio.channels.SocketChannel;

import javax.net.ssl.HandshakeCompletedListener;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC\u6d77\u5916\u652f\u4ed8")
public final class TlsSocketFactory extends SSLSocketFactory {
    /**
     * Static hook shared by all factory instances; nothing in this class assigns it, and while it
     * is null every method skips PatchProxy and runs its normal body.
     */
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Source of the raw sockets and of both cipher-suite lists; assigned once in the constructor
     * and never replaced.
     */
    private SSLSocketFactory delegate;
    /**
     * Protocol names applied to every SSLSocket this factory returns, for example {"TLSv1.2"}. The
     * reference is stored as given and read again at each wrapSocket call, so changes a caller
     * makes to the same array show up in sockets created afterwards.
     */
    private String[] protocols;

    /**
     * SSL socket that forwards every call to the wrapped socket.
     */
    @MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC\u6d77\u5916\u652f\u4ed8")
    public final class TlsSocket extends SSLSocket {
        /**
         * Separate static hook for the socket class, checked the same way as the factory's hook
         * but with its own set of method ids.
         */
        public static ChangeQuickRedirect patchRedirect;
        /**
         * Enclosing factory that built this socket; on the patched constructor path it comes from
         * the patch result instead.
         */
        private TlsSocketFactory factory;
        /**
         * The real socket that every forwarded call reaches; it is assigned only on the normal
         * constructor path.
         */
        private SSLSocket delegate;

        /**
         * Takes an SSLSocket already produced by the factory's delegate; in the shown code only
         * wrapSocket constructs one, and it sets the protocols right after construction.
         */
        public TlsSocket(SSLSocket socket) {
            if (patchRedirect != null) {
                // The enclosing factory goes first in the argument array, matching the hidden
                // outer-instance argument of this inner class, followed by the socket.
                ConstructorCode code = PatchProxy.proxy(patchRedirect, "0", new Object[]{TlsSocketFactory.this, socket});
                if (code != null) {
                    // When the patch supplies constructor code, field 0 of its result becomes
                    // factory, afterSuper completes setup, and the normal assignments below are
                    // skipped.
                    this.factory = (TlsSocketFactory) code.getFieldValue(0);
                    code.afterSuper(this);
                    return;
                }
            }
            this.factory = TlsSocketFactory.this;
            this.delegate = socket;
        }

        @Override
        public final void addHandshakeCompletedListener(HandshakeCompletedListener listener) {
            // Void methods forward only when no hook is installed or the hook reports the call as
            // unhandled; the || short-circuits, so PatchProxy is never called while patchRedirect
            // is null.
            if (patchRedirect == null || !PatchProxy.proxy(listener, this, patchRedirect, "1", HandshakeCompletedListener.class, void.class).isSupported) {
                this.delegate.addHandshakeCompletedListener(listener);
            }
        }

        @Override
        public final void bind(SocketAddress address) throws IOException {
            if (patchRedirect == null || !PatchProxy.proxy(address, this, patchRedirect, "2", SocketAddress.class, void.class).isSupported) {
                this.delegate.bind(address);
            }
        }

        @Override
        public final void close() throws IOException {
            if (patchRedirect == null || !PatchProxy.proxy(this, patchRedirect, "3", void.class).isSupported) {
                // close, the buffer-size getters and setters and the timeout getter and setter
                // hold this wrapper's monitor while calling through, so they do not interleave
                // with each other on one wrapper; all other forwards take no lock.
                synchronized (this) {
                    this.delegate.close();
                }
            }
        }

        @Override
        public final void connect(SocketAddress address) throws IOException {
            if (patchRedirect == null || !PatchProxy.proxy(address, this, patchRedirect, "4", SocketAddress.class, void.class).isSupported) {
                this.delegate.connect(address);
            }
        }

        @Override
        public final void connect(SocketAddress address, int timeout) throws IOException {
            // Methods with more than one argument pass a single array holding the arguments, then
            // their parameter types, then the return type; the int is autoboxed into it.
            if (patchRedirect == null || !PatchProxy.proxy(new Object[]{address, timeout, SocketAddress.class, int.class, void.class}, this, patchRedirect, "5").isSupported) {
                this.delegate.connect(address, timeout);
            }
        }

        @Override
        public final boolean equals(Object other) {
            // Value-returning methods ask the hook first and, if it handled the call, cast or
            // unbox its result; otherwise they fall through to the wrapped socket.
            if (patchRedirect != null) {
                PatchProxyResult proxy = PatchProxy.proxy(other, this, patchRedirect, "6", Object.class, boolean.class);
                if (proxy.isSupported) {
                    return ((Boolean) proxy.result).booleanValue();
                }
            }
            // The wrapper equals itself; any other argument is compared with the wrapped socket.
            return this == other || this.delegate.equals(other);
        }

        @Override
        public final int hashCode() {
            // Not routed through the hook: the hash always equals the wrapped socket's, so the
            // wrapper and its wrapped socket hash alike, matching the equals comparison above.
            return this.delegate.hashCode();
        }

        @Override
        public final SocketChannel getChannel() {
            if (patchRedirect != null) {
                PatchProxyResult proxy = PatchProxy.proxy(this, patchRedirect, "7", SocketChannel.class);
                if (proxy.isSupported) {
                    return (SocketChannel) proxy.result;
                }
            }
            return this.delegate.getChannel();
        }

        @Override
        public final boolean getEnableSessionCreation() {
            if (patchRedirect != null) {
                PatchProxyResult proxy = PatchProxy.proxy(this, patchRedirect, "8", boolean.class);
                if (proxy.isSupported) {
                    return ((Boolean) proxy.result).booleanValue();
                }
            }
            return this.delegate.getEnableSessionCreation();
        }

        @Override
        public final String[] getEnabledCipherSuites() {
            if (patchRedirect != null) {
                PatchProxyResult proxy = PatchProxy.proxy(this, patchRedirect, "9", String[].class);
                if (proxy.isSupported) {
                    return (String[]) proxy.result;
                }
            }
            // Cipher suites are never touched by the factory, so this reports whatever the wrapped
            // socket has enabled by default or through later setEnabledCipherSuites calls.
            return this.delegate.getEnabledCipherSuites();
        }

        @Override
        public final String[] getEnabledProtocols() {
            if (patchRedirect != null) {
                PatchProxyResult proxy = PatchProxy.proxy(this, patchRedirect, "10", String[].class);
                if (proxy.isSupported) {
                    return (String[]) proxy.result;
                }
            }
            // Right after createSocket this reflects the list wrapSocket applied; with protocols
            // {"TLSv1.2"} it returns {"TLSv1.2"} as reported by the wrapped socket.
            return this.delegate.getEnabledProtocols();
        }

        @Override
        public final InetAddress getInetAddress() {
            if (patchRedirect != null) {
                PatchProxyResult proxy = PatchProxy.proxy(this, patchRedirect, "11", InetAddress.class);
                if (proxy.isSupported) {
                    return (InetAddress) proxy.result;
                }
            }
            return this.delegate.getInetAddress();
        }

        @Override
        public final InputStream getInputStream() throws IOException {
            if (patchRedirect != null) {
                PatchProxyResult proxy = PatchProxy.proxy(this, patchRedirect, "12", InputStream.class);
                if (proxy.isSupported) {
                    return (InputStream) proxy.result;
                }
            }
            // The stream is the wrapped socket's own, not a wrapper, so data read through it never
            // passes through this class.
            return this.delegate.getInputStream();
        }

        @Override
        public final boolean getKeepAlive() throws SocketException {
            if (patchRedirect != null) {
                PatchProxyResult proxy = PatchProxy.proxy(this, patchRedirect, "13", boolean.class);
                if (proxy.isSupported) {
                    return ((Boolean) proxy.result).booleanValue();
                }
            }
            return this.delegate.getKeepAlive();
        }

        @Override
        public final InetAddress getLocalAddress() {
            if (patchRedirect != null) {
                PatchProxyResult proxy = PatchProxy.proxy(this, patchRedirect, "14", InetAddress.class);
                if (proxy.isSupported) {
                    return (InetAddress) proxy.result;
                }
            }
            return this.delegate.getLocalAddress();
        }

        @Override
        public final int getLocalPort() {
            if (patchRedirect != null) {
                PatchProxyResult proxy = PatchProxy.proxy(this, patchRedirect, "15", int.class);
                if (proxy.isSupported) {
                    return ((Integer) proxy.result).intValue();
                }
            }
            return this.delegate.getLocalPort();
        }

        @Override
        public final SocketAddress getLocalSocketAddress() {
            if (patchRedirect != null) {
                PatchProxyResult proxy = PatchProxy.proxy(this, patchRedirect, "16", SocketAddress.class);
                if (proxy.isSupported) {
                    return (SocketAddress) proxy.result;
                }
            }
            return this.delegate.getLocalSocketAddress();
        }

        @Override
        public final boolean getNeedClientAuth() {
            if (patchRedirect != null) {
                PatchProxyResult proxy = PatchProxy.proxy(this, patchRedirect, "17", boolean.class);
                if (proxy.isSupported) {
                    return ((Boolean) proxy.result).booleanValue();
                }
            }
            return this.delegate.getNeedClientAuth();
        }

        @Override
        public final boolean getOOBInline() throws SocketException {
            if (patchRedirect != null) {
                PatchProxyResult proxy = PatchProxy.proxy(this, patchRedirect, "18", boolean.class);
                if (proxy.isSupported) {
                    return ((Boolean) proxy.result).booleanValue();
                }
            }
            return this.delegate.getOOBInline();
        }

        @Override
        public final OutputStream getOutputStream() throws IOException {
            if (patchRedirect != null) {
                PatchProxyResult proxy = PatchProxy.proxy(this, patchRedirect, "19", OutputStream.class);
                if (proxy.isSupported) {
                    return (OutputStream) proxy.result;
                }
            }
            // Like the input stream, handed back unwrapped; writes go directly to the wrapped
            // socket.
            return this.delegate.getOutputStream();
        }

        @Override
        public final int getPort() {
            if (patchRedirect != null) {
                PatchProxyResult proxy = PatchProxy.proxy(this, patchRedirect, "20", int.class);
                if (proxy.isSupported) {
                    return ((Integer) proxy.result).intValue();
                }
            }
            return this.delegate.getPort();
        }

        @Override
        public final int getReceiveBufferSize() throws SocketException {
            if (patchRedirect != null) {
                PatchProxyResult proxy = PatchProxy.proxy(this, patchRedirect, "21", int.class);
                if (proxy.isSupported) {
                    return ((Integer) proxy.result).intValue();
                }
            }
            int receiveBufferSize;
            // Takes the same wrapper lock as close and the other buffer and timeout calls.
            synchronized (this) {
                receiveBufferSize = this.delegate.getReceiveBufferSize();
            }
            return receiveBufferSize;
        }

        @Override
        public final SocketAddress getRemoteSocketAddress() {
            if (patchRedirect != null) {
                PatchProxyResult proxy = PatchProxy.proxy(this, patchRedirect, "22", SocketAddress.class);
                if (proxy.isSupported) {
                    return (SocketAddress) proxy.result;
                }
            }
            return this.delegate.getRemoteSocketAddress();
        }

        @Override
        public final boolean getReuseAddress() throws SocketException {
            if (patchRedirect != null) {
                PatchProxyResult proxy = PatchProxy.proxy(this, patchRedirect, "23", boolean.class);
                if (proxy.isSupported) {
                    return ((Boolean) proxy.result).booleanValue();
                }
            }
            return this.delegate.getReuseAddress();
        }

        @Override
        public final int getSendBufferSize() throws SocketException {
            if (patchRedirect != null) {
                PatchProxyResult proxy = PatchProxy.proxy(this, patchRedirect, "24", int.class);
                if (proxy.isSupported) {
                    return ((Integer) proxy.result).intValue();
                }
            }
            int sendBufferSize;
            synchronized (this) {
                sendBufferSize = this.delegate.getSendBufferSize();
            }
            return sendBufferSize;
        }

        @Override
        public final SSLSession getSession() {
            if (patchRedirect != null) {
                PatchProxyResult proxy = PatchProxy.proxy(this, patchRedirect, "25", SSLSession.class);
                if (proxy.isSupported) {
                    return (SSLSession) proxy.result;
                }
            }
            // Returns the wrapped socket's session; under the SSLSocket contract, asking for it
            // before any handshake makes that socket start one, using the protocols already set.
            return this.delegate.getSession();
        }

        @Override
        public final int getSoLinger() throws SocketException {
            if (patchRedirect != null) {
                PatchProxyResult proxy = PatchProxy.proxy(this, patchRedirect, "26", int.class);
                if (proxy.isSupported) {
                    return ((Integer) proxy.result).intValue();
                }
            }
            return this.delegate.getSoLinger();
        }

        @Override
        public final int getSoTimeout() throws SocketException {
            if (patchRedirect != null) {
                PatchProxyResult proxy = PatchProxy.proxy(this, patchRedirect, "27", int.class);
                if (proxy.isSupported) {
                    return ((Integer) proxy.result).intValue();
                }
            }
            int soTimeout;
            synchronized (this) {
                // Same wrapper lock as the buffer-size calls, so a concurrent setSoTimeout on this
                // wrapper waits for this read.
                soTimeout = this.delegate.getSoTimeout();
            }
            return soTimeout;
        }

        @Override
        public final String[] getSupportedCipherSuites() {
            if (patchRedirect != null) {
                PatchProxyResult proxy = PatchProxy.proxy(this, patchRedirect, "28", String[].class);
                if (proxy.isSupported) {
                    return (String[]) proxy.result;
                }
            }
            // Asks the individual wrapped socket, unlike the factory's getSupportedCipherSuites,
            // which asks the delegate factory.
            return this.delegate.getSupportedCipherSuites();
        }

        @Override
        public final String[] getSupportedProtocols() {
            if (patchRedirect != null) {
                PatchProxyResult proxy = PatchProxy.proxy(this, patchRedirect, "29", String[].class);
                if (proxy.isSupported) {
                    return (String[]) proxy.result;
                }
            }
            // Lists what the wrapped socket could enable, which can be wider than the configured
            // protocols; the factory's restriction shows only in getEnabledProtocols.
            return this.delegate.getSupportedProtocols();
        }

        @Override
        public final boolean getTcpNoDelay() throws SocketException {
            if (patchRedirect != null) {
                PatchProxyResult proxy = PatchProxy.proxy(this, patchRedirect, "30", boolean.class);
                if (proxy.isSupported) {
                    return ((Boolean) proxy.result).booleanValue();
                }
            }
            return this.delegate.getTcpNoDelay();
        }

        @Override
        public final int getTrafficClass() throws SocketException {
            if (patchRedirect != null) {
                PatchProxyResult proxy = PatchProxy.proxy(this, patchRedirect, "31", int.class);
                if (proxy.isSupported) {
                    return ((Integer) proxy.result).intValue();
                }
            }
            return this.delegate.getTrafficClass();
        }

        @Override
        public final boolean getUseClientMode() {
            if (patchRedirect != null) {
                PatchProxyResult proxy = PatchProxy.proxy(this, patchRedirect, "32", boolean.class);
                if (proxy.isSupported) {
                    return ((Boolean) proxy.result).booleanValue();
                }
            }
            return this.delegate.getUseClientMode();
        }

        @Override
        public final boolean getWantClientAuth() {
            if (patchRedirect != null) {
                PatchProxyResult proxy = PatchProxy.proxy(this, patchRedirect, "33", boolean.class);
                if (proxy.isSupported) {
                    return ((Boolean) proxy.result).booleanValue();
                }
            }
            return this.delegate.getWantClientAuth();
        }

        @Override
        public final boolean isBound() {
            if (patchRedirect != null) {
                PatchProxyResult proxy = PatchProxy.proxy(this, patchRedirect, "34", boolean.class);
                if (proxy.isSupported) {
                    return ((Boolean) proxy.result).booleanValue();
                }
            }
            return this.delegate.isBound();
        }

        @Override
        public final boolean isClosed() {
            if (patchRedirect != null) {
                PatchProxyResult proxy = PatchProxy.proxy(this, patchRedirect, "35", boolean.class);
                if (proxy.isSupported) {
                    return ((Boolean) proxy.result).booleanValue();
                }
            }
            return this.delegate.isClosed();
        }

        @Override
        public final boolean isConnected() {
            if (patchRedirect != null) {
                PatchProxyResult proxy = PatchProxy.proxy(this, patchRedirect, "36", boolean.class);
                if (proxy.isSupported) {
                    return ((Boolean) proxy.result).booleanValue();
                }
            }
            return this.delegate.isConnected();
        }

        @Override
        public final boolean isInputShutdown() {
            if (patchRedirect != null) {
                PatchProxyResult proxy = PatchProxy.proxy(this, patchRedirect, "37", boolean.class);
                if (proxy.isSupported) {
                    return ((Boolean) proxy.result).booleanValue();
                }
            }
            return this.delegate.isInputShutdown();
        }

        @Override
        public final boolean isOutputShutdown() {
            if (patchRedirect != null) {
                PatchProxyResult proxy = PatchProxy.proxy(this, patchRedirect, "38", boolean.class);
                if (proxy.isSupported) {
                    return ((Boolean) proxy.result).booleanValue();
                }
            }
            return this.delegate.isOutputShutdown();
        }

        @Override
        public final void removeHandshakeCompletedListener(HandshakeCompletedListener listener) {
            if (patchRedirect == null || !PatchProxy.proxy(listener, this, patchRedirect, "39", HandshakeCompletedListener.class, void.class).isSupported) {
                this.delegate.removeHandshakeCompletedListener(listener);
            }
        }

        @Override
        public final void sendUrgentData(int data) throws IOException {
            // Primitive arguments are boxed explicitly with valueOf before being handed to the
            // hook.
            if (patchRedirect == null || !PatchProxy.proxy(Integer.valueOf(data), this, patchRedirect, "40", int.class, void.class).isSupported) {
                this.delegate.sendUrgentData(data);
            }
        }

        @Override
        public final void setEnableSessionCreation(boolean flag) {
            if (patchRedirect == null || !PatchProxy.proxy(Boolean.valueOf(flag), this, patchRedirect, "41", boolean.class, void.class).isSupported) {
                this.delegate.setEnableSessionCreation(flag);
            }
        }

        @Override
        public final void setEnabledCipherSuites(String[] suites) {
            if (patchRedirect == null || !PatchProxy.proxy(suites, this, patchRedirect, "42", String[].class, void.class).isSupported) {
                this.delegate.setEnabledCipherSuites(suites);
            }
        }

        @Override
        public final void setEnabledProtocols(String[] protocols) {
            // Forwards unchanged, so a caller can replace the list wrapSocket set; nothing here
            // re-applies the configured protocols afterwards.
            if (patchRedirect == null || !PatchProxy.proxy(protocols, this, patchRedirect, "43", String[].class, void.class).isSupported) {
                this.delegate.setEnabledProtocols(protocols);
            }
        }

        @Override
        public final void setKeepAlive(boolean on) throws SocketException {
            if (patchRedirect == null || !PatchProxy.proxy(Boolean.valueOf(on), this, patchRedirect, "44", boolean.class, void.class).isSupported) {
                this.delegate.setKeepAlive(on);
            }
        }

        @Override
        public final void setNeedClientAuth(boolean need) {
            if (patchRedirect == null || !PatchProxy.proxy(Boolean.valueOf(need), this, patchRedirect, "45", boolean.class, void.class).isSupported) {
                this.delegate.setNeedClientAuth(need);
            }
        }

        @Override
        public final void setOOBInline(boolean on) throws SocketException {
            if (patchRedirect == null || !PatchProxy.proxy(Boolean.valueOf(on), this, patchRedirect, "46", boolean.class, void.class).isSupported) {
                this.delegate.setOOBInline(on);
            }
        }

        @Override
        public final void setPerformancePreferences(int connectionTime, int latency, int bandwidth) {
            // Three ints and their three types plus the void return type share one array, the same
            // layout used for connect with a timeout.
            if (patchRedirect == null || !PatchProxy.proxy(new Object[]{connectionTime, latency, bandwidth, int.class, int.class, int.class, void.class}, this, patchRedirect, "47").isSupported) {
                this.delegate.setPerformancePreferences(connectionTime, latency, bandwidth);
            }
        }

        @Override
        public final void setReceiveBufferSize(int size) throws SocketException {
            if (patchRedirect == null || !PatchProxy.proxy(Integer.valueOf(size), this, patchRedirect, "48", int.class, void.class).isSupported) {
                // Same wrapper lock as close and the other buffer and timeout calls.
                synchronized (this) {
                    this.delegate.setReceiveBufferSize(size);
                }
            }
        }

        @Override
        public final void setReuseAddress(boolean on) throws SocketException {
            if (patchRedirect == null || !PatchProxy.proxy(Boolean.valueOf(on), this, patchRedirect, "49", boolean.class, void.class).isSupported) {
                this.delegate.setReuseAddress(on);
            }
        }

        @Override
        public final void setSendBufferSize(int size) throws SocketException {
            if (patchRedirect == null || !PatchProxy.proxy(Integer.valueOf(size), this, patchRedirect, "50", int.class, void.class).isSupported) {
                // Same wrapper lock as setReceiveBufferSize, so the two buffer setters do not
                // interleave on one wrapper.
                synchronized (this) {
                    this.delegate.setSendBufferSize(size);
                }
            }
        }

        @Override
        public final void setSoLinger(boolean on, int linger) throws SocketException {
            // A boolean and an int go into the array form, boxed automatically, followed by their
            // types and void.
            if (patchRedirect == null || !PatchProxy.proxy(new Object[]{on, linger, boolean.class, int.class, void.class}, this, patchRedirect, "51").isSupported) {
                this.delegate.setSoLinger(on, linger);
            }
        }

        @Override
        public final void setSoTimeout(int timeout) throws SocketException {
            if (patchRedirect == null || !PatchProxy.proxy(Integer.valueOf(timeout), this, patchRedirect, "52", int.class, void.class).isSupported) {
                // Holds the wrapper lock so it is ordered against getSoTimeout and close on the
                // same wrapper.
                synchronized (this) {
                    this.delegate.setSoTimeout(timeout);
                }
            }
        }

        @Override
        public final void setTcpNoDelay(boolean on) throws SocketException {
            if (patchRedirect == null || !PatchProxy.proxy(Boolean.valueOf(on), this, patchRedirect, "53", boolean.class, void.class).isSupported) {
                this.delegate.setTcpNoDelay(on);
            }
        }

        @Override
        public final void setTrafficClass(int trafficClass) throws SocketException {
            if (patchRedirect == null || !PatchProxy.proxy(Integer.valueOf(trafficClass), this, patchRedirect, "54", int.class, void.class).isSupported) {
                this.delegate.setTrafficClass(trafficClass);
            }
        }

        @Override
        public final void setUseClientMode(boolean mode) {
            if (patchRedirect == null || !PatchProxy.proxy(Boolean.valueOf(mode), this, patchRedirect, "55", boolean.class, void.class).isSupported) {
                // The wrapper adds no check of its own; under the SSLSocket contract the mode must
                // be chosen before the first handshake on the wrapped socket.
                this.delegate.setUseClientMode(mode);
            }
        }

        @Override
        public final void setWantClientAuth(boolean want) {
            if (patchRedirect == null || !PatchProxy.proxy(Boolean.valueOf(want), this, patchRedirect, "56", boolean.class, void.class).isSupported) {
                this.delegate.setWantClientAuth(want);
            }
        }

        @Override
        public final void shutdownInput() throws IOException {
            if (patchRedirect == null || !PatchProxy.proxy(this, patchRedirect, "57", void.class).isSupported) {
                this.delegate.shutdownInput();
            }
        }

        @Override
        public final void shutdownOutput() throws IOException {
            if (patchRedirect == null || !PatchProxy.proxy(this, patchRedirect, "58", void.class).isSupported) {
                this.delegate.shutdownOutput();
            }
        }

        @Override
        public final void startHandshake() throws IOException {
            if (patchRedirect == null || !PatchProxy.proxy(this, patchRedirect, "59", void.class).isSupported) {
                // Runs the handshake on the wrapped socket with the protocols wrapSocket set; any
                // failure comes back as the IOException that socket throws.
                this.delegate.startHandshake();
            }
        }

        @Override
        public final String toString() {
            if (patchRedirect != null) {
                PatchProxyResult proxy = PatchProxy.proxy(this, patchRedirect, "60", String.class);
                if (proxy.isSupported) {
                    return (String) proxy.result;
                }
            }
            // Reports the wrapped socket's text, so logs show the underlying socket rather than
            // this wrapper.
            return this.delegate.toString();
        }
    }

    /**
     * Stores the source factory and protocol list without checking them; a null delegate first
     * fails at a createSocket or cipher-suite call, and a null protocols array first fails inside
     * wrapSocket.
     */
    public TlsSocketFactory(SSLSocketFactory delegate, String[] protocols) {
        if (patchRedirect != null) {
            // On the patched path the hook's constructor code finishes setup through afterSuper,
            // and neither field is assigned here.
            ConstructorCode code = PatchProxy.proxy(patchRedirect, "0", new Object[]{delegate, protocols});
            if (code != null) {
                code.afterSuper(this);
                return;
            }
        }
        this.delegate = delegate;
        this.protocols = protocols;
    }

    /**
     * Wraps SSL sockets and restricts them to the configured protocols; other sockets are returned as they are.
     */
    private Socket wrapSocket(Socket socket) {
        // wrapSocket has its own hook id, so the wrapping step can be replaced while the
        // createSocket overloads still run their normal bodies.
        if (patchRedirect != null) {
            PatchProxyResult proxy = PatchProxy.proxy(socket, this, patchRedirect, "1", Socket.class, Socket.class);
            if (proxy.isSupported) {
                return (Socket) proxy.result;
            }
        }
        // Anything that is not an SSLSocket is returned unchanged, with no protocol restriction
        // applied.
        if (socket instanceof SSLSocket) {
            SSLSocket sslSocket = new TlsSocket((SSLSocket) socket);
            // The protocols are set on the new socket before the caller gets it, so they already
            // apply at the caller's first read, write or startHandshake. A null array, or a name
            // the wrapped socket does not support, makes SSLSocket throw IllegalArgumentException
            // here; the socket is then closed and that exception escapes from createSocket.
            try {
                sslSocket.setEnabledProtocols(this.protocols);
            } catch (RuntimeException e) {
                // The raw socket is closed, not the wrapper, since the wrapper was never handed
                // out; an IOException from that close is dropped so the original RuntimeException
                // is the one rethrown.
                try {
                    socket.close();
                } catch (IOException ignored) {
                }
                throw e;
            }
            // From here the caller holds the wrapper, so every later call on the socket goes
            // through TlsSocket's forwarding.
            socket = sslSocket;
        }
        return socket;
    }

    @Override
    public final Socket createSocket(String host, int port) throws IOException, UnknownHostException {
        if (patchRedirect != null) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{host, port, String.class, int.class, Socket.class}, this, patchRedirect, "2");
            if (proxy.isSupported) {
                return (Socket) proxy.result;
            }
        }
        // Example: with protocols {"TLSv1.2"}, createSocket(host, 443) gets an SSLSocket from
        // delegate, wrapSocket wraps it and enables only TLSv1.2, and that wrapper is returned.
        return wrapSocket(this.delegate.createSocket(host, port));
    }

    @Override
    public final Socket createSocket(String host, int port, InetAddress localHost, int localPort) throws IOException, UnknownHostException {
        if (patchRedirect != null) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{host, port, localHost, localPort, String.class, int.class, InetAddress.class, int.class, Socket.class}, this, patchRedirect, "3");
            if (proxy.isSupported) {
                return (Socket) proxy.result;
            }
        }
        // Same path as the two-argument overload, with the local side bound to localHost and
        // localPort by the delegate before wrapping.
        return wrapSocket(this.delegate.createSocket(host, port, localHost, localPort));
    }

    @Override
    public final Socket createSocket(InetAddress host, int port) throws IOException {
        if (patchRedirect != null) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{host, port, InetAddress.class, int.class, Socket.class}, this, patchRedirect, "4");
            if (proxy.isSupported) {
                return (Socket) proxy.result;
            }
        }
        // Takes an already resolved address, so no host-name lookup happens here; the result goes
        // through the same wrapping.
        return wrapSocket(this.delegate.createSocket(host, port));
    }

    @Override
    public final Socket createSocket(InetAddress address, int port, InetAddress localAddress, int localPort) throws IOException {
        if (patchRedirect != null) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{address, port, localAddress, localPort, InetAddress.class, int.class, InetAddress.class, int.class, Socket.class}, this, patchRedirect, "5");
            if (proxy.isSupported) {
                return (Socket) proxy.result;
            }
        }
        // Address form with a local binding; wrapping and protocol setup are the same as for the
        // other overloads.
        return wrapSocket(this.delegate.createSocket(address, port, localAddress, localPort));
    }

    @Override
    public final Socket createSocket(Socket socket, String host, int port, boolean autoClose) throws IOException {
        if (patchRedirect != null) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{socket, host, port, autoClose, Socket.class, String.class, int.class, boolean.class, Socket.class}, this, patchRedirect, "6");
            if (proxy.isSupported) {
                return (Socket) proxy.result;
            }
        }
        // Layers TLS over an already connected socket; autoClose is passed through, so whether
        // closing the returned wrapper also closes the given socket is decided by the delegate's
        // socket.
        return wrapSocket(this.delegate.createSocket(socket, host, port, autoClose));
    }

    @Override
    public final String[] getDefaultCipherSuites() {
        if (patchRedirect != null) {
            PatchProxyResult proxy = PatchProxy.proxy(this, patchRedirect, "7", String[].class);
            if (proxy.isSupported) {
                return (String[]) proxy.result;
            }
        }
        // Cipher-suite lists come straight from the delegate; this factory restricts protocols
        // only, never suites.
        return this.delegate.getDefaultCipherSuites();
    }

    @Override
    public final String[] getSupportedCipherSuites() {
        if (patchRedirect != null) {
            PatchProxyResult proxy = PatchProxy.proxy(this, patchRedirect, "8", String[].class);
            if (proxy.isSupported) {
                return (String[]) proxy.result;
            }
        }
        // Reports the delegate's full supported list, unaffected by the configured protocols.
        return this.delegate.getSupportedCipherSuites();
    }
}
