package com.rennevio.stub.server;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.ToNumberPolicy;
import com.google.gson.reflect.TypeToken;

import okhttp3.mockwebserver.MockResponse;

/**
 * The wire format of the backend stand-in ({@link StubServer}), as the app's own code reads it:
 * <ul>
 * <li>the envelope BaseEntity and BaseSubscriber read: {"code":0,"message":"...","type":"...",
 * "data":...}; code 0 is success, an error comes as HTTP 400 with code and message;</li>
 * <li>the encoding CustomGsonResponseBodyConverter undoes when "type" is set and "data" is a string
 * (and the practice decoders for items marked partial_e "e1"): Base64 of the JSON text, then each
 * character swapped through the reverse of the app's ApiEndpoints.charMap.</li>
 * </ul>
 * It also points the app's host settings (ApiEndpoints.baseUrlOverride and the other hosts there)
 * at the stand-in; ApiEndpoints is read by name, since the stand-in compiles with the tests.
 */
public final class Wire {
    static final String APP_ENDPOINTS = "com.branelix.api.ApiEndpoints";
    /** Numbers read from JSON stay whole (1, not 1.0) so ids read back as the app sent them. */
    static final Gson GSON = new GsonBuilder().setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).create();

    /** The host settings pointApp changed, with what they held. */
    private static final Map<Field, Object> pointed = new HashMap<>();

    private Wire() {
    }

    static MockResponse envelope(int status, int code, String message, String type, Object data) {
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("code", code);
        body.put("message", message);
        body.put("type", type);
        body.put("data", data);
        return new MockResponse()
                .setStatus("HTTP/1.1 " + status + (status == 200 ? " OK" : " Bad Request"))
                .setHeader("Content-Type", "application/json; charset=utf-8")
                .setBody(GSON.toJson(body));
    }

    /** The app's encoding of a text: Base64, then each character through the reversed charMap. */
    public static String encode(String text) {
        Map<Character, Character> reverse = new HashMap<>();
        Object charMap = appSetting("charMap");
        if (charMap != null) {
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) charMap).entrySet()) {
                reverse.put(String.valueOf(entry.getValue()).charAt(0), String.valueOf(entry.getKey()).charAt(0));
            }
        }
        StringBuilder out = new StringBuilder();
        for (char c : Base64.getEncoder().encodeToString(text.getBytes(StandardCharsets.UTF_8)).toCharArray()) {
            out.append(reverse.getOrDefault(c, c));
        }
        return out.toString();
    }

    /** A Map (copied), a JSON object text, or any object Gson writes, as a map of its fields. */
    public static Map<String, Object> toMap(Object item) {
        if (item instanceof Map) {
            Map<String, Object> copy = new LinkedHashMap<>();
            ((Map<?, ?>) item).forEach((k, v) -> copy.put(String.valueOf(k), v));
            return copy;
        }
        String json = item instanceof String ? (String) item : GSON.toJson(item);
        return GSON.fromJson(json, new TypeToken<LinkedHashMap<String, Object>>() {
        }.getType());
    }

    /** A JSON text ("{...}" or "[...]") as maps and lists; any other value as it is. */
    static Object toJsonValue(Object value) {
        if (value instanceof String && (((String) value).startsWith("{") || ((String) value).startsWith("["))) {
            return GSON.fromJson((String) value, Object.class);
        }
        return value;
    }

    /** A field value as text, whole numbers without ".0", to compare with a parameter. */
    static String text(Object value) {
        if (value instanceof Double && (Double) value == Math.rint((Double) value)) {
            return String.valueOf(((Double) value).longValue());
        }
        return String.valueOf(value);
    }

    /**
     * Points the app's hosts at url: the host settings named "...Override" (the API's, the uploads')
     * and every other public static String of ApiEndpoints that holds a host (starts with "http").
     * Keeps what they held for restoreApp.
     */
    static void pointApp(String url) {
        Class<?> endpoints = appEndpoints();
        if (endpoints == null) {
            return;
        }
        try {
            for (Field field : endpoints.getFields()) {
                int modifiers = field.getModifiers();
                Object value = field.get(null);
                if (field.getType() == String.class && Modifier.isStatic(modifiers) && !Modifier.isFinal(modifiers)
                        && (field.getName().endsWith("Override") || String.valueOf(value).startsWith("http"))) {
                    pointed.putIfAbsent(field, value);
                    field.set(null, url);
                }
            }
            if (!pointed.containsKey(endpoints.getField("baseUrlOverride"))) {
                throw new NoSuchFieldException("baseUrlOverride");
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(APP_ENDPOINTS + " has no public static String baseUrlOverride", e);
        }
    }

    /** Gives the app's host settings back what they held before pointApp. */
    static void restoreApp() {
        try {
            for (Map.Entry<Field, Object> entry : pointed.entrySet()) {
                entry.getKey().set(null, entry.getValue());
            }
            pointed.clear();
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Object appSetting(String name) {
        try {
            Class<?> endpoints = appEndpoints();
            return endpoints == null ? null : endpoints.getField(name).get(null);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }

    /** The app's ApiEndpoints, or null while it is not in the build. */
    private static Class<?> appEndpoints() {
        try {
            return Class.forName(APP_ENDPOINTS, true, Wire.class.getClassLoader());
        } catch (ClassNotFoundException e) {
            return null;
        }
    }
}
