package com.pelvelix.business.http;

import com.pelvelix.business.R;
import com.pelvelix.utils.ActivityHolder;
import com.squareup.okhttp.OkHttpClient;

import java.io.InputStream;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.TrustManagerFactory;

public class HttpClients {

    private static OkHttpClient sslClient;
    private static OkHttpClient plainClient;

    private HttpClients() {
    }

    public static OkHttpClient getSslClient() {
        if (sslClient == null) {
            synchronized (HttpClients.class) {
                if (sslClient == null) {
                    sslClient = new OkHttpClient();
                    sslClient.setHostnameVerifier(new TrustAllHostnameVerifier());
                    InputStream instream = openCertificate();
                    SSLContext sslContext = removeCertConfirmation(instream);
                    if (sslContext != null) {
                        sslClient.setSslSocketFactory(sslContext.getSocketFactory());
                    }
                    sslClient.setConnectTimeout(10, TimeUnit.SECONDS);
                    sslClient.setReadTimeout(15, TimeUnit.SECONDS);
                    sslClient.setWriteTimeout(30, TimeUnit.SECONDS);
                }
            }
        }
        return sslClient;
    }

    public static OkHttpClient getPlainClient() {
        if (plainClient == null) {
            synchronized (HttpClients.class) {
                if (plainClient == null) {
                    plainClient = new OkHttpClient();
                    plainClient.setConnectTimeout(10, TimeUnit.SECONDS);
                    plainClient.setReadTimeout(15, TimeUnit.SECONDS);
                    plainClient.setWriteTimeout(30, TimeUnit.SECONDS);
                }
            }
        }
        return plainClient;
    }

    private static class TrustAllHostnameVerifier implements HostnameVerifier {
        @Override
        public boolean verify(String hostname, SSLSession session) {
            return true;
        }

    }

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

            KeyStore keyStore = KeyStore.getInstance("PKCS12", "BC");
            keyStore.load(null, null);
            keyStore.setCertificateEntry("0", ca);

            KeyManagerFactory keyManagerFactory = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            keyManagerFactory.init(keyStore, null);

            String tmfAlgorithm = TrustManagerFactory.getDefaultAlgorithm();
            TrustManagerFactory tmf = TrustManagerFactory.getInstance(tmfAlgorithm);
            tmf.init(keyStore);

            sslContext = SSLContext.getInstance("TLS");
            sslContext.init(keyManagerFactory.getKeyManagers(), tmf.getTrustManagers(), new SecureRandom());
        } catch (Exception e) {
            e.printStackTrace();
            sslContext = null;
        }

        return sslContext;
    }
}
