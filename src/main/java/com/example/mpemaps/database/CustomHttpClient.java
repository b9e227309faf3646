/*
 * Builds an Apache DefaultHttpClient whose https scheme on port 443 uses the library's default SSL
 * socket factory, with CustomHostnameVerifier as its hostname check.
 */
package com.example.mpemaps.database;

import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.impl.client.DefaultHttpClient;

public class CustomHttpClient extends DefaultHttpClient {

    public CustomHttpClient(){
        SSLSocketFactory sf;
        try {
            sf = SSLSocketFactory.getSocketFactory();
            sf.setHostnameVerifier(new CustomHostnameVerifier());
            Scheme httpsScheme = new Scheme("https", sf, 443);
            getConnectionManager().getSchemeRegistry().register(httpsScheme);
        } catch (Exception ex) {
            // A failure is only printed, and the client keeps the scheme registry it already had.
            ex.printStackTrace();
        }
    }

}
