/*
 * Creates an Apache HttpClient with a thread-safe connection manager and a scheme registry that
 * maps http to port 80. It maps https to port 443 through an SSLSocketFactory built on a
 * default-type KeyStore loaded with no input. The method is synchronized, so concurrent callers
 * build their clients one at a time.
 */
package com.flurry.android;

import java.security.KeyStore;

import org.apache.http.client.HttpClient;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.params.HttpParams;

final class HttpClientFactory {

    /** Falls back to a default client if the custom SSL setup fails. */
    final synchronized HttpClient createHttpClient(HttpParams params) {
            HttpClient client = null;
			try {
                KeyStore trustStore = KeyStore.getInstance(KeyStore.getDefaultType());
                trustStore.load(null, null);
                SSLSocketFactory sf = new SSLSocketFactory(trustStore);
		SchemeRegistry registry = new SchemeRegistry();
                registry.register(new Scheme("http", PlainSocketFactory.getSocketFactory(), 80));
                registry.register(new Scheme("https", sf, 443));

                // The same params configure both the connection manager and the client.
                ThreadSafeClientConnManager ccm = new ThreadSafeClientConnManager(params, registry);
                client = new DefaultHttpClient(ccm, params);
                } catch (Exception e) {
                // The fallback client uses the library's default connection manager and schemes
                // but the same params.
                client = new DefaultHttpClient(params);
            }
            return client;
        }
}
