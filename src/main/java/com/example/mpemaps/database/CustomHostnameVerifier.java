/*
 * Answers hostname checks on Apache HTTP client TLS connections by handing the host and session to
 * the platform's default HttpsURLConnection verifier.
 */
package com.example.mpemaps.database;

import java.io.IOException;
import java.security.cert.X509Certificate;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLException;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocket;

import org.apache.http.conn.ssl.X509HostnameVerifier;

public class CustomHostnameVerifier implements X509HostnameVerifier {

    @Override
    public boolean verify(String host, SSLSession sess) {
        return HttpsURLConnection.getDefaultHostnameVerifier().verify(host, sess);
    }

    @Override
    public void verify(String host, SSLSocket ssl)
            throws IOException {
        // Sets a 20-second read timeout (20 * 1000 ms) before getSession, which starts the
        // handshake if it has not run yet. Reads during the handshake, and later on this socket,
        // then give up after 20 seconds.
        ssl.setSoTimeout(20 * 1000);
        // Reject the connection unless the default verifier accepts the peer for this host
        if (!verify(host, ssl.getSession())) {
            throw new SSLException("Hostname " + host + " not verified");
        }
    }

    @Override
    public void verify(String host, X509Certificate cert)
            throws SSLException {
    }

    @Override
    public void verify(String host, String[] cns,
                       String[] subjectAlts) throws SSLException {
    }
}
