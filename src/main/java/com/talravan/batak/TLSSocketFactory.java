/*
 * Builds one SSLSocketFactory from a TLS SSLContext in the constructor and forwards every factory
 * call to it. Each createSocket overload asks that inner factory for a socket and passes the
 * result through TlsAc before returning it, so the protocol limit is set in one place for all of
 * them. The cipher-suite queries go straight through unchanged.
 */
package com.talravan.batak;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

/**
 * Hands every socket on to the platform's TLS socket factory, with TLS 1.2 and 1.3 enabled where
 * the platform has them. It trusts what the platform trusts.
 */
public class TLSSocketFactory extends SSLSocketFactory {

    private final SSLSocketFactory icFabrika;

    public TLSSocketFactory() throws KeyManagementException, NoSuchAlgorithmException {
        SSLContext context = SSLContext.getInstance("TLS");
        // Passing null for the key managers, trust managers and random source makes JSSE use its
        // installed defaults.
        context.init(null, null, null);
        icFabrika = context.getSocketFactory();
    }

    @Override
    public String[] getDefaultCipherSuites() {
        return icFabrika.getDefaultCipherSuites();
    }

    @Override
    public String[] getSupportedCipherSuites() {
        return icFabrika.getSupportedCipherSuites();
    }

    @Override
    public Socket createSocket() throws IOException {
        return TlsAc(icFabrika.createSocket());
    }

    @Override
    public Socket createSocket(Socket s, String host, int port, boolean autoClose) throws IOException {
        return TlsAc(icFabrika.createSocket(s, host, port, autoClose));
    }

    @Override
    public Socket createSocket(String host, int port) throws IOException {
        return TlsAc(icFabrika.createSocket(host, port));
    }

    @Override
    public Socket createSocket(String host, int port, InetAddress localHost, int localPort) throws IOException {
        return TlsAc(icFabrika.createSocket(host, port, localHost, localPort));
    }

    @Override
    public Socket createSocket(InetAddress host, int port) throws IOException {
        return TlsAc(icFabrika.createSocket(host, port));
    }

    @Override
    public Socket createSocket(InetAddress address, int port, InetAddress localAddress, int localPort) throws IOException {
        return TlsAc(icFabrika.createSocket(address, port, localAddress, localPort));
    }

    /**
     * Keeps only TLSv1.2 and TLSv1.3 from the socket's supported list, in the order the platform
     * reports them; for example, supported {TLSv1, TLSv1.1, TLSv1.2} leaves just TLSv1.2 enabled.
     * When neither is supported the list is empty and the enabled protocols stay as the inner
     * factory set them. A socket that is not an SSLSocket is returned as it is.
     */
    private Socket TlsAc(Socket socket) {
        if (socket instanceof SSLSocket) {
            SSLSocket ssl = (SSLSocket) socket;
            java.util.List<String> acik = new java.util.ArrayList<>();
            for (String p : ssl.getSupportedProtocols()) {
                if (p.equals("TLSv1.2") || p.equals("TLSv1.3")) {
                    acik.add(p);
                }
            }
            if (!acik.isEmpty()) {
                ssl.setEnabledProtocols(acik.toArray(new String[0]));
            }
        }
        return socket;
    }
}
