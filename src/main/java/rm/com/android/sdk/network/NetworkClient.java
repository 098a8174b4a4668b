/*
 * Sends one request per call to the ad server and returns the body of a 200 response as a string,
 * or null on any failure. post and postClick go to baseUrl by POST and differ only in their tag,
 * while get goes to a URL the caller gives. All three pass through send, which picks sendHttps or
 * sendHttp by the URL's protocol. Both senders write the body, read the reply line by line, and
 * encrypt the body and decrypt the reply when Crypto.enabled is set. Each failing step sends an
 * ErrorReport whose tag is the step's name followed by the caller's tag, and init sets the shared
 * userAgent that every request sends.
 */
package rm.com.android.sdk.network;

import android.content.Context;
import android.webkit.WebView;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.URL;
import java.security.SecureRandom;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;

import rm.com.android.sdk.image.Crypto;
import rm.com.android.sdk.image.ErrorReport;
import rm.com.android.sdk.image.ImageAssets;

public final class NetworkClient {
    private static String baseUrl = "https://android.adserver.example/api/v5";
    private static String clickUrl = "https://trafficshield.adserver.example";
    /**
     * One verifier instance is shared by all HTTPS connections this class opens.
     */
    private static HostnameVerifier hostnameVerifier = new SdkHostnameVerifier();
    /**
     * Stays null until init runs.
     */
    private static String userAgent;

    /**
     * Returns the response body on 200 and null on every other outcome, and a 204 returns null
     * without a report. If setting up the TLS context fails, the error is only printed, and the
     * request goes on with whatever default socket factory is already installed.
     */
    private static String sendHttps(URL url, String body, String method, String tag) {
        Crypto crypto = new Crypto();
        TrustManager[] trustManagers = {new RelaxedTrustManager(tag)};
        BufferedReader reader = null;
        try {
            SSLContext sslContext = SSLContext.getInstance("TLS");
            sslContext.init(null, trustManagers, new SecureRandom());
            // setDefaultSSLSocketFactory is process-wide, so later HttpsURLConnections in the
            // process, not just this one, also use this context, whose server checks run through
            // RelaxedTrustManager with this call's tag.
            HttpsURLConnection.setDefaultSSLSocketFactory(sslContext.getSocketFactory());
        } catch (Exception e) {
            e.printStackTrace();
        }
        HttpsURLConnection connection;
        try {
            connection = (HttpsURLConnection) url.openConnection();
        } catch (IOException e) {
            e.printStackTrace();
            new ErrorReport(e).withTag("openConnectionHttps" + tag).withUrl(url.toString()).send();
            return null;
        }
        connection.setHostnameVerifier(hostnameVerifier);
        // Connect and read each time out after 15000 ms, that is 15 seconds.
        connection.setReadTimeout(15000);
        connection.setConnectTimeout(15000);
        try {
            connection.setRequestMethod(method);
        } catch (ProtocolException e) {
            e.printStackTrace();
            new ErrorReport(e).withTag("setRequestMethodHttps" + tag).withUrl(url.toString()).send();
        }
        connection.setDoInput(true);
        connection.setDoOutput(true);
        // Redirects are not followed, so a 3xx reply reaches the response-code check as a non-200
        // code and yields null.
        connection.setInstanceFollowRedirects(false);
        connection.setRequestProperty("User-Agent", userAgent);
        // With Crypto on, the form content type and the crypt header are sent and the body is
        // encrypted before it is written; the reply is decrypted further down under the same flag.
        if (Crypto.enabled) {
            connection.setRequestProperty("Content-type", "application/x-www-form-urlencoded");
            connection.setRequestProperty("x-revmobads-crypt", Crypto.header);
            body = Crypto.encrypt(body);
        } else {
            connection.setRequestProperty("Content-Type", "application/json");
        }
        OutputStream outputStream;
        try {
            outputStream = connection.getOutputStream();
        } catch (IOException e) {
            e.printStackTrace();
            new ErrorReport(e).withTag("getOutputStreamHttps" + tag).withUrl(url.toString()).send();
            return null;
        }
        BufferedWriter writer;
        try {
            writer = new BufferedWriter(new OutputStreamWriter(outputStream, "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            new ErrorReport(e).withTag("BufferedWriterHttps" + tag).withUrl(url.toString()).send();
            return null;
        }
        try {
            writer.write(body);
            writer.flush();
            writer.close();
            outputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
            new ErrorReport(e).withTag("writerMethodsHttps" + tag).withUrl(url.toString()).send();
            return null;
        }
        // Starts empty, so a 200 with no body returns the empty string, passed through decrypt
        // when Crypto is enabled.
        String response = "";
        int responseCode;
        try {
            responseCode = connection.getResponseCode();
        } catch (IOException e) {
            e.printStackTrace();
            new ErrorReport(e).withTag("getResponseCodeHttps" + tag).withUrl(url.toString()).send();
            // A failed read of the code becomes 0, which falls through to the not-OK report, for
            // example tag responseNotOkHttps:CLICK0 for a click post.
            responseCode = 0;
        }
        if (responseCode == 200) {
            try {
                reader = new BufferedReader(new InputStreamReader(connection.getInputStream()));
            } catch (IOException e) {
                e.printStackTrace();
                new ErrorReport(e).withTag("BufferedReaderHttps" + tag).withUrl(url.toString()).send();
                connection.disconnect();
                return null;
            }
            try {
                while (true) {
                    String line = reader.readLine();
                    if (line == null) {
                        break;
                    }
                    // Lines are joined with no separator, so line breaks in the body are dropped.
                    response = response + line;
                }
                reader.close();
            } catch (IOException e) {
                e.printStackTrace();
                new ErrorReport(e).withTag("readLineHttps" + tag).withUrl(url.toString()).send();
                connection.disconnect();
                return null;
            }
            if (Crypto.enabled) {
                response = crypto.decrypt(response);
            }
            if (connection != null) {
                connection.disconnect();
            }
            return response;
        }
        // Any code other than 200 or 204 is reported, and the tag ends with the caller's tag and
        // then the code, for example responseNotOkHttps:CLICK500 for a click post answered with
        // 500.
        if (responseCode != 204) {
            new ErrorReport(new Exception()).withTag("responseNotOkHttps:" + tag + responseCode).withUrl(url.toString()).send();
        }
        connection.disconnect();
        return null;
    }

    /**
     * Posts to baseUrl with an empty tag, so error tags carry only the step names.
     */
    public static String post(String body) {
        return send(baseUrl, body, "POST", "");
    }

    /**
     * Uses GET on the given URL, but body still goes through the output stream, because both
     * senders enable output and always write the body.
     */
    public static String get(String urlString, String body) {
        return send(urlString, body, "GET", "");
    }

    private static String send(String urlString, String body, String method, String tag) {
        try {
            URL url = new URL(urlString);
            if ("https".equals(url.getProtocol())) {
                return sendHttps(url, body, method, tag);
            }
            return sendHttp(url, body, method, tag);
        } catch (MalformedURLException e) {
            e.printStackTrace();
            new ErrorReport(e).withTag("postHttpOrHttps" + tag).withUrl(urlString).send();
            return null;
        }
    }

    /**
     * Takes the http.agent system property first, then replaces it with a WebView's user agent
     * string, but only when a context is given and ImageAssets.isMainThread() returns true.
     * Otherwise the property value stays, and no WebView is created.
     */
    public static void init(Context context) {
        userAgent = System.getProperty("http.agent");
        if (context != null && ImageAssets.isMainThread()) {
            userAgent = new WebView(context).getSettings().getUserAgentString();
        }
    }

    /**
     * Same as post but with tag CLICK, so its reports read, for example,
     * getOutputStreamHttpsCLICK.
     */
    public static String postClick(String body) {
        return send(baseUrl, body, "POST", "CLICK");
    }

    /**
     * Plain-HTTP counterpart of sendHttps, with no trust manager or hostname verifier. Here a
     * rejected request method or a failed response-code read returns null at once, and a 204 is
     * reported like any other non-200 code.
     */
    private static String sendHttp(URL url, String body, String method, String tag) {
        Crypto crypto = new Crypto();
        HttpURLConnection connection;
        try {
            connection = (HttpURLConnection) url.openConnection();
        } catch (IOException e) {
            e.printStackTrace();
            new ErrorReport(e).withTag("openConnection" + tag).withUrl(url.toString()).send();
            return null;
        }
        connection.setReadTimeout(15000);
        connection.setConnectTimeout(15000);
        try {
            connection.setRequestMethod(method);
        } catch (ProtocolException e) {
            e.printStackTrace();
            new ErrorReport(e).withTag("setRequestMethod" + tag).withUrl(url.toString()).send();
            return null;
        }
        connection.setDoInput(true);
        connection.setDoOutput(true);
        connection.setInstanceFollowRedirects(false);
        connection.setRequestProperty("User-Agent", userAgent);
        if (Crypto.enabled) {
            connection.setRequestProperty("Content-type", "application/x-www-form-urlencoded");
            connection.setRequestProperty("x-revmobads-crypt", Crypto.header);
            body = Crypto.encrypt(body);
        } else {
            connection.setRequestProperty("Content-type", "application/json");
        }
        OutputStream outputStream;
        try {
            outputStream = connection.getOutputStream();
        } catch (IOException e) {
            e.printStackTrace();
            new ErrorReport(e).withTag("getOutputStream" + tag).withUrl(url.toString()).send();
            return null;
        }
        BufferedWriter writer;
        try {
            writer = new BufferedWriter(new OutputStreamWriter(outputStream, "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            new ErrorReport(e).withTag("BufferedWriter" + tag).withUrl(url.toString()).send();
            return null;
        }
        String response;
        try {
            writer.write(body);
            writer.flush();
            writer.close();
            outputStream.close();
            response = "";
        } catch (IOException e) {
            e.printStackTrace();
            new ErrorReport(e).withTag("writerMethods" + tag).withUrl(url.toString()).send();
            return null;
        }
        int responseCode;
        try {
            responseCode = connection.getResponseCode();
        } catch (IOException e) {
            e.printStackTrace();
            new ErrorReport(e).withTag("getResponseCode" + tag).withUrl(url.toString()).send();
            return null;
        }
        if (responseCode == 200) {
            BufferedReader reader;
            try {
                reader = new BufferedReader(new InputStreamReader(connection.getInputStream()));
            } catch (IOException e) {
                e.printStackTrace();
                new ErrorReport(e).withTag("BufferedReader" + tag).withUrl(url.toString()).send();
                connection.disconnect();
                return null;
            }
            try {
                while (true) {
                    String line = reader.readLine();
                    if (line == null) {
                        break;
                    }
                    response = response + line;
                }
                reader.close();
            } catch (IOException e) {
                e.printStackTrace();
                new ErrorReport(e).withTag("readLine" + tag).withUrl(url.toString()).send();
                connection.disconnect();
                return null;
            }
            if (Crypto.enabled) {
                response = crypto.decrypt(response);
            }
            if (connection != null) {
                connection.disconnect();
            }
            return response;
        }
        new ErrorReport(new Exception()).withTag("responseNotOk:" + tag + responseCode).withUrl(url.toString()).send();
        connection.disconnect();
        return null;
    }
}
