/*
 * Sends form-encoded POST requests and parses each reply body as a JSONObject, by two routes.
 * makeHttpRequest goes through CustomHttpClient. setQuery uses HttpsURLConnection, with getHttps
 * building each connection and getPost encoding the body. setQuery also loads a bundled
 * certificate into a TrustManagerFactory, which getHttps applies on one SDK level only, and makes
 * up to four attempts. Both routes append progress and failures as HTML fragments to the static
 * errSms string. Both keep the last parsed object in jObj, which a later failed call on the same
 * instance can return. Both block on network I/O, which Android does not allow on the main thread.
 */
package com.example.mpemaps.database;

import android.content.Context;
import android.os.Build;

import com.example.mpemaps.R;
import com.google.android.gms.security.ProviderInstaller;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.util.ArrayList;
import java.util.List;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JSONParser {

    /**
     * Static, so every instance and thread appends to the same string; nothing in this class
     * clears it, and each entry ends in <br> so it can be shown as HTML.
     */
    public static String errSms = "";
    /**
     * 10000 ms is 10 seconds, used as both the connect and the read timeout, but only by
     * makeHttpRequest; setQuery sets no timeouts of its own.
     */
    final int TIME_OUT = 10000;
    private InputStream is = null;
    /**
     * Kept between calls, so when a request fails it can hand back the object parsed by an earlier
     * call on this instance.
     */
    private JSONObject jObj = null;
    private JSONArray jArr = null;
    private String json = "";

    /**
     * Returns null when the request itself or reading its reply fails. If parsing fails, it returns
     * jObj as this instance last held it, which may be an earlier result or null.
     */
    public JSONObject makeHttpRequest(Context context, String url, ArrayList pairs) {
        HttpParams httpParameters;
        HttpClient httpClient;

        try {
            // A new client is made for each call, so the timeouts set on its parameters apply to
            // this request alone.
            httpClient = new CustomHttpClient();
            httpParameters = httpClient.getParams();
            HttpConnectionParams.setConnectionTimeout(httpParameters, TIME_OUT);
            HttpConnectionParams.setSoTimeout(httpParameters, TIME_OUT);
            HttpPost httpPost = new HttpPost(url);
            httpPost.setEntity(new UrlEncodedFormEntity(pairs));
            // Blocks on the network; any I/O or protocol error, including a timeout, lands in the
            // catch below and yields null.
            HttpResponse response = httpClient.execute(httpPost);
            HttpEntity entity = response.getEntity();
            is = entity.getContent();
        } catch (Exception e) {
            e.printStackTrace();
            errSms += "<b>_(82)_</b> " + e.toString() + "<br>";
            return null;
        }

        // The reader, and with it the entity stream, is closed whether reading succeeds or fails.
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(is, StandardCharsets.UTF_8), 8)) {
            // The body is decoded as UTF-8 with an 8-character buffer. readLine strips line
            // breaks, so "\n" is appended back after each line.
            StringBuilder sb = new StringBuilder();
            String line;
            while ((line = reader.readLine()) != null) {
                sb.append(line + "\n");
            }
            is.close();
            json = sb.toString();
        } catch (Exception e) {
            errSms += "<b>_(95)_</b> " + e.toString() + "<br>";
            return null;
        }

        try {
            // A parse failure leaves jObj unchanged, and the method falls through to return it.
            jObj = new JSONObject(json);
        } catch (JSONException e) {
            errSms += "<b>_(102)_</b> " + e.toString() + "<br>";
        }

        return jObj;
    }

    /**
     * Joins lines with nothing between them, so a body of "a\nb" becomes "ab". It decodes with the
     * platform's default charset and closes only the stream, not the reader.
     */
    private String convertStreamToString(InputStream is)
            throws Exception {
        BufferedReader reader = new BufferedReader(new InputStreamReader(is));
        StringBuilder sb = new StringBuilder();
        String line;
        while ((line = reader.readLine()) != null) {
            sb.append(line);
        }
        is.close();
        return sb.toString();
    }

    /**
     * Makes up to 2 x 2 = 4 POSTs and returns on the first HTTP 200 reply that parses. parametros
     * must hold at least one pair, because get(0) is read for logging before any try, and an empty
     * list throws IndexOutOfBoundsException.
     */
    public JSONObject setQuery(Context context, String urlString, ArrayList<BasicNameValuePair> parametros) {
        HttpsURLConnection urlConnection = null;
        InputStream in = null;
        boolean succeeded = false;
        // BasicNameValuePair prints as name=value, so the log entry shows the first pair, for
        // example function=GET_MAPS.
        errSms += "<b>Start " + parametros.get(0) + "</b><br>";

        URL url = null;
        // A malformed address only prints a trace and url stays null, so each attempt then fails
        // with a NullPointerException inside getHttps, which is logged.
        try {
            url = new URL(urlString);
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }

        // Outer attempts: the certificate and trust setup below is redone each time, and a failure
        // there skips straight to the outer catch and on to the next outer attempt.
        for (int i = 0; i < 2; i++) {
            try {
                try {
                    // Asks Google Play services to update the security provider; a failure is only
                    // logged, and the request still goes ahead with the current provider.
                    ProviderInstaller.installIfNeeded(context);
                } catch (Exception e) {
                    e.printStackTrace();
                    errSms += "<b>ProviderInstaller</b>" + e.toString() + "<br>";
                }

                CertificateFactory cf = CertificateFactory.getInstance("X.509");

                InputStream certInput = new BufferedInputStream(context.getResources().openRawResource(R.raw.remotemaps_com));
                Certificate ca;
                // The stream is closed on both the success and failure paths, before the exception
                // is rethrown.
                try {
                    ca = cf.generateCertificate(certInput);
                } catch (Throwable t) {
                    certInput.close();
                    throw t;
                }
                certInput.close();
// Create a KeyStore containing our trusted CAs
                String keyStoreType = KeyStore.getDefaultType();
                KeyStore keyStore = KeyStore.getInstance(keyStoreType);
                // Loading with null creates an empty keystore; it must be loaded before
                // setCertificateEntry, which otherwise throws KeyStoreException.
                keyStore.load(null, null);
                keyStore.setCertificateEntry("ca", ca);

// Create a TrustManager that trusts the CAs in our KeyStore
                String tmfAlgorithm = TrustManagerFactory.getDefaultAlgorithm();
                TrustManagerFactory tmf = TrustManagerFactory.getInstance(tmfAlgorithm);
                // The resulting trust managers accept chains that end at the bundled certificate.
                tmf.init(keyStore);


                // Inner attempts reuse the same TrustManagerFactory, and each one opens a fresh
                // connection.
                for (int retry = 0; retry < 2; retry++) {
                    try {
                        urlConnection = getHttps(tmf, url);
                        urlConnection.setRequestProperty("connection", "close");

                        // Getting the output stream connects implicitly, so every request property
                        // has to be set before this point.
                        OutputStream os = urlConnection.getOutputStream();
                        BufferedWriter writer = new BufferedWriter(
                                new OutputStreamWriter(os, StandardCharsets.UTF_8));

                        writer.write(getPost(parametros));
                        writer.flush();
                        writer.close();
                        os.close();

                        in = urlConnection.getInputStream();

                        // getURL gives the final address after any redirect that was followed, so
                        // a different host means the request was redirected; in either case this
                        // is only logged.
                        if (!url.getHost().equals(urlConnection.getURL().getHost())) {
                            errSms += "<b>Redirected</b><br>";
                        } else {
                            errSms += "<b>Else</b><br>";
                        }

                        // A non-200 response is not read and succeeded stays false, so the next
                        // attempt runs.
                        if (urlConnection.getResponseCode() == HttpsURLConnection.HTTP_OK) {
                            StringBuilder result = new StringBuilder();
                            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(in));
                            String line;
                            while ((line = bufferedReader.readLine()) != null) result.append(line).append("\n");

                            json = result.toString();

                            // A body that is not a JSON object throws JSONException. The catch
                            // logs it, and the next attempt runs with jObj unchanged.
                            jObj = new JSONObject(json);
                            errSms += "<b>Bien " + retry + " " + parametros.get(0) + "</b><br>";
                            succeeded = true;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        errSms += "<b>Splash Fail " + retry + " " + parametros.get(0) + "</b> " + e.toString() + "<br>";
                    } finally {
                        // Runs after every attempt, whether it succeeded or failed, closing the
                        // reply stream and dropping the connection.
                        if (in != null) {
                            in.close();
                        }
                        if (urlConnection != null) {
                            urlConnection.disconnect();
                        }
                    }

                    // Success returns at once and skips any remaining inner and outer attempts.
                    if (succeeded) {
                        return jObj;
                    }

                }
            } catch (Exception e) {
                e.printStackTrace();
                errSms += "<b>Query Fail " + parametros.get(0) + "</b> " + e.toString() + "<br>";
            }
        }
        // After four failed attempts, returns jObj as this instance last held it: the result of an
        // earlier successful call, or null.
        return jObj;
    }

    private HttpsURLConnection getHttps(TrustManagerFactory tmf, URL url) throws Exception {
        // The cast assumes an https URL; an http URL throws ClassCastException here, and the
        // caller's catch handles it.
        HttpsURLConnection urlConnection = (HttpsURLConnection) url.openConnection();
        urlConnection.setRequestProperty("connection", "close");
        // identity asks the server not to compress the body, so it can be read directly as text.
        urlConnection.setRequestProperty("Accept-Encoding", "identity");
        // Only SDK 19 gets an explicit TLSv1.2 context built on the bundled certificate
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT) {
            SSLContext sslContext = SSLContext.getInstance("TLSv1.2");
            // Null key managers mean no client certificate is offered, and a null SecureRandom
            // selects the default source.
            sslContext.init(null, tmf.getTrustManagers(), null);
            SSLSocketFactory sslSocketFactory = sslContext.getSocketFactory();
            urlConnection.setSSLSocketFactory(sslSocketFactory);
        }
        urlConnection.setRequestMethod("POST");
        urlConnection.setDoInput(true);
        // doOutput must be true before getOutputStream is called, or that call throws
        // ProtocolException.
        urlConnection.setDoOutput(true);

        return urlConnection;
    }

    /**
     * Builds a form-encoded body: names and values are URL-encoded as UTF-8 and pairs are joined
     * with &, so [(function, GET_MAPS), (mid, a b)] gives function=GET_MAPS&mid=a+b. An empty list
     * gives an empty string, and a null name or value throws NullPointerException.
     */
    private String getPost(List<BasicNameValuePair> params) throws UnsupportedEncodingException {
        StringBuilder result = new StringBuilder();
        boolean first = true;
        for (NameValuePair pair : params) {
            if (first)
                first = false;
            else
                result.append("&");

            result.append(URLEncoder.encode(pair.getName(), "UTF-8"));
            result.append("=");
            result.append(URLEncoder.encode(pair.getValue(), "UTF-8"));
        }

        return result.toString();
    }

}
