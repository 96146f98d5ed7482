package com.selrovik.pai;

import java.net.ProxySelector;

import org.apache.http.conn.routing.HttpRoutePlanner;
import org.apache.http.impl.client.AbstractHttpClient;
import org.apache.http.impl.conn.ProxySelectorRoutePlanner;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

/**
 * The host's part for org.apache.http. On a device, DefaultHttpClient routes a request through the
 * proxy that the system's proxy selector gives; the httpclient 4.5 that stands in for Android's
 * library here takes its route from its own parameters only. This shadow, in force for the start
 * and every test through robolectric.properties (which instruments org.apache.http.impl.client),
 * plans the route with the JVM's ProxySelector, as the app's HttpURLConnection requests are routed.
 */
@Implements(AbstractHttpClient.class)
public class SystemProxyHttpClient {
    @RealObject
    private AbstractHttpClient client;

    @Implementation
    protected HttpRoutePlanner createHttpRoutePlanner() {
        return new ProxySelectorRoutePlanner(client.getConnectionManager().getSchemeRegistry(),
                ProxySelector.getDefault());
    }
}
