package com.selrovik.stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stands in for the app's own servers (the API at PaiApp.apiUrlTemplate, the stat URL and the
 * other pages the app opens). A JDK HttpServer on 127.0.0.1 that the app reaches through the JVM
 * proxy (http.proxyHost=127.0.0.1, http.proxyPort=port()), so it sees each full URL: a registered
 * page (host + path) answers first, else the URL's method= parameter picks the API method. State is
 * in memory ({@link #store}). Each module registers its methods; add a module with one line in
 * MODULES. API answers are {"status":200,"result":{...}}, or status 201 with result.errormsg.
 */
public final class StubServer {

    /** One API prefix or page family. */
    public interface Module {
        void register(StubServer server);
    }

    /** Returns a JSONObject (the API result), a String (a text page) or a byte[] (a file). */
    public interface Handler {
        Object handle(Call call) throws Exception;
    }

    /** Answered as status 201 with its message as result.errormsg. */
    public static final class Failure extends Exception {
        public Failure(String message) {
            super(message);
        }
    }

    private static final Module[] MODULES = {
            new UpdateApi(),
            new IndexApi(),
            new NoticeApi(),
            new AccountApi(),
            new AppScreenApi(),
            new StatPage(),
            new UninstallPage(),
            new FeatureApi(),
            new HomeApi(),
            new MessageApi(),
            new AccountLoginApi(),
            new SettingsApi(),
            new ProfileApi(),
            new PublishApi(),
            new PhotoApi(),
            new ShopApi(),
            new CommentApi(),
            new CouponApi(),
            new EventApi(),
            new SocialUserApi(),
            new SocialPublishApi(),
            new SnsApi(),
            new DatingApi(),
    };

    public final Store store = new Store();
    private final Map<String, Handler> methods = new HashMap<String, Handler>();
    private final Map<String, Handler> pages = new HashMap<String, Handler>();
    private final List<Handler> files = new ArrayList<Handler>();
    private HttpServer http;

    public StubServer() {
        for (Module module : MODULES) {
            module.register(this);
        }
    }

    /** An API method, by its method= name (e.g. "Update.version"); appid/appkey are checked. */
    public void api(String method, Handler handler) {
        methods.put(method, handler);
    }

    /** A page, by host + path (e.g. "exp.stats.example/mobile/stat.php"). */
    public void page(String hostAndPath, Handler handler) {
        pages.put(hostAndPath, handler);
    }

    /** Asked for a URL that no page or API method answers; answers null for a URL it doesn't serve. */
    public void file(Handler handler) {
        files.add(handler);
    }

    /** Binds a free port on 127.0.0.1 and returns it. */
    public int start() throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/", this::serve);
        http.start();
        return port();
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    private void serve(HttpExchange exchange) throws IOException {
        Object answer;
        int code = 200;
        try {
            Call call = new Call(this, exchange);
            Handler page = pages.get(call.host + call.path);
            String method = call.query.get("method");
            if (page != null) {
                answer = page.handle(call);
            } else if (method != null && methods.containsKey(method)) {
                call.checkApp();
                answer = ok(methods.get(method).handle(call));
            } else if ((answer = file(call)) == null) {
                code = 404;
                answer = "no such page: " + call.host + call.path + (method != null ? " method=" + method : "");
            }
        } catch (Failure f) {
            answer = failed(f.getMessage());
        } catch (Exception e) {
            e.printStackTrace();
            code = 500;
            answer = String.valueOf(e);
        }
        byte[] body;
        if (answer instanceof byte[]) {
            exchange.getResponseHeaders().set("Content-Type", "application/octet-stream");
            body = (byte[]) answer;
        } else if (answer instanceof JSONObject) {
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            body = answer.toString().getBytes(StandardCharsets.UTF_8);
        } else {
            exchange.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
            body = String.valueOf(answer).getBytes(StandardCharsets.UTF_8);
        }
        exchange.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(body);
        }
    }

    private Object file(Call call) throws Exception {
        for (Handler handler : files) {
            Object answer = handler.handle(call);
            if (answer != null) {
                return answer;
            }
        }
        return null;
    }

    static JSONObject ok(Object result) throws JSONException {
        return new JSONObject().put("status", 200).put("result", result);
    }

    private static JSONObject failed(String message) {
        try {
            return new JSONObject().put("status", 201).put("result", new JSONObject().put("errormsg", message));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
