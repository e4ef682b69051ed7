package com.rennevio.stub.server;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSocketFactory;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.tls.HandshakeCertificates;
import okhttp3.tls.HeldCertificate;

/**
 * Stand-in for the app's backend, which can't be had here: a small HTTP server on 127.0.0.1
 * (okhttp3 mockwebserver with a Dispatcher) that keeps its state in memory. It holds users with
 * their credentials and tokens, the codes it sends, the files uploaded to it and a store of items
 * by resource name; it answers only from what the app posted or a test seeded through the calls
 * below. Each area adds its routes in one file of this package named {@code <Area>Endpoints}
 * implementing {@link Endpoints}; every such file is registered when the server starts. Beside it,
 * the file host answers the same routes over https (a certificate for 127.0.0.1 made at start), as
 * the app's stored object addresses are https ones.
 */
public class StubServer {

    /** Answers one request; may throw {@link StubCall#refuse} to answer with an error. */
    public interface Handler {
        MockResponse handle(StubCall call) throws Exception;
    }

    /** One file an area: registers its routes with {@link #get}, {@link #post}, ... */
    public interface Endpoints {
        void register(StubServer server);
    }

    private static final class Route {
        final String method;
        final String[] segments;
        final Handler handler;

        Route(String method, String pattern, Handler handler) {
            this.method = method;
            this.segments = trim(pattern).split("/");
            this.handler = handler;
        }
    }

    private final MockWebServer web = new MockWebServer();
    private final MockWebServer fileHost = new MockWebServer();
    private final HeldCertificate certificate = new HeldCertificate.Builder().addSubjectAlternativeName("127.0.0.1").build();
    private SSLSocketFactory platformSocketFactory;
    private final List<Route> routes = new ArrayList<>();
    private Handler otherwise;
    private final Map<String, List<Map<String, Object>>> store = new HashMap<>();
    private final Map<String, String> tokens = new HashMap<>();
    private final Map<String, String> codes = new HashMap<>();
    private final Map<String, byte[]> files = new LinkedHashMap<>();
    private final List<StubCall> received = new ArrayList<>();
    private final SecureRandom random = new SecureRandom();
    private long nextId = 1;
    private boolean pointedApp;

    /** Starts a server with every endpoint file and points the app's host settings at it. */
    public static StubServer startForApp() {
        StubServer server = new StubServer().start();
        Wire.pointApp(server.url());
        server.pointedApp = true;
        server.trustFileHost();
        return server;
    }

    /**
     * Lets the app's https fetches (Glide, the players: HttpsURLConnection) trust the file host's
     * certificate beside the platform's; the platform checks the host name against its 127.0.0.1 entry.
     */
    private void trustFileHost() {
        platformSocketFactory = HttpsURLConnection.getDefaultSSLSocketFactory();
        HttpsURLConnection.setDefaultSSLSocketFactory(new HandshakeCertificates.Builder()
                .addTrustedCertificate(certificate.certificate()).addPlatformTrustedCertificates().build()
                .sslSocketFactory());
    }

    public StubServer start() {
        registerEndpointFiles();
        Dispatcher dispatcher = new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return StubServer.this.dispatch(request);
            }
        };
        web.setDispatcher(dispatcher);
        fileHost.setDispatcher(dispatcher);
        fileHost.useHttps(new HandshakeCertificates.Builder().heldCertificate(certificate).build().sslSocketFactory(), false);
        try {
            web.start(InetAddress.getByName("127.0.0.1"), 0);
            fileHost.start(InetAddress.getByName("127.0.0.1"), 0);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return this;
    }

    public void stop() {
        if (pointedApp) {
            Wire.restoreApp();
            HttpsURLConnection.setDefaultSSLSocketFactory(platformSocketFactory);
        }
        try {
            web.shutdown();
            fileHost.shutdown();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** The base URL, with a trailing slash, e.g. http://127.0.0.1:40123/ */
    public String url() {
        return "http://127.0.0.1:" + web.getPort() + "/";
    }

    /**
     * The storage (OSS) endpoint the sign-in and the app setup name: the https file host's host and
     * port with no scheme, as the app builds each stored object's address ("https://" + endpoint + "/"
     * + key, which the file host serves by its key); the uploads themselves reach this server through
     * the app's OSS host setting that {@link #startForApp} points at {@link #url}.
     */
    public String storageEndpoint() {
        return "127.0.0.1:" + fileHost.getPort();
    }

    // ---- routing ----

    public void get(String pattern, Handler handler) {
        route("GET", pattern, handler);
    }

    public void post(String pattern, Handler handler) {
        route("POST", pattern, handler);
    }

    public void put(String pattern, Handler handler) {
        route("PUT", pattern, handler);
    }

    public void delete(String pattern, Handler handler) {
        route("DELETE", pattern, handler);
    }

    /** Patterns are paths as the app's services name them; a {name} segment matches any one. */
    public synchronized void route(String method, String pattern, Handler handler) {
        for (Route route : routes) {
            if (route.method.equals(method) && String.join("/", route.segments).equals(trim(pattern))) {
                throw new IllegalStateException("route registered twice: " + method + " " + pattern);
            }
        }
        routes.add(new Route(method, pattern, handler));
    }

    /** Answers the requests no route matches (the file host of the core endpoints). */
    public synchronized void otherwise(Handler handler) {
        otherwise = handler;
    }

    private synchronized MockResponse dispatch(RecordedRequest request) {
        StubCall call;
        try {
            call = new StubCall(this, request);
        } catch (IOException | RuntimeException e) {
            // a body that doesn't read as its Content-Type says
            return new MockResponse().setStatus("HTTP/1.1 400 Bad Request");
        }
        received.add(call);
        Route best = null;
        Map<String, String> bestVars = null;
        for (Route route : routes) {
            Map<String, String> vars = match(route, call);
            // a literal segment beats a {name} one: "classes/detail" wins over "classes/{id}"
            if (vars != null && (bestVars == null || vars.size() < bestVars.size())) {
                best = route;
                bestVars = vars;
            }
        }
        try {
            if (best != null) {
                call.vars.putAll(bestVars);
                return best.handler.handle(call);
            }
            if (otherwise != null) {
                return otherwise.handle(call);
            }
            return call.httpError(404, "Not Found");
        } catch (StubCall.Refusal refusal) {
            return refusal.response;
        } catch (Exception e) {
            e.printStackTrace();
            return call.httpError(500, "Server Error");
        }
    }

    private static Map<String, String> match(Route route, StubCall call) {
        String[] path = call.path.split("/");
        if (!route.method.equals(call.method) || path.length != route.segments.length) {
            return null;
        }
        Map<String, String> vars = new HashMap<>();
        for (int i = 0; i < path.length; i++) {
            String segment = route.segments[i];
            if (segment.startsWith("{") && segment.endsWith("}")) {
                vars.put(segment.substring(1, segment.length() - 1), path[i]);
            } else if (!segment.equals(path[i])) {
                return null;
            }
        }
        return vars;
    }

    static String trim(String path) {
        return path.startsWith("/") ? path.substring(1) : path;
    }

    /** Registers every class of this package whose name ends in "Endpoints". */
    private void registerEndpointFiles() {
        String pkg = StubServer.class.getPackage().getName();
        try {
            File dir = new File(StubServer.class.getResource("StubServer.class").toURI()).getParentFile();
            String[] names = dir.list();
            Arrays.sort(names);
            for (String name : names) {
                if (name.endsWith("Endpoints.class") && !name.contains("$")) {
                    Class<?> cls = Class.forName(pkg + "." + name.substring(0, name.length() - 6), true,
                            StubServer.class.getClassLoader());
                    ((Endpoints) cls.getDeclaredConstructor().newInstance()).register(this);
                }
            }
        } catch (ReflectiveOperationException | java.net.URISyntaxException e) {
            throw new IllegalStateException("can't register the endpoint files", e);
        }
    }

    // ---- the store: items by resource, from the app's posts or a test's seeding ----

    /** Stores an item (a Map, a JSON string or an object Gson can write) and gives it an id. */
    public synchronized Map<String, Object> seed(String resource, Object item) {
        Map<String, Object> map = Wire.toMap(item);
        if (!map.containsKey("id")) {
            map.put("id", nextId++);
        }
        store.computeIfAbsent(resource, k -> new ArrayList<>()).add(map);
        return map;
    }

    /** The items held under a resource, oldest first (a copy of the list, the items themselves). */
    public synchronized List<Map<String, Object>> items(String resource) {
        return new ArrayList<>(store.getOrDefault(resource, new ArrayList<>()));
    }

    /** The first item whose field equals the value (compared as text), or null. */
    public synchronized Map<String, Object> find(String resource, String field, Object value) {
        for (Map<String, Object> item : items(resource)) {
            if (Wire.text(item.get(field)).equals(Wire.text(value))) {
                return item;
            }
        }
        return null;
    }

    public synchronized boolean remove(String resource, Map<String, Object> item) {
        return store.getOrDefault(resource, new ArrayList<>()).remove(item);
    }

    /** Seeds an app config: GET api/v1/appconfigs?meta_key=key and api/v1/appconfigs/key answer value. */
    public Map<String, Object> seedConfig(String key, Object value) {
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("meta_key", key);
        item.put("meta_value", Wire.toJsonValue(value));
        return seed("appconfigs", item);
    }

    /** Every request received so far, oldest first. */
    public synchronized List<StubCall> received() {
        return new ArrayList<>(received);
    }

    /** The requests received for one method and path (as the app's service names it). */
    public synchronized List<StubCall> received(String method, String path) {
        List<StubCall> found = new ArrayList<>();
        for (StubCall call : received) {
            if (call.method.equals(method) && call.path.equals(trim(path))) {
                found.add(call);
            }
        }
        return found;
    }

    // ---- users, tokens and codes ----

    /** A user who signs in with email (or phone) and password; not VIP until setVip. */
    public synchronized Map<String, Object> createUser(String email, String password) {
        Map<String, Object> fields = new LinkedHashMap<>();
        fields.put("email", email);
        fields.put("password", password);
        return createUser(fields);
    }

    /** Creates a user from the given fields (email or phone, password, nickname, ...). */
    public synchronized Map<String, Object> createUser(Map<String, Object> fields) {
        Map<String, Object> user = new LinkedHashMap<>(fields);
        Object email = user.get("email");
        user.put("uuid", UUID.randomUUID().toString());
        user.putIfAbsent("acc_type", email != null ? "email" : "phone");
        if (email != null) {
            user.putIfAbsent("nickname", String.valueOf(email).split("@")[0]);
            user.putIfAbsent("email_status", "unverified");
        }
        Map<String, Object> vip = new LinkedHashMap<>();
        vip.put("is_vip", false);
        vip.put("free_trial", false);
        vip.put("remaining_days", 0);
        vip.put("status", "none");
        user.putIfAbsent("vip_info", vip);
        return seed("users", user);
    }

    /** The user whose email or phone is the account, or null. */
    public synchronized Map<String, Object> user(String account) {
        Map<String, Object> user = find("users", "email", account);
        return user != null ? user : find("users", "phone", account);
    }

    /** Checks the password and issues a new token; null when the account or password is wrong. */
    public synchronized Map<String, Object> signIn(String account, String password, String client) {
        Map<String, Object> user = user(account);
        if (user == null || password == null || !password.equals(user.get("password"))) {
            return null;
        }
        return issueToken(user, client);
    }

    /**
     * Gives the user a new token and the session fields the app sends back with each request
     * (client, token, acc_type, user_detail), with what every sign-in answers beside them: where
     * uploads go (the storage endpoint and bucket) and whether deleting the account needs a code (an
     * account with an email confirms it with one sent there); answers what the app may see of the user.
     */
    public synchronized Map<String, Object> issueToken(Map<String, Object> user, String client) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, (String) user.get("uuid"));
        user.put("token", token);
        user.put("client", client != null && !client.isEmpty() ? client : "android");
        user.put("user_detail", String.valueOf(user.getOrDefault("email", user.get("phone"))));
        Map<String, Object> deregistration = new LinkedHashMap<>();
        deregistration.put("verify_code", user.get("email") != null);
        user.put("deregistration", deregistration);
        user.put("endpoint", storageEndpoint());
        user.putIfAbsent("bucket", "uploads");
        return view(user);
    }

    /** The user a token was issued to, or null when it is unknown or signed out. */
    public synchronized Map<String, Object> userForToken(String token) {
        String uuid = token == null ? null : tokens.get(token);
        return uuid == null ? null : find("users", "uuid", uuid);
    }

    public synchronized void signOut(String token) {
        tokens.remove(token);
    }

    /** The user as the app may see it: every field but the password. */
    public Map<String, Object> view(Map<String, Object> user) {
        Map<String, Object> copy = new LinkedHashMap<>(user);
        copy.remove("password");
        // beside the other contact fields, the support WeChat the user is pointed to: the app setup's, else the stand-in's
        List<Map<String, Object>> setups = items("app_setup");
        Object support = setups.isEmpty() ? null : setups.get(setups.size() - 1).get("cs_info");
        Object wechat = support instanceof Map ? ((Map<?, ?>) support).get("wechat_id") : null;
        copy.putIfAbsent("wechat_id", wechat != null ? wechat : "exam_support");
        return copy;
    }

    /** Marks a user VIP for some days; only a test calls this (no payment here is ever made). */
    public synchronized void setVip(String account, int days) {
        @SuppressWarnings("unchecked")
        Map<String, Object> vip = (Map<String, Object>) user(account).get("vip_info");
        vip.put("is_vip", true);
        vip.put("remaining_days", days);
        vip.put("status", "active");
    }

    /** Sends a verification code to an email or phone: held here for a test to read. */
    public synchronized String issueCode(String to) {
        return issueCode(to, 6);
    }

    /** A code of so many digits (the app's email codes have 4). */
    public synchronized String issueCode(String to, int digits) {
        String code = String.format("%0" + digits + "d", random.nextInt((int) Math.pow(10, digits)));
        codes.put(to, code);
        return code;
    }

    public synchronized String lastCode(String to) {
        return codes.get(to);
    }

    public synchronized boolean checkCode(String to, String code) {
        return code != null && code.equals(codes.get(to));
    }

    // ---- uploaded files ----

    public synchronized void putFile(String path, byte[] bytes) {
        files.put(trim(path), bytes);
    }

    /** The bytes at a path, or at a stored path ending with it (a host may drop the bucket). */
    public synchronized byte[] file(String path) {
        String wanted = trim(path);
        if (files.containsKey(wanted)) {
            return files.get(wanted);
        }
        for (Map.Entry<String, byte[]> entry : files.entrySet()) {
            if (entry.getKey().endsWith("/" + wanted)) {
                return entry.getValue();
            }
        }
        return null;
    }
}
