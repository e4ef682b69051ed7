package com.rennevio.stub.server;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartReader;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

/**
 * One request to the backend stand-in ({@link StubServer}), as its handlers and the tests read it:
 * the parameters the app sent (query, form, multipart or JSON body alike), the {name} segments of
 * the route, the files of a multipart body, the signed-in user; and the answers in the envelope
 * the app reads (see {@link Wire}).
 */
public class StubCall {

    /** Thrown by a handler to answer with an error at once (see {@link #refuse}). */
    public static class Refusal extends RuntimeException {
        final MockResponse response;

        Refusal(MockResponse response) {
            super(null, null, false, false);
            this.response = response;
        }
    }

    /** Sent with every request by the app's ParamUtils: device and session, not the item's own data. */
    private static final List<String> COMMON_PARAMS = Arrays.asList("client", "token", "acc_type", "user_detail",
            "device_id", "first_visit_time", "pkg_name", "locale", "device_type", "logged_in");
    private static final Pattern PART_NAME = Pattern.compile("(?:^|;)\\s*name=\"([^\"]*)\"");
    private static final Pattern PART_FILE = Pattern.compile("filename=\"([^\"]*)\"");

    private final StubServer server;
    public final String method;
    /** The path without the leading slash and the query, e.g. api/v1/users/authed/userinfo */
    public final String path;
    public final RecordedRequest request;
    final Map<String, String> vars = new HashMap<>();
    private final Map<String, String> params = new LinkedHashMap<>();
    private final Map<String, byte[]> files = new LinkedHashMap<>();
    private final Map<String, String> fileNames = new HashMap<>();
    private final byte[] body;
    private Map<String, Object> json;

    StubCall(StubServer server, RecordedRequest request) throws IOException {
        this.server = server;
        this.request = request;
        this.method = request.getMethod();
        HttpUrl url = request.getRequestUrl();
        this.path = String.join("/", url.pathSegments());
        for (String name : url.queryParameterNames()) {
            String value = url.queryParameter(name);
            params.put(name, value == null ? "" : value);
        }
        body = request.getBody().clone().readByteArray();
        String type = String.valueOf(request.getHeader("Content-Type"));
        String text = new String(body, StandardCharsets.UTF_8);
        if (type.startsWith("application/x-www-form-urlencoded")) {
            for (String pair : text.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    params.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"),
                            URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                }
            }
        } else if (type.startsWith("multipart/")) {
            readParts(MediaType.parse(type).parameter("boundary"));
        } else if (type.contains("json") && text.trim().startsWith("{")) {
            json = Wire.toMap(text);
            for (Map.Entry<String, Object> entry : json.entrySet()) {
                if (!(entry.getValue() instanceof Map) && !(entry.getValue() instanceof List) && entry.getValue() != null) {
                    params.put(entry.getKey(), String.valueOf(entry.getValue()));
                }
            }
        }
    }

    private void readParts(String boundary) throws IOException {
        try (MultipartReader reader = new MultipartReader(new Buffer().write(body), boundary)) {
            MultipartReader.Part part;
            while ((part = reader.nextPart()) != null) {
                String disposition = String.valueOf(part.headers().get("Content-Disposition"));
                Matcher name = PART_NAME.matcher(disposition);
                Matcher file = PART_FILE.matcher(disposition);
                if (!name.find()) {
                    continue;
                }
                if (file.find()) {
                    files.put(name.group(1), part.body().readByteArray());
                    fileNames.put(name.group(1), file.group(1));
                } else {
                    params.put(name.group(1), part.body().readUtf8());
                }
            }
        }
    }

    // ---- what the app sent ----

    public String param(String name) {
        return params.get(name);
    }

    public int intParam(String name, int fallback) {
        try {
            return (int) Double.parseDouble(params.get(name));
        } catch (RuntimeException e) {
            return fallback;
        }
    }

    /** Every parameter sent, common ones included. */
    public Map<String, String> params() {
        return new LinkedHashMap<>(params);
    }

    /** A {name} segment of the route. */
    public String var(String name) {
        return vars.get(name);
    }

    /** The JSON object body, or null. */
    public Map<String, Object> json() {
        return json;
    }

    public byte[] body() {
        return body.clone();
    }

    public String header(String name) {
        return request.getHeader(name);
    }

    /** The bytes of a multipart file part, or null. */
    public byte[] file(String name) {
        return files.get(name);
    }

    /** The item's own data: the parameters (or JSON body) without the device and session ones. */
    public Map<String, Object> fields() {
        Map<String, Object> fields = new LinkedHashMap<>();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            if (!COMMON_PARAMS.contains(entry.getKey())) {
                fields.put(entry.getKey(), entry.getValue());
            }
        }
        if (json != null) {
            fields.putAll(json);
            fields.keySet().removeAll(COMMON_PARAMS);
        }
        return fields;
    }

    // ---- the signed-in user ----

    /** The user whose token came with the request, or null. */
    public Map<String, Object> user() {
        return server.userForToken(param("token"));
    }

    /** The signed-in user; else refuses with the codes on which the app signs out and opens login. */
    public Map<String, Object> requireUser() {
        if (param("token") == null || param("token").isEmpty()) {
            throw refuse(13001, "Please log in first");
        }
        Map<String, Object> user = user();
        if (user == null) {
            throw refuse(13002, "Your login has expired, please log in again");
        }
        return user;
    }

    // ---- storing and reading items ----

    /** Stores the item the app posted (with the poster's uuid when signed in) and answers it. */
    public Map<String, Object> store(String resource) {
        Map<String, Object> item = fields();
        Map<String, Object> user = user();
        if (user != null) {
            item.put("user_uuid", user.get("uuid"));
        }
        item.put("created_at", System.currentTimeMillis() / 1000);
        return server.seed(resource, item);
    }

    /** Saves a multipart file part as an upload and answers the URL it is served back at. */
    public String saveFile(String name) {
        String stored = "uploads/" + System.nanoTime() + "/" + fileNames.getOrDefault(name, name);
        server.putFile(stored, files.get(name));
        return server.url() + stored;
    }

    /** The items whose fields equal the parameters the app sent for those keys (absent or empty: any). */
    public List<Map<String, Object>> filter(List<Map<String, Object>> items, String... keys) {
        List<Map<String, Object>> kept = new ArrayList<>();
        for (Map<String, Object> item : items) {
            boolean all = true;
            for (String key : keys) {
                String wanted = param(key);
                if (wanted != null && !wanted.isEmpty() && !wanted.equals(Wire.text(item.get(key)))) {
                    all = false;
                }
            }
            if (all) {
                kept.add(item);
            }
        }
        return kept;
    }

    /**
     * The page the app asked for ("page" from 1, "page_size"): {listKey: [...], page_info:
     * {current_page, total_pages, total_count, page_size, next_page}}, as BasePageInfo reads it.
     */
    public Map<String, Object> page(List<?> items, String listKey) {
        int page = Math.max(1, intParam("page", 1));
        int size = Math.max(1, intParam("page_size", 10));
        int total = items.size();
        int pages = (total + size - 1) / size;
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("current_page", page);
        info.put("total_pages", pages);
        info.put("total_count", total);
        info.put("page_size", size);
        info.put("next_page", page < pages ? page + 1 : null);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put(listKey, new ArrayList<>(items.subList(Math.min(total, (page - 1) * size), Math.min(total, page * size))));
        data.put("page_info", info);
        return data;
    }

    // ---- answers ----

    /** Success: {"code":0,"message":"success","data":data}. */
    public MockResponse ok(Object data) {
        return Wire.envelope(200, 0, "success", null, data);
    }

    /** Success with data in the app's wire encoding (type "e1", data a swapped Base64 string). */
    public MockResponse okEncoded(Object data) {
        return Wire.envelope(200, 0, "success", "e1", Wire.encode(Wire.GSON.toJson(data)));
    }

    /** HTTP 200 with a non-zero code: BaseSubscriber hands the entity to the error listener. */
    public MockResponse answer(int code, String message, Object data) {
        return Wire.envelope(200, code, message, null, data);
    }

    /** HTTP 400 with {"code":code,"message":message}: the app toasts the message (BaseSubscriber). */
    public MockResponse error(int code, String message) {
        return Wire.envelope(400, code, message, null, null);
    }

    /** An error answer to throw from anywhere in a handler. */
    public Refusal refuse(int code, String message) {
        return new Refusal(error(code, message));
    }

    /** A bare HTTP error with its reason phrase (the app toasts a 500's reason). */
    public MockResponse httpError(int status, String reason) {
        return new MockResponse().setStatus("HTTP/1.1 " + status + " " + reason);
    }

    @Override
    public String toString() {
        return method + " " + path + " " + params;
    }
}
