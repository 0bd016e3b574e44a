/*
 * Static helpers that build TLS objects from the platform defaults: a socket factory, a hostname
 * verifier and the first X509 trust manager. a() and c() swallow failures and return null, so
 * callers must check the result.
 */
package com.king.app.updater.d;

import java.security.KeyStore;
import java.security.SecureRandom;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * SSL 工具
 */
public class c_2 {

    /**
     * 创建使用系统默认证书校验的 SSL Socket 工厂
     */
    public static SSLSocketFactory a() {
        SSLSocketFactory socketFactory = null;
        try {
            SSLContext sslContext = SSLContext.getInstance("TLS");
            // Null key and trust managers make the context use the platform's default keys and
            // trusted certificates.
            sslContext.init(null, null, new SecureRandom());
            socketFactory = sslContext.getSocketFactory();
        } catch (Exception unused) {

        }
        return socketFactory;
    }

    /**
     * 创建使用系统默认规则的 HostnameVerifier 校验器
     */
    public static a_2 b() {
        // Inside c_2 the name a_2 resolves to the nested verifier class below, not to the enum of
        // the same name in this package.
        return new a_2();
    }

    /**
     * 创建系统默认的X509证书校验管理器
     *
     * @return X509TrustManager
     */
    public static X509TrustManager c() {
        X509TrustManager trustManager = null;
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore initialises the factory from the system's default trust store.
            factory.init((KeyStore) null);
            for (TrustManager manager : factory.getTrustManagers()) {
                if (manager instanceof X509TrustManager) {
                    trustManager = (X509TrustManager) manager;
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return trustManager;
    }

    /** 按系统默认规则校验主机名 */
    public static class a_2 implements HostnameVerifier {
        /**
         * Captured once when the class loads, so a default verifier set later is not seen here.
         */
        private static final HostnameVerifier DEFAULT_VERIFIER = HttpsURLConnection.getDefaultHostnameVerifier();

        @Override
        public boolean verify(String hostname, SSLSession session) {
            return DEFAULT_VERIFIER.verify(hostname, session);
        }
    }

}
