package com.selrovik.stubserver;

import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;
import java.util.Base64;
import java.util.UUID;

import org.junit.rules.ExternalResource;

/**
 * Starts the server stand-in on a free port of 127.0.0.1 for one test, points the JVM proxy at it
 * and gives the app its settings: pai.appId, pai.appKey, an RSA key pair made at run time
 * (pai.rsaPublicKey for the app, pai.rsaPrivateKey for the server) and the location. PaiApp reads
 * them in onCreate, so the test class needs {@code @LazyApplication(LazyLoad.ON)}: the application is
 * then made after this rule has run.
 */
public final class StubServerRule extends ExternalResource {
    private static final KeyPair KEYS = rsaKeys();
    private static final String APP_KEY = UUID.randomUUID().toString().replace("-", "");

    public final StubServer server = new StubServer();

    @Override
    protected void before() throws Throwable {
        System.setProperty("pai.appId", "3");
        System.setProperty("pai.appKey", APP_KEY);
        System.setProperty("pai.rsaPublicKey", Base64.getEncoder().encodeToString(KEYS.getPublic().getEncoded()));
        System.setProperty("pai.rsaPrivateKey", Base64.getEncoder().encodeToString(KEYS.getPrivate().getEncoded()));
        setIfAbsent("pai.location.latitude", "31.2304");
        setIfAbsent("pai.location.longitude", "121.4737");
        setIfAbsent("pai.location.city", "上海市");
        setIfAbsent("pai.location.address", "上海市黄浦区人民广场");
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", Integer.toString(server.start()));
    }

    @Override
    protected void after() {
        // The proxy setting stays: a request the app still makes after the test goes to the
        // closed port on 127.0.0.1, never to another address.
        server.stop();
    }

    private static void setIfAbsent(String name, String value) {
        if (System.getProperty(name) == null) {
            System.setProperty(name, value);
        }
    }

    private static KeyPair rsaKeys() {
        try {
            KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
            generator.initialize(2048);
            return generator.generateKeyPair();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
