package com.selrovik.stubserver;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.InputStream;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.crypto.Cipher;

/**
 * One request to the server stand-in: the full URL's host, path and query, and the form fields
 * and files of a POST (the app posts multipart/form-data; urlencoded forms are read too).
 */
public final class Call {
    public final StubServer server;
    public final String host;
    public final String path;
    public final Map<String, String> query = new HashMap<String, String>();
    public final Map<String, String> form = new HashMap<String, String>();
    /** Uploaded files by field name; a repeated name (several photos under "pic") gets a number appended. */
    public final Map<String, byte[]> files = new HashMap<String, byte[]>();

    Call(StubServer server, HttpExchange exchange) throws IOException {
        this.server = server;
        URI uri = exchange.getRequestURI();
        String hostHeader = exchange.getRequestHeaders().getFirst("Host");
        host = uri.getHost() != null ? uri.getHost() : hostHeader.replaceFirst(":\\d+$", "");
        path = uri.getRawPath();
        decodePairs(uri.getRawQuery(), query);
        byte[] body = readAll(exchange.getRequestBody());
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("multipart/form-data")) {
            readMultipart(body, type.substring(type.indexOf("boundary=") + "boundary=".length()));
        } else if (body.length > 0) {
            decodePairs(new String(body, StandardCharsets.UTF_8), form);
        }
    }

    /** A form field, else a query parameter; null when neither is there. */
    public String param(String name) {
        return form.containsKey(name) ? form.get(name) : query.get(name);
    }

    /** Like param, but a missing or empty value fails the call. */
    public String need(String name) throws StubServer.Failure {
        String value = param(name);
        if (value == null || value.isEmpty()) {
            throw new StubServer.Failure("缺少参数 " + name);
        }
        return value;
    }

    /**
     * One page of rows: from "offset" (0 when absent), at most "limit" of them (defaultLimit when
     * absent); an empty value counts as 0.
     */
    public <T> List<T> page(List<T> rows, int defaultLimit) {
        int from = Math.min(number("offset", 0), rows.size());
        int to = (int) Math.min((long) from + number("limit", defaultLimit), rows.size());
        return new ArrayList<T>(rows.subList(from, to));
    }

    /** One page of rows; all of them from "offset" when no "limit" is sent. */
    public <T> List<T> page(List<T> rows) {
        return page(rows, Integer.MAX_VALUE);
    }

    private int number(String name, int absent) {
        String value = param(name);
        return value == null ? absent : value.trim().isEmpty() ? 0 : Integer.parseInt(value.trim());
    }

    public Store store() {
        return server.store;
    }

    /** The app id and key in the URL must be the ones the app was given (pai.appId, pai.appKey). */
    void checkApp() throws StubServer.Failure {
        if (!String.valueOf(query.get("appid")).equals(System.getProperty("pai.appId"))
                || !String.valueOf(query.get("appkey")).equals(System.getProperty("pai.appKey"))) {
            throw new StubServer.Failure("应用未授权");
        }
    }

    /** Decrypts what the app's RsaUtil encrypted, with the private key in pai.rsaPrivateKey. */
    public String decrypt(String base64) throws Exception {
        byte[] der = Base64.getDecoder().decode(System.getProperty("pai.rsaPrivateKey"));
        PrivateKey key = KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(der));
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.DECRYPT_MODE, key);
        return new String(cipher.doFinal(Base64.getMimeDecoder().decode(base64)), StandardCharsets.UTF_8);
    }

    /** Reads "a=1&b=2" pairs, URL-decoded, into map. */
    static void decodePairs(String pairs, Map<String, String> map) {
        if (pairs == null || pairs.isEmpty()) {
            return;
        }
        for (String pair : pairs.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            map.put(URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    private void readMultipart(byte[] body, String boundary) {
        // ISO-8859-1 keeps one char per byte, so part bodies can be cut out byte for byte.
        String all = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : all.split("--" + java.util.regex.Pattern.quote(boundary))) {
            int headersEnd = part.indexOf("\r\n\r\n");
            if (headersEnd < 0) {
                continue;
            }
            String headers = part.substring(0, headersEnd);
            String content = part.substring(headersEnd + 4);
            if (content.endsWith("\r\n")) {
                content = content.substring(0, content.length() - 2);
            }
            String name = attribute(headers, "name");
            if (name == null) {
                continue;
            }
            byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
            if (attribute(headers, "filename") != null) {
                files.put(files.containsKey(name) ? name + files.size() : name, bytes);
            } else {
                form.put(name, new String(bytes, StandardCharsets.UTF_8));
            }
        }
    }

    /** name="x" or name=x (the app writes file fields without quotes). */
    private static String attribute(String headers, String attr) {
        java.util.regex.Matcher m = java.util.regex.Pattern
                .compile("[; ]" + attr + "=\\s*(\"([^\"]*)\"|([^;\\r\\n]*))").matcher(headers);
        if (!m.find()) {
            return null;
        }
        return m.group(2) != null ? m.group(2) : m.group(3).trim();
    }

    private static byte[] readAll(InputStream in) throws IOException {
        try (InputStream is = in) {
            return is.readAllBytes();
        }
    }
}
