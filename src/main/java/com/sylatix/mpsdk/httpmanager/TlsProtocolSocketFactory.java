/*
 * Wraps an SSLSocketFactory so that each SSLSocket it hands out is wrapped in
 * ProtocolEnforcingSocket, with a configured protocol list applied before the socket reaches the
 * caller. Each createSocket overload passes its arguments to the delegate factory and routes the
 * result through wrapSocket. wrapSocket wraps SSLSocket results, sets the protocols through the
 * wrapper, and returns any other socket unchanged. The inner socket forwards each overridden call
 * to the socket it wraps. Every method except the inner hashCode first checks a static
 * ChangeQuickRedirect; when one is installed and PatchProxy marks the call as supported, the
 * patched result replaces the method body.
 */
package com.sylatix.mpsdk.httpmanager;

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
import java.nio.channels.SocketChannel;

import javax.net.ssl.HandshakeCompletedListener;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

/**
 * The factory's only instance state is the delegate factory and the protocol list, both set once
 * by the constructor. Cipher suites and socket creation are left entirely to the delegate; the
 * factory's single change is the protocol list applied in wrapSocket.
 */
@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public final class TlsProtocolSocketFactory extends SSLSocketFactory {
    /**
     * Static and shared by every factory instance, and separate from the inner class's
     * quickRedirect. When it is null, each method runs its own body. Each method in this class
     * passes its own key string, "0" through "8", so a patch can tell the calls apart.
     */
    public static ChangeQuickRedirect patchRedirect;

    /**
     * Receives every createSocket and cipher-suite call that is not patched. If it is null, each
     * of those methods throws NullPointerException on first use.
     */
    private SSLSocketFactory delegate;

    /** The protocols enabled on every wrapped SSL socket. */
    private String[] enabledProtocols;

    /**
     * Stores both references as given. The array is not copied, so later changes the caller makes
     * to it show up in later wrapSocket calls. A null or empty protocol list is accepted; sockets
     * are then wrapped but keep the delegate's default protocols.
     */
    public TlsProtocolSocketFactory(SSLSocketFactory delegate, String[] enabledProtocols) {
        super();
        ChangeQuickRedirect redirect = patchRedirect;
        if (redirect != null) {
            // On the patched path the constructor returns after afterSuper, before the assignments
            // below, so both fields stay null unless the patch itself fills them.
            ConstructorCode constructorCode = PatchProxy.proxy(redirect, "0", new Object[]{delegate, enabledProtocols});
            if (constructorCode != null) {
                constructorCode.afterSuper(this);
                return;
            }
        }
        this.delegate = delegate;
        this.enabledProtocols = enabledProtocols;
    }

    /**
     * SSL socket that forwards every call to the wrapped socket.
     */
    @MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
    public final class ProtocolEnforcingSocket extends SSLSocket {
        /**
         * Static and shared by all wrapper sockets, and independent of the factory's
         * patchRedirect. Its keys restart at "0", so key "8" here selects
         * getEnableSessionCreation, not wrapSocket.
         */
        public static ChangeQuickRedirect quickRedirect;

        private TlsProtocolSocketFactory outer;
        /**
         * The real connection: streams, session, options and handshake all come from this socket,
         * which the delegate factory created.
         */
        private SSLSocket delegate;

        /**
         * super() only builds an unconnected base SSLSocket and opens nothing. Any Socket or
         * SSLSocket method not overridden in this class runs on that base object rather than on
         * the wrapped connection, so only the overridden calls reach the real socket.
         */
        public ProtocolEnforcingSocket(SSLSocket delegate) {
            super();
            ChangeQuickRedirect redirect = quickRedirect;
            if (redirect != null) {
                // The enclosing factory is passed as the first argument because the inner class
                // carries an implicit outer reference. On the patched path it is read back from
                // field value 0, and the wrapped socket is not stored here.
                ConstructorCode constructorCode = PatchProxy.proxy(redirect, "0", new Object[]{TlsProtocolSocketFactory.this, delegate});
                if (constructorCode != null) {
                    this.outer = (TlsProtocolSocketFactory) constructorCode.getFieldValue(0);
                    constructorCode.afterSuper(this);
                    return;
                }
            }
            outer = TlsProtocolSocketFactory.this;
            this.delegate = delegate;
        }

        /**
         * The listener is registered on the wrapped socket, so it is notified of handshakes run by
         * that socket. This covers handshakes started through startHandshake here and those
         * started by first I/O on the forwarded streams.
         */
        @Override
        public void addHandshakeCompletedListener(HandshakeCompletedListener handshakeCompletedListener) {
            ChangeQuickRedirect redirect = quickRedirect;
            if (redirect != null && PatchProxy.proxy(handshakeCompletedListener, this, redirect, "1", HandshakeCompletedListener.class, void.class).isSupported) {
                return;
            }
            delegate.addHandshakeCompletedListener(handshakeCompletedListener);
        }

        /**
         * The factory's createSocket overloads return sockets the delegate factory has already
         * connected or layered. Whether binding is still allowed is therefore decided by the
         * wrapped socket's state.
         */
        @Override
        public void bind(SocketAddress socketAddress) throws IOException {
            ChangeQuickRedirect redirect = quickRedirect;
            if (redirect != null && PatchProxy.proxy(socketAddress, this, redirect, "2", SocketAddress.class, void.class).isSupported) {
                return;
            }
            delegate.bind(socketAddress);
        }

        /**
         * Synchronized on the wrapper, as java.net.Socket.close is. This lock orders close against
         * the other synchronized wrapper methods (buffer sizes and timeout) but not against calls
         * made directly on the wrapped socket. A patched close takes no lock.
         */
        @Override
        public void close() throws IOException {
            ChangeQuickRedirect redirect = quickRedirect;
            if (redirect != null && PatchProxy.proxy(this, redirect, "3", void.class).isSupported) {
                return;
            }
            synchronized (this) {
                delegate.close();
            }
        }

        /**
         * Blocks for as long as the wrapped socket's connect does, since no timeout is given.
         */
        @Override
        public void connect(SocketAddress socketAddress) throws IOException {
            ChangeQuickRedirect redirect = quickRedirect;
            if (redirect != null && PatchProxy.proxy(socketAddress, this, redirect, "4", SocketAddress.class, void.class).isSupported) {
                return;
            }
            delegate.connect(socketAddress);
        }

        /**
         * Per the Socket contract, a timeout of 0 waits without limit and a negative value is
         * rejected by the wrapped socket.
         */
        @Override
        public  void connect(SocketAddress socketAddress, int timeout) throws IOException {
            ChangeQuickRedirect redirect = quickRedirect;
            // With more than one argument, PatchProxy takes a single array: the argument values
            // first, then each parameter type, then the return type. Here that is two values
            // followed by three classes.
            if (redirect != null && PatchProxy.proxy(new Object[]{socketAddress, timeout, SocketAddress.class, int.class, void.class}, this, redirect, "5").isSupported) {
                return;
            }
            delegate.connect(socketAddress, timeout);
        }

        @Override
        public  boolean equals(Object object) {
            ChangeQuickRedirect redirect = quickRedirect;
            if (redirect != null) {
                // A patch that marks this call as supported must put a non-null Boolean in result,
                // because the cast value is unboxed and a null would throw NullPointerException.
                // The same holds for every primitive-returning method below.
                PatchProxyResult result = PatchProxy.proxy(object, this, redirect, "6", Object.class, boolean.class);
                if (result.isSupported) {
                    return (Boolean) result.result;
                }
            }
            // The wrapper equals itself; any other argument is compared with the wrapped socket.
            return this == object || delegate.equals(object);
        }

        /**
         * Skips the redirect check and always hashes the wrapped socket, so hashes match whenever
         * equals compares equal through the delegate. For a wrapper w around socket d, w.equals(d)
         * calls d.equals(d), which is true, and w.hashCode() equals d.hashCode().
         */
        @Override
        public  int hashCode() {
            return delegate.hashCode();
        }

        /**
         * Returns what the wrapped socket reports, which under the Socket contract is null when
         * that socket was not created from a channel.
         */
        @Override
        public  SocketChannel getChannel() {
            ChangeQuickRedirect redirect = quickRedirect;
            if (redirect != null) {
                PatchProxyResult result = PatchProxy.proxy(this, redirect, "7", SocketChannel.class);
                if (result.isSupported) {
                    return (SocketChannel) result.result;
                }
            }
            return delegate.getChannel();
        }

        /**
         * Reports the wrapped socket's flag; the wrapper keeps no copy of its own.
         */
        @Override
        public  boolean getEnableSessionCreation() {
            ChangeQuickRedirect redirect = quickRedirect;
            if (redirect != null) {
                PatchProxyResult result = PatchProxy.proxy(this, redirect, "8", boolean.class);
                if (result.isSupported) {
                    return (Boolean) result.result;
                }
            }
            return delegate.getEnableSessionCreation();
        }

        /**
         * The factory never changes cipher suites, so this is the delegate factory's default set
         * unless a caller set others through setEnabledCipherSuites.
         */
        @Override
        public  String[] getEnabledCipherSuites() {
            ChangeQuickRedirect redirect = quickRedirect;
            if (redirect != null) {
                PatchProxyResult result = PatchProxy.proxy(this, redirect, "9", String[].class);
                if (result.isSupported) {
                    return (String[]) result.result;
                }
            }
            return delegate.getEnabledCipherSuites();
        }

        /**
         * After wrapSocket ran with a non-empty list, this reports that list as the wrapped socket
         * accepted it; for example, a factory built with {"TLSv1.2"} yields {"TLSv1.2"}. With a
         * null or empty list, it is the delegate's default.
         */
        @Override
        public  String[] getEnabledProtocols() {
            ChangeQuickRedirect redirect = quickRedirect;
            if (redirect != null) {
                PatchProxyResult result = PatchProxy.proxy(this, redirect, "10", String[].class);
                if (result.isSupported) {
                    return (String[]) result.result;
                }
            }
            return delegate.getEnabledProtocols();
        }

        @Override
        public  InetAddress getInetAddress() {
            ChangeQuickRedirect redirect = quickRedirect;
            if (redirect != null) {
                PatchProxyResult result = PatchProxy.proxy(this, redirect, "11", InetAddress.class);
                if (result.isSupported) {
                    return (InetAddress) result.result;
                }
            }
            return delegate.getInetAddress();
        }

        /**
         * Reads go to the wrapped socket. Under SSLSocket rules, the first read starts the
         * handshake if none has run, and that handshake uses the protocol list already applied by
         * wrapSocket.
         */
        @Override
        public  InputStream getInputStream() throws IOException {
            ChangeQuickRedirect redirect = quickRedirect;
            if (redirect != null) {
                PatchProxyResult result = PatchProxy.proxy(this, redirect, "12", InputStream.class);
                if (result.isSupported) {
                    return (InputStream) result.result;
                }
            }
            return delegate.getInputStream();
        }

        @Override
        public  boolean getKeepAlive() throws SocketException {
            ChangeQuickRedirect redirect = quickRedirect;
            if (redirect != null) {
                PatchProxyResult result = PatchProxy.proxy(this, redirect, "13", boolean.class);
                if (result.isSupported) {
                    return (Boolean) result.result;
                }
            }
            return delegate.getKeepAlive();
        }

        @Override
        public  InetAddress getLocalAddress() {
            ChangeQuickRedirect redirect = quickRedirect;
            if (redirect != null) {
                PatchProxyResult result = PatchProxy.proxy(this, redirect, "14", InetAddress.class);
                if (result.isSupported) {
                    return (InetAddress) result.result;
                }
            }
            return delegate.getLocalAddress();
        }

        /**
         * Per the Socket contract, this is -1 when the wrapped socket is not bound.
         */
        @Override
        public  int getLocalPort() {
            ChangeQuickRedirect redirect = quickRedirect;
            if (redirect != null) {
                PatchProxyResult result = PatchProxy.proxy(this, redirect, "15", int.class);
                if (result.isSupported) {
                    return (Integer) result.result;
                }
            }
            return delegate.getLocalPort();
        }

        @Override
        public  SocketAddress getLocalSocketAddress() {
            ChangeQuickRedirect redirect = quickRedirect;
            if (redirect != null) {
                PatchProxyResult result = PatchProxy.proxy(this, redirect, "16", SocketAddress.class);
                if (result.isSupported) {
                    return (SocketAddress) result.result;
                }
            }
            return delegate.getLocalSocketAddress();
        }

        @Override
        public  boolean getNeedClientAuth() {
            ChangeQuickRedirect redirect = quickRedirect;
            if (redirect != null) {
                PatchProxyResult result = PatchProxy.proxy(this, redirect, "17", boolean.class);
                if (result.isSupported) {
                    return (Boolean) result.result;
                }
            }
            return delegate.getNeedClientAuth();
        }

        /**
         * Reports the wrapped socket's option; nothing is cached in the wrapper.
         */
        @Override
        public  boolean getOOBInline() throws SocketException {
            ChangeQuickRedirect redirect = quickRedirect;
            if (redirect != null) {
                PatchProxyResult result = PatchProxy.proxy(this, redirect, "18", boolean.class);
                if (result.isSupported) {
                    return (Boolean) result.result;
                }
            }
            return delegate.getOOBInline();
        }

        /**
         * Writes go to the wrapped socket. As with reads, the first write triggers the handshake
         * if none has run.
         */
        @Override
        public  OutputStream getOutputStream() throws IOException {
            ChangeQuickRedirect redirect = quickRedirect;
            if (redirect != null) {
                PatchProxyResult result = PatchProxy.proxy(this, redirect, "19", OutputStream.class);
                if (result.isSupported) {
                    return (OutputStream) result.result;
                }
            }
            return delegate.getOutputStream();
        }

        /**
         * Per the Socket contract, this is 0 when the wrapped socket is not connected.
         */
        @Override
        public  int getPort() {
            ChangeQuickRedirect redirect = quickRedirect;
            if (redirect != null) {
                PatchProxyResult result = PatchProxy.proxy(this, redirect, "20", int.class);
                if (result.isSupported) {
                    return (Integer) result.result;
                }
            }
            return delegate.getPort();
        }

        /**
         * Synchronized like the matching java.net.Socket method, so it is ordered against close
         * and the other synchronized wrapper calls. A patched call skips the lock.
         */
        @Override
        public  int getReceiveBufferSize() throws SocketException {
            ChangeQuickRedirect redirect = quickRedirect;
            if (redirect != null) {
                PatchProxyResult result = PatchProxy.proxy(this, redirect, "21", int.class);
                if (result.isSupported) {
                    return (Integer) result.result;
                }
            }
            synchronized (this) {
                return delegate.getReceiveBufferSize();
            }
        }

        @Override
        public  SocketAddress getRemoteSocketAddress() {
            ChangeQuickRedirect redirect = quickRedirect;
            if (redirect != null) {
                PatchProxyResult result = PatchProxy.proxy(this, redirect, "22", SocketAddress.class);
                if (result.isSupported) {
                    return (SocketAddress) result.result;
                }
            }
            return delegate.getRemoteSocketAddress();
        }

        @Override
        public  boolean getReuseAddress() throws SocketException {
            ChangeQuickRedirect redirect = quickRedirect;
            if (redirect != null) {
                PatchProxyResult result = PatchProxy.proxy(this, redirect, "23", boolean.class);
                if (result.isSupported) {
                    return (Boolean) result.result;
                }
            }
            return delegate.getReuseAddress();
        }

        /**
         * Synchronized for the same reason as getReceiveBufferSize; the lock is the wrapper's
         * monitor, not the wrapped socket's.
         */
        @Override
        public  int getSendBufferSize() throws SocketException {
            ChangeQuickRedirect redirect = quickRedirect;
            if (redirect != null) {
                PatchProxyResult result = PatchProxy.proxy(this, redirect, "24", int.class);
                if (result.isSupported) {
                    return (Integer) result.result;
                }
            }
            synchronized (this) {
                return delegate.getSendBufferSize();
            }
        }

        /**
         * Under SSLSocket rules, this may start the handshake if none has run yet. The returned
         * session's protocol is one chosen from the list enabled by wrapSocket.
         */
        @Override
        public  SSLSession getSession() {
            ChangeQuickRedirect redirect = quickRedirect;
            if (redirect != null) {
                PatchProxyResult result = PatchProxy.proxy(this, redirect, "25", SSLSession.class);
                if (result.isSupported) {
                    return (SSLSession) result.result;
                }
            }
            return delegate.getSession();
        }

        /**
         * Per the Socket contract, -1 means linger is disabled on the wrapped socket.
         */
        @Override
        public  int getSoLinger() throws SocketException {
            ChangeQuickRedirect redirect = quickRedirect;
            if (redirect != null) {
                PatchProxyResult result = PatchProxy.proxy(this, redirect, "26", int.class);
                if (result.isSupported) {
                    return (Integer) result.result;
                }
            }
            return delegate.getSoLinger();
        }

        /**
         * Synchronized like java.net.Socket.getSoTimeout; a result of 0 means reads wait without
         * limit.
         */
        @Override
        public  int getSoTimeout() throws SocketException {
            ChangeQuickRedirect redirect = quickRedirect;
            if (redirect != null) {
                PatchProxyResult result = PatchProxy.proxy(this, redirect, "27", int.class);
                if (result.isSupported) {
                    return (Integer) result.result;
                }
            }
            synchronized (this) {
                return delegate.getSoTimeout();
            }
        }

        @Override
        public  String[] getSupportedCipherSuites() {
            ChangeQuickRedirect redirect = quickRedirect;
            if (redirect != null) {
                PatchProxyResult result = PatchProxy.proxy(this, redirect, "28", String[].class);
                if (result.isSupported) {
                    return (String[]) result.result;
                }
            }
            return delegate.getSupportedCipherSuites();
        }

        /**
         * This is the set from which the factory's protocol names must come. A name outside it
         * makes setEnabledProtocols throw IllegalArgumentException, which wrapSocket handles by
         * closing the socket and rethrowing.
         */
        @Override
        public  String[] getSupportedProtocols() {
            ChangeQuickRedirect redirect = quickRedirect;
            if (redirect != null) {
                PatchProxyResult result = PatchProxy.proxy(this, redirect, "29", String[].class);
                if (result.isSupported) {
                    return (String[]) result.result;
                }
            }
            return delegate.getSupportedProtocols();
        }

        @Override
        public  boolean getTcpNoDelay() throws SocketException {
            ChangeQuickRedirect redirect = quickRedirect;
            if (redirect != null) {
                PatchProxyResult result = PatchProxy.proxy(this, redirect, "30", boolean.class);
                if (result.isSupported) {
                    return (Boolean) result.result;
                }
            }
            return delegate.getTcpNoDelay();
        }

        @Override
        public  int getTrafficClass() throws SocketException {
            ChangeQuickRedirect redirect = quickRedirect;
            if (redirect != null) {
                PatchProxyResult result = PatchProxy.proxy(this, redirect, "31", int.class);
                if (result.isSupported) {
                    return (Integer) result.result;
                }
            }
            return delegate.getTrafficClass();
        }

        /**
         * True for sockets the delegate factory created for an outgoing connection, unless changed
         * through setUseClientMode.
         */
        @Override
        public  boolean getUseClientMode() {
            ChangeQuickRedirect redirect = quickRedirect;
            if (redirect != null) {
                PatchProxyResult result = PatchProxy.proxy(this, redirect, "32", boolean.class);
                if (result.isSupported) {
                    return (Boolean) result.result;
                }
            }
            return delegate.getUseClientMode();
        }

        @Override
        public  boolean getWantClientAuth() {
            ChangeQuickRedirect redirect = quickRedirect;
            if (redirect != null) {
                PatchProxyResult result = PatchProxy.proxy(this, redirect, "33", boolean.class);
                if (result.isSupported) {
                    return (Boolean) result.result;
                }
            }
            return delegate.getWantClientAuth();
        }

        @Override
        public  boolean isBound() {
            ChangeQuickRedirect redirect = quickRedirect;
            if (redirect != null) {
                PatchProxyResult result = PatchProxy.proxy(this, redirect, "34", boolean.class);
                if (result.isSupported) {
                    return (Boolean) result.result;
                }
            }
            return delegate.isBound();
        }

        /**
         * Reflects the wrapped socket, so it turns true once close here has forwarded to it.
         */
        @Override
        public  boolean isClosed() {
            ChangeQuickRedirect redirect = quickRedirect;
            if (redirect != null) {
                PatchProxyResult result = PatchProxy.proxy(this, redirect, "35", boolean.class);
                if (result.isSupported) {
                    return (Boolean) result.result;
                }
            }
            return delegate.isClosed();
        }

        @Override
        public  boolean isConnected() {
            ChangeQuickRedirect redirect = quickRedirect;
            if (redirect != null) {
                PatchProxyResult result = PatchProxy.proxy(this, redirect, "36", boolean.class);
                if (result.isSupported) {
                    return (Boolean) result.result;
                }
            }
            return delegate.isConnected();
        }

        @Override
        public  boolean isInputShutdown() {
            ChangeQuickRedirect redirect = quickRedirect;
            if (redirect != null) {
                PatchProxyResult result = PatchProxy.proxy(this, redirect, "37", boolean.class);
                if (result.isSupported) {
                    return (Boolean) result.result;
                }
            }
            return delegate.isInputShutdown();
        }

        @Override
        public  boolean isOutputShutdown() {
            ChangeQuickRedirect redirect = quickRedirect;
            if (redirect != null) {
                PatchProxyResult result = PatchProxy.proxy(this, redirect, "38", boolean.class);
                if (result.isSupported) {
                    return (Boolean) result.result;
                }
            }
            return delegate.isOutputShutdown();
        }

        /**
         * Under the SSLSocket contract, the wrapped socket throws IllegalArgumentException if this
         * exact listener instance was never registered or is null.
         */
        @Override
        public  void removeHandshakeCompletedListener(HandshakeCompletedListener handshakeCompletedListener) {
            ChangeQuickRedirect redirect = quickRedirect;
            if (redirect != null && PatchProxy.proxy(handshakeCompletedListener, this, redirect, "39", HandshakeCompletedListener.class, void.class).isSupported) {
                return;
            }
            delegate.removeHandshakeCompletedListener(handshakeCompletedListener);
        }

        @Override
        public  void sendUrgentData(int i) throws IOException {
            ChangeQuickRedirect redirect = quickRedirect;
            // The int is boxed so it fits PatchProxy's single-argument Object form, with int.class
            // passed as its type.
            if (redirect != null && PatchProxy.proxy(Integer.valueOf(i), this, redirect, "40", int.class, void.class).isSupported) {
                return;
            }
            delegate.sendUrgentData(i);
        }

        @Override
        public  void setEnableSessionCreation(boolean b) {
            ChangeQuickRedirect redirect = quickRedirect;
            if (redirect != null && PatchProxy.proxy(Boolean.valueOf(b), this, redirect, "41", boolean.class, void.class).isSupported) {
                return;
            }
            delegate.setEnableSessionCreation(b);
        }

        /**
         * Replaces the wrapped socket's cipher list; the factory itself never calls this.
         */
        @Override
        public  void setEnabledCipherSuites(String[] strings) {
            ChangeQuickRedirect redirect = quickRedirect;
            if (redirect != null && PatchProxy.proxy(strings, this, redirect, "42", String[].class, void.class).isSupported) {
                return;
            }
            delegate.setEnabledCipherSuites(strings);
        }

        /**
         * wrapSocket applies the factory's protocol list through this method, so a patch on key
         * "43" affects that step too. A caller can later pass another list, which replaces the
         * factory's list on the wrapped socket.
         */
        @Override
        public  void setEnabledProtocols(String[] strings) {
            ChangeQuickRedirect redirect = quickRedirect;
            if (redirect != null && PatchProxy.proxy(strings, this, redirect, "43", String[].class, void.class).isSupported) {
                return;
            }
            delegate.setEnabledProtocols(strings);
        }

        @Override
        public  void setKeepAlive(boolean b) throws SocketException {
            ChangeQuickRedirect redirect = quickRedirect;
            if (redirect != null && PatchProxy.proxy(Boolean.valueOf(b), this, redirect, "44", boolean.class, void.class).isSupported) {
                return;
            }
            delegate.setKeepAlive(b);
        }

        @Override
        public  void setNeedClientAuth(boolean b) {
            ChangeQuickRedirect redirect = quickRedirect;
            if (redirect != null && PatchProxy.proxy(Boolean.valueOf(b), this, redirect, "45", boolean.class, void.class).isSupported) {
                return;
            }
            delegate.setNeedClientAuth(b);
        }

        @Override
        public  void setOOBInline(boolean b) throws SocketException {
            ChangeQuickRedirect redirect = quickRedirect;
            if (redirect != null && PatchProxy.proxy(Boolean.valueOf(b), this, redirect, "46", boolean.class, void.class).isSupported) {
                return;
            }
            delegate.setOOBInline(b);
        }

        /**
         * Three ints are packed into one array together with their three types and void.class,
         * matching the multi-argument PatchProxy form.
         */
        @Override
        public  void setPerformancePreferences(int i, int i2, int i3) {
            ChangeQuickRedirect redirect = quickRedirect;
            if (redirect != null && PatchProxy.proxy(new Object[]{i, i2, i3, int.class, int.class, int.class, void.class}, this, redirect, "47").isSupported) {
                return;
            }
            delegate.setPerformancePreferences(i, i2, i3);
        }

        /**
         * Synchronized like the matching java.net.Socket setter, so it cannot interleave with
         * close or another synchronized wrapper call.
         */
        @Override
        public  void setReceiveBufferSize(int i) throws SocketException {
            ChangeQuickRedirect redirect = quickRedirect;
            if (redirect != null && PatchProxy.proxy(Integer.valueOf(i), this, redirect, "48", int.class, void.class).isSupported) {
                return;
            }
            synchronized (this) {
                delegate.setReceiveBufferSize(i);
            }
        }

        @Override
        public  void setReuseAddress(boolean b) throws SocketException {
            ChangeQuickRedirect redirect = quickRedirect;
            if (redirect != null && PatchProxy.proxy(Boolean.valueOf(b), this, redirect, "49", boolean.class, void.class).isSupported) {
                return;
            }
            delegate.setReuseAddress(b);
        }

        /**
         * Synchronized for the same reason as setReceiveBufferSize.
         */
        @Override
        public  void setSendBufferSize(int i) throws SocketException {
            ChangeQuickRedirect redirect = quickRedirect;
            if (redirect != null && PatchProxy.proxy(Integer.valueOf(i), this, redirect, "50", int.class, void.class).isSupported) {
                return;
            }
            synchronized (this) {
                delegate.setSendBufferSize(i);
            }
        }

        @Override
        public  void setSoLinger(boolean b, int i) throws SocketException {
            ChangeQuickRedirect redirect = quickRedirect;
            // The boolean and int are autoboxed into the array, followed by their two types and
            // void.class.
            if (redirect != null && PatchProxy.proxy(new Object[]{b, i, boolean.class, int.class, void.class}, this, redirect, "51").isSupported) {
                return;
            }
            delegate.setSoLinger(b, i);
        }

        /**
         * Synchronized like java.net.Socket.setSoTimeout. A value of 0 makes reads on the wrapped
         * socket wait without limit.
         */
        @Override
        public  void setSoTimeout(int i) throws SocketException {
            ChangeQuickRedirect redirect = quickRedirect;
            if (redirect != null && PatchProxy.proxy(Integer.valueOf(i), this, redirect, "52", int.class, void.class).isSupported) {
                return;
            }
            synchronized (this) {
                delegate.setSoTimeout(i);
            }
        }

        @Override
        public  void setTcpNoDelay(boolean b) throws SocketException {
            ChangeQuickRedirect redirect = quickRedirect;
            if (redirect != null && PatchProxy.proxy(Boolean.valueOf(b), this, redirect, "53", boolean.class, void.class).isSupported) {
                return;
            }
            delegate.setTcpNoDelay(b);
        }

        @Override
        public  void setTrafficClass(int i) throws SocketException {
            ChangeQuickRedirect redirect = quickRedirect;
            if (redirect != null && PatchProxy.proxy(Integer.valueOf(i), this, redirect, "54", int.class, void.class).isSupported) {
                return;
            }
            delegate.setTrafficClass(i);
        }

        /**
         * Under the SSLSocket contract, the wrapped socket throws IllegalArgumentException if this
         * is called after the handshake has begun.
         */
        @Override
        public  void setUseClientMode(boolean b) {
            ChangeQuickRedirect redirect = quickRedirect;
            if (redirect != null && PatchProxy.proxy(Boolean.valueOf(b), this, redirect, "55", boolean.class, void.class).isSupported) {
                return;
            }
            delegate.setUseClientMode(b);
        }

        @Override
        public  void setWantClientAuth(boolean b) {
            ChangeQuickRedirect redirect = quickRedirect;
            if (redirect != null && PatchProxy.proxy(Boolean.valueOf(b), this, redirect, "56", boolean.class, void.class).isSupported) {
                return;
            }
            delegate.setWantClientAuth(b);
        }

        @Override
        public  void shutdownInput() throws IOException {
            ChangeQuickRedirect redirect = quickRedirect;
            if (redirect != null && PatchProxy.proxy(this, redirect, "57", void.class).isSupported) {
                return;
            }
            delegate.shutdownInput();
        }

        @Override
        public  void shutdownOutput() throws IOException {
            ChangeQuickRedirect redirect = quickRedirect;
            if (redirect != null && PatchProxy.proxy(this, redirect, "58", void.class).isSupported) {
                return;
            }
            delegate.shutdownOutput();
        }

        /**
         * Runs the handshake on the wrapped socket, which offers only the protocols wrapSocket
         * enabled. If a patch handles key "59", no handshake runs here, and the first read or
         * write starts it instead.
         */
        @Override
        public  void startHandshake() throws IOException {
            ChangeQuickRedirect redirect = quickRedirect;
            if (redirect != null && PatchProxy.proxy(this, redirect, "59", void.class).isSupported) {
                return;
            }
            delegate.startHandshake();
        }

        /**
         * Returns the wrapped socket's text, so logs and debuggers show the real connection rather
         * than the wrapper.
         */
        @Override
        public  String toString() {
            ChangeQuickRedirect redirect = quickRedirect;
            if (redirect != null) {
                PatchProxyResult result = PatchProxy.proxy(this, redirect, "60", String.class);
                if (result.isSupported) {
                    return (String) result.result;
                }
            }
            return delegate.toString();
        }

    }

    /**
     * Wraps the given socket and sets the enabled protocols on the socket.
     * If the given socket is not a {@link  SSLSocket} then it is returned unchanged.
     *
     * @param socket the socket to wrap
     * @return the wrapped socket
     */
    private Socket wrapSocket(Socket socket) {
        // Uses key "8", which is distinct from the createSocket keys "1" through "5", so a patch
        // can replace wrapping without touching socket creation.
        ChangeQuickRedirect redirect = patchRedirect;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(socket, this, redirect, "8", Socket.class, Socket.class);
            if (result.isSupported) {
                return (Socket) result.result;
            }
        }
        // instanceof is false for null, so a null from the delegate factory is returned as null
        // without wrapping. A plain Socket passes through unwrapped and keeps its defaults.
        if (socket instanceof SSLSocket) {
            // The wrapper is built first so the protocol list is set through its overridden
            // setEnabledProtocols rather than directly on the raw socket.
            SSLSocket delegate = new ProtocolEnforcingSocket((SSLSocket) socket);
            // The list is skipped when it is null or has length 0. For example, an empty array
            // leaves the delegate's default protocols in place while the socket is still wrapped.
            if (enabledProtocols != null && enabledProtocols.length > 0) {
                // The call goes through the wrapper's own setEnabledProtocols, so a patch
                // installed for key "43" in the inner class intercepts it. The socket is fresh
                // from the delegate factory and the caller has not used it yet, so the list is in
                // place before any handshake. SSLSocket throws IllegalArgumentException if any
                // name is unsupported; the socket is then closed and that exception escapes
                // createSocket.
                try {
                    delegate.setEnabledProtocols(enabledProtocols);
                } catch (IllegalArgumentException e) {
                    try {
                        // The raw socket is closed directly; it is the same connection the wrapper
                        // holds. An IOException from close is dropped so that the original
                        // IllegalArgumentException is the one reported.
                        socket.close();
                    } catch (IOException ignored) {
                    }
                    // IllegalArgumentException is unchecked, so createSocket callers receive it
                    // alongside the declared IOException.
                    throw e;
                }
            }
            // Only reached when setting the protocols succeeded or was skipped, so the caller gets
            // the wrapper and never the raw SSLSocket.
            socket = delegate;
        }
        return socket;
    }

    // SSLSocketFactory overrides --------------------------------------------------------------

    @Override
    public  Socket createSocket(String string, int i) throws IOException {
        ChangeQuickRedirect redirect = patchRedirect;
        if (redirect != null) {
            // The host and port are boxed into the array, followed by their two types and
            // Socket.class as the return type; the key "1" identifies this overload.
            PatchProxyResult result = PatchProxy.proxy(new Object[]{string, i, String.class, int.class, Socket.class}, this, redirect, "1");
            if (result.isSupported) {
                return (Socket) result.result;
            }
        }
        // The delegate factory resolves the host and connects. Any IOException it throws
        // propagates before wrapSocket runs, so no half-wrapped socket is returned.
        return wrapSocket(delegate.createSocket(string, i));
    }

    @Override
    public  Socket createSocket(String string, int i, InetAddress address, int i2) throws IOException {
        ChangeQuickRedirect redirect = patchRedirect;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{string, i, address, i2, String.class, int.class, InetAddress.class, int.class, Socket.class}, this, redirect, "2");
            if (result.isSupported) {
                return (Socket) result.result;
            }
        }
        // Same path as the two-argument form, with the local address and port passed through for
        // the delegate to bind.
        return wrapSocket(delegate.createSocket(string, i, address, i2));
    }

    @Override
    public  Socket createSocket(InetAddress address, int i) throws IOException {
        ChangeQuickRedirect redirect = patchRedirect;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{address, i, InetAddress.class, int.class, Socket.class}, this, redirect, "3");
            if (result.isSupported) {
                return (Socket) result.result;
            }
        }
        // Takes an already resolved address, so no host-name lookup happens here. The connected
        // socket still goes through wrapSocket.
        return wrapSocket(delegate.createSocket(address, i));
    }

    @Override
    public  Socket createSocket(InetAddress address, int i, InetAddress address2, int i2) throws IOException {
        ChangeQuickRedirect redirect = patchRedirect;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{address, i, address2, i2, InetAddress.class, int.class, InetAddress.class, int.class, Socket.class}, this, redirect, "4");
            if (result.isSupported) {
                return (Socket) result.result;
            }
        }
        // Binds to the given local address and port through the delegate, then wraps the result
        // like every other overload.
        return wrapSocket(delegate.createSocket(address, i, address2, i2));
    }

    @Override
    public  Socket createSocket(Socket socket, String string, int i, boolean b) throws IOException {
        ChangeQuickRedirect redirect = patchRedirect;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{socket, string, i, b, Socket.class, String.class, int.class, boolean.class, Socket.class}, this, redirect, "5");
            if (result.isSupported) {
                return (Socket) result.result;
            }
        }
        // Layers TLS over an existing socket. Under the SSLSocketFactory contract, b decides
        // whether closing the layered socket also closes the one passed in. The layered result is
        // wrapped like a freshly connected one.
        return wrapSocket(delegate.createSocket(socket, string, i, b));
    }

    @Override
    public  String[] getDefaultCipherSuites() {
        ChangeQuickRedirect redirect = patchRedirect;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(this, redirect, "6", String[].class);
            if (result.isSupported) {
                return (String[]) result.result;
            }
        }
        // Cipher suites are not filtered by the protocol list; the delegate factory's defaults are
        // returned unchanged.
        return delegate.getDefaultCipherSuites();
    }

    @Override
    public  String[] getSupportedCipherSuites() {
        ChangeQuickRedirect redirect = patchRedirect;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(this, redirect, "7", String[].class);
            if (result.isSupported) {
                return (String[]) result.result;
            }
        }
        // Forwards to the delegate factory, so this matches what the wrapped sockets report from
        // their own getSupportedCipherSuites.
        return delegate.getSupportedCipherSuites();
    }

}
