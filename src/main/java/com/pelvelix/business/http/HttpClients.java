/*
 * Builds and caches two OkHttp clients shared by the request helpers. One client trusts a
 * certificate bundled as a raw resource, and the other keeps OkHttp's defaults. Each getter uses
 * double-checked locking on the class, so concurrent first callers get one instance. Both clients
 * use a 10-second connect, 15-second read and 30-second write timeout.
 */
package com.pelvelix.business.http;

import com.pelvelix.business.R;
import com.pelvelix.utils.ActivityHolder;
import com.squareup.okhttp.OkHttpClient;

import java.io.IOException;
import java.io.InputStream;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

public class HttpClients {

    /**
     * volatile makes a client published inside the lock visible to threads that read it on the
     * unlocked fast path.
     */
    private static volatile OkHttpClient sslClient;
    private static volatile OkHttpClient plainClient;

    private HttpClients() {
    }

    public static OkHttpClient getSslClient() {
        if (sslClient == null) {
            synchronized (HttpClients.class) {
                if (sslClient == null) {
                    OkHttpClient client = new OkHttpClient();
                    client.setHostnameVerifier(HttpsURLConnection.getDefaultHostnameVerifier());
                    // The certificate stream comes from the held activity's resources. It is
                    // closed right after the context is built, whether or not building succeeded.
                    InputStream instream = openCertificate();
                    SSLContext sslContext = removeCertConfirmation(instream);
                    closeQuietly(instream);
                    if (sslContext != null) {
                        client.setSslSocketFactory(sslContext.getSocketFactory());
                    }
                    client.setConnectTimeout(10, TimeUnit.SECONDS);
                    client.setReadTimeout(15, TimeUnit.SECONDS);
                    client.setWriteTimeout(30, TimeUnit.SECONDS);
                    // Without a context, the client is returned uncached with OkHttp's default
                    // socket factory. Each later call therefore retries the certificate until one
                    // attempt succeeds.
                    if (sslContext == null) {
                        return client;
                    }
                    sslClient = client;
                }
            }
        }
        return sslClient;
    }

    public static OkHttpClient getPlainClient() {
        if (plainClient == null) {
            synchronized (HttpClients.class) {
                if (plainClient == null) {
                    OkHttpClient client = new OkHttpClient();
                    client.setConnectTimeout(10, TimeUnit.SECONDS);
                    client.setReadTimeout(15, TimeUnit.SECONDS);
                    client.setWriteTimeout(30, TimeUnit.SECONDS);
                    plainClient = client;
                }
            }
        }
        return plainClient;
    }

    private static void closeQuietly(InputStream stream) {
        if (stream != null) {
            try {
                stream.close();
            } catch (IOException ignored) {
            }
        }
    }

    /**
     * Returns null when no activity is held, since the raw resource is reached through the
     * activity's Resources.
     */
    private static InputStream openCertificate() {
        if (ActivityHolder.activity != null) {
            // read certificate file
            android.content.res.Resources resources = ActivityHolder.activity.getResources();

            return resources.openRawResource(R.raw.client);
        } else {
            return null;
        }
    }

    /**
     * Builds a TLS context that trusts the given certificate; null on failure.
     */
    private static SSLContext removeCertConfirmation(InputStream certificate) {
        SSLContext sslContext = null;
        try {
            CertificateFactory certificateFactory = CertificateFactory.getInstance("X.509");
            Certificate ca = certificateFactory.generateCertificate(certificate);

            // The certificate goes into an empty in-memory PKCS12 store from the "BC" provider
            // under alias "0". load(null, null) initialises the store without reading any data.
            KeyStore keyStore = KeyStore.getInstance("PKCS12", "BC");
            keyStore.load(null, null);
            keyStore.setCertificateEntry("0", ca);

            // The same store feeds the key manager factory, which finds no private key in it, and
            // the trust manager factory, whose managers accept server chains anchored at this
            // certificate.
            KeyManagerFactory keyManagerFactory = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            keyManagerFactory.init(keyStore, null);

            String tmfAlgorithm = TrustManagerFactory.getDefaultAlgorithm();
            TrustManagerFactory tmf = TrustManagerFactory.getInstance(tmfAlgorithm);
            tmf.init(keyStore);

            sslContext = SSLContext.getInstance("TLS");
            sslContext.init(keyManagerFactory.getKeyManagers(), tmf.getTrustManagers(), new SecureRandom());
        } catch (Exception e) {
            // Any failure while parsing, looking up providers or initialising is printed and
            // reported as null, which getSslClient treats as a reason not to cache.
            e.printStackTrace();
            sslContext = null;
        }

        return sslContext;
    }
}
